package eu.velravan.playerandroid.Engine.plaform;

/**
 * A key combination kept from keyboard input, given to Platform.addKeyboardInputExclusion.
 */
public class KeyboardInputExclusion
{
}
