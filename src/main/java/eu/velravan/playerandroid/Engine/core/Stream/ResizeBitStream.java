/*
 * Extends BitStream with an mMinSpace field that subclasses and this package can reach.
 */
package eu.velravan.playerandroid.Engine.core.Stream;

public class ResizeBitStream extends BitStream
{
	protected int mMinSpace;

	public ResizeBitStream(int size, int minSpace)
	{
		
	}
	
	
	
	public ResizeBitStream()
	{
		
	}
	
	
	
	public void validate()
	{

	}
}
