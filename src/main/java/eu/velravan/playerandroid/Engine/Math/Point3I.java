package eu.velravan.playerandroid.Engine.Math;

public class Point3I
{
    /**
	 * Generic point for use in math whose values are integer.
	 *
	 * The other flavor, one with floats, is called Point3F. They share
	 * the same structure and use the same convention where possible.
	 */



	public int x;
	public int y;
	public int z;

	/**
	 * When you don't want to allocate, you can use the predefined constants
	 */
	public static final Point3I One = new Point3I( 1, 1, 1 );
	/**
	 * The constants are shared instances with public fields, so calling set on them changes them
	 * for every user.
	 */
	public static final Point3I Zero = new Point3I( 0, 0, 0  );


	/**
	 * Constructor: the point starts at 0,0,0
	 */
	public Point3I(){
		x = 0;
		y = 0;
		z = 0;
	}
	/**
	 * copy constructor
	 */
	public Point3I(Point3I v) {
		// The ints are copied, so later changes to v do not affect this point.
		x = v.x;
		y = v.y;
		z = v.z;
	}

	/**
	 * Constructor: the point is initialized with the given x, y and z
	 */
	public Point3I( final int _x, final int _y, final int _z ) {
		x = _x;
		y = _y;
		z = _z;
	}



	/**
	 * init the point with xpos ypos zpos
	 */
	public void set( final int _x, final int _y, final int _z ) {
		x = _x;
		y = _y;
		z = _z;
    }

	/**
	 * Changes  x, y and z from another Point
	 */
	public void set( final Point3I p ) {
		x = p.x;
		y = p.y;
		z = p.z;
	}

	/**
	 * Not implemented; leaves the point unchanged.
	 */
	public void setMin( final Point3I other )
	{
	   
	};

	/**
	 * Not implemented; leaves the point unchanged.
	 */
	public void setMax(final Point3I other)
	{
	   
	}
}
