package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

public class Point2F
{

   /**
    * Generic point for use in math whose values are floats.
    *
    * The other flavor, one with integers, is called Point2I. They share
    * the same structure and use the same convention where possible.
    *
    * Functions that have "Safe" in their name check for a zero length
    * before dividing by it.
    */

	public float x;
	public float y;

	/**
	 * When you don't want to allocate, you can use the predefined constants
	 */
	public static final Point2F One = new Point2F(1.0f, 1.0f );
	public static final Point2F Zero = new Point2F(0.0f, 0.0f);
	/**
	 * Min holds the smallest positive normal float, not the most negative value, so it is greater
	 * than zero.
	 */
	public static final Point2F Min = new Point2F( Float.MIN_NORMAL, Float.MIN_NORMAL );
	public static final Point2F Max = new Point2F( Float.MAX_VALUE, Float.MAX_VALUE );

	/**
	 * Constructor: the point starts at 0,0
	 */
	public Point2F(){
		x = 0.0f;
		y = 0.0f;
	}

	/**
	 * copy constructor
	 */
	public Point2F(Point2F v) {
		x = v.x;
		y = v.y;
	}

	/**
	 *  Constructor: the point is initialized with the given x and y
	 */
	public Point2F( float _x, float _y ) {
		x = _x;
		y = _y;
	}



    /**
     * init the point with xpos and ypos
     */
	public void set( float _x, float _y ) {
		x = _x;
		y = _y;
    }

	/**
	 * Changes  x and y from another point
	 */
	public void set( Point2F p ) {
		x = p.x;
		y = p.y;
	}

	/**
	 * Sets each component to the lesser of this point's and the other
	 * point's component.
	 */
	public void setMin( Point2F other )
	{
	   x = (other.x < x )? other.x : x;
	   y = (other.y < y )? other.y : y;
	};

	/**
	 * Sets each component to the greater of this point's and the other
	 * point's component.
	 */
	public void setMax( Point2F other)
	{
	   x = (other.x > x)? other.x : x;
	   y = (other.y > y)? other.y : y;
	}

	/**
	 * Interpolation between "a" and "b" values.
	 */
	public void interpolate( Point2F a, Point2F b, float factor )
	{
	   // A factor outside 0..1 fails the assert. With a = (0, 0), b = (10, 20) and factor 0.25 the
	   // result is (2.5, 5).
	   console.AssertFatal(factor >= 0.0f && factor <= 1.0f, "Out of bound interpolation factor");
	   x = (a.x * (1.0f - factor )) + ( b.x * factor );
	   y = (a.y * (1.0f - factor )) + ( b.y * factor );
	}


	/**
	 * Returns the x component.
	 */
	public float toFloat() {
		return (x);
	}


	/**
	 * Test for zero-equivalency of every component.
	 */
	public boolean isZero() {
		return ( x == 0.0f && y == 0.0f );
	}



	/**
	 * Calculate the length of this point.
	 */
	public float len() {
		return (float)Math.sqrt(( x * x ) + ( y * y ) );
	}


	/**
	 * Calculate the length of this point, but don't take the square root.
	 * This is useful if you are comparing the lengths of two points and
	 * want to avoid the square root.
	 */
	public float lenSquared() {
		return ( x * x ) + ( y * y );
	}

	/**
	 * Compare points and returns true if all components are equals.
	 */
	public boolean equal( final Point2F  v ) {
		// Each component must differ by strictly less than 0.0001, so 1.00005 and 1.0 compare
		// equal. A null argument throws NullPointerException.
		return ( ( Math.abs( x - v.x) <  0.0001f )
				&& ( Math.abs( y - v.y ) < 0.0001f ));
	}

	/**
	 * Return length, or zero if every component is zero
	 */
	public float    magnitudeSafe() {
		if (isZero()) {
			return(0.0f);
		} else {
			return(len());
		}
	}

	/**
	 * Negate (not component-wise) the point.
	 */
	public void neg() {
		x = -x;
		y = -y;
	}

	/**
	 * Scales the point to unit length.
	 *
	 * The unit vector is a vector that has a length of 1.0.
	 */
	public void normalize() {
		// A zero length gives 1/0 = infinity, and 0 times infinity is NaN, so a zero point ends up
		// with NaN components.
		float m = 1.0f / len();
		x *= m;
		y *= m;
	}

	/**
	 * Scales the point so that its length becomes the passed-in value.
	 */
	public void normalize( float fvalue ) {
		// For (3, 4) and fvalue 10: the length is 5 and m is 2, so the point becomes (6, 8).
		float m = fvalue / len();
		x *= m;
		y *= m;
	}

	/**
	 * Normalization that is careful not to divide by zero
	 */
	public void normalizeSafe() {
		float mag = magnitudeSafe();
		if (mag > 0.0001f ) {
			normalize();
		}
	}


	/**
	 * Performs a component-wise multiply.
	 */
	public void convolve( final Point2F c )
	{
	   x *= c.x;
	   y *= c.y;
	}

	/**
	 * Performs a component-wise divide.
	 */
	public void convolveInverse(final Point2F c)
	{
	   x /= c.x;
	   y /= c.y;
	}


	/**
	 * Rotate the point, CCW, amount radians around 0,0.
	 */
	public void rotate(float radianAngle) {
		// Both new components are computed from the old x and y before set runs. Rotating (1, 0)
		// by pi/2 gives about (0, 1).
		float sinA = (float)Math.sin( radianAngle );
		float cosA = (float)Math.cos( radianAngle );
		set(((cosA * x) - (sinA * y)),
                   ((sinA * x) + (cosA * y)));
	}

	/**
	 * Returns a vector perpendicular to this vector.
	 */
	public Point2F getPerpendicular( )
	{
		// (x, y) becomes (y, -x), a clockwise quarter turn: (1, 0) gives (0, -1).
		return new Point2F( y, -x );
	}

	/**
	 * This overloads equals rather than overriding equals(Object), so collections and hash maps do
	 * not use the tolerance comparison.
	 */
	public boolean equals(Point2F v)
	{
	   return equal(v);
	}
	public boolean notequals(final Point2F v)
	{
	   return !equal(v);
	}
	public Point2F add(final Point2F p)
	{
		Point2F temp = new Point2F(this);
	   temp.x += p.x;
	   temp.y += p.y;
	   return( temp );
	}
	public Point2F substract(Point2F p)
	{
		// The negation is applied to a copy, so p is left unchanged.
		Point2F o = new Point2F(p);
		o.neg();
		return (new Point2F(this).add(o));
	}
	/**
	 * Returns a copy scaled to the length v.
	 */
	public Point2F multiply(float v)
	{
		// The result's length is v whatever the current length is: (3, 4).multiply(2) gives m = 2
		// / 5 and returns (1.2, 1.6).
		Point2F temp = new Point2F(this);
	   temp.normalize( v );
	   return( temp );
	}
	/**
	 * Returns a copy scaled to the length 1 / v.
	 */
	public Point2F divide(float v)
	{
	   Point2F temp = new Point2F(this);
	   // (3, 4).divide(2) gives length 0.5, that is (0.3, 0.4).
	   temp.normalize(1.0f/v);
	   return( temp );
	}
	public Point2F multiply(final Point2F c)
	{
		Point2F temp = new Point2F(this);
	   temp.convolve(c);
	   return(temp);
	}

	public Point2F divide(final Point2F c)
	{
		Point2F temp = new Point2F(this);
	   temp.convolveInverse(c);
	   return(temp);
	}
}
