/*
 * Describes a sphere by a center and a radius, with containment, intersection, ray and distance
 * tests. Most tests compare squared lengths with squared radii, so only the ray and distance tests
 * take square roots.
 */
package eu.velravan.playerandroid.Engine.Math;

public class SphereF
{
	public Point3F center;
	public float   radius;

	// Def ctor
	public SphereF()
	{}
	// Arg ctor
	public SphereF(Point3F center, float radius)
	{
		// The center is stored by reference, so later changes to the passed point move the sphere.
		this.center = center;
		this.radius = radius;

		//Radius cant be negative
		if(this.radius < 0.f)
			this.radius = 0;   }

	public boolean isContained(Point3F pt)
	{
		return center.substract(pt).lenSquared() <= radius * radius;  }

	public boolean isContained(SphereF s)
	{
		// A smaller sphere never holds a larger one. Otherwise s fits when its center lies within
		// radius - s.radius, so a radius-5 sphere holds a radius-2 sphere centered at most 3 away.
		if(radius < s.radius)
			return false;

		return s.center.substract(center).lenSquared() <= (radius - s.radius) * (radius - s.radius);     }

	public boolean isIntersecting(SphereF s)
	{
		// Spheres that just touch count as intersecting: radii 1 and 2 meet at center distances up
		// to 3.
		return s.center.substract(center).lenSquared() <= (s.radius+radius)*(s.radius+radius);   }

	public boolean intersectsRay(Point3F p1, Point3F p2)
	{
		/* get ray relative to sphere */
		MatrixF mat = new MatrixF(true);
		// Inverting a translation to center moves p1 into sphere-local space. The direction needs
		// no change, since translation does not alter directions.
		mat.setPosition(center);
		mat.inverse();

		VectorF v2F = new VectorF(p2.substract(p1));
		v2F.normalize();

		p1 = mat.mulP(p1);

		// (a*Vec + p1)^2 - r^2 = 0;   [a^2*(Vec*Vec)] + [a*2*(p1*Vec)] + [(p1*p1) - r^2] = 0;
		float a = Point3F.mDot(v2F, v2F);
		float b = 2.0f * Point3F.mDot(v2F, p1);
		float c = Point3F.mDot(p1, p1) - (radius * radius);


		float d = b * b - 4.0f * a * c;
		if (d < 0.0f)
			return false;

		// q takes the sign of b so that -b and sqrtD never cancel. The two roots are then q/a and
		// c/q.
		float sqrtD = (float)Math.sqrt(d);
		float q;
		if (b < 0.0f)
			q = (float) ((-b - sqrtD)/2.0);
		else
			q = (float)((-b + sqrtD)/2.0);

		float t0 = q / a;

		float t1 = c / q;

		if (t0 > t1)
		{
			float temp = t0;
			t0 = t1;
			t1 = temp;
		}

		// t1 < 0 puts both hits behind p1. Roots are in units of the normalized direction and are
		// not limited to p2.
		if (t1 < 0.0f)
			return false;

		if (t0 < 0.0f)
			return true;

		return true;
	}

	public float distanceTo(final Point3F pt)
	{
		// The result is signed: negative inside the sphere and zero on its surface.
		return center.substract(pt).len() - radius;
	}

	public float squareDistanceTo(final Point3F pt)
	{
		// Squaring drops the sign, so a point inside at depth d and a point outside at distance d
		// give the same value.
		float distance = distanceTo(pt);
		return distance * distance;
	}
}
