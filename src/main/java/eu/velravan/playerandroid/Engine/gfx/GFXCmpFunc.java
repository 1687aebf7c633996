/*
 * Comparison functions bracketed by _FIRST and _COUNT markers; the real entries take ordinals 1 to
 * 8.
 */
package eu.velravan.playerandroid.Engine.gfx;

public enum GFXCmpFunc 
{
	GFXCmp_FIRST,
	GFXCmpNever,
	GFXCmpLess,
	GFXCmpEqual,
	GFXCmpLessEqual,
	GFXCmpGreater,
	GFXCmpNotEqual,
	GFXCmpGreaterEqual,
	GFXCmpAlways,
	GFXCmp_COUNT
}
