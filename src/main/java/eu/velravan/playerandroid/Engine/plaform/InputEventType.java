package eu.velravan.playerandroid.Engine.plaform;

/**
 * Kind of the object an input event comes from.
 */
public enum InputEventType
{
    SI_AXIS,
    SI_BUTTON,
    SI_KEY
}
