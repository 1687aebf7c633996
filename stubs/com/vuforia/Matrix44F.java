// Stand-in for the Vuforia AR SDK (com.vuforia): a 4x4 matrix, 16 floats in OpenGL's column-major
// order.
package com.vuforia;

public class Matrix44F {
    private final float[] data = new float[16];

    public float[] getData() {
        return data;
    }

    /**
     * Copies the values: the caller may reuse its array.
     */
    public void setData(float[] values) {
        System.arraycopy(values, 0, data, 0, 16);
    }
}
