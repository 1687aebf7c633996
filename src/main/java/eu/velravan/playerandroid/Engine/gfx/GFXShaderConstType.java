/*
 * Lists shader constant kinds: float scalars and vectors, 2x2 to 4x4 float matrices, int scalars
 * and vectors, and two sampler kinds.
 */
package eu.velravan.playerandroid.Engine.gfx;

public enum GFXShaderConstType
{
   GFXSCT_Float,
   GFXSCT_Float2,
   GFXSCT_Float3,
   GFXSCT_Float4,
   GFXSCT_Float2x2,
   GFXSCT_Float3x3,
   GFXSCT_Float4x4,
   GFXSCT_Int,
   GFXSCT_Int2,
   GFXSCT_Int3,
   GFXSCT_Int4,
   GFXSCT_Sampler,
   GFXSCT_SamplerCube
}
