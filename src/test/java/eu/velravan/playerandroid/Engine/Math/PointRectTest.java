/*
 * Checks normalising and integer rotation of 2D points, and that overlaps on RectI and RectF
 * leaves the other rectangle's point and extent as they were.
 */
package eu.velravan.playerandroid.Engine.Math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PointRectTest {

    @Test
    public void pointsNormalizeAndRotate() {
        Point2F p = new Point2F(3, 4);
        // (3,4) has length 5, so it normalises to (0.6,0.8).
        p.normalizeSafe();
        assertEquals(0.6f, p.x, 1e-6f);
        assertEquals(0.8f, p.y, 1e-6f);

        Point2I q = new Point2I(10, 0);
        // Rotating (10,0) by 1 radian gives about (5.40,8.41), and the test expects the integer
        // parts (5,8).
        q.rotate(1);
        assertEquals(5, q.x);
        assertEquals(8, q.y);
    }

    @Test
    public void overlapsLeavesTheOtherRectangle() {
        RectI r = new RectI(5, 5, 10, 10);
        // (0,0) with extent 8 and (5,5) with extent 10 share the square from (5,5) to (8,8).
        assertTrue(new RectI(0, 0, 8, 8).overlaps(r));
        assertEquals(5, r.point.x);
        assertEquals(10, r.extent.x);

        RectF f = new RectF(5, 5, 10, 10);
        assertTrue(new RectF(0, 0, 8, 8).overlaps(f));
        assertEquals(5f, f.point.y, 0f);
        assertEquals(10f, f.extent.y, 0f);
    }
}
