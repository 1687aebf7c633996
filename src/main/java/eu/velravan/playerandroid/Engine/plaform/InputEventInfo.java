package eu.velravan.playerandroid.Engine.plaform;

/**
 * One input sample, filled in by the caller and posted to its device with postToSignal.
 */
public class InputEventInfo
{
    public InputDeviceTypes     deviceType;
    public InputDevice          deviceInst;    ///< Device the sample is posted to
    public int                  ascii;         ///< Key code of a key event
    public float                fValue;        ///< Axis value
    public InputEventType       objType;
    public InputObjectInstances objInst;       ///< Axis, button or key
    public InputActionType      action;
    public InputModifiers       modifier;

    /**
     * Records the sample on deviceInst and marks it dirty; nothing is dispatched here. An X or Y
     * axis value sets that coordinate, other objects leave both as they are. InputManager.process
     * then hands the device to its callbacks once, however many samples were posted.
     */
    public void postToSignal(InputEvent event)
    {
        if(objInst == InputObjectInstances.SI_XAXIS)
            deviceInst.x = fValue;
        else if(objInst == InputObjectInstances.SI_YAXIS)
            deviceInst.y = fValue;
        deviceInst.LastAction = action;
        deviceInst.ascii      = ascii;
        deviceInst.isDirty    = true;
    }
}
