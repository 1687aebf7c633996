/*
 * Base window class that stores the size, position, mode and input flags which subclasses read and
 * override, and supplies a default for every query. The constructor sets the minimum and locked
 * sizes to 640x480, enables accelerators and creates a WindowInputGenerator for this window, while
 * the cursor controller starts out null. Cursor calls are forwarded to that controller only when
 * one exists, and input-controller changes go to the generator.
 */
package eu.velravan.playerandroid.Engine.windowManager;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.gfx.GFXDevice;
import eu.velravan.playerandroid.Engine.gfx.GFXVideoMode;
import eu.velravan.playerandroid.Engine.gfx.GFXWindowTarget;
import eu.velravan.playerandroid.Engine.windowManager.Android.IProcessInput;

public class PlatformWindow{
    public PlatformWindow(){
        // Field initializers run before this body, so mMinimumSize and mLockedSize already hold
        // Point2I objects that set can fill.
        mMinimumSize.set(640,480);
        mLockedSize.set(640,480);
        mResizeLocked = false;
        mEnableKeyboardTranslation = false;
        mEnableAccelerators = true;
        mCursorController = null;
        mWindowInputGenerator = new WindowInputGenerator(this);
        mSuppressReset = false;
        mOffscreenRender = false;
    }

    public RectI getBounds(){return new RectI();}
    /**
     * mExtent is null until setClientExtent runs, and because it is private, subclasses can change
     * it only through that setter.
     */
    public Point2I getClientExtent(){return mExtent;}
    /**
     * Returns a fixed string, and setCaption in this class stores nothing.
     */
    public String getCaption(){return "Example Game - application player";}

    public PlatformWindow getNextWindow(){return null;}
    public int getWindowId(){return 0;}
    public void getPlatformDrawable(){}

    public boolean isOpen(){return true;}
    public boolean isVisible(){return true;}

    public boolean isMinimized(){return false;}
    public boolean isMaximized(){return false;}
    public boolean isFullscreen(){return true;}

    public void setInputController(IProcessInput controller) {
        if (mWindowInputGenerator != null)
            mWindowInputGenerator.setInputController(controller);
    }

    public void setSuppressReset(boolean suppressReset){mSuppressReset = suppressReset;}

    public GFXDevice getGFXDevice(){return null;}
    public GFXWindowTarget getGFXTarget(){return mTarget;}
    public GFXVideoMode getVideoMode(){return mVideoMode;}

    public void setBackground(boolean background){mIsBackground = background;}
    public boolean getBackground(){return mIsBackground;}
    public void setOffscreenRender (boolean offscreen){mOffscreenRender = offscreen;}
    public boolean getOffscreenRender(){return mOffscreenRender;}

    public void setClientExtent(Point2I newExtent){mExtent = newExtent;}
    /**
     * Writes into the existing mPosition object through set, whereas setClientExtent and
     * setMinimumWindowSize store the caller's reference.
     */
    public void setPosition(Point2I newPosition){mPosition.set(newPosition);}
    public Point2I getPosition(){return mPosition;}
    public void setBounds(RectI newBounds){}
    public void setVideoMode(GFXVideoMode newVideoMode){}
    protected void _setFullscreen(boolean newFullscreenState){}

    public void centerWindow(){}
    public void show(){}
    public void hide(){}
    public void close(){}
    public void maximize(){}
    public void minimize(){}
    public void restore(){}
    /**
     * Accepts any size and reports success without storing it.
     */
    public boolean setSize(Point2I aSize){return true;}
    public void setFullscreen(boolean fullscreen){}
    public boolean clearFullscreen(){return true;}
    public void setFocus(){}
    public void setMouseLocked(boolean locked){}
    public boolean setCaption(String v){return true;}


    public Point2I screenToClient(Point2I screenCoords){return new Point2I();}
    public Point2I clientToScreen(Point2I clientCoords){return null;}

    public void setKeyboardTranslation(boolean enabled){mEnableKeyboardTranslation = enabled;}
    public boolean getKeyboardTranslation(){return mEnableKeyboardTranslation;}
    public void setAcceleratorsEnabled(boolean enabled){mEnableAccelerators = enabled;}
    public boolean getAcceleratorsEnabled(){return mEnableAccelerators;}

    public boolean shouldLockMouse(){return true;}
    public boolean isMouseLocked(){return false;}
    public boolean isFocused(){return true;}

    public void setMinimumWindowSize(Point2I newMinimumSize){mMinimumSize=newMinimumSize;}
    public Point2I getMinimumWindowSize(){return mMinimumSize;}
    /**
     * Locking copies the extent of getBounds(), which here is a fresh RectI, into mLockedSize;
     * unlocking leaves the last locked size in place.
     */
    public void lockSize(boolean lockIt){
        mResizeLocked = lockIt;
        if(mResizeLocked)
            mLockedSize = getBounds().extent;
    }
    public boolean isSizeLocked(){return mResizeLocked;}
    public Point2I getLockedSize(){return mLockedSize;}

    public PlatformCursorController getCursorController(){return mCursorController;}

    public void setCursorPosition(int x, int y){

        if(mCursorController != null)
            mCursorController.setCursorPosition(x,y);
    }

    public void getCursorPosition(Point2I pos){
        if(mCursorController != null)
            mCursorController.getCursorPosition(pos);
    }

    public void setCursorVisible(boolean visible){
        if(mCursorController != null)
            mCursorController.setCursorVisible(visible);
    }

    public boolean isCursorVisible(){
        // With no controller, the cursor is reported as hidden.
        if(mCursorController != null)
            return mCursorController.isCursorVisible();

        return false;
    }

    /**
     * Returns true for every message and key.
     */
    public boolean shouldNotTranslate(int msg,int key){return true;}

    protected Point2I mMinimumSize = new Point2I();
    protected Point2I mLockedSize = new Point2I();
    protected boolean mResizeLocked;
    protected Point2I mPosition = new Point2I();
    protected boolean mSuppressReset;
    private Point2I mExtent;
    protected boolean mIsBackground = false;
    protected boolean mOffscreenRender;
    protected boolean mEnableKeyboardTranslation;
    protected boolean mEnableAccelerators;

    /**
     * This class leaves it null, so a subclass must assign it for cursor calls to take effect.
     */
    protected PlatformCursorController mCursorController;
    protected WindowInputGenerator mWindowInputGenerator;
    protected GFXWindowTarget mTarget;
    protected GFXVideoMode mVideoMode;
    protected int mWindowId;
}
