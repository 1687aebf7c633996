// Stand-in for the Vuforia AR SDK (com.vuforia): two floats.
package com.vuforia;

public class Vec2F {
    private final float[] data;

    public Vec2F(float v0, float v1) {
        data = new float[] {v0, v1};
    }

    public float[] getData() {
        return data;
    }
}
