package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

import java.util.Vector;

public class PolyhedronData
{
	 private static Vector<Point3F> pointList = new Vector<Point3F>(8);
	 private static Vector<Edge> edgeList =new Vector<Edge>(12);  
	 private static Vector<PlaneF> planeList = new Vector<PlaneF>(6);
	 
	 /**
     * This is a special case static utility function for polyhedrons and
     * constructs a (transformed) box in the PolyhedronVectorData.
     *
     * \param data The PolyhedronVectorData to fill.
     * \param toWorld The transform of the resulting polytope.
     * \param box The bounds of the box.
     * \param flipClippedPlanes Should we flip the plane normals.
     */
    public static synchronized void  buildBoxData( PolyhedronVectorData data,
									  MatrixF toWorld,
									  final Box3F box,
									  final boolean flipClippedPlanes )
    {
       // data must already be sized for a box: 8 points, 12 edges and 6 planes.
       console.AssertFatal(data.getNumPoints() == 8, "PolyhedronData::buildBox - Incorrect point count!" );
       console.AssertFatal(data.getNumEdges() == 12, "PolyhedronData::buildBox - Incorrect edge count!" );
       console.AssertFatal(data.getNumPlanes() == 6, "PolyhedronData::buildBox - Incorrect plane count!" );

       // Each axis of toWorld is scaled by the box extent along that axis.
       final Point3F  right  = toWorld.getRightVector().multiply((box.len_x()));
       final Point3F  forward = toWorld.getForwardVector().multiply((box.len_y()));
       final Point3F  up      = toWorld.getUpVector().multiply((box.len_z()));

	   // New objects every call, so the lists handed to data below belong to that data alone.
	   pointList.clear();
	   planeList.clear();
	   edgeList.clear();
	   for( int i = 0; i < 12; i++ ) {
	      if( i < 8 ) pointList.add( new Point3F() );
	      if( i < 6 ) planeList.add( new PlaneF() );
	      edgeList.add( new Edge() );
	   }
	   Point3F base = new Point3F();
	   // base is the box's minimum corner transformed into world space.
	   toWorld.mulP( box.minExtents, base );
       // Points 0 to 3 form the bottom face: base, +forward, +right+forward, +right. Point i + 4
       // sits directly above point i.
       pointList.get( 0).set( base );
       pointList.get( 1).set( base.add(forward) );
       pointList.get( 2).set( base.add(right).add(forward) );
       pointList.get( 3).set( base.add(right) );
       pointList.get( 4).set( pointList.get(0).add(up) );
       pointList.get( 5).set( pointList.get(1).add(up) );
       pointList.get( 6).set( pointList.get(2).add(up) );
       pointList.get( 7).set( pointList.get(3).add(up) );

       // Vector.clone copies only the list; the Point3F objects were made for this call.
       data.pointList = (Vector<Point3F>) pointList.clone();

       
		float flipFloat;
		if (flipClippedPlanes) {
			flipFloat = -(1.0f);
		}
		else {
			flipFloat = (1.0f);
		}


	   // Side plane i passes through points i and i + 1. Plane 4 is the bottom and plane 5 is the
	   // top. Unflipped, every passed direction points into the box, and flipping reverses all
	   // six.
	   planeList.get(0).set( pointList.get(0),  right.multiply(flipFloat));
       planeList.get(1).set( pointList.get(2),  forward.multiply(-flipFloat));
       planeList.get(2).set( pointList.get(2),  right.multiply(-flipFloat));
       planeList.get(3).set( pointList.get(0),  forward.multiply(flipFloat));
       planeList.get(4).set( pointList.get(0),  up.multiply(flipFloat));
       planeList.get(5).set( pointList.get(4),  up.multiply(-flipFloat));
       // This is a shallow clone too, of PlaneF objects made for this call.
       data.planeList = (Vector<PlaneF>) planeList.clone();;

       int eIndex = 0;

       // Three edges per corner of the bottom face; the vertex order is
       // reversed when the planes are flipped.
       for( int i = 0; i < 4; i++ ) {
          // The indices wrap: the next point after 3 is 0, and the point before 0 is 3.
          int nextPoint = ( i == 3 ) ? 0 : i + 1;
          int prevPoint = ( i == 0 ) ? 3 : i - 1;

          // The bottom edge from i to next lies between side face i and bottom face 4. Flipping
          // swaps the vertex order.
          edgeList.get(eIndex).vertex[0] = !flipClippedPlanes ? nextPoint : i;
          edgeList.get(eIndex).vertex[1] = !flipClippedPlanes ? i : nextPoint;
          edgeList.get(eIndex).face[0] = i;
          edgeList.get(eIndex).face[1] = 4;
          eIndex++;

          edgeList.get(eIndex).vertex[0] = !flipClippedPlanes ? nextPoint + 4 : i + 4;
          edgeList.get(eIndex).vertex[1] = !flipClippedPlanes ? i + 4 : nextPoint + 4;
          edgeList.get(eIndex).face[0] = 5;
          edgeList.get(eIndex).face[1] = i;
          eIndex++;

          // The vertical edge at corner i joins side faces prev and i. After four passes eIndex is
          // 12, the asserted edge count.
          edgeList.get(eIndex).vertex[0] = !flipClippedPlanes ? i + 4 : i;
          edgeList.get(eIndex).vertex[1] = !flipClippedPlanes ? i : i + 4;
          edgeList.get(eIndex).face[0] = prevPoint;
          edgeList.get(eIndex).face[1] = i;
          eIndex++;
       }

       // The Edge objects, made for this call, are not copied.
       data.edgeList = (Vector<Edge>) edgeList.clone();;

    }

}
