package eu.velravan.playerandroid.Engine.Math;

public class Point4F
{
    /**
	 * Generic point for use in math whose values are floats.
	 */

	public float x;
	public float y;
	public float z;
	public float w;

	public static final Point4F One = new Point4F( 1.0f, 1.0f, 1.0f, 1.0f );
	public static final Point4F Zero = new Point4F( 0.0f, 0.0f, 0.0f, 0.0f  );


	/**
	 * Constructor: the point starts at 0,0,0,0
	 */
	public Point4F(){
		x = 0.0f;
		y = 0.0f;
		z = 0.0f;
		w = 0.0f;
	}


	/**
	 * copy constructor
	 */
	public Point4F(Point4F v) {
		this.x = v.x;
		this.y = v.y;
		this.z = v.z;
		this.w = v.w;
	}

	/**
	 * Constructor: the point is initialized with the given values
	 */
	public Point4F( final float _x, final float _y, final float _z, final float _w ) {
		x = _x;
		y = _y;
		z = _z;
		w = _w;
	}

	/**
	 * init with a, b, c , d values
	 */
	public void set( final float _x, final float _y, final float _z, final float _w ) {
		x = _x;
		y = _y;
		z = _z;
		w = _w;
    }

	/**
	 * Changes  x, y, z and w from another Point
	 */
	public void set( final Point4F p ) {
		x = p.x;
		y = p.y;
		z = p.z;
		w = p.w;
	}

	/**
	 * Changes  x, y and z from another Point, w becomes 1
	 */
	public void set( final Point3F p ) {
		x = p.x;
		y = p.y;
		z = p.z;
		// A w of 1 is the homogeneous-coordinate convention for a position.
		w = 1.0f;
	}

	/**
	 * Interpolation between "a" and "b" values.
	 *
	 * result = (a * (1 – factor)) + (b * factor).
	 */
	public void interpolate( final Point4F a, final Point4F b, final float factor )
	{
	   // Factor is not range checked here, so values outside 0..1 extrapolate. With a = 0, b = 1
	   // and factor 2 the result is 2.
	   this.x = (a.x * (1.0f - factor )) + ( b.x * factor );
	   this.y = (a.y * (1.0f - factor )) + ( b.y * factor );
	   this.z = (a.z * (1.0f - factor )) + ( b.z * factor );
	   this.w = (a.w * (1.0f - factor )) + ( b.w * factor );
	}



	/**
	 * Returns the x component.
	 */
	public float toFloat() {
		return (x);
	}

    /**
     * Calculate the length of this point.
     */
    public float len() {
        // w is included in the length, so (1, 0, 0, 1) has length about 1.414.
        return (float)Math.sqrt(( x * x ) + ( y * y ) + (z * z) + (w * w) );
    }



    /**
     * Point4F division operator. Returns a new scaled Point4F.
     * \param m Scalar to divide by.
     */
    public Point4F divide(final float m  )
    {
       // One reciprocal replaces four divisions. m = 0 gives infinite components, or NaN where a
       // component is 0.
       final float invM = (1.0f / m );
       return new Point4F(x * invM, y * invM, z * invM, w * invM);
    }

    /**
     * Point4F multiplication operator. Returns a new scaled Point4F.
     * \param m Scalar to multiply by.
     */
    public Point4F multiply(final float m  )
    {
       return new Point4F(x * m, y * m, z * m, w * m);
    }

   /**
     * Vector addition. dest = a + b
     */
    public Point4F add(final Point4F p1)
    {
       return new Point4F(x + p1.x, y + p1.y, z + p1.z, w + p1.w);
    }

    /**
     * Vector subtraction. dest = a - b
     */
    public Point4F substract(final Point4F p1)
    {

       return new Point4F(x - p1.x, y - p1.y, z - p1.z, w - p1.w);
    }

    /**
     * dest = a * b
     */
    public Point4F multiply(final Point4F p1)
    {
       // This is a component-wise product, not a dot product.
       return new Point4F(x * p1.x, y * p1.y, z * p1.z, w * p1.w);
    }
    
    /**
     * Convenience to get at just the x y z values not the w
     */
    public Point3F asPoint3F()
    {
       // w is dropped without dividing x, y and z by it.
       return new Point3F(x,y,z);
    }

}
