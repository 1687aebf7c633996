/*
 * Declares an empty vertex-buffer type used by GLESDevice's pool methods.
 */
package eu.velravan.playerandroid.Engine.gfx.GLES;

public class GLESVertexBuffer
{
}
