/*
 * Adds no fields or behaviour to Point3F; each constructor forwards its arguments to the matching
 * Point3F constructor.
 */
package eu.velravan.playerandroid.Engine.Math;

public class EulerF extends Point3F
{
	public EulerF()
	{
	}

	public EulerF(float _x, float _y, float _z)
	{
		super(_x, _y, _z);
	}

	public EulerF(Point3F p)
	{
		super(p);
	}

	public EulerF(String str)
	{
		super(str);
	}
}
