// Stand-in for the Vuforia AR SDK (com.vuforia): the display the AR views are drawn on.
package com.vuforia;

public class Device {
    private static final Device instance = new Device();

    // the GL surface, in pixels (Vuforia.onSurfaceChanged)
    volatile int width;
    volatile int height;
    private volatile boolean viewerActive;

    public static Device getInstance() {
        return instance;
    }

    /**
     * The rendering primitives are made afresh on each call, so there is nothing to update.
     */
    public void setConfigurationChanged() {
    }

    public void setViewerActive(boolean active) {
        viewerActive = active;
    }

    public boolean isViewerActive() {
        return viewerActive;
    }

    /**
     * Only the AR mode (0) is simulated.
     */
    public void setMode(int mode) {
    }

    public RenderingPrimitives getRenderingPrimitives() {
        return new RenderingPrimitives(width, height, Renderer.getInstance().config);
    }
}
