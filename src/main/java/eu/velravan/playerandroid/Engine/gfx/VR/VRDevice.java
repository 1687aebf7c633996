/*
 * Graphics device subclass that adds only a constructor taking an adapter index.
 */
package eu.velravan.playerandroid.Engine.gfx.VR;

import eu.velravan.playerandroid.Engine.gfx.GFXDevice;

public class VRDevice extends GFXDevice {
    public VRDevice(int adapterIndex){

    }

}
