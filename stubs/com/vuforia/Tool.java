// Stand-in for the Vuforia AR SDK (com.vuforia): conversions of its 3x4 matrices to OpenGL 4x4
// ones.
package com.vuforia;

public class Tool {
    public static Matrix44F convertPose2GLMatrix(Matrix34F pose) {
        return convert2GLMatrix(pose);
    }

    /**
     * [M | t] over a last row 0 0 0 1, column-major.
     */
    public static Matrix44F convert2GLMatrix(Matrix34F matrix) {
        float[] m = matrix.getData();
        float[] gl = new float[16];
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 4; col++)
                gl[col * 4 + row] = m[row * 4 + col];
        gl[15] = 1;
        Matrix44F out = new Matrix44F();
        out.setData(gl);
        return out;
    }

    /**
     * The projection's rows give clip x, y and w; clip z maps the camera-frame depth -near..-far
     * to -1..1.
     */
    public static Matrix44F convertPerspectiveProjection2GLMatrix(Matrix34F projection, float nearPlane, float farPlane) {
        float[] p = projection.getData();
        float[] gl = new float[16];
        for (int col = 0; col < 4; col++) {
            gl[col * 4] = p[col];
            gl[col * 4 + 1] = p[4 + col];
            gl[col * 4 + 3] = p[8 + col];
        }
        gl[10] = -(farPlane + nearPlane) / (farPlane - nearPlane);
        gl[14] = -2 * farPlane * nearPlane / (farPlane - nearPlane);
        Matrix44F out = new Matrix44F();
        out.setData(gl);
        return out;
    }
}
