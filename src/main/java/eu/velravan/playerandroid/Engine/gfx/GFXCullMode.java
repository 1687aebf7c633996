/*
 * Face culling modes bracketed by _FIRST and _COUNT markers; the real modes take ordinals 1 to 3.
 */
package eu.velravan.playerandroid.Engine.gfx;

public enum GFXCullMode
{
	GFXCull_FIRST,
	GFXCullNone,
	GFXCullCW,
	GFXCullCCW,
	GFXCull_COUNT
}
