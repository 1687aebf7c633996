package eu.velravan.playerandroid.Engine.gui.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;

import eu.velravan.playerandroid.Engine.Math.MatrixF;
import eu.velravan.playerandroid.Engine.Math.Point2F;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.Sim;
import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GFXAdapter;
import eu.velravan.playerandroid.Engine.gfx.GFXAdapterType;
import eu.velravan.playerandroid.Engine.gfx.GFXDevice;
import eu.velravan.playerandroid.Engine.gfx.GFXFence;
import eu.velravan.playerandroid.Engine.gfx.GFXInit;
import eu.velravan.playerandroid.Engine.gfx.GFXTarget;
import eu.velravan.playerandroid.Engine.gfx.GFXVideoMode;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.gui2d.GuiCanvasControl;
import eu.velravan.playerandroid.Engine.plaform.InputDevice;
import eu.velravan.playerandroid.Engine.plaform.InputDeviceTypes;
import eu.velravan.playerandroid.Engine.plaform.Platform;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;
import eu.velravan.playerandroid.Engine.windowManager.PlatformWindow;

import java.util.Vector;

/**
 * Root GUI control: owns the platform window, renders its children each frame, tracks the cursor
 * and the dirty regions, and forwards touch input to its children.
 */
public class GuiCanvas extends GuiControl {

    public static final int MAX_GAMEPADS = 4; ///< Max number of gamepads we'll support in a canvas
    public static final ColorI gCanvasClearColor = new ColorI(0, 0, 0, 0);
    /**
     * Shared by every canvas; init() and getCanvas() call through it. Each GuiCanvasControl sets
     * itself here when it is built.
     */
    public static GuiCanvasControl mCanvasCtrl;
    boolean mForceMouseToGUI;            ///< If true, always sends mouse events to the GUI regardless of whether
    ///< or not the event hit a GUI object.
    boolean mAlwaysHandleMouseButtons;  ///< If true, always triggers mouse button events even when there is no
    ///< control to receive it.  This allows us to lock the mouse.
    boolean mClampTorqueCursor;          ///< If true, the mouse cursor is always clamped to the Canvas,
    ///< rather than allowed to go off-screen.
    boolean mConsumeLastInputEvent;      ///< If true, no further processing will be done on the last input
    ///< event
    RectI mCurUpdateRect = new RectI();          ///< This rect is used for culling, and we must accumulate the
    ///< the updates as the occur, so we maintain a current update rect.
    RectI mOldUpdateRects[];      ///< Double buffer of update rects

    //input managment
    boolean mCursorEnabled = true;
    boolean mShowCursor = true;
    /**
     * (0,0) from init_fields until setCursorPos is called; getMouseControl reads its coordinates.
     */
    private Point2I mCursorPos;
    private boolean mCursorOn;
    private boolean mCursorShown;
    private Canvas mCanvas;
    //last frame we rendered this control
    long mLastRenderMs;
    GuiCursor mDefaultCursor;    ///< All Canvases have a default cursor for when none is active
    boolean mLastCursorEnabled;      ///< Whether the cursor was active last frame
    GuiControl mMouseControl;             ///< Control that last got a mouse event
    GuiControl mMouseCapturedControl;     ///< Control that captured mouse down
    boolean mMouseControlClicked;    ///< Whether mouse is down or not for mouse control
    GuiCursor mLastCursor;           ///< Cursor being displayed last frame
    Point2I mLastCursorPt;            ///< Cursor position last frame
    Point2F mCursorPt; ///< This contains the final position on the screen the cursor should be
    ///< rendered at.
    Point2F mMouseDownPoint;        ///< Point where mouse went down

    boolean mMouseButtonDown;        ///< Mouse button 0
    boolean mMouseRightButtonDown;   ///< Mouse button 1
    boolean mMouseMiddleButtonDown;  ///< Mouse button 2

    //mouse clicking
    byte mLastMouseClickCount;       ///< Count of number of times mouse went down
    int mLastMouseDownTime;        ///< How long ago we last got a mouse down event (milliseconds)
    int mPrevMouseTime;            ///< The previous time between the last two mouse clicks
    public int mCursorChanged;
    boolean mRenderFront;                ///< Did we render to front last frame?
    Vector<AccKeyMap> mAcceleratorMap;          ///< List of accelerator keys we would like to register with platform

    //hover controls...
    GuiControl mHoverControl;            ///< Control that mouse is hovering over
    long mHoverControlStart;
    Point2I mHoverPosition;
    boolean mHoverPositionSet;       ///< Track changes to cursor position
    int mHoverLeftControlTime;     ///< How long ago we moved away from mHoverControl
    GuiEvent mLastEvent;

    boolean mLeftMouseLast;
    boolean mMiddleMouseLast;
    boolean mRightMouseLast;
    //GFXFence
    Vector<GFXFence> mFences;
    // Next fence to set and wait on
    int mNextFenceIdx;
    // Number of fences
    int mNumFences;
    // Platform
    PlatformWindow mPlatformWindow;

    public GuiCanvas(Activity act) {
    }

    /**
     * Integer.parseInt throws NumberFormatException on non-numeric text. The count is only applied
     * by setupFences, so changing it later leaves mFences sized for the old count.
     */
    private boolean setProtectedNumFences(SimObject object, String field, String value) {
        GuiCanvas canvas = (GuiCanvas) object;
        canvas.mNumFences = Integer.parseInt(value);
        return false;
    }

    public void init() {
        mCanvasCtrl.bringToFront();
        mCanvasCtrl.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Called first in onAdd. It resets input, cursor and hover state, sets a 640x480 default size
     * that maintainSizing replaces with the window size, and leaves fences off until setupFences.
     */
    public void init_fields() {

        mForceMouseToGUI = false;
        mAlwaysHandleMouseButtons = false;
        mClampTorqueCursor = true;

        mLastCursorEnabled = false;
        mMouseControl = null;
        mMouseCapturedControl = null;
        mMouseControlClicked = false;

        mMouseButtonDown = false;
        mMouseRightButtonDown = false;
        mMouseMiddleButtonDown = false;

        mDefaultCursor = null;
        mLastCursor = null;
        mLastCursorPt = new Point2I(0, 0);

        mCursorPt = new Point2F(0, 0);
        mCursorPos = new Point2I(0, 0);

        mLastMouseClickCount = 0;
        mLastMouseDownTime = 0;
        mPrevMouseTime = 0;

        mRenderFront = false;

        mHoverControl = null;
        mHoverPositionSet = false;
        mHoverLeftControlTime = 0;

        mLeftMouseLast = false;
        mMiddleMouseLast = false;
        mRightMouseLast = false;
        mPlatformWindow = null;
        mLastRenderMs = 0;

        // Update rects of the previous two frames, merged with mCurUpdateRect in buildUpdateUnion.
        mOldUpdateRects = new RectI[2];
        mOldUpdateRects[0] = new RectI();
        mOldUpdateRects[1] = new RectI();

        setBounds(0, 0, 640, 480);

        mAwake = true;

        mHoverControlStart = Platform.getRealMilliseconds();
        mHoverPosition = getCursorPos();

        mFences = null;
        mNextFenceIdx = -1;
        mNumFences = 0;
    }

    /**
     * Rendering is switched off on the device while the window and fences are created, and back on
     * before the base add. An existing global device is reused rather than created again.
     */
    @Override
    public boolean onAdd() {
        init_fields();
        setCursor((GuiCursor) Sim.findObject("DefaultCursor"));

        GFXAdapter adapter = null;
        GFXInit.enumerateAdapters();
        adapter = GFXInit.getBestAdapterChoice();

        GFXDevice device = GLESDevice.GFX;

        if (device == null) {
            device = GFXInit.createDevice(adapter);
        }

        device.setAllowRender(false);

        GFXVideoMode vm = GFXInit.getInitialVideoMode();
        // With no adapter or a null device, mPlatformWindow stays null and no touch callback is
        // registered; the methods that assert a window fail on such a canvas.
        if (adapter != null && adapter.mType != GFXAdapterType.NullDevice) {
            mPlatformWindow = platformAndroid.windowManager.createWindow(device, vm);
            mPlatformWindow.lockSize(true);
            mPlatformWindow.setMinimumWindowSize(new Point2I(640, 480));

            // Registers this canvas with touch device "touch0" so that processEvent receives its
            // input.
            console.mPlatform.getInputManager().getDevice(InputDeviceTypes.TouchPadDeviceType,"touch0").CallBacks.addElement(this);
        }

        setupFences();

        device.setAllowRender(true);

        return super.onAdd();
    }

    /**
     * Only touch pad input is handled, and it goes to every child in index order. Other device
     * types are dropped.
     */
    @Override
    public void processEvent(InputDevice device) {
        if(device.deviceType == InputDeviceTypes.TouchPadDeviceType)
        {
            int cnt = getCount();
            for(int i = 0; i < cnt; i++) {
                getObject(i).processEvent(device);
            }
        }
    }

    /**
     * Builds a ring of mNumFences fences on the global device. When the count is zero, mFences
     * stays null and renderFrame skips all fence work.
     */
    protected void setupFences() {
        mFences = null;

        if (mNumFences > 0) {
            mFences = new Vector<GFXFence>(0);

            for (int i = 0; i < mNumFences; i++) {
                mFences.addElement(GLESDevice.GFX.createFence());
            }
        }

        mNextFenceIdx = 0;
    }

    @Override
    public void onRemove() {
        super.onRemove();
    }

    public void handlePaintEvent() {
        if (mPlatformWindow.isVisible() && GLESDevice.GFX.allowRender()) {
            GLESDevice.GFX.canCurrentlyRender();
        }

        // Render into the frame
        renderFrame(false, true);
    }

    protected void handleResize() {

    }

    /**
     * The frame is skipped when the window is hidden, rendering is disallowed, or there is no
     * target or it has zero size. With preRenderOnly set, it stops after preRender, before any
     * scene is begun.
     */
    protected void renderFrame(boolean preRenderOnly, boolean bufferSwap) {
        console.AssertFatal(mPlatformWindow != null, "GuiCanvas::renderFrame - no window present!");
        if (!mPlatformWindow.isVisible() || !GLESDevice.GFX.allowRender() || GLESDevice.GFX.canCurrentlyRender())
            return;

        GLESDevice.GFX.setActiveRenderTarget(mPlatformWindow.getGFXTarget());
        if (GLESDevice.GFX.getActiveRenderTarget() == null) {
            return;
        }

        GFXTarget renderTarget = GLESDevice.GFX.getActiveRenderTarget();
        if (renderTarget == null) {
            return;
        }
        Point2I currExt = renderTarget.getSize();
        // A zero-sized target would produce an empty viewport, so nothing is drawn.
        if (currExt.x == 0 || currExt.y == 0) {
            return;
        }

        RectI winRect = new RectI(0, 0, currExt.x, currExt.y);

        // Sizing runs before preRender so children are laid out at the current window size.
        maintainSizing();

        preRender();
        if (preRenderOnly)
            return;

        resetUpdateRegions();

        // Reset mouse cursor
        if (mMouseCapturedControl != null)
            mMouseCapturedControl.getCursor(null, true, mLastEvent);
        else if (mMouseControl != null)
            mMouseControl.getCursor(null, true, mLastEvent);

        // Cursor position for this frame
        Point2I cursorPos = new Point2I((int) mCursorPt.x, (int) mCursorPt.y);

        // Both the previous and the current cursor rects are marked dirty, offset by the hot spot
        // and padded by 2px. Example: cursor (100,50), hot spot (4,4), extent 16x16 gives point
        // (94,44) and extent 20x20.
        GuiCursor cursor = mDefaultCursor;
        if (mLastCursorEnabled && mLastCursor != null) {
            Point2I hotSpot = mLastCursor.getHotSpot();
            Point2I cursorSize = mLastCursor.getExtent();
            addUpdateRegion(mLastCursorPt.substract(hotSpot).substract(new Point2I(2, 2)), new Point2I(cursorSize.x + 4, cursorSize.y + 4));
        }
        if (cursor != null) {
            Point2I hotSpot = cursor.getHotSpot();
            Point2I cursorSize = cursor.getExtent();
            addUpdateRegion(cursorPos.substract(hotSpot).substract(new Point2I(2, 2)), new Point2I(cursorSize.x + 4, cursorSize.y + 4));
        }

        // Remembered so that the next frame also redraws where the cursor was.
        mLastCursorEnabled = true;
        mLastCursor = cursor;
        mLastCursorPt = cursorPos;

        if (!GLESDevice.GFX.beginScene())
            return;

        GLESDevice.GFX.setViewport(winRect);
        GLESDevice.GFX.clear(GFXDevice.GFXClearTarget | GFXDevice.GFXClearZBuffer | GFXDevice.GFXClearStencil, gCanvasClearColor, 1.0f, 0);

        // Every update rect is set back to the full bounds, so the union below covers the whole
        // canvas.
        resetUpdateRegions();

        // Clears any transforms left by earlier drawing before the GUI draws.
        GLESDevice.GFX.setWorldMatrix(MatrixF.Identity);
        GLESDevice.GFX.setViewMatrix(MatrixF.Identity);
        GLESDevice.GFX.setProjectionMatrix(MatrixF.Identity);

        RectI updateUnionRect = new RectI();
        buildUpdateUnion(updateUnionRect);

        // Render controls.
        for (int i = 0; i < getCount(); i++) {
            GuiControl pShellContentCtrl = (GuiControl) (getObject(i));
            GLESDevice.GFX.setClipRect(updateUnionRect);
            GLESDevice.GFX.setStateBlock(mDefaultGuiSB);

            pShellContentCtrl.onRender(pShellContentCtrl.getPosition(), updateUnionRect);
        }

        if (getCount() == 0)
            // Still need to validate render, to avoid attempting to redraw window every frame
            GLESDevice.GFX.clear(GFXDevice.GFXClearTarget, new ColorI(0, 0, 0, 0), 1.0f, 0);

        GLESDevice.GFX.setClipRect(updateUnionRect);

        GLESDevice.GFX.getDrawUtil().clearBitmapModulation();


        // Issue our fence and advance to the next
        if (mNumFences > 0) {
            mFences.get(mNextFenceIdx).issue();
            mNextFenceIdx++;
            if (mNextFenceIdx >= mNumFences)
                mNextFenceIdx = 0;

            // Wait on the now oldest fence
            mFences.get(mNextFenceIdx).block();
        }

        GLESDevice.GFX.endScene();
        swapBuffers();

        mLastRenderMs = Platform.getRealMilliseconds();
    }

    /**
     * getWindowSize returns -1 when there is no window. Otherwise the canvas takes the client
     * extent, and every child is forced to fill it exactly. Any resize resets the update regions,
     * so the whole canvas is redrawn.
     */
    protected void maintainSizing() {
        Point2I windowSize = getWindowSize();
        if (windowSize.x == -1 || windowSize.y == -1)
            return;

        RectI newBounds = new RectI(0, 0, windowSize.x, windowSize.y);
        setBounds(newBounds);

        for (int i = 0; i < getCount(); i++) {
            GuiControl ctrl = (GuiControl) getObject(i);
            Point2I pos = ctrl.getPosition();
            Point2I ext = ctrl.getExtent();

            if (!pos.equals(newBounds.point) || !ext.equals(newBounds.extent)) {
                ctrl.resize(newBounds.point, newBounds.extent);
                resetUpdateRegions();
            }
        }
    }

    /**
     * Sets all three rects to the full bounds, which makes the next union the whole canvas.
     */
    protected void resetUpdateRegions() {
        mOldUpdateRects[0].set(getBounds());
        mOldUpdateRects[1].set(mOldUpdateRects[0]);
        mCurUpdateRect.set(mOldUpdateRects[0]);
    }

    /**
     * Bounding box of the last two frames plus the current one. upperL holds the min corner and
     * lowerR the max corner. Example: (0,0,10,10), (5,5,10,10) and (20,0,5,5) give point (0,0)
     * and extent (25,15).
     */
    protected void buildUpdateUnion(RectI updateUnion) {
        updateUnion.set(mOldUpdateRects[0]);

        Point2I upperL = new Point2I();
        Point2I lowerR = new Point2I();

        upperL.x = Math.min(mOldUpdateRects[0].point.x, mOldUpdateRects[1].point.x);
        upperL.x = Math.min(upperL.x, mCurUpdateRect.point.x);

        upperL.y = Math.min(mOldUpdateRects[0].point.y, mOldUpdateRects[1].point.y);
        upperL.y = Math.min(upperL.y, mCurUpdateRect.point.y);

        lowerR.x = Math.max((mOldUpdateRects[0].point.x + mOldUpdateRects[0].extent.x), (mOldUpdateRects[1].point.x + mOldUpdateRects[1].extent.x));
        lowerR.x = Math.max(lowerR.x, (mCurUpdateRect.point.x + mCurUpdateRect.extent.x));

        lowerR.y = Math.max((mOldUpdateRects[0].point.y + mOldUpdateRects[0].extent.y), (mOldUpdateRects[1].point.y + mOldUpdateRects[1].extent.y));
        lowerR.y = Math.max(lowerR.y, (mCurUpdateRect.point.y + mCurUpdateRect.extent.y));

        updateUnion.point.set(upperL);
        updateUnion.extent.set(lowerR.substract(upperL));

        // History shifts by one frame. The current rect is cleared to extent 0, which
        // addUpdateRegion treats as empty.
        mOldUpdateRects[0].set(mOldUpdateRects[1]);
        mOldUpdateRects[1].set(mCurUpdateRect);
        mCurUpdateRect.point.set(0, 0);
        mCurUpdateRect.extent.set(0, 0);

    }

    private void swapBuffers() {
        console.AssertFatal(mPlatformWindow != null, "GuiCanvas::swapBuffers - no window present!");
        if (!mPlatformWindow.isVisible())
            return;
    }

    public void enableKeyboardTranslation() {
        console.AssertFatal(mPlatformWindow != null, "GuiCanvas::enableKeyboardTranslation - no window present!");
        mPlatformWindow.setKeyboardTranslation(true);
    }

    public void disableKeyboardTranslation() {
        console.AssertFatal(mPlatformWindow != null, "GuiCanvas::disableKeyboardTranslation - no window present!");
        mPlatformWindow.setKeyboardTranslation(false);
    }

    public void setNativeAcceleratorsEnabled(boolean enabled) {
        console.AssertFatal(mPlatformWindow != null, "GuiCanvas::setNativeAcceleratorsEnabled - no window present!");
        mPlatformWindow.setAcceleratorsEnabled(enabled);
    }

    public void setForceMouseToGUI(boolean forceMouseToGUI) {
        mForceMouseToGUI = forceMouseToGUI;
    }

    public void setClampTorqueCursor(boolean enabled) {
        mClampTorqueCursor = enabled;
    }

    public void setCursor(GuiCursor curs) {
        mDefaultCursor = curs;
    }

    public void cursorOff() {
        mCursorOn = false;
    }

    public void cursorOn() {
        mCursorOn = true;
    }

    public void showCursor() {
        mCursorShown = true;
    }

    public void hideCursor() {
        mCursorShown = false;
    }

    public boolean isCursorOn() {
        return mCursorOn;
    }

    public boolean isCursorShown() {
        return mCursorShown;
    }

    public Point2I getCursorPos() {
        return mCursorPos;
    }

    /**
     * Both bounds are inclusive, so a point equal to the extent is accepted. A rejected point
     * leaves the cursor unchanged and returns false. The passed object is stored itself, not
     * copied.
     */
    public boolean setCursorPos(Point2I cursPos) {
        if (cursPos.x < 0 || cursPos.x > getExtent().x || cursPos.y < 0 || cursPos.y > getExtent().y)
            return false;

        mCursorPos = cursPos;
        return true;
    }

    public void invalidateScreen() {
        //Invalidates the Screen
        mCanvasCtrl.invalidate();
    }

    public GuiControl getContent() {
        return (GuiControl) getObject(0);
    }

    /**
     * Only the first child is replaced. The new control is appended, so if other children remain
     * it is not at index 0.
     */
    public void setContent(GuiControl gui) {
        if (getContent() != null) {
            Remove(getContent());
        }

        Add(gui);
    }

    public void setVideoMode(int width, int height, boolean fullScreen, int bitDepth, int refreshRate, int antialiasLevel) {

    }

    public Point2I clientToScreen(Point2I pos) {
        return new Point2I(0, 0);
    }

    public Point2I screenToClient(Point2I pos) {
        return new Point2I(0, 0);
    }

    public GuiControl getMouseControl() {
        return getControl(mCursorPos.x, mCursorPos.y);
    }

    public String getMode(int modeId) {
        return "";
    }

    /// Get the number of video modes
    public int getModeCount() {
        return 0;
    }

    /// Get the video mode
    public String getVideoMode() {
        return "";
    }

    public boolean isFullscreen() {
        return true;
    }

    public boolean isMaximized() {
        return true;
    }

    public boolean isMinimized() {
        return false;
    }

    public void maximizeWindow() {

    }

    public void minimizeWindow() {

    }

    public void restoreWindow() {

    }

    public void setWindowPosition(Point2I newPosition) {

    }

    public Point2I getWindowPosition() {
        return new Point2I(0, 0);
    }

    /// Size of the window's client area, or (-1, -1) when there is no window
    public Point2I getWindowSize() {
        if (mPlatformWindow == null)
            return new Point2I(-1, -1);
        return mPlatformWindow.getClientExtent();
    }

    public void setWindowTitle(String newTitle) {
        if (mPlatformWindow != null) {
            mPlatformWindow.setCaption(newTitle);
        }
    }

    public void popDialog(GuiControl gui) {
    }

    public void popLayer() {
    }

    public void pushDialog(GuiControl gui, int layer, boolean overrideFlag) {
    }

    public void renderFront(boolean doRenderFront) {
    }

    public void toggleFullscreen() {

    }

    public void reset() {

    }

    /**
     * An extent.x of 0 marks the rect as empty, and then the passed objects are stored directly.
     * Otherwise the rect grows to the bounding box. Example: (10,10,20,20) plus (25,5,10,10) gives
     * point (10,5) and extent (25,25).
     */
    public void addUpdateRegion(Point2I pos, Point2I ext) {
        if (mCurUpdateRect.extent.x == 0)            // If it is an 'empty' rect...
        {
            mCurUpdateRect.point = pos;
            mCurUpdateRect.extent = ext;
        } else {
            Point2I newPos = new Point2I();
            newPos.x = Math.min(mCurUpdateRect.point.x, pos.x);
            newPos.y = Math.min(mCurUpdateRect.point.y, pos.y);

            Point2I newExt = new Point2I();
            newExt.x = Math.max((mCurUpdateRect.point.x + mCurUpdateRect.extent.x), pos.x + ext.x);
            newExt.y = Math.max((mCurUpdateRect.point.y + mCurUpdateRect.extent.y), pos.y + ext.y);
            mCurUpdateRect.point = newPos;
            mCurUpdateRect.extent = newExt.substract(newPos);
        }
    }

    /// Get currently locked-down responder
    public GuiControl getMouseLockedControl() {
        return mMouseCapturedControl;
    }

    /**
     * The first lock wins, and later calls are ignored until mouseUnlock. A hovered control other
     * than the locker receives onMouseLeave.
     */
    @Override
    public void mouseLock(GuiControl lockingCtrl) {
        if (mMouseCapturedControl != null) {
            return;
        }

        mMouseCapturedControl = lockingCtrl;
        // Make sure the control currently hovered over is notified
        GuiEvent evt;
        if (mMouseControl != null && mMouseControl != mMouseCapturedControl) {
            evt = new GuiEvent();

            evt.mousePoint.x = (int) mCursorPt.x;
            evt.mousePoint.y = (int) mCursorPt.y;

            // Remember that the mouse pointer does not have to be over the captured control
            mMouseControl.onMouseLeave(evt);
        }
    }

    /**
     * Only the control holding the lock can release it; calls from any other control are ignored.
     * Releasing hit-tests the cursor point and, if a different control is found there, makes it
     * the mouse control with click state cleared.
     */
    public void mouseUnlock(GuiControl lockingCtrl) {
        if (mMouseCapturedControl != lockingCtrl)
            return;

        // Find out if the control currently under the mouse is different
        // than the captured control, and if so tell control we've left
        // Otherwise skip it because control doesn't know we had it locked.
        GuiEvent evt = new GuiEvent();

        evt.mousePoint.x = (int) mCursorPt.x;
        evt.mousePoint.y = (int) mCursorPt.y;

        GuiControl newMouseControl = findHitControl(evt.mousePoint);
        if (newMouseControl != mMouseCapturedControl) {
            mMouseControl = newMouseControl;
            mMouseControlClicked = false;
            if (mMouseControl != null)
                mMouseControl.onMouseEnter(evt);
        }

        mMouseCapturedControl = null;
    }

    /**
     * One entry of mAcceleratorMap, binding a control to a key code and modifier.
     */
    class AccKeyMap {
        GuiControl ctrl;
        int index;
        int keyCode;
        int modifier;
    }


};
