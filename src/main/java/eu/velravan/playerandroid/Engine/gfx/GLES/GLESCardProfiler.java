/*
 * Holds no state or behavior; construction does nothing.
 */
package eu.velravan.playerandroid.Engine.gfx.GLES;

public class GLESCardProfiler
{
    public GLESCardProfiler()
    {
    }
}
