package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

public class Point3F
{

	public float x, y, z;

	/**
	 * When you don't want to allocate, you can use the predefined constants
	 */
	public static final Point3F One = new Point3F( 1.0f, 1.0f, 1.0f );
	public static final Point3F Zero = new Point3F( 0.0f, 0.0f, 0.0f );
	/**
	 * Max and Min come from int extremes converted to float, about plus or minus 2.147e9, not the
	 * float range.
	 */
	public static final Point3F Max = new Point3F( Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE );
	public static final Point3F Min = new Point3F( Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE );
	public static final Point3F UnitX = new Point3F( 1.0f, 0.0f, 0.0f );
	public static final Point3F UnitY = new Point3F( 0.0f, 1.0f, 0.0f );
	public static final Point3F UnitZ = new Point3F( 0.0f, 0.0f, 1.0f );


	/**
	 * Constructor: the point starts at 0,0,0
	 */
	public Point3F(){
		x = 0.0f;
		y = 0.0f;
		z = 0.0f;
	}


	/**
	 * copy constructor
	 */
	public Point3F(Point3F v) {
		x = v.x;
		y = v.y;
		z = v.z;
	}

	/**
	 *  Constructor: the point is initialized with the given x, y and z
	 */
	public Point3F( float _x, float _y, float _z ) {
		x = _x;
		y = _y;
		z = _z;
	}


	/**
	 *  Constructor: x, y and z are parsed from the first three words of the string
	 */
	public Point3F( String _xyz ) {
		// Float.parseFloat throws NumberFormatException for a word that is not a number.
		x = Float.parseFloat(console.getWord(_xyz, 0));
		y = Float.parseFloat(console.getWord(_xyz, 1));
		z = Float.parseFloat(console.getWord(_xyz, 2));
	}

	public void set( String _xyz ){
		// If parsing fails for y or z, the components already assigned keep their new values.
		x = Float.parseFloat(console.getWord(_xyz, 0));
		y = Float.parseFloat(console.getWord(_xyz, 1));
		z = Float.parseFloat(console.getWord(_xyz, 2));
	}

	/**
	 * init the point with xpos, ypos and zpos
	 */
	public void set( float _x, float _y, float _z ) {
		x = _x;
		y = _y;
		z = _z;
    }

	/**
	 * Changes  x, y and z from another point
	 */
	public void set( Point3F p ) {
		x = p.x;
		y = p.y;
		z = p.z;
	}

	/**
	 * Sets each component to the lesser of this point's and the other
	 * point's component.
	 */
	public void setMin(final Point3F other)
	{
	   x = (other.x < x)? other.x : x;
	   y = (other.y < y)? other.y : y;
	   z = (other.z < z)? other.z : z;
	};

	/**
	 * Sets each component to the greater of this point's and the other
	 * point's component.
	 */
	public void setMax(final Point3F other)
	{
	   x = (other.x > x)? other.x : x;
	   y = (other.y > y)? other.y : y;
	   z = (other.z > z)? other.z : z;
	}

	/**
	 * Interpolation between "a" and "b" values.
	 *
	 * result = (a * (1 – factor)) + (b * factor).
	 * The factor must lie between 0 and 1.
	 */
	public void interpolate( Point3F a, Point3F b, float factor )
	{
	   console.AssertFatal(factor >= 0.0f && factor <= 1.0f, "Out of bound interpolation factor");
	   // With a = (0, 0, 0), b = (4, 8, 12) and factor 0.5 the result is (2, 4, 6).
	   float multipley = 1.0f - factor;

	   this.x = (a.x * multipley ) + ( b.x * factor );
	   this.y = (a.y * multipley ) + ( b.y * factor );
	   this.z = (a.z * multipley ) + ( b.z * factor );
	}

	/**
	 * sets the point to 0, 0, 0.
	 */
	public void zero() {
		this.x = this.y = this.z = 0;
	}

	/**
	 * Returns smallest ABSOLUTE component value
	 * This number could be 0. You might better use getLeastComponentIndex.
	 */
	public float least()
	{
	   // For (-3, 2, 5) this returns 2.
	   return Math.min(  Math.abs( x ), Math.min( Math.abs( y ), Math.abs( z ) ) );
	}

	/**
	 * Returns highest ABSOLUTE component value
	 */
	public float most() {
	   return Math.max( Math.abs( x ), Math.max( Math.abs( y ), Math.abs( z ) ) );
	}

	/**
	 * Returns the x component.
	 */
	public float asFloat() {
		return x;
	}

	/**
	 * Returns the x and y components as a Point2F.
	 */
	public Point2F asPoint2F() {
		return new Point2F(x, y);
	}


	/**
	 * Test for zero-equivalency of every component.
	 */
	public boolean isZero() {
		// Each component counts as zero when its magnitude is at most 0.01, so (0.005, 0, 0) is
		// zero here but unequal to Zero under equal.
		return (
			( x * x <= 0.0001f ) &&
			( y * y <= 0.0001f ) &&
			( z * z <= 0.0001f ));
	}


	/**
	 * Check that the length of the point is 1.0.
	 *
	 * The unit vector is a vector that has a length of 1.0.
	 */
	public boolean isUnitLength()
	{
	   float lsq = (x*x) + (y*y) + (z*z);
	   // The squared length is tested, so a length within about 0.00005 of 1 passes.
	   return( ( Math.abs( 1.0f - lsq ) < 0.0001f ) );
	}


	/**
	 * Calculate the length of this point.
	 */
	public float len() {
		return (float)Math.sqrt( (x * x) + (y * y) + (z * z) );
	}


	/**
	 * Calculate the length of this point, but don't take the square root.
	 * This is useful if you are comparing the lengths of two points and
	 * want to avoid the square root.
	 */
	public float lenSquared() {
		return (x * x) + (y * y) + (z * z);
	}

	/**
	 * Return length, or zero if length is very small
	 */
	public float magnitudeSafe() {
		// This returns 0 for any point that isZero accepts, even when its true length is not 0.
		if (isZero()) {
			return(0.0f);
		} else {
			return(len());
		}
	}

	/**
	 * Compare points and returns true if all components are equals.
	 */
	public boolean equal( final Point3F v ) {
	   return equal(v, 0.0001f);
	}

	/**
	 * Components have custom precision
	 */
	public boolean equal( final Point3F v, float tolerance) {
		 return (Math.abs(x - v.x) < tolerance)
			 && (Math.abs(y - v.y) < tolerance)
			 && (Math.abs(z - v.z) < tolerance);
	}


	/**
	 * Returns component index with the least absolute value.
	 */
	public int getLeastComponentIndex( )
	{
		float a = Math.abs(x);
		float b = Math.abs(y);
		if( a < b ) {
			// On ties the later index wins: (1, 1, 1) gives 2 and (1, 1, 2) gives 1.
			return Math.abs(x) < Math.abs(z) ? 0 : 2;
		} else {
			return Math.abs(y) < Math.abs(z) ? 1 : 2;
		}
	}

	/**
	  * Returns component index with the greatest absolute value.
	  */
	 public int getGreatestComponentIndex( )
	 {
	    float a = Math.abs(x);
	    float b = Math.abs(y);
		if( a > b ) {
			// On ties the later index wins: (1, 1, 1) gives 2 and (2, 2, 1) gives 1.
			return Math.abs(x) > Math.abs(z) ? 0 : 2;
		} else {
			return Math.abs(y) > Math.abs(z) ? 1 : 2;
		}
	 }

	public void neg() {
		x = -x;
		y = -y;
		z = -z;
	}


	/**
	 * Scales the point to unit length; a zero point becomes 0, 0, 1.
	 */
	public void normalize() {
		float vlen = x*x + y*y + z*z;
		if(vlen != 0.0f){
			// The reciprocal square root is taken in double and then narrowed to float.
			vlen = (float) (1.0 / Math.sqrt(vlen));
			x *= vlen;
			y *= vlen;
			z *= vlen;
		} else {
		  // A zero point is turned into the unit Z axis, so the result always has length 1.
		  x = y = 0.0f;
		  z = 1.0f;
		}
	}

	/**
	 * Scales the point so that its length becomes the passed-in factor;
	 * a zero point becomes 0, 0, 1.
	 */
	public void normalize( float factor ) {
		float vlen = x*x + y*y + z*z;
		if (vlen != 0.0f) {
			// For (0, 3, 4) and factor 10 the scale is 2, giving (0, 6, 8).
			vlen = (float) (factor / Math.sqrt(vlen));
			x *= vlen;
			y *= vlen;
			z *= vlen;
		} else {
			x = y = 0.0f;
			z = 1.0f;
		}
	}



	/**
	 * Normalizes the point, but careful not to divide by zero
	 */
	public void normalizeSafe() {
		float mag = magnitudeSafe();
		// Points that isZero accepts are left unchanged. Otherwise a scaled copy is written back
		// through set.
		if (mag > 0.0001f ) {
			set(multiply((float) (1.0 / mag)));
		}
	}

	/**
	 * Mathematician's Dot product dest = a . b using float point precision.
	 */
	public static float  mDot(Point3F a, Point3F b)
	{
	   return (a.x*b.x + a.y*b.y + a.z*b.z);
	}


	/**
	 * Mathematician Cross product dest = a x b using float point precision.
	 */
	public static void mCross(Point3F  a, Point3F  b, Point3F dest)
	{
	   // dest.x is written before a and b are read for y and z, so dest must not be the same
	   // object as a or b. UnitX x UnitY gives UnitZ.
	   dest.x=(a.y*b.z)-(a.z*b.y);
	   dest.y=(a.z*b.x)-(a.x*b.z);
	   dest.z=(a.x*b.y)-(a.y*b.x);
	}



	/**
	 * Mathematician Cross product
	 * return a x b using float point precision.
	 */
	public static Point3F mCross(Point3F  a, Point3F  b)
	{
	   Point3F temp = new Point3F();
	   mCross(a,b,temp);
	   return temp;
	}

	/**
	* Performs a component-wise multiply.
	*/
	public void convolve( final Point3F c )
	{
	   x *= c.x;
	   y *= c.y;
	   z *= c.z;
	}

	/**
	* Performs a component-wise divide.
	*/
	public void convolveInverse(final Point3F c)
	{
	   x /= c.x;
	   y /= c.y;
	   z /= c.z;
	}


	/**
	 * This is an overload, not an override of equals(Object).
	 */
	public boolean equals(final Point3F v)
	{
	   return equal(v);
	}
	public boolean notequals(final Point3F v)
	{
	   return !equal(v);
	}
	public Point3F add(final Point3F p)
	{
		Point3F o = new Point3F(this);
	   o.x += p.x;
	   o.y += p.y;
	   o.z += p.z;
	   return o;
	}
	public Point3F substract(final Point3F p)
	{
		Point3F o = new Point3F(this);
	   o.x -= p.x;
	   o.y -= p.y;
	   o.z -= p.z;
	   return o;
	}
	public Point3F multiply(float v)
	{
	   return new Point3F( x*v, y*v, z*v );
	}
	public Point3F divide(float v)
	{
	   // A zero divisor yields infinities, or NaN where the component is also 0.
	   return new Point3F( x/v, y/v, z/v );
	}
	public Point3F multiply(final Point3F c)
	{
	   return new Point3F( x*c.x, y*c.y, z*c.z );
	}

	public Point3F divide(final Point3F c)
	{
	   return new Point3F( x/c.x, y/c.y, z/c.z );
	}
 
}
