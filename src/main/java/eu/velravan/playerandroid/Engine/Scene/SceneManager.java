package eu.velravan.playerandroid.Engine.Scene;

/**
 * Primary scene management
 */

public class SceneManager {
    
    // Global options for culling/rendering
    public static boolean smLockDiffuseFrustum = false;
    /**
     * Static, so one value is shared by every SceneManager instance.
     */
    public static boolean smRenderBoundingBoxes = false;
}
