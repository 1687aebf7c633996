package eu.velravan.playerandroid.Engine.gfx;

public enum GFXTextureAddressMode {
	/**
	 * _FIRST and _COUNT only mark the range and are not address modes.
	 */
	GFXAddress_FIRST,
	GFXAddressWrap,   ///< Tile the coordinates.  Ie. coord = coord % 1.0f.
	GFXAddressMirror, ///< Invert the coordinates outside the range [0, 1].
	GFXAddressClamp,  ///< Clamp the coordinates to the range [0, 1].
	GFXAddressBorder,
	GFXAddressMirrorOnce,
	GFXAddress_COUNT
}
