/*
 * Binds a Vuforia ApplicationSession to a GLRenderer as the GLSurfaceView renderer. Surface
 * creation and size changes go to the session first and then to the GLRenderer. Frames are drawn
 * only while the GLRenderer is active. The remaining public methods pass tracker, anchor, hit-test
 * and placement calls straight through to the session.
 */
package eu.velravan.playerandroid.Engine.renderinstance;

import android.opengl.GLSurfaceView;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.LePointD.Vuforia.ApplicationSession;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Renderer implements GLSurfaceView.Renderer {

    public GLRenderer mGLRenderer;

    private ApplicationSession vuforiaAppSession;

    public Renderer(ApplicationSession session)
    {
        vuforiaAppSession = session;
        // The GLRenderer receives this wrapper, so it can reach the session-backed methods below.
        mGLRenderer = new GLRenderer(this, 0, false);
    }

    public void ResetVuforiaTrackers()
    {
        vuforiaAppSession.ResetVuforiaTrackers();
    }

    public void UpdateMreticleMatrix()
    {
        vuforiaAppSession.updateReticleMatrix();
    }

    public void onSwitchTrackers(boolean start)
    {
        vuforiaAppSession.onSwitchTrackers(start);
    }

    public void setSurface()
    {
        vuforiaAppSession.setSurface();
    }

    public void destroyAnchor()
    {
        vuforiaAppSession.DestroyAnchor();
    }

    public boolean placeModel()
    {
        return vuforiaAppSession.placeModel();
    }

    public boolean hasHitTestResult()
    {
        return vuforiaAppSession.hasHitTestResult();
    }

    public boolean hasGetPoseResult()
    {
        return vuforiaAppSession.hasGetPoseResult();
    }

    public void initOpenGL()
    {

    }

    @Override
    public void onDrawFrame(GL10 unused) {

        // While inactive, the frame is skipped without calling render.
        if (!mGLRenderer.isActive())
            return;
        mGLRenderer.render();
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        console.Log("GLRenderer.onSurfaceChanged");
        // The session gets the new width and height before the GLRenderer reconfigures, passing
        // along its current active state.
        vuforiaAppSession.onSurfaceChanged(width,height);
        mGLRenderer.onConfigurationChanged(mGLRenderer.isActive());
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        console.Log("GLRenderer.onSurfaceCreated");
        // The session sets up its surface state before the GLRenderer does its own surface setup.
        vuforiaAppSession.onSurfaceCreated();
        mGLRenderer.onSurfaceCreated();
    }
}
