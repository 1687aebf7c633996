/*
 * Checks quaternions built from an axis and an angle: equality, a product undone by division,
 * rotating a point against the matrix form, the identity, the shortest arc, and reading back an
 * angle-axis and a transform. Copies are made with the four-float constructor before multiply and
 * inverse, so a and q stay as they were built.
 */
package eu.velravan.playerandroid.Engine.Math;

import static eu.velravan.playerandroid.Engine.Math.GeometryTest.assertPoint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuatFTest {

    @Test
    public void comparingAndDividingLeaveTheOperandsAndUndoAProduct() {
        QuatF a = new QuatF(new Point3F(0, 0, 1), 0.5f);
        QuatF b = new QuatF(new Point3F(1, 0, 0), 0.3f);
        assertTrue(a.isEqual(new QuatF(a.x, a.y, a.z, a.w)));
        assertTrue(a.NotEqual(b));
        assertEquals((float) Math.sin(0.25), a.z, 1e-6f);
        assertEquals((float) Math.sin(0.15), b.x, 1e-6f);

        QuatF ab = new QuatF(a.x, a.y, a.z, a.w).multiply(b);
        ab.divide(b);
        // Dividing the product by b gives a back.
        assertTrue(ab.isEqual(a));
        assertEquals(a.w, ab.w, 1e-6f);
    }

    @Test
    public void rotatingAPointMatchesTheMatrixAndKeepsTheQuaternion() {
        QuatF q = new QuatF(new Point3F(0, 0, 1), (float) (Math.PI / 2));
        Point3F p = new Point3F(1, 2, 3);
        // setMatrix fills a matrix with the same rotation, and transforming p through it gives the
        // reference for the quaternion's own mulP.
        Point3F byMatrix = q.setMatrix(new MatrixF(true)).mulP(p);
        assertPoint(byMatrix.x, byMatrix.y, byMatrix.z, q.mulP(p, new Point3F()));
        // A quarter turn about z gives z = sin(pi/4) = sqrt(0.5).
        assertEquals((float) Math.sqrt(0.5), q.z, 1e-6f);
        // No rotation at all leaves the point where it is.
        assertPoint(1, 2, 3, new QuatF().identity().mulP(p, new Point3F()));

        // The arc from the x axis to the y axis is a quarter turn about z, so z and w are both
        // sqrt(0.5).
        QuatF arc = new QuatF().shortestArc(new VectorF(1, 0, 0), new VectorF(0, 1, 0));
        assertEquals((float) Math.sqrt(0.5), arc.z, 1e-6f);
        assertEquals((float) Math.sqrt(0.5), arc.w, 1e-6f);
    }

    @Test
    public void angleAxisAndTransformReadRotations() {
        // A small rotation times its inverse leaves w a rounding past one.
        QuatF q = new QuatF(new Point3F(0, 0, 1), 9e-4f);
        // The angle must still come out near zero; if it were NaN, the assertion would fail.
        QuatF none = new QuatF(q.x, q.y, q.z, q.w).multiply(new QuatF(q.x, q.y, q.z, q.w).inverse());
        assertEquals(0f, new AngAxisF(none).angle, 1e-3f);

        MatrixF m = new MatrixF(true);
        // The matrix is a 0.5 radian rotation about z, moved to (1,2,3); TransformF must split it
        // back into that position and that angle-axis.
        AngAxisF.RotateZ(0.5f, m);
        m.setPosition(new Point3F(1, 2, 3));
        TransformF t = new TransformF(m);
        assertPoint(1, 2, 3, t.getPosition());
        assertEquals(0.5f, t.getOrientation().angle, 1e-5f);
        assertPoint(0, 0, 1, t.getOrientation().axis);
    }
}
