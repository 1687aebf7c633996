/*
 * Empty class with no fields or methods; it only declares a type name.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXCardProfiler
{
	
}
