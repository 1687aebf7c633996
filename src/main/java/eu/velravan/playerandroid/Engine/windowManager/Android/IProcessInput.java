/*
 * Turns Android key, touch and sensor callbacks into the engine's platform input events. Each
 * public handler gets the input manager from console.mPlatform and looks up a device by type and a
 * fixed name. It then fills one InputEventInfo with the device, object type, object instance,
 * action and value. The handler posts that info through processInputEvent once per axis or key and
 * calls process() on the manager once all posts are done. Multi-axis handlers reuse a single info
 * object and change only the value and object instance between posts, so every post from one
 * callback shares its device and action.
 */
package eu.velravan.playerandroid.Engine.windowManager.Android;

import android.hardware.SensorEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.plaform.InputActionType;
import eu.velravan.playerandroid.Engine.plaform.InputDeviceTypes;
import eu.velravan.playerandroid.Engine.plaform.InputEvent;
import eu.velravan.playerandroid.Engine.plaform.InputEventInfo;
import eu.velravan.playerandroid.Engine.plaform.InputEventType;
import eu.velravan.playerandroid.Engine.plaform.InputManager;
import eu.velravan.playerandroid.Engine.plaform.InputModifiers;
import eu.velravan.playerandroid.Engine.plaform.InputObjectInstances;

/**
 * Holds no fields, so one instance can serve every callback without any setup order.
 */
public class IProcessInput
{

	public IProcessInput()
	{

	}

	/**
	 * ACTION_DOWN maps to SI_MAKE and any other action, such as ACTION_UP, maps to SI_BREAK.
	 * fValue is 1.0 in both cases, and the method returns true no matter the outcome.
	 */
	public boolean handleKeyBoard(int ascii, KeyEvent event)
	{

		InputManager iM = console.mPlatform.getInputManager();

		InputEventInfo info = new InputEventInfo();
		info.deviceType = InputDeviceTypes.KeyboardDeviceType;
		// The device is found by its type plus the fixed instance name "keyboard0"; the other
		// handlers follow the same pattern with their own names.
		info.deviceInst = iM.getDevice(InputDeviceTypes.KeyboardDeviceType, "keyboard0");
		info.ascii = ascii;
		info.fValue = 1.0f;
		info.objType = InputEventType.SI_KEY;
		info.objInst = InputObjectInstances.KEY_ALL;
		if(event.getAction()==KeyEvent.ACTION_DOWN)
		{
			info.action = InputActionType.SI_MAKE;
		}
		else
		{
			info.action = InputActionType.SI_BREAK;
		}
		info.modifier = InputModifiers.SI_NONE;

		processInputEvent(info);

		iM.process();

		return true;
	}

	/**
	 * Unlike the keyboard path, the action is always SI_MAKE, because the KeyEvent is never read
	 * here.
	 */
	public boolean handleJoystick(int ascii, KeyEvent event)
	{
		InputManager iM = console.mPlatform.getInputManager();

		InputEventInfo info = new InputEventInfo();

		info.deviceType = InputDeviceTypes.JoystickDeviceType;
		info.deviceInst = iM.getDevice(InputDeviceTypes.JoystickDeviceType, "joystick0");
		info.ascii = ascii;
		info.fValue = 1.0f;

		info.deviceType = InputDeviceTypes.JoystickDeviceType;
		info.objType = InputEventType.SI_KEY;
		info.objInst = InputObjectInstances.KEY_ALL;
		info.action = InputActionType.SI_MAKE;
		info.modifier = InputModifiers.SI_NONE;

		processInputEvent(info);

		iM.process();

		return true;
	}

	/**
	 * Each touch callback produces two posts, x then y, both with the same action taken from the
	 * event.
	 */
	public boolean handleTouch(MotionEvent event)
	{

		InputManager iM = console.mPlatform.getInputManager();

		InputEventInfo info = new InputEventInfo();
		info.deviceType = InputDeviceTypes.TouchPadDeviceType;
		info.deviceInst = iM.getDevice(InputDeviceTypes.TouchPadDeviceType, "touch0");

		MotionEvent.PointerCoords coord = new MotionEvent.PointerCoords();
		// Reads only pointer index 0, so any later pointers in a multi-touch event are not posted.
		event.getPointerCoords(0, coord);

		// Compares the raw getAction() value. Any action other than down, up or move, such as
		// ACTION_CANCEL, falls into the last branch, which sets only the modifier.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			info.action = InputActionType.SI_MAKE;
		}
		else if (event.getAction()==MotionEvent.ACTION_UP)
		{
			info.action =  InputActionType.SI_BREAK;
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			info.action = InputActionType.SI_MOVE;
		}
		else
		{
			info.modifier = InputModifiers.SI_NONE;
		}

		// The x axis is posted before y. Because info is reused, the y post carries the same
		// device, action and modifier as the x post.
		info.fValue = coord.x;
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_XAXIS;


		processInputEvent(info);

		info.fValue = coord.y;
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_YAXIS;

		processInputEvent(info);

		iM.process();


		return true;
	}

	/**
	 * Posts event.values[0], [1] and [2] as the x, y and z axes, each with SI_MAKE, and then calls
	 * process() once.
	 */
	public boolean handleAccelerometer(SensorEvent event)
	{

		InputManager iM = console.mPlatform.getInputManager();

		InputEventInfo info = new InputEventInfo();
		info.deviceType = InputDeviceTypes.AccelerometerDeviceType;
		info.deviceInst = iM.getDevice(InputDeviceTypes.AccelerometerDeviceType, "accelerometer0");

		info.action = InputActionType.SI_MAKE;
		info.modifier = InputModifiers.SI_NONE;

		info.fValue = event.values[0];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_XAXIS;

		processInputEvent(info);

		info.fValue = event.values[1];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_YAXIS;

		processInputEvent(info);

		info.fValue = event.values[2];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_ZAXIS;

		processInputEvent(info);

		iM.process();

		return true;
	}

	/**
	 * Needs at least four entries in event.values, since values[3] is posted as SI_SLIDER. A
	 * shorter array throws ArrayIndexOutOfBoundsException before process() runs.
	 */
	public boolean handleGyroscope(SensorEvent event)
	{
		InputManager iM = console.mPlatform.getInputManager();

		InputEventInfo info = new InputEventInfo();
		info.deviceType = InputDeviceTypes.GyroscopeDeviceType;
		info.deviceInst = iM.getDevice(InputDeviceTypes.GyroscopeDeviceType, "gyroscope0");

		info.action = InputActionType.SI_MAKE;
		info.modifier = InputModifiers.SI_NONE;

		info.fValue = event.values[0];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_XAXIS;

		processInputEvent(info);

		info.fValue = event.values[1];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_YAXIS;

		processInputEvent(info);

		info.fValue = event.values[2];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_ZAXIS;

		processInputEvent(info);

		info.fValue = event.values[3];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_SLIDER;

		processInputEvent(info);

		iM.process();


		return true;
	}

	/**
	 * Follows the same three-axis pattern as the accelerometer: values[0..2] become x, y and z.
	 */
	public boolean handleMagnetometer(SensorEvent event)
	{
		InputManager iM = console.mPlatform.getInputManager();

		InputEventInfo info = new InputEventInfo();
		info.deviceType = InputDeviceTypes.MagnetometerDeviceType;
		info.deviceInst = iM.getDevice(InputDeviceTypes.MagnetometerDeviceType, "magnetometer0");

		info.action = InputActionType.SI_MAKE;
		info.modifier = InputModifiers.SI_NONE;

		info.fValue = event.values[0];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_XAXIS;

		processInputEvent(info);

		info.fValue = event.values[1];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_YAXIS;

		processInputEvent(info);

		info.fValue = event.values[2];
		info.objType = InputEventType.SI_AXIS;
		info.objInst = InputObjectInstances.SI_ZAXIS;

		processInputEvent(info);

		iM.process();

		return true;
	}

	/**
	 * Hands each post a new InputEvent through postToSignal. It always returns true, and no caller
	 * reads the result.
	 */
	private boolean processInputEvent(InputEventInfo info)
	{


		info.postToSignal(new InputEvent());

		return true;
	}

}
