/*
 * Static pass-through layer over android.opengl.GLES20 and android.opengl.Matrix. Each constant
 * copies a GLES20 value, and each method forwards its arguments unchanged and returns whatever
 * GLES20 or Matrix returns. The gl* methods act on the OpenGL ES context that is current on the
 * calling thread, so they must run on the render thread. The matrix methods are plain Java math on
 * column-major float[16] arrays and need no context. Shaders go through glCreateShader,
 * glShaderSource, glCompileShader and then glGetShaderiv with GL_COMPILE_STATUS. Programs then go
 * through glCreateProgram, glAttachShader, glLinkProgram, glGetProgramiv with GL_LINK_STATUS and
 * glUseProgram before any uniform is set.
 */
package eu.velravan.playerandroid.Engine.gfx.GLES;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;

public class GLDraw {
	//Constant Value
	public static final int GL_DEPTH_BUFFER_BIT = GLES20.GL_DEPTH_BUFFER_BIT;
    public static final int GL_DEPTH_TEST = GLES20.GL_DEPTH_TEST;

    public static final int GL_COLOR_BUFFER_BIT = GLES20.GL_COLOR_BUFFER_BIT;
    /**
     * GL_COLOR_CLEAR_VALUE is a state query name, not a bit that can go into glClear's mask.
     */
    public static final int GL_COLOR_CLEAR_VALUE = GLES20.GL_COLOR_CLEAR_VALUE;

    public static final int GL_CULL_FACE = GLES20.GL_CULL_FACE;
    public static final int GL_BACK = GLES20.GL_BACK;

    public static final int GL_VERTEX_SHADER = GLES20.GL_VERTEX_SHADER;
    public static final int GL_FRAGMENT_SHADER = GLES20.GL_FRAGMENT_SHADER;

    public static final int GL_LINK_STATUS = GLES20.GL_LINK_STATUS;
    public static final int GL_COMPILE_STATUS = GLES20.GL_COMPILE_STATUS;

    /**
     * Winding modes for glFrontFace; GL_CCW is the GL default, and together with GL_CULL_FACE and
     * GL_BACK they decide which triangles are dropped.
     */
    public static final int GL_CW = GLES20.GL_CW;
    public static final int GL_CCW = GLES20.GL_CCW;

    public static final int GL_TEXTURE_2D = GLES20.GL_TEXTURE_2D;
    public static final int GL_RGBA = GLES20.GL_RGBA;
    public static final int GL_UNSIGNED_SHORT = GLES20.GL_UNSIGNED_SHORT;
    public static final int GL_UNSIGNED_BYTE = GLES20.GL_UNSIGNED_BYTE;

    public static final int GL_TEXTURE_MAG_FILTER = GLES20.GL_TEXTURE_MAG_FILTER;
    public static final int GL_TEXTURE_MIN_FILTER = GLES20.GL_TEXTURE_MIN_FILTER;

    public static final int GL_LINEAR = GLES20.GL_LINEAR;
    public static final int GL_FLOAT = GLES20.GL_FLOAT;
    public static final int GL_TRIANGLES = GLES20.GL_TRIANGLES;

    /**
     * These are ints, while the Java bindings take boolean for normalized and transpose, so they
     * serve for comparing results read back by glGetShaderiv or glGetProgramiv.
     */
    public static final int GL_TRUE = GLES20.GL_TRUE;
    public static final int GL_FALSE = GLES20.GL_FALSE;

    public static final int GL_SCISSOR_TEST = GLES20.GL_SCISSOR_TEST;

    /**
     * Texture unit n is GL_TEXTURE0 + n; for example unit 2 is GL_TEXTURE0 + 2, while the sampler
     * uniform is given plain 2 through glUniform1i.
     */
    public static final int GL_TEXTURE0 = GLES20.GL_TEXTURE0;

    public static final int GL_BLEND = GLES20.GL_BLEND;
    public static final int GL_SRC_ALPHA = GLES20.GL_SRC_ALPHA;
    public static final int GL_ONE_MINUS_SRC_ALPHA = GLES20.GL_ONE_MINUS_SRC_ALPHA;
    public static final int GL_DST_ALPHA = GLES20.GL_DST_ALPHA;
    public static final int GL_FUNC_ADD = GLES20.GL_FUNC_ADD;

    /**
     * Maps normalized device coordinates to window pixels, with the origin at the lower-left
     * corner.
     */
    public static void glViewport(int x,int y,int width, int height){
        GLES20.glViewport(x,y,width,height);
    }

    /**
     * Has an effect only while GL_SCISSOR_TEST is enabled, and it also limits glClear.
     */
    public static void glScissor(int x,int y,int width, int height){
        GLES20.glScissor(x,y,width,height);
    }
    /**
     * Bits are ORed together, for example GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT clears color
     * and depth in one call.
     */
    public static void glClear(int mask){
        GLES20.glClear(mask);
    }

    public static void glClearColor(float red, float green,
                                 float blue, float alpha){
        // Only sets the color that later glClear calls write; components are clamped to 0..1.
        GLES20.glClearColor(red,green,blue,alpha);
    }
    public static void glFrontFace(int mode){
        GLES20.glFrontFace(mode);
    }

    public static void glGenTextures (int n, int[] textures, int offset){
        // Writes n new names into textures starting at offset, so the array needs at least offset
        // + n slots.
        GLES20.glGenTextures(n,textures,offset);
    }

    public static void glBindTexture (int target, int texture){
        GLES20.glBindTexture(target, texture);
    }

    public static void glTexParameterf (int target, int pname, int param){
        // The int param goes to the float overload; enum values such as GL_LINEAR are small
        // integers and convert exactly.
        GLES20.glTexParameterf(target, pname, param);
    }

    public static void glTexImage2D(int target,
                                 int level,
                                 int internalformat,
                                 int width,
                                 int height,
                                 int border,
                                 int format,
                                 int type,
                                 Buffer pixels){
        // For a 64x64 GL_RGBA/GL_UNSIGNED_BYTE image, pixels must hold 64*64*4 = 16384 bytes. GLES
        // 2 needs border 0 and format equal to internalformat, and null pixels allocates storage
        // without data.
        GLES20.glTexImage2D(target,level,internalformat,width,height,border,format,type,pixels);
    }

    public static int glGetAttribLocation (int program, String name){
        // Returns -1 when the name is not an active attribute of the linked program.
        return GLES20.glGetAttribLocation(program, name);
    }

    public static void glVertexAttribPointer (int index,
                                           int size,
                                           int type,
                                           boolean normalized,
                                           int stride,
                                           Buffer pointer){
        // GL reads the client buffer from its current position at draw time, so the buffer must
        // stay unchanged until then. A stride of 0 means tightly packed, e.g. 3 floats take 12
        // bytes per vertex.
        GLES20.glVertexAttribPointer(index,size, type, normalized, stride, pointer);
    }

    public static int glGetUniformLocation (int program, String name){
        // Returns -1 when not found; glUniform* calls with location -1 are silently ignored.
        return GLES20.glGetUniformLocation(program,name);
    }

    public  static void glDeleteTextures(int n, int[] textures, int offset){
        // Deleting a texture that is bound makes the binding fall back to 0; name 0 is ignored.
        GLES20.glDeleteTextures(n,textures,offset);
    }


    public static int  glCreateShader(int type){
        // Returns 0 on failure.
        return GLES20.glCreateShader(type);
    }

    public static void glShaderSource (int shader, String string){
        GLES20.glShaderSource(shader, string);
    }

    public static void glCompileShader (int shader){
        GLES20.glCompileShader(shader);
    }

    public static void glGetShaderiv (int shader, int pname, int[] params, int offset){
        GLES20.glGetShaderiv(shader, pname, params, offset);
    }

    public static String glGetShaderInfoLog (int shader){
        return GLES20.glGetShaderInfoLog(shader);
    }

    public static void glDeleteShader (int shader){
        // A shader still attached to a program is only marked for deletion, so it can be deleted
        // right after linking.
        GLES20.glDeleteShader(shader);
    }

    public static int glCreateProgram (){
        return GLES20.glCreateProgram ();
    }

    public static void glAttachShader (int program, int shader){
        GLES20.glAttachShader(program, shader);
    }

    public static void glLinkProgram (int program){
        GLES20.glLinkProgram(program);
    }

    public static void glUseProgram (int program){
        // glUniform* calls write into the program in use, so this must come first.
        GLES20.glUseProgram(program);
    }

    public static void glGetProgramiv (int program, int pname, int[] params, int offset){
        GLES20.glGetProgramiv(program, pname, params, offset);
    }

    public static void glDeleteProgram (int program){
        GLES20.glDeleteProgram(program);
    }

    public static String glGetProgramInfoLog (int program){
        return GLES20.glGetProgramInfoLog(program);
    }

    public static void glEnable (int cap){
        GLES20.glEnable(cap);
    }

    public static void glDisable (int cap){
        GLES20.glDisable(cap);
    }
    public static void glCullFace (int mode){
        GLES20.glCullFace(mode);
    }

    public static void glFlush (){
        GLES20.glFlush();
    }

    public static void glFinish (){
        // Unlike glFlush, which only submits queued commands, this blocks until they have all
        // completed.
        GLES20.glFinish();
    }

    public static int glGetError (){
        // Returns and clears one error flag per call; call it in a loop until GL_NO_ERROR to drain
        // every flag.
        return GLES20.glGetError();
    }

    public static void glEnableVertexAttribArray (int index){
        // Without this the attribute ignores the glVertexAttribPointer data and uses a constant
        // value.
        GLES20.glEnableVertexAttribArray(index);
    }

    public static void glDisableVertexAttribArray (int index){
        GLES20.glDisableVertexAttribArray(index);
    }

    public static void glActiveTexture (int texture){
        GLES20.glActiveTexture(texture);
    }


    public static void glUniform1i (int location, int x){
        GLES20.glUniform1i(location, x);
    }

    public static void glUniformMatrix4fv (int location, int count, boolean transpose, float[] value, int offset){
        // GLES 2 requires transpose false; count*16 floats are read from value starting at offset.
        GLES20.glUniformMatrix4fv(location, count, transpose, value, offset);
    }

    public static void glDrawArrays (int mode, int first, int count){
        // Count is in vertices, so two GL_TRIANGLES need 6.
        GLES20.glDrawArrays(mode, first, count);
    }

    public static void glDrawElements (int mode, int count, int type, Buffer indices){
        // With GL_UNSIGNED_SHORT each index is at most 65535, and count is the number of indices
        // read from the buffer.
        GLES20.glDrawElements(mode, count, type, indices);
    }

    //Matrice opperations
    public static void translateM (float[] m, int mOffset,float x, float y, float z){
        // Post-multiplies the matrix at m[mOffset] in place, so the translation is applied to
        // vertices before the existing transform.
        Matrix.translateM(m, mOffset, x, y, z);
    }

    public static void rotateM (float[] m, int mOffset,
                             float a, float x, float y, float z){
        // Angle a is in degrees, around the axis (x, y, z).
        Matrix.rotateM(m, mOffset, a, x, y , z);
    }

    public static void scaleM (float[] m, int mOffset,
                            float x, float y, float z){
        Matrix.scaleM(m, mOffset, x,y,z);
    }

    public static void multiplyMM (float[] result, int resultOffset,
                                float[] lhs, int lhsOffset,
                                float[] rhs, int rhsOffset){
        // Computes lhs * rhs; result must not overlap lhs or rhs, or the product is undefined.
        Matrix.multiplyMM(result, resultOffset, lhs, lhsOffset, rhs, rhsOffset);
    }

    public static void setLookAtM (float[] rm, int rmOffset,
                                float eyeX, float eyeY, float eyeZ,
                                float centerX, float centerY, float centerZ,
                                float upX, float upY, float upZ){
        // Eye (0,0,5), center (0,0,0) and up (0,1,0) give a view that looks down -z and shifts the
        // world 5 units along -z.
        Matrix.setLookAtM(rm, rmOffset, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    public static void glBlendFunc(int sfactor, int dfactor){
        // Takes effect only with GL_BLEND enabled; GL_SRC_ALPHA with GL_ONE_MINUS_SRC_ALPHA blends
        // red 1 at alpha 0.25 over black to 1*0.25 + 0*0.75 = 0.25.
        GLES20.glBlendFunc(sfactor,dfactor);
    }

    public static void glUniform4f (int location, float x, float y, float z, float w){
        GLES20.glUniform4f(location, x, y, z, w);
    }

    public static void frustumM (float[] m, int offset,
                              float left, float right, float bottom, float top,
                              float near, float far){
        // Builds a perspective projection; near and far must be positive and near must not equal
        // far.
        Matrix.frustumM(m, offset, left, right, bottom, top, near, far);
    }

    public static void glBlendEquation (int mode){
        GLES20.glBlendEquation(mode);
    }

    public static void glBlendFuncSeparate (int srcRGB, int dstRGB, int srcAlpha, int dstAlpha){
        // Same as glBlendFunc, but the alpha channel gets its own factors.
        GLES20.glBlendFuncSeparate(srcRGB, dstRGB, srcAlpha, dstAlpha);
    }
    public static void glBlendEquationSeparate (int modeRGB, int modeAlpha){
        GLES20.glBlendEquationSeparate(modeRGB, modeAlpha);
    }
}
