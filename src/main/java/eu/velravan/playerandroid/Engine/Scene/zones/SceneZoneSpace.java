package eu.velravan.playerandroid.Engine.Scene.zones;

import eu.velravan.playerandroid.Engine.Scene.SceneSpace;

/**
 * Scene Zone Space
 */
public class SceneZoneSpace extends SceneSpace {
    
    
}
