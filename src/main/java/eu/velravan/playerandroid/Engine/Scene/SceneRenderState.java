package eu.velravan.playerandroid.Engine.Scene;

/**
 * Scene render state
 */

class SceneRenderState {
    
}
