package eu.velravan.playerandroid.Engine.plaform;

/**
 * Kind of an input device (and of a RedBookDevice). Compared with ==.
 */
public enum InputDeviceTypes
{
    KeyboardDeviceType,
    MouseDeviceType,
    TouchPadDeviceType,
    JoystickDeviceType,
    AccelerometerDeviceType,
    GyroscopeDeviceType,
    MagnetometerDeviceType,
    CameraDeviceType
}
