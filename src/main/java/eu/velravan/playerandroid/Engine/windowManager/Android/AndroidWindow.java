/*
 * Implements the window abstraction for Android on top of PlatformWindow, and keeps its own
 * visibility flag, caption and GLES render target. The manager builds one with the no-argument
 * constructor, applies a video mode that sizes the client extent and records the mode, and then
 * calls show. Caption changes are pushed to the platform layer as the window title, and the
 * graphics device is the shared GLESDevice.GFX. Several window-state queries, such as isOpen,
 * isMaximized and isFocused, answer fixed values instead of tracking state.
 */
package eu.velravan.playerandroid.Engine.windowManager.Android;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GFXDevice;
import eu.velravan.playerandroid.Engine.gfx.GFXVideoMode;
import eu.velravan.playerandroid.Engine.gfx.GFXWindowTarget;
import eu.velravan.playerandroid.Engine.gfx.GLES.Android.GFXAndroidTarget;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;
import eu.velravan.playerandroid.Engine.windowManager.PlatformCursorController;
import eu.velravan.playerandroid.Engine.windowManager.PlatformWindow;
import eu.velravan.playerandroid.Engine.windowManager.WindowInputGenerator;

public class AndroidWindow extends PlatformWindow {

    // These hide the fields of the same name in PlatformWindow
    protected PlatformCursorController mCursorController;
    protected boolean mEnableAccelerators;
    protected boolean mEnableKeyboardTranslation;
    protected boolean mIsBackground;
    protected Point2I mLockedSize;
    protected Point2I mMinimumSize;
    protected boolean mOffscreenRender;
    protected boolean mResizeLocked;
    protected boolean mSuppressReset;
    protected int mWindowId;
    protected WindowInputGenerator mWindowInputGenerator;

    private String mCaption = "Example Game - application player";

    @Override
    public void setInputController(IProcessInput controller) {
        // Forwards to the generator the superclass constructor created; this class's field of the
        // same name stays null.
        if (super.mWindowInputGenerator != null)
            super.mWindowInputGenerator.setInputController(controller);
    }

    @Override
    public void setSuppressReset(boolean suppressReset) {
        mSuppressReset = suppressReset;
    }

    @Override
    public GFXDevice getGFXDevice() {
        // Every AndroidWindow reports the same static device, not one per window.
        return GLESDevice.GFX;
    }

    @Override
    public GFXWindowTarget getGFXTarget() {
        // Returns the GFXAndroidTarget field declared below, which the constructor builds; it
        // hides PlatformWindow.mTarget, so the base getter would read a different field.
        return mTarget;
    }

    @Override
    public void setVideoMode(GFXVideoMode newVideoMode) {
        // Dereferences newVideoMode and its resolution, so neither may be null. Full screen uses
        // the resolution as the client extent, while windowed mode passes resolution.substract(new
        // Point2I(0,40)), which offsets only the second component by 40.
        if(newVideoMode.fullScreen)
            setClientExtent(newVideoMode.resolution);
        else
            setClientExtent(newVideoMode.resolution.substract(new Point2I(0,40)));

        // mVideoMode is not redeclared in this class, so this writes PlatformWindow's field, which
        // getVideoMode, isFullscreen and setFullscreen all read.
        mVideoMode = newVideoMode;

    }

    @Override
    public boolean isFullscreen(){
        return mVideoMode.fullScreen;
    }

    @Override
    public void setFullscreen(boolean newFullscreenState) {
        // Changes the current mode object in place and reapplies it, so setVideoMode must have run
        // first or mVideoMode is null; the extent is then recomputed for the new flag.
        mVideoMode.fullScreen = newFullscreenState;
        setVideoMode(mVideoMode);
    }

    @Override
    public void setBackground(boolean background) {
        mIsBackground = background;
    }

    @Override
    public boolean getBackground() {
        return mIsBackground;
    }

    @Override
    public void setOffscreenRender(boolean offscreen) {
        mOffscreenRender = offscreen;
    }

    @Override
    public boolean getOffscreenRender() {
        return mOffscreenRender;
    }

    @Override
    public boolean setCaption(String text) {
        // The cast needs console.mPlatform to be a platformAndroid, or a ClassCastException is
        // thrown after mCaption has already changed. Success is always reported.
        mCaption = text;
        ((platformAndroid)console.mPlatform).WindowTitle(text);
        return true;
    }

    @Override
    public String getCaption() {
        return mCaption;
    }

    @Override
    public PlatformCursorController getCursorController() {
        // Reads the hiding field, which no code in this class assigns, so the result is null
        // unless something else sets it; the cursor methods below then fall through to their
        // defaults.
        return mCursorController;
    }

    @Override
    public void setCursorPosition(int x, int y) {
        if (mCursorController != null)
            mCursorController.setCursorPosition(x, y);
    }

    @Override
    public void getCursorPosition(Point2I pos) {
        if (mCursorController != null)
            mCursorController.getCursorPosition(pos);
    }

    @Override
    public void setCursorVisible(boolean visible) {
        if (mCursorController != null)
            mCursorController.setCursorVisible(visible);
    }

    @Override
    public boolean isCursorVisible() {
        if (mCursorController != null)
            return mCursorController.isCursorVisible();
        return false;
    }



    GFXAndroidTarget mTarget;

    public AndroidWindow(){
        // super() runs first and fills PlatformWindow's fields, including the input generator.
        // This class's field initializers for mCaption and mVisible run next, and then the target
        // is created with this window as its owner.
        super();
        mTarget = new GFXAndroidTarget(this);
    }

    @Override
    protected void _setFullscreen(boolean newFullscreenState) {
        super._setFullscreen(newFullscreenState);
    }

    @Override
    public void show() {
        // Only flips the flag that isVisible reads; nothing is sent to a platform view.
        mVisible = true;
    }

    @Override
    public void hide() {
        mVisible = false;
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void maximize() {
        super.maximize();
    }

    @Override
    public void minimize() {
        super.minimize();
    }

    @Override
    public void restore() {
        super.restore();
    }

    @Override
    public boolean clearFullscreen() {
        return true;
    }

    @Override
    public void setFocus() {
        super.setFocus();
    }

    @Override
    public void setMouseLocked(boolean locked) {
        super.setMouseLocked(locked);
    }

    @Override
    public Point2I screenToClient(Point2I screenCoords) {
        return new Point2I();
    }

    @Override
    public Point2I clientToScreen(Point2I clientCoords) {
        return null;
    }

    @Override
    public boolean shouldLockMouse() {
        return true;
    }

    @Override
    public boolean isMouseLocked() {
        return false;
    }

    @Override
    public boolean isVisible(){
        return mVisible;
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    private boolean mVisible = false;

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public boolean isMinimized() {
        return false;
    }

    @Override
    public boolean isMaximized() {
        return true;
    }

    @Override
    public PlatformWindow getNextWindow() {
        return null;
    }

    @Override
    public int getWindowId() {
        // Every AndroidWindow reports id 0, and AndroidWindowManager.getWindowById compares
        // against this value.
        return 0;
    }

    @Override
    public void getPlatformDrawable() {
        super.getPlatformDrawable();
    }

}
