/*
 * Checks plane clipping of a polygon, where a plane meets a line, box overlap, a sphere's ray test
 * and polyhedron boxes. Each case also asserts that the inputs keep their values. assertPoint is
 * shared with QuatFTest through a static import.
 */
package eu.velravan.playerandroid.Engine.Math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class GeometryTest {

    /**
     * Each coordinate is compared within 1e-5, so rounding in derived points does not fail the
     * check.
     */
    static void assertPoint(float x, float y, float z, Point3F p) {
        assertEquals(x, p.x, 1e-5f);
        assertEquals(y, p.y, 1e-5f);
        assertEquals(z, p.z, 1e-5f);
    }

    @Test
    public void planeSetClipsTheGivenPolygonAndLeavesIt() {
        // The square (0,0)-(2,2) keeps x + y <= 3 and x >= 0.5: one corner is cut.
        Vector<PlaneF> planes = new Vector<>(Arrays.asList(new PlaneF(-1, -1, 0, 3), new PlaneF(1, 0, 0, -0.5f)));
        // Corner (2,2) has x + y = 4, so it gives way to (2,1) and (1,2), where its edges cross x
        // + y = 3. The two corners at x = 0 give way to points at x = 0.5, so the result has five
        // corners.
        Vector<Point3F> square = new Vector<>(Arrays.asList(new Point3F(0, 0, 0), new Point3F(2, 0, 0),
                new Point3F(2, 2, 0), new Point3F(0, 2, 0)));
        Vector<Point3F> out = new Vector<>();
        // The output is sized to 8 slots, the same capacity passed as clipPolygon's last argument.
        out.setSize(8);
        assertEquals(5, new PlaneSetF(planes, 2).clipPolygon(square, 4, out, 8));
        assertPoint(2, 0, 0, out.get(0));
        assertPoint(2, 1, 0, out.get(1));
        assertPoint(1, 2, 0, out.get(2));
        assertPoint(0.5f, 2, 0, out.get(3));
        assertPoint(0.5f, 0, 0, out.get(4));
        assertPoint(2, 2, 0, square.get(2));
        assertPoint(0, 0, 0, square.get(0));

        Point3F hit = new Point3F();
        // The expected hit (0.5,1,0) lies on the line from (0,1,0) along (1,0,0), at the point
        // where x reaches 0.5.
        assertTrue(planes.get(1).intersect(new Point3F(0, 1, 0), new Point3F(1, 0, 0), hit));
        assertPoint(0.5f, 1, 0, hit);
    }

    @Test
    public void boxesSpheresAndPolyhedraKeepTheirOwnData() {
        // The overlap takes the larger minimum and the smaller maximum on each axis: x from 1 to
        // 2, y from 0 to 1, z from 1 to 2.
        Box3F overlap = new Box3F(0, 0, 0, 2, 2, 2).getOverlap(new Box3F(1, -1, 1, 3, 1, 5));
        assertPoint(1, 0, 1, overlap.minExtents);
        assertPoint(2, 1, 2, overlap.maxExtents);

        Point3F start = new Point3F(0, 5, 0);
        // The ray from (0,5,0) to (20,5,0) passes through the sphere's centre (10,5,0), and the
        // start point must keep its value.
        assertTrue(new SphereF(new Point3F(10, 5, 0), 1).intersectsRay(start, new Point3F(20, 5, 0)));
        assertPoint(0, 5, 0, start);

        PolyhedronVectorData first = new PolyhedronVectorData();
        first.buildBox(new MatrixF(true), new Box3F(0, 0, 0, 1, 1, 1), false);
        PolyhedronVectorData second = new PolyhedronVectorData();
        second.buildBox(new MatrixF(true), new Box3F(5, 5, 5, 6, 6, 6), false);
        // Point 6 of the unit box is its far corner and point 0 of the second box is its near
        // corner, so each box keeps its own points; assertNotSame checks that their edges are
        // separate objects as well.
        assertPoint(1, 1, 1, first.getPoints().get(6));
        assertPoint(5, 5, 5, second.getPoints().get(0));
        assertEquals(1f, first.getPlanes().get(2).d, 1e-6f);
        assertNotSame(first.getEdges().get(0), second.getEdges().get(0));
    }
}
