/*
 * Modifier state of an input sample; SI_NONE is its only value.
 */
package eu.velravan.playerandroid.Engine.plaform;

public enum InputModifiers
{
    SI_NONE
}
