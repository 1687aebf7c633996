package eu.velravan.playerandroid.Engine.Scene;

/** 
 * Scene space
 */

public class SceneSpace extends SceneObject {
    
}
