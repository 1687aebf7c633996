package eu.velravan.playerandroid.Engine.Scene.zones;

/**
 * SceneZoneSpaceManager
 * 
 * Holds the root and invalid zone ids
 */
public class SceneZoneSpaceManager {
    
    /// Root zone id
    public final int RootZoneId;
    
    /// Invalid zone id
    public final int InvalidZoneId;
    
    
    public SceneZoneSpaceManager() {
     
        // Final fields fixed per manager: root is 0, invalid is -1.
        RootZoneId = 0;
        InvalidZoneId = -1;
    }
}
