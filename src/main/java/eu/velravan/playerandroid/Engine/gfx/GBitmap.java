/*
 * Abstract bitmap that keeps pixel bytes in a private buffer together with width, height, a format
 * code, a mip-level count, a transparency flag and an optional path. A static list of Registration
 * entries pairs file extensions with read and write hooks for image formats. Subclasses must
 * implement deleteImage, and bmp is a public untyped slot for an image object supplied from
 * outside.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.core.ColorF;
import eu.velravan.playerandroid.Engine.core.ColorI;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public abstract class GBitmap
{
	/**
	 * The default constructor fills this with -1, so -1 marks a mip level with no offset; the
	 * array size caps the mip levels at c_maxMipLevels.
	 */
	protected int mMipLevelOffsets[] = new int[c_maxMipLevels];

	/**
	 * Holds one of the GFXFormat int constants, not a GFXFormat instance; getFormat returns it
	 * unchanged.
	 */
	private int mInternalFormat;
	protected int mByteSize,mWidth,mHeight,mBytesPerPixel;
	protected String mPath;
	protected int mNumMipLevels;
	protected boolean mHasTransparency;

	private byte [] mBits;
	/**
	 * Sizes mMipLevelOffsets, so mip indices run from 0 to 12.
	 */
	public static final int c_maxMipLevels = 13;

	/**
	 * This class never reads or writes it, so its runtime type is up to whatever code assigns it.
	 */
	public Object bmp;

	/**
	 * Starts empty: no buffer, zero dimensions, format R8G8B8, no mip levels and every mip offset
	 * set to -1.
	 */
	public GBitmap()
	{
		mInternalFormat = GFXFormat.GFXFormatR8G8B8;
		mBits = null;
		mByteSize = mWidth = mHeight = mBytesPerPixel = 0;
		mNumMipLevels = 0;
		mHasTransparency = false;
		for(int i = 0; i < c_maxMipLevels; i++)
			mMipLevelOffsets[i] = -1;
	}
	
	
	
	public GBitmap(int in_width,int in_height,boolean in_extrudeMipLevels,GFXFormat in_format)
	{
		
	}
	
	
	
	public GBitmap(int i,int i2,int[] array)
	{
		
	}
	
	
	
	public GBitmap(GBitmap copy)
	{
		mInternalFormat = copy.mInternalFormat;
		mByteSize = copy.mByteSize;
		// Allocates a fresh array of copy's byte size instead of sharing copy's array, so a later
		// write to one bitmap's buffer never reaches the other.
		mBits = new byte[mByteSize];
		mWidth = copy.mWidth;
		mHeight = copy.mHeight;
		mBytesPerPixel = copy.mBytesPerPixel;
		mNumMipLevels = copy.mNumMipLevels;
		mHasTransparency = copy.mHasTransparency;
	}
	
	
	
	/**
	 * Replaces any earlier buffer, records the new dimensions and format, and resets the mip count
	 * to 1; mByteSize always equals the new array's length.
	 */
	public void allocateBitmap(int in_width,int in_height,boolean in_extrudeMipLevels,int in_format)
	{
		int size = in_height * in_width;
		if(in_format < GFXFormat.GFXFormat_24BIT)
			size *= 2;
		if(in_format < GFXFormat.GFXFormat_32BIT)
			size *= 3;
		if(in_format < GFXFormat.GFXFormat_64BIT)
			size *= 4;
		mBits = new byte[in_format < GFXFormat.GFXFormat_128BIT ? size * 8 : size];
		mWidth = in_width;
		mHeight = in_height;
		mByteSize = mBits.length;
		mInternalFormat = in_format;
		mNumMipLevels = 1;
	}
	
	
	
	public abstract void deleteImage();
	
	
	
	public void extrudeMipLevelsDetail()
	{
		
	}
	
	
	public void extrudeMipLevels(boolean clearBorders)
	{
		
	}
	
	
	
	public int getNumMipLevels()
	{
		return mNumMipLevels;
	}
	
	
	
	int getFormat()
	{
		return mInternalFormat;
	}
	
	
	
	public int getWidth(int mipLevel)
	{
		return mWidth;
	}
	
	
	
	public int getHeight(int mipLevel)
	{
		return mHeight;
	}
	
	
	
	public int getWidth()
	{
		return getWidth(0);
	}
	
	
	
	public int getHeight()
	{ 
		return getHeight(0);
	}
	
	
	
	public int getDepth(int mipLevel)
	{ 
		return 0;
	}
	
	
	
	public int getDepth()
	{ 
		return getDepth(0);
	}
	
	
	
	public String getPath()
	{ 
		return mPath;
	}
	
	
	
	public void setPath(String path)
	{ 
		mPath = path;
	}
	
	
	
	int getByteSize()
	{ 
		return mByteSize;
	}
	
	
	
	int getBytesPerPixel()
	{ 
		return mBytesPerPixel;
	}
	
	
	
	byte[] getBits(int mipLevel)
	{
		return null;
	}
	
	
	
	byte[] getWritableBits(int mipLevel)
	{
		return null;
	}
	
	
	
	byte getAddress(int x,int y,int mipLevel)
	{ 
		return 0;
	}
	
	
	
	public GBitmap createPaddedBitmap()
	{
		return null;
	}
	
	
	
	boolean getHasTransparency()
	{
		return mHasTransparency;
	}
	
	
	
	void setHasTransparency(boolean transparency)
	{
		mHasTransparency = transparency;
	}
	
	
	
	void fill(ColorI fillColor)
	{
		
	}
	
	
	
	/**
	 * Passes the shared ColorI.WHITE constant to fill.
	 */
	void fillWhite()
	{
		fill(ColorI.WHITE);
	}
	
	
	
	boolean combine(GBitmap bmpA,GBitmap bmpB,GFXTextureOp textureOp)
	{
		return false;
	}
	
	
	
	public ColorF sampleTexel(float u,float v)
	{
		return new ColorF();
	}
	
	
	
	void copyChannel(int i,GBitmap gBmp)
	 {
		
	 }

	 
	
	void copyRect(GBitmap bmp, RectI rect, Point2I point2i,int ii,int iii)
	{
		
	}
	
	
	
	public GBitmap createPow2Bitmap()
	{
		return null;
	}

	

	/**
	 * Describes one image file format: a priority, which starts at 0, the file extensions it
	 * handles, and hooks for reading a stream into a GBitmap and writing a GBitmap out to a
	 * stream.
	 */
	public static class Registration
	{
		int priority = 0;
		public Vector<String> extensions = new Vector<String>(0);
	
		Registration()
		{
			
		}
		
		
		boolean ReadFunc(InputStream inputStream, GBitmap gBmp)
		{
			return true;
		}
		
		
		boolean WriteFunc(GBitmap gBmp,OutputStream outputStream,int in)
		{
			return true;
		}
	}

	/**
	 * One process-wide list shared by every GBitmap; Vector synchronizes single calls but not
	 * iteration over the list.
	 */
	public static final Vector<Registration> sRegistrations = new Vector<Registration>(0);
	
	public static boolean sFindFile(String inputString, String outputString)
	{
		return true;
	}
	
	
	
	public static boolean sFindFiles(String inputString, Vector<String> outputVector )
	{
		return false;
	}
	
	
	
	public static Registration sFindRegInfo(String string)
	{
		return null;
	}
	
	
	
	public static String sGetExtensionList()
	{
		return "";
	}
	
	
	
	public static void sRegisterFormat(Registration registration)	{ }

	
	
	boolean read(InputStream inputStream)
	{
		return false;
	}

	
	
	boolean readBitmap(String string,InputStream inputStream)
	{
		return false;
	}

	
	
	boolean write(OutputStream outputStream)
	{
		return false;
	}

	
	
	boolean writeBitmap(String string,OutputStream outputStream,int ii)
	{
		return false;
	}
	
	
	
	boolean setFormat(GFXFormat fmt)
	{
		return true;
	}
	
	
	
	public boolean getColor(int x, int y, ColorI color)
	{
		return false;
	}
	
	
	
	public boolean setColor(int x, int y, ColorI color)  
	{
		return false;
	}
	
	
	
	boolean checkForTransparency()
	{
		return false;
	}

}
