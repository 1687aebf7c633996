// Stand-in for the Vuforia AR SDK (com.vuforia): one rendering view filling the surface. The
// camera frame is OpenGL's (X right, Y up, looking down -Z); the video background is drawn in
// normalised device coordinates.
package com.vuforia;

public class RenderingPrimitives {
    private final int width;
    private final int height;
    // the video background on the surface, in pixels: its size and the offset of its centre
    private final float backgroundWidth;
    private final float backgroundHeight;
    private final float backgroundX;
    private final float backgroundY;

    /**
     * Without a video background config the camera image fills the surface, cropped to keep its
     * aspect ratio.
     */
    RenderingPrimitives(int surfaceWidth, int surfaceHeight, VideoBackgroundConfig config) {
        width = surfaceWidth;
        height = surfaceHeight;
        if (config != null) {
            backgroundWidth = config.size.getData()[0];
            backgroundHeight = config.size.getData()[1];
            backgroundX = config.position.getData()[0];
            backgroundY = config.position.getData()[1];
        } else {
            VideoMode vm = CameraDevice.getInstance().getVideoMode(CameraDevice.MODE.MODE_DEFAULT);
            float scale = Math.max(width / (float) vm.getWidth(), height / (float) vm.getHeight());
            backgroundWidth = vm.getWidth() * scale;
            backgroundHeight = vm.getHeight() * scale;
            backgroundX = 0;
            backgroundY = 0;
        }
    }

    public ViewList getRenderingViews() {
        return new ViewList();
    }

    public Vec4I getViewport(int viewId) {
        return new Vec4I(0, 0, width, height);
    }

    /**
     * The camera's projection as shown on the surface: a camera-frame point (x, y, z) goes to
     * (row0, row1) / row2 in normalised device coordinates, row2 being -z.
     */
    public Matrix34F getProjectionMatrix(int viewId, CameraCalibration calibration) {
        float scale = backgroundWidth / calibration.width;
        float sx = 2 * calibration.focalLength * scale / width;
        float sy = 2 * calibration.focalLength * scale / height;
        float ox = 2 * backgroundX / width;
        float oy = 2 * backgroundY / height;
        return new Matrix34F(new float[] {
                sx, 0, -ox, 0,
                0, sy, -oy, 0,
                0, 0, -1, 0});
    }

    public Matrix34F getEyeDisplayAdjustmentMatrix(int viewId) {
        return identity();
    }

    /**
     * The background mesh is already in normalised device coordinates.
     */
    public Matrix34F getVideoBackgroundProjectionMatrix(int viewId) {
        return identity();
    }

    public Mesh getVideoBackgroundMesh(int viewId) {
        float halfWidth = backgroundWidth / width;
        float halfHeight = backgroundHeight / height;
        float x = 2 * backgroundX / width;
        float y = 2 * backgroundY / height;
        return new Mesh(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    }

    private static Matrix34F identity() {
        return new Matrix34F(new float[] {
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0});
    }
}
