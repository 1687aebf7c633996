/*
 * Holds a camera's field of view with its sine and cosine, orientation, position and visible
 * distance for the scope and priority methods of NetObject.
 */
package eu.velravan.playerandroid.Engine.sim;

import eu.velravan.playerandroid.Engine.Math.Point3F;

public class CameraScopeQuery
{
    float    fov;
    float    sinFov;
    float    cosFov;
    Point3F orientation;
    Point3F  pos;
    float  visibleDistance;
    NetObject camera;
}
