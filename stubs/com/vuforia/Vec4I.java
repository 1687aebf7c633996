// Stand-in for the Vuforia AR SDK (com.vuforia): four ints.
package com.vuforia;

public class Vec4I {
    private final int[] data;

    public Vec4I(int v0, int v1, int v2, int v3) {
        data = new int[] {v0, v1, v2, v3};
    }

    public int[] getData() {
        return data;
    }
}
