/*
 * Declares an empty VolumeAndroid class with no fields or methods.
 */
package eu.velravan.playerandroid.Engine.platformAndroid;

public class VolumeAndroid {
}
