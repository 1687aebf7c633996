/*
 * Base for device resources. It holds package-private previous and next links for a doubly linked
 * list, an owning device, and a flag that starts false. Its register, describe, resurrect and
 * zombify methods do nothing here.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXResource 
{
    GFXResource mPrevResource;
    GFXResource mNextResource;
    
    GFXDevice   mOwningDevice;
    
    private boolean   mFlagged;
    
    public GFXResource    getNextResource() { return mNextResource; }
    public GFXResource    getPrevResource() { return mPrevResource; }
    public GFXDevice      getOwningDevice() { return mOwningDevice; }

    public boolean        isFlagged() { return mFlagged; }
    public void         setFlag() { mFlagged = true; }
    public void         clearFlag() { mFlagged = false; }
    
	public void registerResourceWithDevice(GFXDevice device) {}
	public String describeSelf() { return ""; }
	public void resurrect() {}
	public void zombify() {}

   
}
