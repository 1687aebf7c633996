/*
 * A primitive buffer whose constructor also runs set with the same device, counts and type.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXPrimitiveBufferHandle extends GFXPrimitiveBuffer
{
    public int MaxIndexCount = 65535;
    
 	public GFXPrimitiveBufferHandle(GFXDevice dev, int indexCount, int primitiveCount, GFXBufferType bufferType, String resourceName)
	   {
		super(dev, indexCount, primitiveCount, bufferType);
		set(dev,indexCount, primitiveCount, bufferType);
	   }	
    
	/**
	 * Reassigns the four fields the super constructor already set, then returns describeSelf,
	 * which is an empty string in the base class.
	 */
	String set(GFXDevice dev, int indexCount, int primitiveCount, GFXBufferType bufferType)
	{
	     mDevice = dev;
	     mIndexCount = indexCount;
	     mPrimitiveCount = primitiveCount;
	     mBufferType = bufferType; 
	     return describeSelf();
	}

}
