/*
 * Registers one object as an input callback on both the "touch0" touch pad and the "keyboard0"
 * keyboard through the platform input manager. processEvent then handles each device type: a touch
 * event only reads its point, and a back key whose last action is SI_BREAK quits the console.
 */
package eu.velravan.playerandroid.LePointD;

import android.view.KeyEvent;

import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.plaform.InputActionType;
import eu.velravan.playerandroid.Engine.plaform.InputDevice;
import eu.velravan.playerandroid.Engine.plaform.InputDeviceTypes;

public class ActivityActionMap extends SimGroup
{

    public ActivityActionMap()
    {
        //Tell to Console that we are a callback for touchpad device
        console.mPlatform.getInputManager().getDevice(InputDeviceTypes.TouchPadDeviceType, "touch0").CallBacks.addElement(this);
        //Tell to Console that we are a callback for keyboard device
        console.mPlatform.getInputManager().getDevice(InputDeviceTypes.KeyboardDeviceType, "keyboard0").CallBacks.addElement(this);
        
    }

    public void processEvent(InputDevice device)
    {
        if(device.deviceType == InputDeviceTypes.TouchPadDeviceType)
        {
        	// The point is read, but its value is not used.
        	device.getPoint2F();
        }
        else if(device.deviceType == InputDeviceTypes.KeyboardDeviceType)
        {
            if(device.ascii == KeyEvent.KEYCODE_BACK && device.LastAction == InputActionType.SI_BREAK)
            {
                    console.quit();
            }
        }
    }

}
