/*
 * Wraps one int as a 32-bit flag mask that callers set, clear, toggle and test with bitwise
 * operations; mbits is public, so code can also read or write the mask directly.
 */
package eu.velravan.playerandroid.Engine.core;

public class BitSet32
{
	public int mbits;
	
	public BitSet32()
	{
		mbits = 0;
	}
	
	
	
	public BitSet32(BitSet32 rs)
	{
		this.mbits = rs.mbits;
	}
	
	
	
	public BitSet32(int rs)
	{
		this.mbits = rs;
	}
	
	
	
	public int getMask()
	{
		return this.mbits;
	}
	
	
	
	public void set()
	{
		this.mbits = ~0;
	}
	
	
	
	public void set(int bits)
	{
		this.mbits = this.mbits | bits;
	}
	
	
	
	public void set(BitSet32 bits, boolean on)
	{
		// Clearing the masked bits first is what lets on=false switch them off; e.g. mbits 0b1011,
		// bits 0b0011 and on false give 0b1000.
		this.mbits = this.mbits & ~ bits.mbits;
		this.mbits = this.mbits | (on ? bits.mbits : 0);
	}
	
	
	
	public void clear()
	{
		this.mbits = 0;
	}
	
	
	
	public void clear(int bits)
	{
		this.mbits = this.mbits & ~ bits;
	}
	
	
	
	public void toggle(int bits)
	{
		this.mbits = this.mbits ^ bits;
	}
	
	
	
	public boolean test(int bits)
	{
		return (this.mbits & bits) != 0;
	}
	
	
	
	/**
	 * Unlike test, every requested bit must be set: mbits 0b0100 with bits 0b0110 passes test but
	 * fails here.
	 */
	public boolean testStrict(int bits)
	{
		return (this.mbits & bits) == bits;
	}
	
	
}
