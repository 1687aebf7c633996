/*
 * Buffer usage kinds as int constants 0 to 2; GFXBufferType_COUNT equals the number of kinds.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXBufferType
{
	public static final int GFXBufferTypeStatic = 0;
	public static final int GFXBufferTypeDynamic = 1;
	public static final int GFXBufferTypeVolatile = 2;
	public static final int GFXBufferType_COUNT = 3;
}
