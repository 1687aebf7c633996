/*
 * Holds the platform it was built for and Android input state: cursor position, sensor readings,
 * window clamping and focus. In this class only the constructor writes any of these fields.
 * Nothing here posts an InputEventInfo or reaches an InputDevice.
 */
package eu.velravan.playerandroid.Engine.windowManager.Android;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Math.Point4F;
import eu.velravan.playerandroid.Engine.plaform.InputEventInfo;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;

/**
 * Stands alone: it does not extend WindowInputGenerator, and all of its handlers currently do
 * nothing.
 */
public class AndroidInputGenerator {

    private platformAndroid mPlatform;

    public AndroidInputGenerator(platformAndroid platform){
        mPlatform = platform;
        // Starts clamped to the window and focused.
        mClampToWindow = true;
        mFocused = true;
        // The cursor position starts as a fresh Point2I rather than null, unlike the sensor fields
        // below.
        mLastCursorPos = new Point2I();
    }

    /**
     * Never assigned in this class, so it is null unless set elsewhere.
     */
    protected IProcessInput mInputController;

    /**
     * The sensor readings stay null until they are assigned elsewhere, and mPixelsPerMickey stays
     * 0.
     */
    protected Point3F mLastAccelerometer;
    protected Point4F mLastGyroscope;
    protected Point3F mMagnetometer;
    protected float mPixelsPerMickey;
    protected boolean mClampToWindow;
    protected boolean mFocused;
    protected Point2I mLastCursorPos;

    protected void handleAppEvent(int event,int flags){

    }

    /**
     * Receives a filled InputEventInfo but does not call postToSignal on it, so no device state
     * changes.
     */
    protected void generateInputEvent(InputEventInfo inputEvent){}

    protected void handleMouseMove(int deviceID,int x,int y,int flags,boolean wheelPair){}

    protected void handleMouseButton( int button, int flags, int time, int repeat){}

    protected void handleMouseWheel( int flags, int x, int y, int clicks){}

    protected void handleKeyboard( int action, int timestamp, int keyCode, int scanCode) {}

    protected void handleCharInput( int action, int timestamp, int wParam) {}

    /**
     * Its parameters mirror the fields of InputEventInfo, with the device and each enum passed as
     * an int.
     */
    protected void handleInputEvent(int deviceInst, float fValue, int deviceType, int objType, int ascii, int objInst, int action, int modifier){}

}
