/*
 * Declaration types as int constants; _FIRST shares 0 with Float, and _COUNT is 6, one past Color
 * at 5.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXDeclType 
{
	public static final int GFXDeclType_FIRST = 0;
	public static final int GFXDeclType_Float = 0;
	public static final int GFXDeclType_Float2 = 2;
	public static final int GFXDeclType_Float3 = 3;
	public static final int GFXDeclType_Float4 = 4;
	public static final int GFXDeclType_Color = 5;

	public static final int GFXDeclType_COUNT = 6;
}
