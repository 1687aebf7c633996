/*
 * Axis-aligned 3D box held as two corner points, minExtents and maxExtents, with containment,
 * overlap, distance, line and oriented-box collision queries. Queries read the two corners
 * directly, while set, setCenter, extend, scale and intersect change the corner objects in place,
 * so a box reference handed around is shared, not copied. Corner indices and names come from
 * BoxBase; computeVertex turns them into coordinates, and getGreatestDiagonalLength and
 * getBoundingSphere build on it. isValidBox reports whether min is not above max on every axis.
 */
package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

import java.util.Vector;

public class Box3F extends BoxBase
{
	public Point3F minExtents;
	public Point3F maxExtents;

	/**
	 * Invalid has min above max on every axis, so isValidBox is false and isEmpty is true for it;
	 * final fixes only the reference, and the corner points are public and mutable, so changing
	 * them changes every user of these shared boxes.
	 */
	public static final Box3F Invalid;
	/**
	 * Max spans the full finite float range on every axis; Zero is a degenerate box at the origin
	 * with zero length on every axis.
	 */
	public static final Box3F Max;
	public static final Box3F Zero;

	static
	{
		Invalid = new Box3F(Float.MAX_VALUE,  Float.MAX_VALUE,  Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		Max     = new Box3F(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
		Zero    = new Box3F(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
	}

	/**
	 * Leaves both corners null, so any set, query or mutator on such a box throws
	 * NullPointerException until the fields are assigned.
	 */
	public Box3F()
	{
	}

	/**
	 * Builds new Point3F corners from min and max; when isOrdered is false, setMin and setMax are
	 * then applied with the opposite argument, and aroundPoints calls it that way.
	 */
	public Box3F(Point3F min, Point3F max, boolean isOrdered)
	{
		minExtents = new Point3F(min);
		maxExtents = new Point3F(max);

		if (!isOrdered)
		{
			minExtents.setMin(max);
			maxExtents.setMax(min);
		}
	}

	public Box3F(float minx, float miny, float minz, float maxx, float maxy, float maxz)
	{
		minExtents = new Point3F(minx, miny, minz);
		maxExtents = new Point3F(maxx, maxy, maxz);
	}

	/**
	 * Cube of side len centred on the origin: len 4 gives corners (-2,-2,-2) and (2,2,2);
	 * set(Point3F) does the same per axis.
	 */
	public Box3F(float len)
	{
		float tmp = -0.5f * len;
		minExtents = new Point3F(tmp, tmp, tmp);
		tmp = 0.5f * len;
		maxExtents = new Point3F(tmp, tmp, tmp);
	}

	public void set(Point3F min, Point3F max)
	{
		minExtents.set(min);
		maxExtents.set(max);
	}

	public void set(float minx, float miny, float minz, float maxx, float maxy, float maxz)
	{
		minExtents.set(minx, miny, minz);
		maxExtents.set(maxx, maxy, maxz);
	}

	public void set(Point3F len)
	{
		minExtents.set(-0.5f * len.x, -0.5f * len.y, -0.5f * len.z);
		maxExtents.set(0.5f * len.x, 0.5f * len.y, 0.5f * len.z);
	}

	/**
	 * Keeps the current size and moves the box: a box from (0,0,0) to (2,4,6) recentred at
	 * (10,10,10) becomes (9,8,7) to (11,12,13).
	 */
	public void setCenter(Point3F center)
	{
		float hlx = 0.5f * len_x();
		float hly = 0.5f * len_y();
		float hlz = 0.5f * len_z();

		minExtents.set(center.x - hlx, center.y - hly, center.z - hlz);
		maxExtents.set(center.x + hlx, center.y + hly, center.z + hlz);
	}

	/**
	 * Half-open test: a point on a min face is inside and on a max face is outside, so with x
	 * spanning 0 to 1, x = 0 passes and x = 1 fails.
	 */
	public boolean isContained(Point3F p)
	{
		return (p.x >= minExtents.x) &&
				(p.x < maxExtents.x) &&
				(p.y >= minExtents.y) &&
				(p.y < maxExtents.y) &&
				(p.z >= minExtents.z) &&
				(p.z < maxExtents.z);
	}

	/**
	 * Same half-open test using only x and y; z is ignored.
	 */
	public boolean isContained(Point2F p)
	{
		return (p.x >= minExtents.x) &&
				(p.x < maxExtents.x) &&
				(p.y >= minExtents.y) &&
				(p.y < maxExtents.y);
	}

	/**
	 * Closed test: boxes that only touch on a face, edge or corner count as overlapping, since
	 * only a strict gap on some axis returns false.
	 */
	public boolean isOverlapped(Box3F _test)
	{
		if (_test.minExtents.x > maxExtents.x ||
				_test.minExtents.y > maxExtents.y ||
				_test.minExtents.z > maxExtents.z ||
				_test.maxExtents.x < minExtents.x ||
				_test.maxExtents.y < minExtents.y ||
				_test.maxExtents.z < minExtents.z)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Inclusive on both sides, so a box contains itself.
	 */
	public boolean isContained(Box3F _test)
	{
		return (minExtents.x <= _test.minExtents.x &&
				minExtents.y <= _test.minExtents.y &&
				minExtents.z <= _test.minExtents.z &&
				maxExtents.x >= _test.maxExtents.x &&
				maxExtents.y >= _test.maxExtents.y &&
				maxExtents.z >= _test.maxExtents.z);
	}

	public float len_x()
	{
		return (maxExtents.x - minExtents.x);
	}

	public float len_y()
	{
		return (maxExtents.y - minExtents.y);
	}

	public float len_z()
	{
		return (maxExtents.z - minExtents.z);
	}

	public float len_min()
	{
		return Math.min(len_x(), Math.min(len_y(), len_z()));
	}

	public float len_max()
	{
		return Math.max(len_x(), Math.max(len_y(), len_z()));
	}

	/**
	 * Length of the max-minus-min vector as Point3F.len measures it.
	 */
	public float len()
	{
		return maxExtents.substract(minExtents).len();
	}

	/**
	 * Axis index 0, 1 or 2 selects x, y or z; any other value yields 0.
	 */
	public float len(int a)
	{
		if(a == 0)
			return maxExtents.x - minExtents.x;
		else if(a == 1)
			return maxExtents.y - minExtents.y;
		else if(a == 2)
			return maxExtents.z - minExtents.z;
		else
			return 0.0f;
	}

	/**
	 * True when any axis length is zero or negative, so a flat box, Zero and Invalid are all
	 * empty.
	 */
	public boolean isEmpty()
	{
		return (len_x() <= 0.0f || len_y() <= 0.0f || len_z() <= 0.0f);
	}

	public void intersect(Box3F b)
	{
		minExtents.setMin(b.minExtents);
		maxExtents.setMax(b.maxExtents);
	}

	public void intersect(Point3F in)
	{
		minExtents.setMin(in);
		maxExtents.setMax(in);
	}

	/**
	 * Builds each axis separately: when the spans meet it takes the larger min and smaller max,
	 * e.g. x spans 0..2 and 1..3 give 1..2; when they are disjoint that axis stays 0..0, so the
	 * result has zero volume, and touching spans give zero length.
	 */
	public Box3F getOverlap(Box3F b)
	{
		Box3F res = new Box3F(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
		if (minExtents.x > b.maxExtents.x || b.minExtents.x > maxExtents.x)
			res.minExtents.x = 0.0f;
		else
		{
			res.minExtents.x = Math.max(minExtents.x, b.minExtents.x);
			res.maxExtents.x = Math.min(maxExtents.x, b.maxExtents.x);
		}

		if (minExtents.y > b.maxExtents.y || b.minExtents.y > maxExtents.y)
			res.minExtents.y = 0.0f;
		else
		{
			res.minExtents.y = Math.max(minExtents.y, b.minExtents.y);
			res.maxExtents.y = Math.min(maxExtents.y, b.maxExtents.y);
		}

		if (minExtents.z > b.maxExtents.z || b.minExtents.z > maxExtents.z)
			res.minExtents.z = 0.0f;
		else
		{
			res.minExtents.z = Math.max(minExtents.z, b.minExtents.z);
			res.maxExtents.z = Math.min(maxExtents.z, b.maxExtents.z);
		}

		return res;
	}

	public float getVolume()
	{
		return (maxExtents.x - minExtents.x) * (maxExtents.y - minExtents.y) * (maxExtents.z - minExtents.z);
	}

	/**
	 * Writes the midpoint into the caller's point instead of allocating, unlike getCenter().
	 */
	public void getCenter(Point3F pCenter)
	{
		pCenter.x = 0.5f * (minExtents.x + maxExtents.x);
		pCenter.y = 0.5f * (minExtents.y + maxExtents.y);
		pCenter.z = 0.5f * (minExtents.z + maxExtents.z);
	}

	public Point3F getCenter()
	{
		Point3F pCenter = new Point3F();
		pCenter.x = 0.5f * (minExtents.x + maxExtents.x);
		pCenter.y = 0.5f * (minExtents.y + maxExtents.y);
		pCenter.z = 0.5f * (minExtents.z + maxExtents.z);
		return pCenter;
	}

	public Point3F getExtents()
	{
		return maxExtents.substract(minExtents);
	}

	/**
	 * Slab test over the segment parameter t, 0 at start and 1 at end: each axis gives the t where
	 * the segment enters and leaves that axis's span, the latest entry and earliest exit are kept,
	 * and an empty interval means a miss. On a hit, collision gets the normal of the axis that set
	 * the entry time in x, y, z and that time in w.
	 */
	public boolean collideLine(Point3F start, Point3F end, Point4F collision)
	{
		float min[] = {minExtents.x, minExtents.y, minExtents.z};
		float max[] = {maxExtents.x, maxExtents.y, maxExtents.z};

		float fst[] = {start.x, start.y, start.z};
		float fet[] = {end.x, end.y, end.z};

		float time, enterTime = 0.0f;
		float leaveTime = 1.0f;
		float leave;

		Point3F normal;
		Point3F[] baseNormal = {new Point3F(1.0f, 0.0f, 0.0f), new Point3F(0.0f, 1.0f, 0.0f), new Point3F(0.0f, 0.0f, 1.0f)};
		normal = new Point3F(0.0f, 0.0f, 0.0f);
		float tmp;
		boolean negResult = false;

		// Box (0,0,0)-(1,1,1), start (-1,0.5,0.5), end (1,0.5,0.5): on x tmp is 2, entry t is 0.5
		// and exit stays 1; y and z are constant and inside, so the result is a hit with the x
		// normal negated to (-1,0,0) and w 0.5.
		for (int i = 0; i < 3; i++)
		{
			// Coordinates that do not change take the else branch, where a division only runs if
			// the start lies outside the span, a case the early return already rejects, so a zero
			// tmp is never divided by.
			if (fst[i] < fet[i])
			{
				// A segment wholly on one side of this axis's span cannot hit.
				if(fst[i] > max[i] || fet[i] < min[i])
					return false;

				tmp = fet[i] - fst[i];
				if(fst[i] < min[i])
					time = (min[i] - fst[i]) / tmp;
				else
					time = 0.0f;

				if(fet[i] > max[i])
					leave = (max[i] - fst[i]) / tmp;
				else
					leave = 1.0f;

				// Moving along the positive axis enters through the min face
				negResult = true;
			}
			else
			{
				if(fet[i] > max[i] || fst[i] < min[i])
					return false;

				tmp = fet[i] - fst[i];
				if (fst[i] > max[i])
					time = (max[i] - fst[i]) / tmp;
				else
					time = 0.0f;

				if(fet[i] < min[i])
					leave = (min[i] - fst[i]) / tmp;
				else
					leave = 1.0f;
			}

			// Only a strictly later entry replaces the normal, so a segment starting inside the
			// box keeps enterTime 0 and a zero normal.
			if(time > enterTime)
			{
				normal = baseNormal[i];
				// negResult is set only for axes travelled in the positive direction and cleared
				// after each pass, so entry through a min face gives a negative axis normal and
				// through a max face a positive one; neg mutates baseNormal, which is local to
				// this call.
				if(negResult)
					normal.neg();

				enterTime = time;
			}
			if(leave < leaveTime)
				leaveTime = leave;
			// Once the latest entry passes the earliest exit no t lies in every span seen so far,
			// so the remaining axes need no check.
			if(leaveTime < enterTime)
				return (false);
			negResult = false;
		}

		collision.set(normal);
		collision.w = enterTime;
		return (true);
	}

	public boolean collideLine(Point3F start, Point3F end)
	{
		// Hit-or-miss form; the collision data goes into a throwaway point.
		return collideLine(start, end, new Point4F());
	}

	/**
	 * Separating-axis test against a box placed by orientation whose half-sizes are pShapeExtent,
	 * used like dimVector: column 3 gives its position, entries 0-2, 4-6 and 8-10 of getM give its
	 * axes, and 15 candidate axes (3 of this box, 3 of the shape, 9 cross products) are tried in
	 * turn, returning false at the first that separates.
	 */
	public boolean collideOrientedBox(Point3F pShapeExtent, MatrixF orientation)
	{
		Point3F localTranslation = new Point3F();
		orientation.getColumn(3, localTranslation);

		// Translation relative to the box center
		Point3F obbCenter = maxExtents.add(minExtents).multiply(0.5f);

		localTranslation = localTranslation.substract(obbCenter);

		Point3F dimVector = maxExtents.substract(minExtents).multiply(0.5f);

		float m[] = orientation.getM();

		// Absolute axis entries give each box's projected radius on a candidate axis without sign
		// cases.
		float ma00 = Math.abs(m[0]);
		float ma01 = Math.abs(m[1]);
		float ma02 = Math.abs(m[2]);

		float ma10 = Math.abs(m[4]);
		float ma11 = Math.abs(m[5]);
		float ma12 = Math.abs(m[6]);

		float ma20 = Math.abs(m[8]);
		float ma21 = Math.abs(m[9]);
		float ma22 = Math.abs(m[10]);

		// The first three tests project onto this box's x, y and z; the next three onto the
		// shape's three axes.
		if (dimVector.x + pShapeExtent.x * ma00 + pShapeExtent.y * ma01 + pShapeExtent.z * ma02 - Math.abs(localTranslation.x) < 0.0f)
			return false;

		if (dimVector.y + pShapeExtent.x * ma10 + pShapeExtent.y * ma11 + pShapeExtent.z * ma12 - Math.abs(localTranslation.y) < 0.0f)
			return false;

		if (dimVector.z + pShapeExtent.x * ma20 + pShapeExtent.y * ma21 + pShapeExtent.z * ma22 - Math.abs(localTranslation.z) < 0.0f)
			return false;

		if (dimVector.x * ma00 + dimVector.y * ma10 + dimVector.z * ma20 + pShapeExtent.x -
				Math.abs(localTranslation.x * m[0] + localTranslation.y * m[4] + localTranslation.z * m[8]) < 0.0f)
			return false;

		if (dimVector.x * ma01 + dimVector.y * ma11 + dimVector.z * ma21 + pShapeExtent.y -
				Math.abs(localTranslation.x * m[1] + localTranslation.y * m[5] + localTranslation.z * m[9]) < 0.0f)
			return false;

		if (dimVector.x * ma02 + dimVector.y * ma12 + dimVector.z * ma22 + pShapeExtent.z -
				Math.abs(localTranslation.x * m[2] + localTranslation.y * m[6] + localTranslation.z * m[10]) < 0.0f)
			return false;

		// The nine cross-product tests use > where the earlier six use < 0, so in both groups
		// exact touching still counts as a collision.
		if (Math.abs(localTranslation.z * m[4] - localTranslation.y * m[8]) >
				dimVector.y * ma20 + dimVector.z * ma10 + pShapeExtent.y * ma02 + pShapeExtent.z * ma01)
			return false;

		if (Math.abs(localTranslation.z * m[5] - localTranslation.y * m[9]) >
				dimVector.y * ma21 + dimVector.z * ma11 + pShapeExtent.x * ma02 + pShapeExtent.z * ma00)
			return false;

		if (Math.abs(localTranslation.z * m[6] - localTranslation.y * m[10]) >
				dimVector.y * ma22 + dimVector.z * ma12 + pShapeExtent.x * ma01 + pShapeExtent.y * ma00)
			return false;

		if (Math.abs(localTranslation.x * m[8] - localTranslation.z * m[0]) >
				dimVector.x * ma20 + dimVector.z * ma00 + pShapeExtent.y * ma12 + pShapeExtent.z * ma11)
			return false;

		if (Math.abs(localTranslation.x * m[9] - localTranslation.z * m[1]) >
				dimVector.x * ma21 + dimVector.z * ma01 + pShapeExtent.x * ma12 + pShapeExtent.z * ma10)
			return false;

		if (Math.abs(localTranslation.x * m[10] - localTranslation.z * m[2]) >
				dimVector.x * ma22 + dimVector.z * ma02 + pShapeExtent.x * ma11 + pShapeExtent.y * ma10)
			return false;

		if (Math.abs(localTranslation.y * m[0] - localTranslation.x * m[4]) >
				dimVector.x * ma10 + dimVector.y * ma00 + pShapeExtent.y * ma22 + pShapeExtent.z * ma21)
			return false;

		if (Math.abs(localTranslation.y * m[1] - localTranslation.x * m[5]) >
				dimVector.x * ma11 + dimVector.y * ma01 + pShapeExtent.x * ma22 + pShapeExtent.z * ma20)
			return false;

		if (Math.abs(localTranslation.y * m[2] - localTranslation.x * m[6]) >
				dimVector.x * ma12 + dimVector.y * ma02 + pShapeExtent.x * ma21 + pShapeExtent.y * ma20)
			return false;

		return true;
	}

	/**
	 * Only checks ordering: Zero is valid even though isEmpty reports it empty.
	 */
	public boolean isValidBox()
	{
		return (minExtents.x <= maxExtents.x &&
				minExtents.y <= maxExtents.y &&
				minExtents.z <= maxExtents.z);
	}

	/**
	 * Clamps each coordinate into the box span; a point inside comes back unchanged as a new
	 * object.
	 */
	public Point3F getClosestPoint(Point3F p)
	{
		Point3F result = new Point3F();
		if (p.x <= minExtents.x)
			result.x = minExtents.x;
		else if (p.x > maxExtents.x)
			result.x = maxExtents.x;
		else
			result.x = p.x;

		if (p.y <= minExtents.y)
			result.y = minExtents.y;
		else if (p.y > maxExtents.y)
			result.y = maxExtents.y;
		else
			result.y = p.y;

		if (p.z <= minExtents.z)
			result.z = minExtents.z;
		else if (p.z > maxExtents.z)
			result.z = maxExtents.z;
		else
			result.z = p.z;

		return result;
	}

	public float getDistanceToPoint(Point3F p)
	{
		return (float) Math.sqrt(getSqDistanceToPoint(p));
	}

	/**
	 * Sums squared gaps only on axes where the point lies outside, so points inside or on the
	 * surface give 0; box (0,0,0)-(1,1,1) and point (2,0.5,-1) give 1 + 0 + 1 = 2, and
	 * getDistanceToPoint returns about 1.414.
	 */
	public float getSqDistanceToPoint(Point3F p)
	{
		float min[] = new float[3];
		float max[] = new float[3];
		float tar[] = new float[3];

		min[0] = minExtents.x;
		min[1] = minExtents.y;
		min[2] = minExtents.z;
		max[0] = maxExtents.x;
		max[1] = maxExtents.y;
		max[2] = maxExtents.z;
		tar[0] = p.x;
		tar[1] = p.y;
		tar[2] = p.z;

		float sqDist = 0.0f;
		for (int i = 0; i < 3; ++i)
		{
			float v = tar[i];
			if (v < min[i])
			{
				sqDist += (min[i] - v) * (min[i] - v);
			}
			else
			{
				if (v > max[i])
				{
					sqDist += (v - max[i]) * (v - max[i]);
				}
			}
		}

		return sqDist;

	}

	/**
	 * Near/Far pick min/max y, Left/Right pick min/max x, Bottom/Top pick min/max z; a value that
	 * still reaches the switch without a matching case yields the origin.
	 */
	public Point3F computeVertex(int index)
	{
		console.AssertFatal(index < NUM_POINTS, "Box3F::computeVertex - Index out of range");

		switch (index)
		{
		case NearBottomRight:
			return new Point3F(maxExtents.x, minExtents.y, minExtents.z);
		case NearTopRight:
			return new Point3F(maxExtents.x, minExtents.y, maxExtents.z);
		case NearTopLeft:
			return new Point3F(minExtents.x, minExtents.y, maxExtents.z);
		case NearBottomLeft:
			return new Point3F(minExtents.x, minExtents.y, minExtents.z);
		case FarBottomRight:
			return new Point3F(maxExtents.x, maxExtents.y, minExtents.z);
		case FarTopRight:
			return new Point3F(maxExtents.x, maxExtents.y, maxExtents.z);
		case FarTopLeft:
			return new Point3F(minExtents.x, maxExtents.y, maxExtents.z);
		case FarBottomLeft:
			return new Point3F(minExtents.x, maxExtents.y, minExtents.z);
		default:
			break;
		}

		return new Point3F(0.0f, 0.0f, 0.0f);
	}

	/**
	 * Pairs each corner with its diagonally opposite one to measure the four space diagonals and
	 * returns the largest.
	 */
	public float getGreatestDiagonalLength()
	{
		float d0 = (computeVertex(FarTopRight).substract(computeVertex(NearBottomLeft))).len();
		float d1 = (computeVertex(FarTopLeft).substract(computeVertex(NearBottomRight))).len();
		float d2 = (computeVertex(FarBottomLeft).substract(computeVertex(NearTopRight))).len();
		float d3 = (computeVertex(FarBottomRight).substract(computeVertex(NearTopLeft))).len();

		return Math.max(Math.max(Math.max(d0, d1), d2), d3);
	}

	/**
	 * Passes the center and half the greatest diagonal to SphereF: a 2×2×2 box gives a diagonal of
	 * about 3.46 and so about 1.73, the center-to-corner distance.
	 */
	public SphereF getBoundingSphere()
	{
		return new SphereF(getCenter(), getGreatestDiagonalLength() / 2.0f);
	}

	/**
	 * Grows the box just enough to reach p: on each axis at most one face moves, and a point
	 * already inside changes nothing.
	 */
	public void extend(Point3F p)
	{
		if (p.x < minExtents.x)
			minExtents.x = p.x;
		else if (p.x > maxExtents.x)
			maxExtents.x = p.x;

		if (p.y < minExtents.y)
			minExtents.y = p.y;
		else if (p.y > maxExtents.y)
			maxExtents.y = p.y;

		if (p.z < minExtents.z)
			minExtents.z = p.z;
		else if (p.z > maxExtents.z)
			maxExtents.z = p.z;
	}

	/**
	 * Scales both corners about the origin, not the center: an x span of 1..2 scaled by 2 becomes
	 * 2..4.
	 */
	public void scale(Point3F p)
	{
		minExtents.set(minExtents.multiply(p));
		maxExtents.set(maxExtents.multiply(p));
	}

	public void scale(float p)
	{
		minExtents.set(minExtents.multiply(p));
		maxExtents.set(maxExtents.multiply(p));
	}

	/**
	 * Compares both corners with Point3F.equal; notEquals is its negation.
	 */
	public boolean equals(Box3F _test)
	{
		return minExtents.equal(_test.minExtents) && maxExtents.equal(_test.maxExtents);
	}

	public boolean notEquals(Box3F _test)
	{
		return !equals(_test);
	}

	/**
	 * Seeds min and max from the first point and scans the first count entries, so count must not
	 * exceed points.size() or Vector.get throws ArrayIndexOutOfBoundsException.
	 */
	public static Box3F aroundPoints(Vector<Point3F> points, int count)
	{
		console.AssertFatal(points != null, "Box3F::aroundPoints - Receive a NULL pointer");
		console.AssertFatal(count >= 1, "Box3F::aroundPoints - Must have at least one point");

		Point3F pMin = new Point3F(points.get(0));
		Point3F pMax = new Point3F(points.get(0));

		for (int i = 0; i < count; i++)
		{
			pMin.x = Math.min(pMin.x, points.get(i).x);
			pMax.x = Math.max(pMax.x, points.get(i).x);

			pMin.y = Math.min(pMin.y, points.get(i).y);
			pMax.y = Math.max(pMax.y, points.get(i).y);

			pMin.z = Math.min(pMin.z, points.get(i).z);
			pMax.z = Math.max(pMax.z, points.get(i).z);
		}

		return new Box3F(pMin, pMax, false);
	}

}
