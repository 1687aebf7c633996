/*
 * Base cursor controller that holds the owning window and a vector of CursorShape entries. It
 * defines shape, push and pop, position, visibility and double-click operations for platform
 * subclasses. Every operation here has an empty body, and the getters answer false or 0.
 */
package eu.velravan.playerandroid.Engine.windowManager;

import eu.velravan.playerandroid.Engine.Math.Point2I;

import java.util.Vector;

public class PlatformCursorController {

    public enum cursor{
        curArrow,
        curWait,
        curPlus,
        curResizeVert,
        curResizeHorz,
        curResizeAll,
        curIBeam,
        curResizeNESW,
        curResizeNWSE,
        curHand
    }
    public PlatformCursorController(PlatformWindow owner){
        mOwner = owner;
        // The vector starts empty with room for one shape.
        mCursors = new Vector<CursorShape>(1);
    }

    public void setCursorShape(String resource,boolean scale){}
    public void setCursorShape(CursorShape shape,boolean scale){}
    public void setCursorShape(int cursor){}
    public void pushCursor(String resource){}
    public void pushCursor(int cursorId){}
    public void popCursor(){}
    public void refreshCursor(){}

    public void setCursorPosition(int x, int y){}
    public void getCursorPosition(Point2I pos){}

    public void setCursorVisible(boolean isVisible){}
    public boolean isCursorVisible(){return false;}

    public int getDoubleClickTime(){return 0;}
    public int getDoubleClickWidth(){return 0;}
    public int getDoubleClickHeight(){return 0;}

    protected PlatformWindow mOwner;
    protected Vector<CursorShape> mCursors;

    /**
     * The fields and the Type enum are package-private and the constructor is protected, so only
     * this package or a subclass can build and fill a shape.
     */
    public static class CursorShape{
        String mCursorFile;
        Type mCursorType;
        int mCursorID;

        enum Type{
            TYPE_RESOURCE,
            TYPE_FILE
        }
        protected CursorShape(){}
    }
}
