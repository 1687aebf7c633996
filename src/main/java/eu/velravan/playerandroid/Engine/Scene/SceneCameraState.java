/*
 * Package-private holder for a viewport rectangle, which stays null until assigned.
 */
package eu.velravan.playerandroid.Engine.Scene;

import eu.velravan.playerandroid.Engine.Math.RectI;

class SceneCameraState {
    
    protected RectI mViewport;
}
