package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.Math.Point3I;

public class GFXTextureObject extends GFXResource {
	
	

    /// Pointer to the device that owns this texture.
    public GFXDevice mDevice;
    /// The GBitmap's size
    public Point3I mBitmapSize;
    /// The texture target size
    public Point3I mTextureSize;

    /// The profile used for the texture.
    public GFXTextureProfile mProfile;

    /// Number of mip levels.
    public int                                              mMipLevels;
    
    /// Multisample count of the surface.
    public int                                              mAntialiasLevel;
    /// The full path to the file from which the texture was loaded.
    public String mPath;

    /// The name of this texture
    public String mTextureLookupName;
    /// True if this texture is dead
    public boolean mDead;

    public int mDeleteTime; 
    
    /// Internal pixel format of the texture.
    public int mFormat;
    /// Linked list of all active textures.
    public GFXTextureObject mPrev; ///< Previous texture in double linked list
    public GFXTextureObject mNext; ///< Next texture in double linked list
    public GFXTextureObject mHashNext; ///< Hash table linked list pointer
    
    /// The bitmap fetched from the textures cache
    public GBitmap mBitmap;

   /**
    * mBitmapSize and mPath stay null here. getBitmapWidth, getBitmapHeight and getBitmapDepth
    * throw until mBitmapSize is assigned.
    */
   public GFXTextureObject(  GFXDevice dev ,GFXTextureProfile profile)
   {
        mDevice = dev;
        mProfile = profile;
        mBitmap = null;
        mMipLevels=1;
        mAntialiasLevel = 0;
        mTextureSize =   new Point3I(0,0,0);
        mDead = false;
        mDeleteTime = 0;
        mFormat = GFXFormat.GFXFormatR8G8B8;
        mHasTransparency = false;
    };
	
	public int getFormatByteSize() 
	{
		// Bytes per texel are chosen by format range: below 3 gives 1, 3 to 9 gives 2, 10 to 12
		// gives 3, 13 to 22 gives 4, 23 and 24 give 8, and anything higher gives 16. The default
		// format 10 gives 3.
		if(mFormat < GFXFormat.GFXFormat_16BIT)
		{				
			return 1;
		}
		else if(mFormat < GFXFormat.GFXFormat_24BIT)
		{
			return 2;
		}
		else if(mFormat < GFXFormat.GFXFormat_32BIT)
		{
			return 3;
		}
		else if(mFormat < GFXFormat.GFXFormat_64BIT)
		{
			return 4;
		}
		else if(mFormat < GFXFormat.GFXFormat_128BIT)
		{
			return 8;
		}
		return 16;
	};

	public int getWidth() 
	{
		return mTextureSize.x;
	}
	
	
	public int getHeight() {
		return mTextureSize.y;
	}
	
	public Point3I getSize()
	{
		return mTextureSize;
	}
	
	public int getDepth()
	{
		return mTextureSize.z;
	}
	
	public GBitmap getBitmap()
	{
		return mBitmap;
	};
	
	public void setBitmap(GBitmap bitmap)
	{
		mBitmap = bitmap;
	};
	
	public int getMipLevels() { return mMipLevels; }	
    public int getBitmapWidth() { return mBitmapSize.x; };
    public int getBitmapHeight() { return mBitmapSize.y; };
    public int getBitmapDepth() { return mBitmapSize.z; };
    
    
    
    
    public int getFormat(){
    	return mFormat;
    }
    
    public boolean isRenderTarget() {
    	return mProfile.isRenderTarget();
    }
    
    public String getPath() {
    	return mPath;
    }
    
    @Override
    public String describeSelf()
    {
    	return "No Description available";
    }
    
    public boolean mHasTransparency; ///< True if the texture has transparency.
    
    /**
     * Sums the base level and every mip level down to 1x1. For example, 4x4x1 at 4 bytes per texel
     * is 64 + 16 + 4 = 84. A depth of 0 counts as one slice. The arithmetic is int, so totals
     * above Integer.MAX_VALUE wrap.
     */
    public int getEstimatedSizeInBytes() 
    {
        int w = mTextureSize.x;
        int h = mTextureSize.y;
        int d = Math.max(1, mTextureSize.z);
        
        int size = w * h * d * getFormatByteSize();
        
        // mProfile must be non-null here.
        if ( mProfile.noMip() )
           return size;

        while ( w > 1 || h > 1 ) 
        {
            w = Math.max(w >> 1, 1);
            h = Math.max(h >> 1, 1);
            d = Math.max(d >> 1, 1);
            
            size += ( w * h * d * getFormatByteSize() );
        }
        
        return size;
    };
  
    public float getMaxUCoord() { return 1.0f; }

    public float getMaxVCoord() { return 1.0f; }
    
    public boolean copyToBmp(GBitmap bmp) { return true; }

    public boolean dumpToDisk(final String extension, final String path) { return true; }

     /**
      * Does nothing for an object that is already dead. Without a device and texture manager, it
      * only marks the object dead.
      */
     public  void kill() {
         if (mDead) { return; }
         if (mDevice != null && mDevice.mTextureManager != null)
         {
        	mDevice.mTextureManager.deleteTexture( this );
             
            mBitmap = null;
             
            // The neighbours are joined around this node. This object's own mPrev and mNext keep
            // their old values.
            if (mNext != null) { mNext.mPrev = mPrev; }
            if (mPrev != null) { mPrev.mNext = mNext; }
             mDead = true;
             return;
         }

         mDead = true;
     };

};
