package eu.velravan.playerandroid.Engine.Math.util;

/**
 * A view frustum, perspective unless it is orthographic.
 */
public class Frustum
{
	private boolean mIsOrtho;

	public boolean isOrtho() { return mIsOrtho; }
}
