/*
 * Groups the settings for one texture sampler: min, mag and mip filters, anisotropy and LOD bias,
 * addressing on U, V and W, separate color and alpha combine operations, and a texture transform.
 * All fields are package-private.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXSamplerStateDesc
{
    GFXTextureFilterType minFilter;
    GFXTextureFilterType magFilter;
    GFXTextureFilterType mipFilter;

    int maxAnisotropy;
    float mipLODBias;

    GFXTextureAddressMode addressModeU;
    GFXTextureAddressMode addressModeV;
    GFXTextureAddressMode addressModeW;

    /**
     * The color operation takes up to three arguments and names where its result goes.
     */
    GFXTextureOp textureColorOp;
    GFXTextureArgument colorArg1;
    GFXTextureArgument colorArg2;
    GFXTextureArgument colorArg3;
    GFXTextureArgument resultArg;

    /**
     * Alpha has its own operation and three arguments, so it can combine differently from color.
     */
    GFXTextureOp alphaOp;
    GFXTextureArgument alphaArg1;
    GFXTextureArgument alphaArg2;
    GFXTextureArgument alphaArg3;

    GFXTextureTransformFlags textureTransform;
    
    static GFXSamplerStateDesc getClampLinear() { return null;}
    static GFXSamplerStateDesc getWrapLinear() { return null;}
    static GFXSamplerStateDesc getClampPoint() { return null;}
    static GFXSamplerStateDesc getWrapPoint() { return null;}
}
