package eu.velravan.playerandroid.Engine.gfx;

public enum GFXStencilOp
{
	/**
	 * _FIRST and _COUNT only mark the range. The real operations therefore have ordinals 1 to 8,
	 * and COUNT is not a valid operation.
	 */
	GFXStencilOp_FIRST,
    GFXStencilOpKeep, ///< Don't change the stencil-buffer entry.
    GFXStencilOpZero, ///< Set the stencil-buffer entry to 0.
    GFXStencilOpReplace, ///< Replace the stencil-buffer entry with a reference value.
    GFXStencilOpIncrSat, ///< Increment the stencil-buffer entry, clamping to the maximum value.
    GFXStencilOpDecrSat, ///< Decrement the stencil-buffer entry, clamping to the minimum value.
    GFXStencilOpInvert, ///< Invert the bits in the stencil-buffer entry.
    GFXStencilOpIncr, ///< Increment the stencil-buffer entry, wrapping to 0 if the new value exceeds the maximum value.
    GFXStencilOpDecr, ///< Decrement the stencil-buffer entry, wrapping to the maximum value if the new value is less than 0.
    GFXStencilOp_COUNT
};
