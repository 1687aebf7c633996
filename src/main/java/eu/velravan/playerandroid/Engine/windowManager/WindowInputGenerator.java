/*
 * Input generator attached to each window: it holds the input controller set by the window and
 * declares keyboard, character, mouse and app-event handlers. All of these handlers have empty
 * bodies here.
 */
package eu.velravan.playerandroid.Engine.windowManager;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.plaform.InputEventInfo;
import eu.velravan.playerandroid.Engine.windowManager.Android.IProcessInput;

public class WindowInputGenerator {

    /**
     * aWindow is not stored, so mWindow stays null.
     */
    public WindowInputGenerator(PlatformWindow aWindow){}

    public void setInputController(IProcessInput controller) {
        // Replaces any previous controller, and null is accepted.
        mInputController = controller;
    }

    /**
     * Package-private, and returns true for any message and key.
     */
    boolean wantAsKeyboardEvent(int msg, int key){return true;}

    protected void handleAppEvent(int event, int flags) {}

    protected void generateInputEvent(InputEventInfo inputEvent) {}

    protected void handleInputEvent(int deviceInst, float fValue, int deviceType, int objType, int ascii, int objInst, int action, int modifier){}
    protected void handleKeyboard(int modifier, int scanCode, int wParam, int action){}

    protected void handleCharInput(int modifier, int wParam, int repeatCount) {}


    protected void handleMouseMove(int modifier, int mx, int my, int mouseDown, boolean mouseMove) {}

    protected void handleMouseButton( int modifier, int mx, int my, int mouseCode) {}

    protected void handleMouseWheel( int modifier, int mx, int my, int code) {}

    protected IProcessInput mInputController;
    protected PlatformWindow mWindow;
    protected boolean mClampToWindow;
    protected boolean mFocused;
    boolean mNotifyPosition;
    protected float mPixelsPerMickey;


    protected Point2I mLastCursorPos;
}
