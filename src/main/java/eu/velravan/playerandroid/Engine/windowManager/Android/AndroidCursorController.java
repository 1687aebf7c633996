/*
 * Gives an Android window its cursor controller by subclassing PlatformCursorController and
 * overriding each public cursor operation with a plain call to the same base method. The
 * constructor only hands the owning window to the base, which keeps it and starts an empty
 * CursorShape vector. Each override delegates unchanged, so behaviour here is exactly the base
 * class's: setters, push and pop do nothing, and queries return false or 0.
 */
package eu.velravan.playerandroid.Engine.windowManager.Android;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.windowManager.PlatformCursorController;
import eu.velravan.playerandroid.Engine.windowManager.PlatformWindow;

public class AndroidCursorController extends PlatformCursorController {
    public AndroidCursorController(PlatformWindow owner){
        super(owner);
    }

    @Override
    public void setCursorShape(String resource, boolean scale) {
        super.setCursorShape(resource, scale);
    }

    @Override
    public void setCursorShape(CursorShape shape, boolean scale) {
        super.setCursorShape(shape, scale);
    }

    @Override
    public void setCursorShape(int cursor) {
        super.setCursorShape(cursor);
    }

    @Override
    public void pushCursor(String resource) {
        super.pushCursor(resource);
    }

    @Override
    public void pushCursor(int cursorId) {
        super.pushCursor(cursorId);
    }

    @Override
    public void popCursor() {
        super.popCursor();
    }

    @Override
    public void refreshCursor() {
        super.refreshCursor();
    }

    @Override
    public void setCursorPosition(int x, int y) {
        super.setCursorPosition(x, y);
    }

    @Override
    public void getCursorPosition(Point2I pos) {
        // pos comes back untouched because the base body is empty, so callers keep whatever values
        // they put in it.
        super.getCursorPosition(pos);
    }

    @Override
    public void setCursorVisible(boolean isVisible) {
        super.setCursorVisible(isVisible);
    }

    @Override
    public boolean isCursorVisible() {
        return super.isCursorVisible();
    }

    @Override
    public int getDoubleClickTime() {
        return super.getDoubleClickTime();
    }

    @Override
    public int getDoubleClickWidth() {
        return super.getDoubleClickWidth();
    }

    @Override
    public int getDoubleClickHeight() {
        return super.getDoubleClickHeight();
    }

}
