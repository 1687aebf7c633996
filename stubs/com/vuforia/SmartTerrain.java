// Stand-in for the Vuforia AR SDK (com.vuforia): finds the floor for hit tests.
package com.vuforia;

public class SmartTerrain extends Tracker {
    public static Class<?> getClassType() {
        return SmartTerrain.class;
    }

    /**
     * Meets the floor (the plane y = 0 of the world) along the ray from the device through a point
     * of the screen, given from its top left corner in fractions of its width and height. The hit
     * pose lies on the floor, its Y axis up. Null while not running, while the device is not
     * tracked, or when the ray misses the floor.
     */
    public Matrix34F hitTest(State state, Vec2F screenPoint) {
        DeviceTrackableResult device = state.getDeviceTrackableResult();
        if (!started || device == null)
            return null;
        float[] p = Device.getInstance().getRenderingPrimitives().getProjectionMatrix(0, state.getCameraCalibration()).getData();
        float[] pose = device.getPose().getData();

        // the ray in the camera frame, at depth 1
        float x = (2 * screenPoint.getData()[0] - 1 + p[2]) / p[0];
        float y = (1 - 2 * screenPoint.getData()[1] + p[6]) / p[5];
        // and in the world
        float dx = pose[0] * x + pose[1] * y - pose[2];
        float dy = pose[4] * x + pose[5] * y - pose[6];
        float dz = pose[8] * x + pose[9] * y - pose[10];

        float distance = -pose[7] / dy;
        if (!(distance > 0))
            return null;
        return new Matrix34F(new float[] {
                1, 0, 0, pose[3] + distance * dx,
                0, 1, 0, 0,
                0, 0, 1, pose[11] + distance * dz});
    }
}
