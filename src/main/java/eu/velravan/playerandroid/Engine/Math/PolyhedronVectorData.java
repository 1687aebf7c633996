/*
 * Stores a polyhedron as three growable vectors of vertices, planes and edges, which callers read
 * through count and getter methods. The getters return the live vectors, so changes made through
 * them change this object. buildBox sizes the vectors for a box before the inherited buildBoxData
 * fills them.
 */
package eu.velravan.playerandroid.Engine.Math;

import java.util.Vector;

public class PolyhedronVectorData extends PolyhedronData
{
    /// Vertices of the polyhedron
    protected Vector<Point3F> pointList = new Vector<>(0);

    /// Planes of the polyhedron
    protected Vector<PlaneF> planeList = new Vector<>(0);

    /// Edges of the polyhedron
    protected Vector<Edge> edgeList = new Vector<>(0);

    PolyhedronVectorData()
    {}

    int getNumPlanes()
    {
        return planeList.size();
    }

    Vector<PlaneF> getPlanes()
    {
        return planeList;
    }

    int getNumPoints()
    {
        return pointList.size();
    }

    Vector<Point3F> getPoints()
    {
        return pointList;
    }

    int getNumEdges()
    {
        return edgeList.size();
    }

    Vector<Edge> getEdges()
    {
        return edgeList;
    }

    void buildBox(MatrixF objMat, Box3F box, boolean doFullBuild)
    {
        // Sizing first gives the box's 8 corners, 6 faces and 12 edges as slots that start out
        // null, so buildBoxData receives vectors already at box size.
        pointList.setSize(8);
        planeList.setSize(6);
        edgeList.setSize(12);
        buildBoxData(this, objMat, box, doFullBuild);
    }

    void buildFromPlanes(Vector<PlaneF> planes)
    {
    }
}
