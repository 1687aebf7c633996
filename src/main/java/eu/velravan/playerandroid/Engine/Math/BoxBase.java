/*
 * Names the eight box corners as int indices and the six faces and twelve edges as enums, with
 * static lookups between them. Corner names combine Near/Far, Left/Right and Bottom/Top in the way
 * Box3F.computeVertex places them, and getPointIndexFromOctant, getPlanePointIndex and
 * getOppositePoint return these same indices, so the constants and the lookups must change
 * together.
 */
package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

public class BoxBase
{
	public enum Planes
	{
		LeftPlane, RightPlane, NearPlane, FarPlane, TopPlane, BottomPlane, NUM_PLANES
	}

	/**
	 * Indices 0-3 are the Near corners and 4-7 their Far counterparts in the same order, so adding
	 * 4 moves from a near corner to the far one behind it.
	 */
	public static final int NearBottomRight = 0;
	public static final int NearTopRight = 1;
	public static final int NearTopLeft = 2;
	public static final int NearBottomLeft = 3;
	public static final int FarBottomRight = 4;
	public static final int FarTopRight = 5;
	public static final int FarTopLeft = 6;
	public static final int FarBottomLeft = 7;
	public static final int NUM_POINTS = 8;

	/**
	 * Each mask sets the bit of its plane's ordinal: Left 1, Right 2, Near 4, Far 8, Top 16,
	 * Bottom 32; All is -1 with every bit set. As a non-static inner class it needs a BoxBase
	 * instance, and its fields are package-private.
	 */
	public class PlaneMasks {
		int PlaneMaskLeft = 1 << Planes.LeftPlane.ordinal();
		int PlaneMaskRight = 1 << Planes.RightPlane.ordinal();
		int PlaneMaskNear = 1 << Planes.NearPlane.ordinal();
		int PlaneMaskFar = 1 << Planes.FarPlane.ordinal();
		int PlaneMaskTop = 1 << Planes.TopPlane.ordinal();
		int PlaneMaskBottom = 1 << Planes.BottomPlane.ordinal();
		int PlaneMaskAll = -1;
	};

	/**
	 * NUM_EDGES equals the count of real edges, 12; InvalidEdge comes after it so it never falls
	 * in 0..11.
	 */
	enum Edges
	{
		NearLeftEdge, NearBottomEdge, NearRightEdge, NearTopEdge, FarLeftEdge, FarTopEdge, FarRightEdge, FarBottomEdge, LeftTopEdge, LeftBottomEdge, RightTopEdge, RightBottomEdge, NUM_EDGES, InvalidEdge
	}

	/**
	 * Picks the corner from the sign of each coordinate, with zero treated as the negative side:
	 * (1,-1,0) gives NearBottomRight.
	 */
	public static int getPointIndexFromOctant(Point3F p)
	{
		if (p.x > 0)
		{
			if (p.y > 0)
			{
				if (p.z > 0)
				{
					return FarTopRight;
				}
				else
				{
					return FarBottomRight;
				}
			}
			else
			{
				if (p.z > 0)
				{
					return NearTopRight;
				}
				else
				{
					return NearBottomRight;
				}
			}
		}
		else
		{
			if (p.y > 0)
			{
				if (p.z > 0)
				{
					return FarTopLeft;
				}
				else
				{
					return FarBottomLeft;
				}
			}
			else
			{
				if (p.z > 0)
				{
					return NearTopLeft;
				}
				else
				{
					return NearBottomLeft;
				}
			}
		}
	}

	/**
	 * Lists a face's four corners for ord 0-3 in order around the face, each next one sharing an
	 * edge with the last; an unknown ord or plane trips AssertFatal and, if that returns, yields
	 * 0.
	 */
	static int getPlanePointIndex(Planes p, int ord)
	{
		switch (p)
		{
			case LeftPlane:
				switch (ord)
				{
					case 0:
						return NearBottomLeft;
					case 1:
						return NearTopLeft;
					case 2:
						return FarTopLeft;
					case 3:
						return FarBottomLeft;
					default:
						console.AssertFatal(false, "BoxBase::getPlanePointIndex - Invalid index");
						break;
				}
				break;
			case RightPlane:
				switch (ord)
				{
					case 0:
						return NearBottomRight;
					case 1:
						return FarBottomRight;
					case 2:
						return FarTopRight;
					case 3:
						return NearTopRight;
					default:
						console.AssertFatal(false, "BoxBase::getPlanePointIndex - Invalid index");
						break;
				}
				break;
			case NearPlane:
				switch (ord)
				{
					case 0:
						return NearBottomLeft;
					case 1:
						return NearBottomRight;
					case 2:
						return NearTopRight;
					case 3:
						return NearTopLeft;
					default:
						console.AssertFatal(false, "BoxBase::getPlanePointIndex - Invalid index");
						break;
				}
				break;
			case FarPlane:
				switch (ord)
				{
					case 0:
						return FarBottomLeft;
					case 1:
						return FarTopLeft;
					case 2:
						return FarTopRight;
					case 3:
						return FarBottomRight;
					default:
						console.AssertFatal(false, "BoxBase::getPlanePointIndex - Invalid index");
						break;
				}
				break;
			case TopPlane:
				switch (ord)
				{
					case 0:
						return NearTopLeft;
					case 1:
						return NearTopRight;
					case 2:
						return FarTopRight;
					case 3:
						return FarTopLeft;
					default:
						console.AssertFatal(false, "BoxBase::getPlanePointIndex - Invalid index");
						break;
				}
				break;
			case BottomPlane:
				switch (ord)
				{
					case 0:
						return NearBottomLeft;
					case 1:
						return FarBottomLeft;
					case 2:
						return FarBottomRight;
					case 3:
						return NearBottomRight;
					default:
						console.AssertFatal(false, "BoxBase::getPlanePointIndex - Invalid index");
						break;
				}
				break;
			default:
				console.AssertFatal(false, "BoxBase::getPlanePointIndex - Invalid plane");
				break;
		}

		return 0;
	}

	public static void getEdgePointIndices(Edges e, int p0, int p1)
	{
		switch (e)
		{
			case NearLeftEdge:
			case NearBottomEdge:
			case NearRightEdge:
			case NearTopEdge:
			case FarLeftEdge:
			case FarTopEdge:
			case FarRightEdge:
			case FarBottomEdge:
			case LeftTopEdge:
			case LeftBottomEdge:
			case RightTopEdge:
			case RightBottomEdge:
			default:
				return;
		}
	}

	/**
	 * Flips all three axes to reach the diagonally opposite corner; FarBottomLeft has no case and
	 * falls to default, whose 1 is NearTopRight, its opposite, and any other input also gets 1.
	 */
	public static int getOppositePoint(int p0)
	{
		switch (p0)
		{
			case NearBottomRight:
				return FarTopLeft;
			case NearTopRight:
				return FarBottomLeft;
			case NearTopLeft:
				return FarBottomRight;
			case NearBottomLeft:
				return FarTopRight;
			case FarBottomRight:
				return NearTopLeft;
			case FarTopRight:
				return NearBottomLeft;
			case FarTopLeft:
				return NearBottomRight;
			default:
				return 1;
		}
	}
}
