package eu.velravan.playerandroid.Engine.gfx;

/// The source of default texture stage argument in multipass rendering.
public enum GFXTextureArgument {
	///These arguements select the color or alpha value coming into
	///a particular spot for a texture stage.


	GFXTA_FIRST,

	GFXTADiffuse, ///< Alpha, or color interpolated from vertex components.  Color defaults to vertex color, alpha defaults to vertex alpha.
	GFXTACurrent, ///< Select the color or alpha from the current argument.
	GFXTATexture, ///< Select the color or alpha from the currently bound texture.
	GFXTATFactor, ///< Select the color or alpha from the texture factor set for that texture stage.
	GFXTASpecular, ///< Select the color or alpha from the specular interpolant.
	GFXTATemp, ///< The temporary register color or alpha.
	GFXTAConstant,
	/**
	 * GFXTA_COUNT closes the range of argument sources. The two entries after it are modifiers, so
	 * range checks against GFXTA_COUNT leave them out.
	 */
	GFXTA_COUNT,

	GFXTAComplement, ///< Takes 1.0 - x.
	GFXTAAlphaReplicate ///< Replicates the source alpha channel to all channels of the arg input
}
