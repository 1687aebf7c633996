/*
 * An OpenGL ES 2 view whose setup runs in order: init sets the surface format and EGL config, then
 * setInstanceRenderer hands the engine's Renderer to GLSurfaceView, which draws with it. The
 * GLRenderer is held apart and only reached through getRenderer and setActive, so
 * setInternRenderer must come before setActive.
 */
package eu.velravan.playerandroid.Engine.gui.gui3d;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;
import eu.velravan.playerandroid.Engine.renderinstance.GLRenderer;

/**
 * The OpenGL ES view of the 3D and AR scene. Inside a GLSurfaceView the simple name Renderer
 * means GLSurfaceView.Renderer, so the engine's Renderer is named in full.
 */
public class guiTSControl extends GLSurfaceView {
    private eu.velravan.playerandroid.Engine.renderinstance.Renderer mInstanceRenderer;
    private GLRenderer mRenderer;

    public guiTSControl() {
        // The context comes from console.mPlatform, which must already be a platformAndroid when
        // this view is built.
        super(((platformAndroid) console.mPlatform).getContext());
    }

    public void init(boolean translucent, int depth, int stencil) {
        if (translucent)
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setEGLContextClientVersion(2);
        // 8 bits each of red, green and blue; 8 alpha bits only for a translucent surface,
        // matching the TRANSLUCENT format set above, otherwise none.
        setEGLConfigChooser(8, 8, 8, translucent ? 8 : 0, depth, stencil);
    }

    public void setInstanceRenderer(eu.velravan.playerandroid.Engine.renderinstance.Renderer renderer) {
        mInstanceRenderer = renderer;
        // GLSurfaceView takes a renderer once per view and wants init's EGL settings before it, so
        // this runs once and after init.
        setRenderer(renderer);
    }

    public void setInternRenderer(GLRenderer renderer) {
        mRenderer = renderer;
    }

    public GLRenderer getRenderer() {
        return mRenderer;
    }

    public eu.velravan.playerandroid.Engine.renderinstance.Renderer getInstanceRenderer() {
        return mInstanceRenderer;
    }

    public void setActive(boolean active) {
        mRenderer.setActive(active);
    }
}
