package eu.velravan.playerandroid.Engine.Math;

/**
 * Integer rectangle stored as its minimum corner plus extent. pointInRect treats the far edges as
 * exclusive.
 */
public class RectI
{
	/// minimum x,y values
	public Point2I point = new Point2I();

	/// length from minimum
	public Point2I extent = new Point2I();

	public Object points;

	// defaultConstructor
	public RectI(){};
	// argConstructor
	public RectI(int x, int y, int ex, int ey){
		set(x, y, ex, ey);
	};
	// argConstructor
	public RectI(Point2I p, Point2I e)
	{
		set(p, e);
	};

	// initialization method
	public void set(Point2I p, Point2I e)
	{
		point.set(p);
		extent.set(e);
	}
	public void set(int x, int y, int ex, int ey)
	{
		point.set(x,y);
		extent.set(ex,ey);
	};
	public void set(RectI r2)
	{
		point.set(r2.point);
		extent.set(r2.extent);
	}

	/// Intersect this rectangle with rect, set this to be the intersection
	/// region.
	public boolean intersect(RectI rect)
	{
		Point2I pt = new Point2I();

		pt.x = Math.min(point.x + extent.x - 1, rect.point.x + rect.extent.x - 1);
		pt.y = Math.min(point.y + extent.y - 1, rect.point.y + rect.extent.y - 1);
		point.x = Math.max(point.x, rect.point.x);
		point.y = Math.max(point.y, rect.point.y);
		extent.x = pt.x - point.x + 1;
		extent.y = pt.y - point.y + 1;

		return isValidRect();
	}

	/// Check if the point p is inside of this rectangle.
	public boolean pointInRect(Point2I pt)
	{
		return (pt.x >= point.x) && (pt.x < point.x + extent.x) && (pt.y >= point.y) && (pt.y < point.y + extent.y);
	}
	/// Check if otherRect overlaps this rectangle (at least one point in common).
	public boolean overlaps(RectI otherRect)
	{
		return new RectI(otherRect.point, otherRect.extent).intersect(this);
	}
	/// Check if otherRect is completely contained by this rectangle.
	public boolean contains(RectI otherRect)
	{
		// Shared edges are allowed, so two equal rectangles contain each other.
		return (point.x <= otherRect.point.x) &&
				(point.y <= otherRect.point.y) &&
				(otherRect.point.x + otherRect.extent.x <= point.x + extent.x) &&
				(otherRect.point.y + otherRect.extent.y <= point.y + extent.y);
	}
	/// Inset the rectangle to become smaller (or bigger) by size.
	public void inset(int dx, int dy)
	{
		// Positive values shrink the rectangle on both sides and negative values grow it.
		// (0,0,10,10).inset(2,2) gives (2,2,6,6).
		point.x += dx;
		point.y += dy;
		extent.x -= dx * 2;
		extent.y -= dy * 2;
	}
	/// Returns the rectangle made from the union of this rectangle and otherRect.
	public void unionRects(RectI otherRect)
	{
		int x, y, lx, ly;
		// Keeps the smaller minimum corner and the larger far edge. (0,0,2,2) united with
		// (5,5,1,1) gives (0,0,6,6).
		x = ( point.x < otherRect.point.x ? point : otherRect.point ).x;
		y = ( point.y < otherRect.point.y ? point : otherRect.point ).y;
		lx = ( point.x + extent.x > otherRect.point.x + otherRect.extent.x ? point.x + extent.x : otherRect.point.x + otherRect.extent.x );
		ly = ( point.y + extent.y > otherRect.point.y + otherRect.extent.y ? point.y + extent.y : otherRect.point.y + otherRect.extent.y );

		point.x = x;
		point.y = y;
		extent.x = lx - x;
		extent.y = ly - y;
	};
	/// Length in x.
	public int len_x()
	{
		return extent.x;
	}
	/// Length in y.
	public int len_y()
	{
		return extent.y;
	}
	/// Area of the rectangle.
	public int area()
	{
		// int product, so an area above Integer.MAX_VALUE wraps around.
		return extent.x * extent.y;
	}

	public boolean equals(RectI r2)
	{
		return  (point .  equals( r2.point))&&
				(extent.  equals( r2.extent));
	}

	public boolean notequals(RectI r2)
	{
		return !equals(r2);
	}

	public boolean isValidRect()
	{
		// An extent of zero or less is invalid, so Zero fails this test.
		return extent.x > 0 && extent.y > 0;
	}

	// constants
	public static final RectI Zero = new RectI(0,0,0,0);

	public static RectI One = new RectI(1,1,1,1);
}
