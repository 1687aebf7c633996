package eu.velravan.playerandroid.Engine.plaform;

/**
 * SI_MAKE is a press, SI_BREAK a release, SI_MOVE a move while pressed.
 */
public enum InputActionType
{
    SI_MAKE,
    SI_BREAK,
    SI_MOVE
}
