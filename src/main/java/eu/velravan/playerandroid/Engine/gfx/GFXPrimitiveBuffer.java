/*
 * Holds index and primitive counts, a buffer type and the owning device for a primitive buffer;
 * its lock, unlock and prepare bodies are empty here.
 */
package eu.velravan.playerandroid.Engine.gfx;

import java.util.Vector;

public class GFXPrimitiveBuffer extends GFXResource
{
    public GFXDevice        mDevice;
    public int             mIndexCount;
    public int             mPrimitiveCount;
    public GFXBufferType   mBufferType;
    public Vector<GFXPrimitive> mPrimitiveArray;
	
    
	public GFXPrimitiveBuffer(GFXDevice dev, int indexCount, int primitiveCount, GFXBufferType bufferType)
	{
		mDevice = dev;
		mIndexCount = indexCount;
		mPrimitiveCount = primitiveCount;
		mBufferType = bufferType;
		// A primitiveCount of zero leaves mPrimitiveArray null, so callers must check for null.
		// Otherwise it is an empty Vector with that initial capacity and size 0.
		if( primitiveCount != 0)
			mPrimitiveArray = new Vector<GFXPrimitive>(primitiveCount);
		else
			mPrimitiveArray = null;
	}
	public void prepare() {}
	public String describeSelf() { return ""; }
	public void lock(int indexStart, int indexEnd, byte[] v8bit) {}
	public void unlock() {}
   
}
