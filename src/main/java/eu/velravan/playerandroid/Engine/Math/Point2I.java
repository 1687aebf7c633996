package eu.velravan.playerandroid.Engine.Math;

public class Point2I
{
    /**
	 * Generic point for use in math whose values are integer.
	 *
	 * The other flavor, one with floats, is called Point2F. They share
	 * the same structure and use the same convention where possible.
	 */



	public int x;
	public int y;

	/**
	 * When you don't want to allocate, you can use the predefined constants
	 */
	public static final Point2I One = new Point2I( 1, 1 );
	public static final Point2I Zero = new Point2I( 0, 0  );
	/**
	 * Negating Min wraps back to Integer.MIN_VALUE, so neg leaves it unchanged.
	 */
	public static final Point2I Min = new Point2I( Integer.MIN_VALUE, Integer.MIN_VALUE );
	public static final Point2I Max = new Point2I( Integer.MAX_VALUE, Integer.MAX_VALUE );

	/**
	 * Constructor: the point starts at 0,0
	 */
	public Point2I(){
		x = 0;
		y = 0;
	}
	/**
	 * copy constructor
	 */
	public Point2I(Point2I v) {
		x = v.x;
		y = v.y;
	}

	/**
	 * Constructor: the point is initialized with the given x and y
	 */
	public Point2I( int _x, int _y ) {
		x = _x;
		y = _y;
	}



	/**
	 * init the point with xpos and ypos
	 */
	public void set( int _x, int _y ) {
		x = _x;
		y = _y;
    }

	/**
	 * Changes  x and y from another Point
	 */
	public void set( final Point2I p ) {
		x = p.x;
		y = p.y;
	}

	/**
	 * Sets each component to the lesser of this point's and the other
	 * point's component.
	 */
	public void setMin( final Point2I other )
	{
	   x = (other.x < x )? other.x : x;
	   y = (other.y < y )? other.y : y;
	};

	/**
	 * Sets each component to the greater of this point's and the other
	 * point's component.
	 */
	public void setMax(final Point2I other)
	{
	   x = (other.x > x)? other.x : x;
	   y = (other.y > y)? other.y : y;
	}


	/**
	 * Returns the x component.
	 */
	public int toInteger() {
		return (x);
	}


	/**
	 * Test for zero-equivalency of every component.
	 */
	public boolean isZero() {
		// The int components are widened to float for the comparison, which matches comparing them
		// with 0.
		return ( x == 0.0f && y == 0.0f );
	}



	/**
	 * Calculate the length of this point.
	 */
	public int len() {
		// The result is truncated, so (1, 1) has length 1, not 1.41. x * x overflows int once a
		// component passes 46340 in magnitude.
		return (int)Math.sqrt(( x * x ) + ( y * y ) );
	}


	/**
	 * Calculate the length of this point, but don't take the square root.
	 * This is useful if you are comparing the lengths of two vectors and
	 * want to avoid the square root.
	 */
	public int lenSquared() {
		// The same int overflow applies here as in len.
		return ( x * x ) + ( y * y );
	}

	/**
	 * Compare points and returns true if all components are equals.
	 */
	public boolean equal( final Point2I  v ) {
		 // A null argument returns false, whereas Point2F.equal throws on null.
		 if ( v == null ) return false;
		 return (x == v.x) && (y == v.y);
	}

	/**
	 * Return length, or zero if every component is zero
	 */
	public int magnitudeSafe() {
		if (isZero()) {
			return(0);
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
	 * Performs a component-wise multiply.
	 */
	public void convolve( final Point2I c )
	{
	   x *= c.x;
	   y *= c.y;
	}

	/**
	 * Performs a component-wise divide.
	 */
	public void convolveInverse(final Point2I c)
	{
	   // Integer division truncates toward zero, so 7 / 2 is 3. A zero component in c throws
	   // ArithmeticException.
	   x /= c.x;
	   y /= c.y;
	}


	/**
	 * Rotate the point, CCW, amount radians around 0,0.
	 */
	public void rotate(int radianAngle) {
		float sinA = (float)Math.sin( radianAngle );
		float cosA = (float)Math.cos( radianAngle );
		set(Math.round((cosA * x) - (sinA * y)),
                   Math.round((sinA * x) + (cosA * y)));
	}

	/**
	 * Returns a vector perpendicular to this vector.
	 */
	public Point2I getPerpendicular( )
	{
		return new Point2I( y, -x );
	}

	/**
	 * This is an overload, not an override of equals(Object).
	 */
	public boolean equals(Point2I v)
	{
	   return equal(v);
	}
	public boolean notequals(final Point2I v)
	{
	   return !equal(v);
	}
	public Point2I add(final Point2I p)
	{
		// Sums past the int range wrap around silently.
		return new Point2I( this.x + p.x, this.y + p.y );
	}
	public Point2I substract(Point2I p)
	{
		Point2I o = new Point2I(p);
		o.neg();
		return (new Point2I(this).add(o));
	}

	public Point2I multiply(final Point2I c)
	{
		Point2I temp = new Point2I(this);
	   temp.convolve(c);
	   return(temp);
	}

	public Point2I divide(final Point2I c)
	{
		Point2I temp = new Point2I(this);
	   temp.convolveInverse(c);
	   return(temp);
	}
}
