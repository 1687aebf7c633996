/*
 * Extends GFXCubemap, so a handle inherits its path storage and describeSelf.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXCubemapHandle extends GFXCubemap
{
	
	public GFXCubemapHandle()
	{
		
	}
	
	
	public void set(GFXCubemapHandle cmap)
	{
		
	}
	
	
	public void free()
	{
		
	}
}
