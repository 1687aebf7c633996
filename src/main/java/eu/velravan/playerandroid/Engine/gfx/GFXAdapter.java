/*
 * Describes one graphics adapter through public fields: its name, adapter type, shader model
 * number, its available video modes and a list of device entries, all starting empty or zero
 * except mType, which starts null.
 */
package eu.velravan.playerandroid.Engine.gfx;

import java.util.Vector;

public class GFXAdapter
{
	public Vector<GFXDevice> mCreateDeviceInstanceDelegate = new Vector<GFXDevice>(0); 
	public static final int MaxAdapterNameLen = 512;

	public Vector<GFXVideoMode> mAvailableModes = new Vector<GFXVideoMode>(0);

	public String mName = "";

	public GFXAdapterType mType;

	public float mShaderModel = 0.0f;

	int mIndex = 0;
	
	public GFXAdapter()
	{
		
	}
	
	
	public String getName()
	{
		return mName;
	}
}
