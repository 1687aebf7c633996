package eu.velravan.playerandroid.Engine.Math;

/**
 * Integer spacing around the sides of a rectangle, the margin or padding of a GuiContainer.
 */
public class RectSpacingI
{
}
