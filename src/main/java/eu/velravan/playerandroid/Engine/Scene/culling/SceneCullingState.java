/*
 * Static culling switches and occluder limits shared by all instances, plus a per-instance
 * SceneManager reference.
 */
package eu.velravan.playerandroid.Engine.Scene.culling;

import eu.velravan.playerandroid.Engine.Scene.SceneManager;

public class SceneCullingState {
    
    
    /**
     * Static fields without initializers start at false or zero until they are assigned.
     */
    public static boolean smDisableTerrainOcclusion;
    
    public static boolean smDisableZoneCulling;
    
    // Maximum occluders per scene zone
    public static int smMaxOccludersPerZone;
    
    public static float smOccluderMinHeightPercentage;
    public static float smOccluderMinWidthPercentage;
    
    /// Scene manager
    protected SceneManager mSceneManager;
}
