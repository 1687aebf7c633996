/*
 * Adds no members to GameBase; CameraBase and Camera inherit through it.
 */
package eu.velravan.playerandroid.Engine.M3D;

import eu.velravan.playerandroid.Engine.M3D.gameBase.GameBase;

public class ShapeBase extends GameBase {
}
