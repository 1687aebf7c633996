/*
 * Checks that invertTo, transposeTo and mul by a scalar each give a new result and leave the
 * source matrix unchanged. Each time, the source is compared exactly against a clone of its array
 * taken before the calls.
 */
package eu.velravan.playerandroid.Engine.Math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatrixFTest {

    @Test
    public void copyingOperationsLeaveTheSourceMatrix() {
        MatrixF m = new MatrixF(true);
        m.scale(new Point3F(2, 4, 8));
        m.setPosition(new Point3F(1, 2, 3));
        float[] before = m.getM().clone();

        MatrixF inv = m.invertTo();
        assertArrayEquals(before, m.getM(), 0f);
        assertEquals(0.5f, inv.getM()[0], 1e-6f);
        // Position y of 2 under a y scale of 4 inverts to -2/4 = -0.5 at index 7, so the position
        // sits at indices 3, 7 and 11.
        assertEquals(-0.5f, inv.getM()[7], 1e-6f);

        float[] t = m.transposeTo();
        assertArrayEquals(before, m.getM(), 0f);
        // Transposing moves position x from index 3 to index 12.
        assertEquals(1f, t[12], 0f);

        MatrixF scaled = new MatrixF(true).mul(m, 3f);
        assertArrayEquals(before, m.getM(), 0f);
        // The x scale of 2 times 3 gives 6.
        assertEquals(6f, scaled.getM()[0], 0f);
        // Resetting the product must leave m alone, which shows the product has its own array.
        scaled.identity();
        assertArrayEquals(before, m.getM(), 0f);
    }
}
