package eu.velravan.playerandroid.Engine.Math;

/// VectorF represents a vector in 3-space, that is a quantity with direction
/// and magnitude.
public class VectorF extends Point3F
{
	/**
	 * Adds no fields; it marks a Point3F as a direction.
	 */
	public VectorF()
	{}

	public VectorF(float ax, float ay, float az)
	{
		super(ax, ay, az);
	}
	public VectorF(final Point3F p)
	{
		super(p);
	}
	public VectorF(final String str)
	{
		super(str);
	}
}
