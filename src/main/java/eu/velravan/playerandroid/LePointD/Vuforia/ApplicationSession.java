package eu.velravan.playerandroid.LePointD.Vuforia;

import android.app.Activity;

import com.vuforia.Anchor;
import com.vuforia.Matrix34F;
import com.vuforia.PositionalDeviceTracker;
import com.vuforia.SmartTerrain;
import com.vuforia.State;
import com.vuforia.Tool;
import com.vuforia.TrackerManager;
import com.vuforia.Vec2F;
import com.vuforia.Vuforia;

import eu.velravan.playerandroid.Engine.gfx.GLES.VuforiaDraw;
import eu.velravan.playerandroid.Engine.renderinstance.GLRenderer;
import eu.velravan.playerandroid.R;

/**
 * Runs the AR SDK for an ApplicationControl: its init, the camera and the trackers through the
 * control's callbacks, and the placement of the model on the floor. Nothing here logs through the
 * console, which has no platform before onInitARDone.
 */
public class ApplicationSession implements Vuforia.UpdateCallbackInterface {
    private ApplicationControl mSessionControl;
    private Activity mActivity;

    // true once the steps that follow a successful init have run
    private volatile boolean mInitialized = false;
    // true from startAR to stopAR
    private volatile boolean mStarted = false;

    // Floor placement, shared by the GL thread (setSurface, updateReticleMatrix, has*) and the UI
    // thread (placeModel, resets): the methods that use it are synchronized.
    private Matrix34F mHitPose = null;
    private boolean mHasPose = false;
    private Anchor mAnchor = null;

    public ApplicationSession(ApplicationControl sessionControl) {
        mSessionControl = sessionControl;
    }

    /**
     * Gives the SDK the activity and the license key, which ships empty (no key is made), and runs
     * its init off the UI thread. The outcome goes to onInitARDone on the UI thread.
     */
    public void initAR(Activity activity, int screenOrientation) {
        mActivity = activity;
        mActivity.setRequestedOrientation(screenOrientation);
        VuforiaDraw.setInitParameters(mActivity, VuforiaDraw.GL_20, mActivity.getString(R.string.VUFORIA_LICENSE_KEY));

        new Thread(new Runnable() {
            @Override
            public void run() {
                // init() answers its progress up to 100, or a negative INIT_* code
                int progress;
                do {
                    progress = VuforiaDraw.init();
                } while (progress >= 0 && progress < 100);

                final ApplicationException e = progress < 0 ? new ApplicationException(progress) : initTrackersAndData();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSessionControl.onInitARDone(e);
                    }
                });
            }
        }).start();
    }

    /**
     * The steps that follow a successful init: the trackers, their data and the update callback.
     * Returns what failed, or null.
     */
    public ApplicationException initTrackersAndData() {
        mInitialized = true;
        if (!mSessionControl.doInitTrackers())
            return new ApplicationException("Failed to initialize the trackers");
        if (!mSessionControl.doLoadTrackersData())
            return new ApplicationException("Failed to load the tracker data");
        VuforiaDraw.registerCallback(this);
        return null;
    }

    public void startAR() throws ApplicationException {
        if (!VuforiaDraw.initCamera() || !VuforiaDraw.selectVideoMode(VuforiaDraw.MODE_DEFAULT) || !VuforiaDraw.startCamera())
            throw new ApplicationException("Unable to start the camera");
        if (!mSessionControl.doStartTrackers())
            throw new ApplicationException("Unable to start the trackers");
        mStarted = true;
    }

    public void stopAR() throws ApplicationException {
        if (!mInitialized)
            return;
        mStarted = false;
        mSessionControl.doStopTrackers();
        VuforiaDraw.stopCamera();
        VuforiaDraw.deInitCamera();
        boolean unloaded = mSessionControl.doUnloadTrackersData();
        mSessionControl.doDeinitTrackers();
        VuforiaDraw.deInit();
        mInitialized = false;
        if (!unloaded)
            throw new ApplicationException("Failed to unload the tracker data");
    }

    public void pauseAR() throws ApplicationException {
        if (mStarted) {
            VuforiaDraw.stopCamera();
            VuforiaDraw.onPause();
        }
    }

    public void resumeAR() throws ApplicationException {
        if (mStarted) {
            VuforiaDraw.onResume();
            if (!VuforiaDraw.startCamera())
                throw new ApplicationException("Unable to start the camera");
        }
    }

    public void onConfigurationChanged() {
        VuforiaDraw.setConfigurationChanged();
    }

    // GL thread; the Renderer passes the same calls on to the GLRenderer after these.
    public void onSurfaceCreated() {
        VuforiaDraw.onSurfaceCreated();
    }

    public void onSurfaceChanged(int width, int height) {
        VuforiaDraw.onSurfaceChanged(width, height);
    }

    /**
     * The product went from the floor to a wall or back: MSStatic.is_on_wall already tells which.
     * Nothing to switch while the SDK is not initialised.
     */
    public void onSwitchTrackers(boolean wall) {
        if (!mInitialized)
            return;
        mSessionControl.doSwitchTrackers(wall);
        if (wall)
            mSessionControl.doLoadTrackersData();
    }

    @Override
    public void Vuforia_onUpdate(State state) {
        mSessionControl.onVuforiaUpdate(state);
    }

    /**
     * GL thread, each frame until the model is placed: a hit test through the screen centre
     * against this frame's state. A hit is a good surface.
     */
    public synchronized void setSurface() {
        SmartTerrain smartTerrain = (SmartTerrain) TrackerManager.getInstance().getTracker(SmartTerrain.getClassType());
        mHitPose = smartTerrain == null ? null : smartTerrain.hitTest(VuforiaDraw.getState(), new Vec2F(0.5f, 0.5f));
        GLRenderer.mGoodSurface = mHitPose != null;
    }

    /**
     * A fresh matrix each call: the reticle is drawn by changing it in place.
     */
    public synchronized void updateReticleMatrix() {
        mHasPose = mHitPose != null;
        if (mHasPose)
            GLRenderer.mreticleMatrix = Tool.convertPose2GLMatrix(mHitPose).getData();
    }

    public synchronized boolean hasHitTestResult() {
        return mHitPose != null;
    }

    public synchronized boolean hasGetPoseResult() {
        return mHasPose;
    }

    /**
     * Anchors the model where the reticle is.
     */
    public synchronized boolean placeModel() {
        PositionalDeviceTracker tracker = (PositionalDeviceTracker) TrackerManager.getInstance().getTracker(PositionalDeviceTracker.getClassType());
        if (tracker == null || mHitPose == null)
            return false;
        mAnchor = tracker.createAnchor(mHitPose);
        GLRenderer.ModelPlaced = mAnchor != null;
        return GLRenderer.ModelPlaced;
    }

    public synchronized void DestroyAnchor() {
        PositionalDeviceTracker tracker = (PositionalDeviceTracker) TrackerManager.getInstance().getTracker(PositionalDeviceTracker.getClassType());
        if (tracker != null && mAnchor != null)
            tracker.destroyAnchor(mAnchor);
        mAnchor = null;
        GLRenderer.ModelPlaced = false;
    }

    /**
     * Back to looking for a surface: no anchor, no hit, no model placed.
     */
    public synchronized void ResetVuforiaTrackers() {
        DestroyAnchor();
        PositionalDeviceTracker tracker = (PositionalDeviceTracker) TrackerManager.getInstance().getTracker(PositionalDeviceTracker.getClassType());
        if (tracker != null)
            tracker.reset();
        mHitPose = null;
        mHasPose = false;
        GLRenderer.mGoodSurface = false;
    }
}
