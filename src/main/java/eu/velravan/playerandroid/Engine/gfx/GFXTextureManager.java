/*
 * Creates texture objects and caches them by lookup name. The constructor registers the png and
 * jpg/jpeg bitmap formats that the file loader accepts. createTexture(String, profile) normalizes
 * the file name, strips the extension to form a lookup name and asks _lookupTexture for a cached
 * object. On a miss it loads the file through AndroidBitMap and hands the bitmap to
 * createTexture(GBitmap, ...), which builds the object and appends it to mHashTable. deleteTexture
 * removes the entry by name and frees its bitmap image; mHashTable is the only cache these paths
 * read or write.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidBitMap;

import java.util.Vector;

public class GFXTextureManager {

	    /// AA level matching the back buffer.
	    /// Specify this constant as the 'aaLevel' when calling createTexture.
	    public static final int                AA_MATCH_BACKBUFFER = -1;    

	    /// State of internal manager
	    /// @internal
	    protected  enum TextureManagerState
	    {
	       Living,
	       Zombie,
	       Dead
	    };

	    /// Amount to reduce resolution of textures from their original resolution
	    protected static int smTextureReductionLevel;

	    /**
	     * Holds each texture built by createTexture(GBitmap, ...) in creation order. Lookups scan
	     * it linearly rather than hashing, and nothing prevents two entries with the same lookup
	     * name.
	     */
	    protected Vector<GFXTextureObject> mHashTable = new Vector<>(0);
	    protected int                      mHashCount;
	    protected Vector<GFXCubemap> mCubemapTable = new Vector<>(0);
	    protected Vector<GFXTextureObject>                mToDelete = new Vector<>(0);
	    protected Vector<GFXTextureObject>                mTexturePool = new Vector<>(0);

	    protected GFXTextureObject                                        mListHead;
	    protected GFXTextureObject                                        mListTail;

	    /// Texture management state
	    /// @internal
	    protected TextureManagerState                          mTextureManagerState;
		
	    public GFXTextureManager()
	    {
	    	// init is static and appends to the shared GBitmap.sRegistrations list, so each new
	    	// manager adds another png and jpeg registration. The extension check in createTexture
	    	// only asks whether any registration matches, so the repeats do not change its answer.
	    	init();
	    }
	      
	    /// Registers the bitmap formats that can be loaded.
	    public static void init()
	    {
	    	GBitmap.Registration pngRegistration = new GBitmap.Registration();
	    	pngRegistration.extensions.addElement("png");
	    	pngRegistration.priority = 0;
	    	GBitmap.sRegistrations.addElement(pngRegistration);
	    	GBitmap.Registration jpegRegistration = new GBitmap.Registration();
	    	jpegRegistration.extensions.addElement("jpg");
	    	jpegRegistration.extensions.addElement("jpeg");
	    	jpegRegistration.priority = 1;
	    	GBitmap.sRegistrations.addElement(jpegRegistration);
	    }

	    //-------------------------------------
	    //	Texture object interface
	    //-------------------------------------

	    /// Loads a bitmap directly into a texture.
	    public GFXTextureObject  createTexture(GBitmap bitmap, String filename, final GFXTextureProfile profile,boolean purgable)
	    {
	    	// The device comes from GFXDevice.get(). The size fields stay at 0, 0, 0 here, so
	    	// callers such as GFXTexHandle.set read width and height from the bitmap instead.
	    	GFXTextureObject texture = new GFXTextureObject(GFXDevice.get(), profile);
	    	texture.mTextureLookupName = filename;
	    	// The purgable flag is stored in mDead, so a texture created with purgable true starts
	    	// out dead, and GFXTextureObject.kill returns at once for it.
	    	texture.mDead = purgable;
	    	texture.mBitmap = bitmap;
	    	// Appended without a duplicate check; hashFind returns the earliest matching entry.
	    	mHashTable.add(texture);
	    	return texture;
	    }

	    public GFXTextureObject  createTexture(String filename, final GFXTextureProfile profile)
	    {
	    	AndroidBitMap bitmap = new AndroidBitMap();
	    	// True when the name has no extension or the extension of a registered bitmap format.
	    	boolean knownExtension = console.getExtension(filename).isEmpty();
	    	// Stops as soon as one registered extension matches the file's extension, compared
	    	// case-insensitively.
	    	for (int i = 0; i < GBitmap.sRegistrations.size() && !knownExtension; i++)
	    	{
	    		Vector<String> extensions = GBitmap.sRegistrations.get(i).extensions;
	    		for (int j = 0; j < extensions.size(); j++)
	    		{
	    			if (extensions.get(j).equalsIgnoreCase(console.getExtension(filename)))
	    			{
	    				knownExtension = true;
	    				break;
	    			}
	    		}
	    	}
	    	if (!knownExtension)
	    	{
	    		filename = console.getFileName(filename) + "." + console.getExtension(filename);
	    	}
	    	// Textures are cached under their path and base name, without extension.
	    	String lookupName = console.getFilePath(filename) + "/" + console.getFileBase(filename);
	    	// The lookup ignores the profile argument, so a cached texture is returned even when
	    	// it was created with a different profile.
	    	GFXTextureObject texture = _lookupTexture(lookupName, profile);
	    	if (texture != null)
	    	{
	    		return texture;
	    	}
	    	String path = "";
	    	// bitmap.bmp stays null when load fails, which is how both load attempts detect
	    	// failure.
	    	if (console.isFile(filename))
	    	{
	    		bitmap.load(filename);
	    		if (bitmap.bmp != null)
	    		{
	    			path = bitmap.getPath();
	    			texture = createTexture(bitmap, lookupName, profile, false);
	    		}
	    	}
	    	// Runs when the isFile branch was skipped or its load failed; it calls load on the
	    	// same name without the isFile check.
	    	if (texture == null)
	    	{
	    		bitmap.load(filename);
	    		if (bitmap.bmp != null)
	    		{
	    			path = bitmap.getPath();
	    			texture = createTexture(bitmap, lookupName, profile, false);
	    		}
	    	}
	    	if (texture != null)
	    	{
	    		// mPath records where the bitmap was actually loaded from. When both attempts
	    		// fail, the method returns null and sets nothing, which GFXTexHandle.set reports
	    		// as a load error.
	    		texture.mPath = path;
	    	}
	    	return texture;
	    }

	    public void deleteTexture(GFXTextureObject texture)
	    {
	    	// A null texture is ignored.
	    	if (texture != null)
	    	{
	    		// Removes only the first entry whose lookup name matches case-insensitively, which
	    		// may be a different object with the same name. The passed texture's bitmap is
	    		// freed even when no entry matched.
	    		for (int i = 0; i < mHashTable.size(); i++)
	    		{
	    			if (mHashTable.get(i).mTextureLookupName.equalsIgnoreCase(texture.mTextureLookupName))
	    			{
	    				mHashTable.remove(i);
	    				break;
	    			}
	    		}
	    		if (texture.mBitmap != null)
	    		{
	    			texture.mBitmap.deleteImage();
	    		}
	    		// Anything still holding this object afterwards sees a null bitmap.
	    		texture.mBitmap = null;
	    	}
	    }

	    protected GFXTextureObject hashFind(String filename)
	    {
	    	// Empty names never match, so textures registered with an empty lookup name, as
	    	// GFXTexHandle's bitmap path does, are never returned from the cache.
	    	if (filename.isEmpty())
	    	{
	    		return null;
	    	}
	    	for (int i = 0; i < mHashTable.size(); i++)
	    	{
	    		GFXTextureObject texture = mHashTable.get(i);
	    		if (texture.mTextureLookupName.equalsIgnoreCase(filename))
	    		{
	    			return texture;
	    		}
	    	}
	    	return null;
	    }

	    protected GFXTextureObject _lookupTexture(String filename, final GFXTextureProfile profile)
	    {
	    	return hashFind(filename);
	    }

	    public static int getTextureDownscalePower(GFXTextureProfile profile)
	    {
	    	return 0;
	    }

		protected GFXTextureObject _createTexture(GBitmap bitmap, String filename, GFXTextureProfile profile, boolean purgable, GFXTextureObject inTex)
		{
			return null;
		}

	    /// Loads a barebones texture and returns it.  The data returned is for editing by the caller
		protected GFXTextureObject _createTextureObject(int width,
		                                         int height,
		                                         int depth,
		                                         GFXFormat format, 
		                                         GFXTextureProfile profile, 
		                                         int numMipLevels,
		                                         boolean dynamicRead,
		                                         int antialiasLevel,
		                                         GFXTextureObject inTex)
		{
			return null;
		}

	    /// Try to return a pooling texture of given parameters
		protected GFXTextureObject _findPooledTexure(int width, 
	                                            int height, 
	                                            GFXFormat format, 
	                                            GFXTextureProfile profile,
	                                            int numMipLevels,
	                                            int antialiasLevel )
		{
			return null;
		}

	    protected boolean _freeTexture(GFXTextureObject texture, boolean zombify)
	    {
	    	return false;
	    }

	    protected void _linkTexture(GFXTextureObject texture) {}

   		protected boolean _loadTexture(GFXTextureObject texture, GBitmap bmp)
   		{
   			return false;
   		}

   		protected boolean _loadTexture(GFXTextureObject texture, byte [] data)
   		{
   			return false;
   		}

		protected void  _onFileChanged( final String fileName ) {}

		protected boolean _refreshTexture(GFXTextureObject texture)
		{
			return false;
		}

		protected void _validateTexParams(int width,
                                              int height,
                                              GFXTextureProfile profile, 
                                              int numMipLevels, 
                                              GFXFormat format) {}

	    void cleanupCache(int secondsToLive) {}

	    void cleanupPool() {}
	    
	    /// Creates a cubemap texture from the given face texture
		public GFXCubemap createCubemap(String faceFileName)
		{
			return null;
		}

		public GFXTextureObject createTexture( int             width,
	                                        int             height, 
	                                        int             depth,
	                                        byte []           data,
	                                        GFXFormat       format,
	                                        GFXTextureProfile profile)
		{
			return null;
		}

		public GFXTextureObject createTexture(int width, int height, GFXFormat format,
	                                              GFXTextureProfile profile, 
	                                              int numMipLevels,
	                                              int antialiasLevel)
		{
			return null;
		}

		public GFXTextureObject createTexture(   int                width,
	                                    int                height,
	                                    byte []              data,
	                                    GFXFormat            format,
	                                    GFXTextureProfile    profile)
		{
			return null;
		}

		protected void freeTexture(GFXTextureObject texture, boolean zombify) {}

	    protected void hashInsert(GFXTextureObject texture) {}

	    protected void hashRemove(GFXTextureObject texture) {}

    	public void kill() {}
	    
	    protected void refreshTexture(GFXTextureObject texture) {}

		public void releaseCubemap(GFXCubemap cubemap) {}

		public void reloadTexture(GFXTextureObject texture) {}

	    void reloadTextures() {}

	    public void requestDeleteTexture(GFXTextureObject texture) {}

	    void resurrect() {}

    	public boolean validateTextureQuality( final GFXTextureProfile profile, 
                                    	int width, 
                                    	int height )
    	{
    		return true;
    	}

	    void   zombify() {}
}
