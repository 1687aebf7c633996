/*
 * A texture handle that is itself a GFXTextureObject. The name, texture and bitmap set overloads
 * all end by copying the fields of a texture object held by the device's texture manager into this
 * handle. The name and bitmap overloads first obtain that object through
 * GLESDevice.TEXMGR.createTexture, which reuses a cached entry or registers a new one.
 * Constructors that take a name, texture or bitmap pass a null device and profile to the
 * superclass and then call the matching set.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;

public class GFXTexHandle extends GFXTextureObject  {
	
	public static final GFXTexHandle ZERO = new GFXTexHandle(2,2, GFXFormat.GFXFormatR8G8B8A8, new GFXTextureProfile("Default", 0, 0, 0), "ZERO",0,0);
    public static final GFXTexHandle ONE = new GFXTexHandle(2,2, GFXFormat.GFXFormatR8G8B8A8, new GFXTextureProfile("Default", 0, 0, 0), "ZERO",0,0);
    public static final GFXTexHandle ZUP = new GFXTexHandle(2,2, GFXFormat.GFXFormatR8G8B8A8, new GFXTextureProfile("Default", 0, 0, 0), "ZERO",0,0);

    public GFXTexHandle() {
    	// Leaves the handle empty, with no bitmap and a zero size, as the superclass constructor
    	// sets them.
    	super(null, null);
	};

    public GFXTexHandle(GFXTextureObject tex) {
    	// tex must be non-null and carry a bitmap, since set reads that bitmap's width and height.
    	super(null, null);
    	
    	set(tex);
	};
	
    //---------------------------------------------------------------
    public GFXTexHandle(GFXTexHandle handle,String aName) {
    	super(null, null);
    	set(handle);
	};
	//---------------------------------------------------------------
    public GFXTexHandle(final String aName, final GFXTextureProfile profile,String aDocName) {
    	super(null, null);
    	set(aName,profile,aDocName);
	};
	
	//---------------------------------------------------------------
    public boolean set(String aName, GFXTextureProfile profile,String aDocName)
    {
        // aName must be non-null as well as non-empty, because isEmpty is called on it.
        console.AssertFatal(!aName.isEmpty(), "Texture name is empty");
        GFXTextureObject texObject = GLESDevice.TEXMGR.createTexture(aName, profile);
        // On a failed load the handle keeps its previous fields and the caller gets false.
        if(texObject == null)
        {
        	console.Error("Unable to load : " + aName);
        	return false;
        }
        
        set(texObject);
        
		return true;
    };
	//---------------------------------------------------------------
    public boolean set(GFXTextureObject tex)
    {
        // Copies references, so this handle and tex share one bitmap and one profile. Width and
        // height come from the bitmap, depth keeps its old value, and mHasTransparency is not
        // copied.
        mDead = tex.mDead;
        mBitmap = tex.mBitmap;
        mProfile = tex.mProfile;
        mTextureLookupName = tex.mTextureLookupName;
        mTextureSize.x = mBitmap.getWidth();
        mTextureSize.y = mBitmap.getHeight();
        
        return true;
        
    };
    //****************************************************************
    // Texture resources
    //****************************************************************

    public GFXTexHandle(int width, int height, int format, GFXTextureProfile profile,String aDocName, int numMipLevels, int antialiasLevel) {
    	super(null, null);
	}
	
	
  //---------------------------------------------------------------
  public boolean set(int width, int height, int format, GFXTextureProfile profile, String aDocName,int numMipLevels, int antialiasLevel)
  {
	  return true;
  };
  //---------------------------------------------------------------
  public void refresh() 
  {
	  
  };

  //---------------------------------------------------------------
  @Override
  public boolean copyToBmp(GBitmap target) { return super.copyToBmp(target); }; 

  //****************************************************************
  // Create texture initialized from raw bitmap data
  //****************************************************************
  //---------------------------------------------------------------
  public GFXTexHandle(GBitmap bitmap, GFXTextureProfile profile, boolean aHasTransparency, String aDocName) {
	  super(null, null);
	  set(bitmap, profile, aHasTransparency, aDocName);
  };

	//---------------------------------------------------------------
  public boolean set(GBitmap bitmap, GFXTextureProfile profile, boolean aHasTransparency, String aDocName)
  {	
	  // The texture is registered with an empty lookup name, and the manager's hashFind returns
	  // null for an empty name, so each call creates a new entry instead of reusing one.
	  console.AssertFatal(bitmap != null, "Bitmap is NULL");
	  
	  set(GLESDevice.TEXMGR.createTexture(bitmap, "", profile, false));
	  // Set after the copy because set(GFXTextureObject) does not carry transparency over.
	  mHasTransparency = aHasTransparency;
	  
	  return true;
  };
  
  

  
public Point2I getWidthHeight()
{
	// Returns a new Point2I on each call, so changing it does not resize the texture.
	return new Point2I(getWidth(), getHeight());
};

//---------------------------------------------------------------
@Override
public GBitmap getBitmap()
{
	return super.getBitmap();
};

public boolean set(int width, int height, int format, byte[] data, int pitch, GFXTextureProfile profile,String aDocName, int antialiasLevel) 
{
	
	return true;
};
	
}
