/*
 * Fog settings: an opaque mid-grey color, with density, offset and atmosphere height starting at
 * zero.
 */
package eu.velravan.playerandroid.Engine.Scene;

import eu.velravan.playerandroid.Engine.core.ColorF;

public class FogData {
    
    ColorF color = new ColorF();
    float density = 0;
    float densityOffset = 0;
    float atmosphereHeight = 0;
    
    FogData() {
        color.set(0.5f, 0.5f, 0.5f, 1.f);
    }
}
