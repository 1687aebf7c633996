/*
 * Enumerates graphics back ends; the last constant's ordinal equals the number of real entries.
 */
package eu.velravan.playerandroid.Engine.gfx;

public enum GFXAdapterType
{
	OpenGL,
	Direct3D9,
	Direct3D8,
	NullDevice,
	Direct3D9_360,
	OpenGLES,
	OpenGLVR,
	GFXAdapterType_Count
}
