/*
 * Defines eight camera motion modes, whose ordinals 0 to 7 match CameraBase's integer mode codes.
 */
package eu.velravan.playerandroid.Engine.M3D;

class Camera extends ShapeBase {


    public enum CameraMotionMode {
        StationaryMode,
        FreeRotateMode,
        FlyMode,
        OrbitObjectMode,
        OrbitPointMode,
        TrackObjectMode,
        OverheadMode,
        EditOrbitMode,
    }

}
