/*
 * Declares an empty class; it has no fields or methods.
 */
package eu.velravan.playerandroid.Engine.shaderGen;

public class ShadowmapShaders {
}
