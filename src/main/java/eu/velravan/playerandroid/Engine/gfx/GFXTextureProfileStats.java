/*
 * Plain counters for a texture profile's active and allocated textures, texels and bytes. The
 * constructor zeroes them through clear(), and add() sums another set into this one field by
 * field.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXTextureProfileStats {
    public int  allocatedTextures;
    public int  allocatedTexels;
    public int  allocatedBytes;
    public int  activeCount;
    public int  activeTexels;
    public int  activeBytes;

    public GFXTextureProfileStats()
    {
        clear();
    }

    public void clear()
    {
        activeCount = 0;
        activeTexels = 0;
        activeBytes = 0;
        allocatedTextures = 0;
        allocatedTexels = 0;
        allocatedBytes = 0;
    }

    /**
     * Returns this rather than a new object, so calls can be chained to total several profiles
     * into one accumulator.
     */
    public GFXTextureProfileStats add( final GFXTextureProfileStats other )
    {
        activeCount += other.activeCount;
        activeTexels += other.activeTexels;
        activeBytes += other.activeBytes;
        allocatedTextures += other.allocatedTextures;
        allocatedTexels += other.allocatedTexels;
        allocatedBytes += other.allocatedBytes;
        return this;
    }

}
