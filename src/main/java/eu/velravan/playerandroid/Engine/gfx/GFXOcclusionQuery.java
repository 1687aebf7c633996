/*
 * Describes an occlusion query tied to a device, with a status enum. In this base class getStatus
 * ignores both arguments and reports Unset, begin reports success, and the rest do nothing.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXOcclusionQuery extends GFXResource
{
    protected   GFXDevice       mDevice;

    public enum OcclusionQueryStatus
    {
       Unset,
       Waiting,
       Error,
       Occluded,
       NotOccluded
    };
   
    /**
     * Package-private, so only classes in this package can construct one; it stores the device.
     */
    GFXOcclusionQuery( GFXDevice device ) { mDevice = device; }
    
	/**
	 * Each returned name spells its constant exactly, for example Occluded gives "Occluded".
	 */
	public static String statusToString(OcclusionQueryStatus status)
	{
      switch ( status )
      {
         case Unset:       {  return "Unset";     }
         case Waiting:     {  return "Waiting";   }
         case Error:       {  return "Error";     }
         case Occluded:    {  return "Occluded";  }
         case NotOccluded: {  return "NotOccluded";}

         default:          {  return "Unset";      }
      }
	}

	public OcclusionQueryStatus getStatus(boolean block, int timeout) { return OcclusionQueryStatus.Unset;}
	public boolean begin() { return true; }
	public void        end() {}
    public String describeSelf() { return ""; }
	public void resurrect() {}
	public void zombify() {}
	             
    
    
}
