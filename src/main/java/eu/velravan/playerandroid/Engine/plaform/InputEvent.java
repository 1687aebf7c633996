package eu.velravan.playerandroid.Engine.plaform;

/**
 * The event a posted InputEventInfo is signalled as. It carries nothing itself.
 */
public class InputEvent
{
}
