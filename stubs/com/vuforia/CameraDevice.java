// Stand-in for the Vuforia AR SDK (com.vuforia): the camera, a simulated one. What it sees can be
// set by system properties, read on each frame:
//   vuforia.camera.height  the device's height above the floor, in metres (default 1.4)
//   vuforia.camera.tilt    how far it looks down from the horizontal, in degrees (default 30)
//   vuforia.camera.target  whether the dataset's image targets are in view (default true)
// The world is Y-up with the floor at y = 0; the device stands at its origin, facing -Z. A target
// hangs on a wall facing the device, TARGET_DISTANCE along the line of sight.
package com.vuforia;

public class CameraDevice {
    public static class MODE {
        public static final int MODE_DEFAULT = -1;
    }

    private static final CameraDevice instance = new CameraDevice();
    private static final float FOCAL_LENGTH = 500;
    private static final float TARGET_DISTANCE = 1.5f;

    private final VideoMode videoMode = new VideoMode(640, 480);
    private volatile boolean initialized;
    private volatile boolean started;

    public static CameraDevice getInstance() {
        return instance;
    }

    public boolean init() {
        initialized = true;
        return true;
    }

    public void deinit() {
        started = false;
        initialized = false;
    }

    public boolean start() {
        started = initialized;
        return started;
    }

    public void stop() {
        started = false;
    }

    public boolean selectVideoMode(int mode) {
        return initialized;
    }

    public boolean setFocusMode(int focusMode) {
        return initialized;
    }

    public VideoMode getVideoMode(int mode) {
        return videoMode;
    }

    boolean isStarted() {
        return started;
    }

    CameraCalibration getCameraCalibration() {
        return new CameraCalibration(videoMode.getWidth(), videoMode.getHeight(), FOCAL_LENGTH);
    }

    /**
     * Camera to world, the translation in the given unit per metre.
     */
    Matrix34F getPose(float unit) {
        float c = (float) Math.cos(tilt());
        float s = (float) Math.sin(tilt());
        return new Matrix34F(new float[] {
                1, 0, 0, 0,
                0, c, s, height() * unit,
                0, -s, c, 0});
    }

    boolean seesTarget() {
        return Boolean.parseBoolean(System.getProperty("vuforia.camera.target", "true"));
    }

    /**
     * Target to world: X right, Y up along the wall, Z out of the wall towards the device.
     */
    Matrix34F getTargetPose(float unit) {
        float y = height() - TARGET_DISTANCE * (float) Math.sin(tilt());
        float z = -TARGET_DISTANCE * (float) Math.cos(tilt());
        return new Matrix34F(new float[] {
                1, 0, 0, 0,
                0, 1, 0, y * unit,
                0, 0, 1, z * unit});
    }

    private static float height() {
        return Float.parseFloat(System.getProperty("vuforia.camera.height", "1.4"));
    }

    private static double tilt() {
        return Math.toRadians(Float.parseFloat(System.getProperty("vuforia.camera.tilt", "30")));
    }
}
