package eu.velravan.playerandroid.Engine.plaform;

/**
 * Which axis, button or key of a device an input event is about.
 */
public enum InputObjectInstances
{
    KEY_NULL,
    KEY_ALL,
    SI_XAXIS,
    SI_YAXIS,
    SI_ZAXIS,
    SI_RXAXIS,
    SI_RYAXIS,
    SI_SLIDER,
    KEY_BUTTON0,
    KEY_BUTTON1,
    KEY_BUTTON2,
    KEY_BUTTON3,
    KEY_BUTTON4,
    KEY_BUTTON5,
    KEY_BUTTON6,
    KEY_BUTTON7,
    KEY_BUTTON8,
    KEY_BUTTON9
}
