// Stand-in for the Vuforia AR SDK (com.vuforia): the simulated camera's image size and focal
// length, in pixels.
package com.vuforia;

public class CameraCalibration {
    final float width;
    final float height;
    final float focalLength;

    CameraCalibration(float width, float height, float focalLength) {
        this.width = width;
        this.height = height;
        this.focalLength = focalLength;
    }

    /**
     * Horizontal, then vertical.
     */
    public Vec2F getFieldOfViewRads() {
        return new Vec2F((float) (2 * Math.atan(width / 2 / focalLength)), (float) (2 * Math.atan(height / 2 / focalLength)));
    }
}
