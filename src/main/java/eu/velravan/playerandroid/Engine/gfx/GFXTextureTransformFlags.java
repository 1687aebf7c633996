/*
 * Texture coordinate transform modes, from disabled through four-component and projected.
 */
package eu.velravan.playerandroid.Engine.gfx;

public enum GFXTextureTransformFlags {
    GFXTTFFDisable,
    GFXTTFFCoord1D,
    GFXTTFFCoord2D,
    GFXTTFFCoord3D,
    GFXTTFFCoord4D,
    GFXTTFFProjected
}
