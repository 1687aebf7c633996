/*
 * Abstract container that sets up the GL view when it is constructed. The view is initialized as
 * translucent when the Vuforia drawing requires alpha, together with the values 16 and 0. It is
 * then registered with the global GLES device. Next, a renderer is built for the application
 * session and its OpenGL state initialized, and both that renderer and its inner GL renderer are
 * handed to the view.
 */
package eu.velravan.playerandroid.Engine.gui;

import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gfx.GLES.VuforiaDraw;
import eu.velravan.playerandroid.Engine.gui.gui3d.guiTSControl;
import eu.velravan.playerandroid.Engine.renderinstance.GLRenderer;
import eu.velravan.playerandroid.Engine.renderinstance.Renderer;
import eu.velravan.playerandroid.LePointD.Vuforia.ApplicationSession;

/**
 * The purpose of this class is to hold the opengles view and to provide a
 * 3d-space in it.
 */
public abstract class GuiTSCtrl extends GuiContainer {
    private guiTSControl mGlView;
    private Renderer mRenderer;

    public GuiTSCtrl(ApplicationSession appSession){
        boolean translucent = VuforiaDraw.requiresAlpha();

        mGlView = new guiTSControl();

        mGlView.init(translucent, 16, 0);

        ((GLESDevice)GLESDevice.GFX).setGLES(mGlView);

        mRenderer = new Renderer(appSession);
        mRenderer.initOpenGL();
        mGlView.setInstanceRenderer(mRenderer);
        mGlView.setInternRenderer(mRenderer.mGLRenderer);

    }


    public guiTSControl getGLView(){return mGlView;}
    /**
     * Returns the inner GL renderer, not the Renderer wrapper built in the constructor.
     */
    public GLRenderer getRenderer(){return mRenderer.mGLRenderer;}
}
