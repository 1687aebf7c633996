/*
 * Base for cube map textures that keeps a path string: getPath returns whatever _setPath last
 * stored, and null before any call. describeSelf gives a fixed fallback text.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXCubemap 
{
	protected String mPath ;
	
	public void initStatic(GFXTexHandle faces[])
	{
		
	}
	
	
	public void initDynamic( int texSize, GFXFormat format )
	{
		
	}
	
	
	public void initNormalize( int texSize )
	{
	    
	}
	
	
	protected void setToTexUnit( int tuNum )
	{
	   
	}

	
	protected void _setPath( String path )
	{
	  mPath = path;
	}

	
	public String getPath() 
	{ 
		return mPath;
	}
	
	
	public String describeSelf() 
	{ 
		return "No Description";
	}

	public GFXFormat getFormat() { return null; }
	public int getSize() { return 0; }
}
