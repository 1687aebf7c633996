/*
 * Wraps a convex hull's planes, points and edges, inherited from PolyhedronVectorData, and answers
 * geometric queries about it. Bounds and center come from the point list. Containment,
 * intersection, plane and clipping queries each wrap the current plane list in a new PlaneSetF and
 * hand the work to it, so nothing is cached between calls.
 */
package eu.velravan.playerandroid.Engine.Math;

import java.util.Vector;

public class PolyhedronImpl extends PolyhedronVectorData
{


   /**
   * Convex hull constructed from a plane set, a list of points and a
   * list of edges. Containment, intersection and clipping tests are
   * done against the plane set.
   */

	public static final int GeometryInside = 1;
    public static final int GeometryIntersecting = 0;
    public static final int GeometryOutside = -1;

	private Edge Edge;

	public PolyhedronImpl() {
		super();
	}
    /**
     * Stores the three vectors by reference, so the hull shares them with the caller, and later
     * changes made through either side are seen by both.
     */
    public PolyhedronImpl(Vector<PlaneF> planes,  Vector<Point3F> points, Vector<Edge> edges)
    {
		super();
      planeList = planes;
      pointList = points;
      edgeList = edges;
    }

	/**
	 * The box spans the first getNumPoints points and ignores the planes.
	 */
	public Box3F getBounds()
    {
		return Box3F.aroundPoints(getPoints(), getNumPoints());
    };

	/**
	 * Averages the points, and an empty hull yields the origin; for points 0,0,0 and 2,4,0 the sum
	 * is 2,4,0, and dividing by 2 gives 1,2,0.
	 */
	Point3F getCenterPoint()
    {
        int i;
        int numPoints = getNumPoints();
        if( numPoints == 0 )
            return new Point3F(0.0f,0.0f,0.0f);

        Point3F centerPoint;
        Vector<Point3F> pPoint = getPoints();

        centerPoint = pPoint.get(0);
        // Point3F.add returns a new point, so the first stored point is not changed while summing.
        for( i = 1; i < numPoints; i++ )
            centerPoint = centerPoint.add(pPoint.get(i));
        centerPoint = centerPoint.divide(numPoints);

        return centerPoint;
    }

	boolean isContained(Point3F point, float tolerance)
    {
       // The plane set is rebuilt on every call from the current planes, so edits to the plane
       // list take effect on the next query.
       return (new PlaneSetF(getPlanes(), getNumPlanes())).isContained( point, tolerance);
    } ;

	boolean isContained(Point3F point, int planeMask)
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).isContained( point, planeMask );
    };


	boolean isContained(Box3F bounds)
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).isContained(bounds);
    };

	boolean isContained(SphereF sphere)
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).isContained(sphere);
    };

	boolean isContained(OrientedBox3F box)
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).isContained(box);
    };

	public int testPotentialIntersection(Box3F bounds)
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).testPotentialIntersection(bounds);
    }

	public int testPotentialIntersection(SphereF sphere)
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).testPotentialIntersection(sphere);
    }

	public int testPotentialIntersection(OrientedBox3F box)
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).testPotentialIntersection(box);
    }

	int testPlanes(Box3F bounds, int planeMask, float maxDistance)
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).testPlanes(bounds, planeMask, maxDistance);
    }


	public boolean clipSegment(Point3F startPoint, Point3F endPoint)
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).clipSegment(startPoint, endPoint);
    };

	public int clipPolygon(Vector<Point3F> inPointList, int inNumPoints,
                                    Vector<Point3F> outPointList, int outMaxPoints )
    {
       return (new PlaneSetF(getPlanes(), getNumPlanes())).clipPolygon(inPointList, inNumPoints, outPointList, outMaxPoints);
    };

	int constructIntersection(PlaneF plane, Point3F intersection, int planeMask )
    {
       return GeometryIntersecting;
    };

	public int extractFace(int faceId, int cullMask, int usedFlags)
    {
       return GeometryIntersecting;
    };

    void transform(MatrixF mat, Point3F scale)
    {

    }

}
