/*
 * Water fog settings: an opaque mid-grey color, a plane initialized with set(0,0,1), and density,
 * offset, wet-depth, darkening and gradient values starting at zero.
 */
package eu.velravan.playerandroid.Engine.Scene;

import eu.velravan.playerandroid.Engine.Math.PlaneF;
import eu.velravan.playerandroid.Engine.core.ColorF;

public class WaterFogData {
    ColorF color = new ColorF();
    PlaneF plane = new PlaneF();
    float density = 0;
    float densityOffset = 0;
    float wetDepth = 0;
    float wetDarkening = 0;
    float depthGradMax = 0;
    
    WaterFogData() {
        color.set(0.5f, 0.5f, 0.5f, 1.f);
        plane.set(0,0,1);
        depthGradMax = 0.f;
    }
}
