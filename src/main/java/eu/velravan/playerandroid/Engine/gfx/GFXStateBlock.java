/*
 * A state block whose shown methods return fixed values: a set text, 0, and null.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXStateBlock
{
  	public String describeSelf() { return "No Description"; }
	public int getHashValue() { return 0;}
	public GFXStateBlockDesc getDesc() { return null; }
}
