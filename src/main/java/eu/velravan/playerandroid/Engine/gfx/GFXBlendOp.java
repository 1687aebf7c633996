/*
 * Blend operations bracketed by _FIRST and _COUNT; the real operations take ordinals 1 to 5.
 */
package eu.velravan.playerandroid.Engine.gfx;

public enum GFXBlendOp
{
	GFXBlendOp_FIRST,
	GFXBlendOpAdd,
	GFXBlendOpSubtract,
	GFXBlendOpRevSubtract,
	GFXBlendOpMin,
	GFXBlendOpMax,
	GFXBlendOp_COUNT
}
