// Stand-in for the Vuforia AR SDK (com.vuforia): the video background mesh, one textured
// rectangle of two triangles.
package com.vuforia;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Mesh {
    private final ByteBuffer positions;
    private final ByteBuffer uvs;
    private final ByteBuffer triangles;

    /**
     * The camera image's first row is its top, so v runs down.
     */
    Mesh(float left, float bottom, float right, float top) {
        positions = floats(left, bottom, 0, right, bottom, 0, right, top, 0, left, top, 0);
        uvs = floats(0, 1, 1, 1, 1, 0, 0, 0);
        triangles = ByteBuffer.allocateDirect(6 * 2).order(ByteOrder.nativeOrder());
        triangles.asShortBuffer().put(new short[] {0, 1, 2, 0, 2, 3});
    }

    private static ByteBuffer floats(float... values) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder());
        buffer.asFloatBuffer().put(values);
        return buffer;
    }

    public ByteBuffer getPositions() {
        return positions;
    }

    public ByteBuffer getUVs() {
        return uvs;
    }

    public ByteBuffer getTriangles() {
        return triangles;
    }

    public int getNumTriangles() {
        return 2;
    }
}
