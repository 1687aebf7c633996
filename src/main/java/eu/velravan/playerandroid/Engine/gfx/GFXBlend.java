/*
 * Blend factors bracketed by _FIRST and _COUNT markers, so the real factors take ordinals 1
 * through 11.
 */
package eu.velravan.playerandroid.Engine.gfx;

public enum GFXBlend
{
	GFXBlend_FIRST,
	GFXBlendZero,
	GFXBlendOne,
	GFXBlendSrcColor,
	GFXBlendInvSrcColor,
	GFXBlendSrcAlpha,
	GFXBlendInvSrcAlpha,
	GFXBlendDestAlpha,
	GFXBlendInvDestAlpha,
	GFXBlendDestColor,
	GFXBlendInvDestColor,
	GFXBlendSrcAlphaSat,
	GFXBlend_COUNT
}
