package eu.velravan.playerandroid.Engine.Scene.culling;

/**
 * Scene culling volume
 * 
 * Either an includer or an occluder
 */
public class SceneCullingVolume {
    
    /// Culling volume types
    public enum Type {
        /**
         * Only these two kinds exist; mType stays null until assigned.
         */
        Includer,
        Occluder
    }
    
    // Sort metric
    protected float mSortPoint;
    
    // Volume type
    protected Type mType;
}
