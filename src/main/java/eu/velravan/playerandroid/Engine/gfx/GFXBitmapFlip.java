/*
 * Empty class with no members; it only declares a type name.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXBitmapFlip
{
	
}
