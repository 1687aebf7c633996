package eu.velravan.playerandroid.Engine.gfx;

/// The operation used to blend the colors of two texture stages.
public enum GFXTextureOp {
   /**
    * _FIRST and _COUNT only mark the range and are not operations.
    */
   GFXTOP_FIRST,

   /**
    * Because this turns off every higher stage as well, stages after a disabled one are never
    * used.
    */
   GFXTOPDisable, ///< Disables output from this texture stage and all stages with a higher index. 
   GFXTOPSelectARG1, ///< Use this stage's first argument.
   GFXTOPSelectARG2, ///< Use this stage's second argument.
   /**
    * For example, 0.5 * 0.5 gives 0.25. Modulate2X doubles that to 0.5, and Modulate4X gives 1.0.
    */
   GFXTOPModulate, ///< Multiply the components of the arguments together.
   GFXTOPModulate2X, ///< Multiply the components of the arguments and shift the products to the left by 1 bit fewer than the scale factor.
   GFXTOPModulate4X, ///< Multiply the components of the arguments and shift the products to the left by 2 bits fewer than the scale factor.
   GFXTOPAdd, ///< Add the components of the arguments.
   /**
    * For example, arguments 0.3 and 0.4 give 0.3 + 0.4 - 0.5 = 0.2.
    */
   GFXTOPAddSigned, ///< Add the components of the arguments with a -0.5 bias, making the effective range of values from -0.5 through 0.5.
   GFXTOPAddSigned2X, ///< Add the components of the arguments with a -0.5 bias and shift the products to the left by 1 bit fewer than the scale factor.
   GFXTOPSubtract, ///< Subtract the blend texture argument from the current texture argument.
   GFXTOPAddSmooth, ///< Add the current texture argument to itself, then subtract the product from the blend texture argument.
   GFXTOPBlendDiffuseAlpha, ///< Linearly blend this texture stage, using the diffuse alpha component as the blend factor.
   GFXTOPBlendTextureAlpha, ///< Linearly blend this texture stage, using the textures alpha component as the blend factor.
   GFXTOPBlendFactorAlpha, ///< Linearly blend this texture stage, using the texture factor alpha as the blend factor.
   GFXTOPBlendTextureAlphaPM, ///< Linearly blend this texture stage, using the scalar alpha component of a texture as the blend factor. 
   GFXTOPBlendCURRENTALPHA, ///< Linearly blend this texture stage, using the blend factor in the alpha channel of the CURRENT register.
   GFXTOPPreModulate, ///< Use two stages, advanced blending
   GFXTOPModulateAlphaAddColor, ///< Advanced blending
   GFXTOPModulateColorAddAlpha, ///< Advanced blending
   GFXTOPModulateInvAlphaAddColor, ///< Advanced blending
   GFXTOPModulateInvColorAddAlpha, ///< Advanced blending
   GFXTOPBumpEnvMap, ///< Use this stage with the texture bump-mapping operation.
   GFXTOPBumpEnvMapLuminance, ///< Use this stage with the texture bump-mapping operation, that has a luminance parameter
   GFXTOPDotProduct3, ///< Multiply the r, g, and b components of each argument separately, add the products together, and replicate the sum across the result's r, g, and b channels.
   /**
    * With blend factor f, the result is arg1 * f + arg2 * (1 - f).
    */
   GFXTOPLERP, ///< Use the texture blending factor to linearly interpolate between the color of the first and second arguments.
   GFXTOP_COUNT

};
