package eu.velravan.playerandroid.Engine.gfx;

public class GFXTextureTarget extends GFXTarget {

    public static GFXTextureObject sDefaultDepthStencil;

    /**
     * Slot order is significant: DepthStencil is ordinal 0, Color0 to Color4 are 1 to 5, and
     * MaxRenderSlotId must stay last as the slot count.
     */
    public enum RenderSlot
    {
        DepthStencil,         ///< The slot used for depth-stencil
        Color0,               ///< The primary color target
        Color1,
        Color2,
        Color3,
        Color4,
        MaxRenderSlotId       ///< The total number of available MRT slots
    }

    public void attachTexture( final RenderSlot slot, GFXTextureObject tex, int mipLevel, int zOffset ) {}
    public void attachTexture( final RenderSlot slot, GFXCubemap tex, int mipLevel, int zOffset ) {}
    public void resolve() {}

}
