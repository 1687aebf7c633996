// Stand-in for the Vuforia AR SDK (com.vuforia): a 3x4 matrix, 12 floats row by row. As a pose it
// is [R | t], taking a point of the trackable's frame to the world.
package com.vuforia;

public class Matrix34F {
    private final float[] data;

    Matrix34F(float[] values) {
        data = values.clone();
    }

    public float[] getData() {
        return data;
    }
}
