// Stand-in for the Vuforia AR SDK (com.vuforia): its renderer, which hands over the camera image
// and keeps the video background config.
package com.vuforia;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

public class Renderer {
    private static final Renderer instance = new Renderer();

    volatile VideoBackgroundConfig config;
    // the camera image's texture in the current GL context, 0 until made
    int textureId;

    public static Renderer getInstance() {
        return instance;
    }

    /**
     * The frame's state is the one given; the caller draws the views.
     */
    public void begin(State state) {
    }

    public void end() {
    }

    /**
     * Binds the camera image, as a GL_TEXTURE_2D, to the given unit. The simulated image is one
     * grey pixel. False while the camera gives no image.
     */
    public boolean updateVideoBackgroundTexture(GLTextureUnit textureUnit) {
        if (!CameraDevice.getInstance().isStarted())
            return false;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit.unit);
        if (textureId == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            ByteBuffer pixel = ByteBuffer.allocateDirect(4).put(new byte[] {(byte) 128, (byte) 128, (byte) 128, (byte) 255});
            pixel.rewind();
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 1, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixel);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        return true;
    }

    public void setVideoBackgroundConfig(VideoBackgroundConfig backgroundConfig) {
        config = backgroundConfig;
    }
}
