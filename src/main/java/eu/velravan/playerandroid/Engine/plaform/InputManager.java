package eu.velravan.playerandroid.Engine.plaform;

import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.SimObject;

import java.util.Vector;

/**
 * Group that owns the InputDevice children.
 */
public class InputManager extends SimGroup{

    /**
     * Linear lookup on the type and a case-insensitive name. The first match wins, and null means
     * no such device.
     */
    public InputDevice getDevice(InputDeviceTypes type, final String name)
    {
        int Count = getCount();
        for(int i = 0; i < Count; i++)
        {
            InputDevice device = (InputDevice)(getObject(i));
            if(device.deviceType == type && device.getName().equalsIgnoreCase(name))
            {
                return device;
            }
        }

        return (null);
    }

    /**
     * Hands each device posted to since the last call to each of its callbacks, once, in
     * registration order. The callbacks are copied first, as a callback may add or remove some.
     */
    public void process()
    {
        int Count = getCount();
        for(int i = 0; i < Count; i++)
        {
            InputDevice device = (InputDevice)(getObject(i));
            if(!device.isDirty)
                continue;
            device.isDirty = false;
            Vector<SimObject> callBacks = new Vector<SimObject>(device.CallBacks);
            for(int j = 0; j < callBacks.size(); j++)
            {
                callBacks.get(j).processEvent(device);
            }
        }
    }
}
