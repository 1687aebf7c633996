package eu.velravan.playerandroid.Engine.Math;

/**
 * Declares no fields or methods, so instances hold no box data.
 */
public class Box3D {

}
