package eu.velravan.playerandroid.Engine.plaform;

import eu.velravan.playerandroid.Engine.Math.Point2F;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.SimObject;

import java.util.Vector;

/**
 * A named input device, child of the InputManager. It keeps the last posted sample: the X and Y
 * axis values, the last action and the key code.
 */
public class InputDevice extends SimObject {

    public InputDeviceTypes deviceType;
    public Vector<SimObject> CallBacks;        ///< List of callback objects
    public InputActionType LastAction;         ///< Action of the last sample
    public int ascii;                          ///< Key code of the last key sample
    boolean isDirty;                           ///< Set by a post, cleared by InputManager.process
    float x;                                   ///< Last X axis value
    float y;                                   ///< Last Y axis value

    public InputDevice(final InputDeviceTypes deviceType, final String _name)
    {
        this.deviceType = deviceType;
        CallBacks = new Vector<SimObject>(0);
        assignName(_name);
    }

    /**
     * Declares an object of the device and its range. Nothing is kept: values are stored as
     * posted, touch0 already in canvas pixels.
     */
    public void AddEventType(InputEventType type, InputObjectInstances inst, float min, float max)
    {

    }

    /**
     * The last X and Y, truncated to whole pixels.
     */
    public Point2I getPoint2I()
    {
        return new Point2I((int)x, (int)y);
    }

    public Point2F getPoint2F()
    {
        return new Point2F(x, y);
    }
}
