/*
 * Empty subclass of SFXTrack that adds no fields or behavior.
 */
package eu.velravan.playerandroid.Engine.SFX;

public class SFXProfile extends SFXTrack {
    
}
