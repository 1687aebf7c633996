/*
 * Wraps the Vuforia SDK's static singletons (Vuforia, CameraDevice, Device, Renderer,
 * TrackerManager) behind one-line static methods, so the engine's GLES code can run the AR
 * lifecycle, query per-view rendering data, set up the camera video background and test trackable
 * results. updateState() stores a frame State in a static field, and getState(), begin(),
 * getFieldOfViewRads() and getProjectionMatrix() read that stored value, so updateState() must run
 * first in each frame. getTrackableResults() and the device-pose helpers read
 * GLESDevice.VuforiaAR.getState() instead of the stored State. The matrix helpers at the end work
 * on flat 16-float arrays and all write into one shared static scratch array.
 */
package eu.velravan.playerandroid.Engine.gfx.GLES;

import android.app.Activity;

import com.vuforia.AnchorResult;
import com.vuforia.CameraDevice;
import com.vuforia.Device;
import com.vuforia.DeviceTrackableResult;
import com.vuforia.GLTextureUnit;
import com.vuforia.ImageTargetResult;
import com.vuforia.Matrix44F;
import com.vuforia.Renderer;
import com.vuforia.RenderingPrimitives;
import com.vuforia.State;
import com.vuforia.Tool;
import com.vuforia.TrackableResult;
import com.vuforia.TrackableResultList;
import com.vuforia.TrackerManager;
import com.vuforia.Vec2I;
import com.vuforia.VideoBackgroundConfig;
import com.vuforia.VideoMode;
import com.vuforia.Vuforia;

import eu.velravan.playerandroid.LePointD.Vuforia.ApplicationSession;

import java.nio.Buffer;

/**
 * Every member is static, so the class is used without creating an instance.
 */
public class VuforiaDraw {
    /**
     * None of these constants is read inside this class; they are values for callers to pass to or
     * compare with the wrapped calls. GL_20 is a single bit (1 << 0 = 1), so it can be OR-ed into
     * a flags word.
     */
    public static final int
            GL_20 = 1 << 0,
            VIEW_SINGULAR = 0,
            VIEW_POSTPROCESS = 3,

            FOCUS_MODE_NORMAL = 0,
            FOCUS_MODE_TRIGGERAUTO = 1,
            FOCUS_MODE_CONTINUOUSAUTO = 2,

            MODE_AR = 0,
            MODE_VR = 1,
            MODE_DEFAULT = -1,

            INIT_DEVICE_NOT_SUPPORTED = -2,
            INIT_NO_CAMERA_ACCESS = -3,
            INIT_LICENSE_ERROR_MISSING_KEY = -4,
            INIT_LICENSE_ERROR_INVALID_KEY = -5,
            INIT_LICENSE_ERROR_NO_NETWORK_PERMANENT = -6,
            INIT_LICENSE_ERROR_NO_NETWORK_TRANSIENT = -7,
            INIT_LICENSE_ERROR_CANCELED_KEY = -8,
            INIT_LICENSE_ERROR_PRODUCT_TYPE_MISMATCH = -9;


    // VIDEO_BACKGROUND
    public static GLTextureUnit videoBackgroundTex;

    // shared scratch buffer for the matrix helpers
    private static float temp[] = new float[16];
    /**
     * Holds the State from the last updateState() call and stays null until that first call.
     * getState(), begin(), getFieldOfViewRads() and getProjectionMatrix() all read it, so
     * updateState() has to run before any of them.
     */
    private static State mState;

    /**
     * Turns the trackable's pose into a 4x4 OpenGL-style matrix with Tool.convertPose2GLMatrix and
     * returns its 16 floats.
     */
    @SuppressWarnings("unused")
    public static float[] modelViewMatrix_Vuforia(TrackableResult result) { return Tool.convertPose2GLMatrix(result.getPose()).getData(); }
    @SuppressWarnings("unused")// whether Vuforia requires an alpha channel
    public static boolean requiresAlpha(){
        return Vuforia.requiresAlpha();
    }
    /**
     * Reads through GLESDevice.VuforiaAR.getState(), not the State stored by updateState(), so the
     * result does not depend on updateState() having run.
     */
    @SuppressWarnings("unused")/*Vuforia get Trackable Results*/
    public static TrackableResultList getTrackableResults(){ return GLESDevice.VuforiaAR.getState().getTrackableResults(); }
    /**
     * initCamera through deInitCamera each forward to the CameraDevice singleton and return its
     * boolean success flag where the SDK call has one; a false result is passed straight back and
     * nothing here retries.
     */
    @SuppressWarnings("unused") /** Initialise the Camera*/
    public static boolean initCamera(){ return CameraDevice.getInstance().init(); }
    @SuppressWarnings("unused")/* selecting the Video (MODE) */
    public static boolean selectVideoMode(int mode){ return CameraDevice.getInstance().selectVideoMode(mode); }
    @SuppressWarnings("unused")/*Starting the Camera*/
    public static boolean startCamera(){ return CameraDevice.getInstance().start(); }
    @SuppressWarnings("unused")
    public static boolean setFocusMode(int mode){ return CameraDevice.getInstance().setFocusMode(mode);}
    @SuppressWarnings("unused") // Stopping the Camera
    public static void stopCamera(){ CameraDevice.getInstance().stop(); }
    @SuppressWarnings("unused") // Deinitialising the Camera
    public static void deInitCamera(){ CameraDevice.getInstance().deinit(); }
    // Get The FOV
    @SuppressWarnings("unused")
    public static float getFieldOfViewRads(){ return getState().getCameraCalibration().getFieldOfViewRads().getData()[1]; }
    @SuppressWarnings("unused")// the config chnage
    public static void setConfigurationChanged(){ Device.getInstance().setConfigurationChanged(); }
    @SuppressWarnings("unused")// the on resume
    public static void onResume(){ Vuforia.onResume(); }
    @SuppressWarnings("unused")// the on pause
    public static void onPause(){ Vuforia.onPause(); }
    @SuppressWarnings("unused")// the de init
    public static void deInit(){ Vuforia.deinit(); }
    @SuppressWarnings("unused")// the surface change
    public static void onSurfaceChanged(int width, int height){ Vuforia.onSurfaceChanged(width, height); }
    @SuppressWarnings("unused")// the surface created
    public static void onSurfaceCreated(){ Vuforia.onSurfaceCreated(); }
    /**
     * Must be called before init(), which takes its activity, flags and license key from these
     * parameters.
     */
    @SuppressWarnings("unused")// the init parm
    public static void setInitParameters(Activity activity, int flags, String licenseKey){ Vuforia.setInitParameters(activity, flags, licenseKey); }
    /**
     * Returns Vuforia.init()'s int result unchanged, with no checking or retry here.
     */
    @SuppressWarnings("unused")// the init
    public static int init(){ return Vuforia.init(); }
    @SuppressWarnings("unused")// the Register Callback
    public static void registerCallback(ApplicationSession engineCallback){ Vuforia.registerCallback(engineCallback); }
    @SuppressWarnings("unused")// the Viewer active
    public static void setViewerActive(boolean active){ Device.getInstance().setViewerActive(active); }
    @SuppressWarnings("unused")// set mode
    public static void setMode(int mode){ Device.getInstance().setMode(mode); }
    /**
     * Fetched again from the Device singleton on every call; each per-view helper below calls this
     * itself rather than keeping a copy.
     */
    @SuppressWarnings("unused")// get Rendering Primitives returns RenderingPrimitives
    public static RenderingPrimitives getRenderingPrimitives(){ return Device.getInstance().getRenderingPrimitives(); }
    /**
     * The count comes back as a long, while getView and the other per-view helpers take an int
     * index, so callers loop with indices below this count.
     */
    @SuppressWarnings("unused")// get Number of views
    public static long getNumViews(){ return getRenderingPrimitives().getRenderingViews().getNumViews();}
    @SuppressWarnings("unused")// get view
    public static int getView(int viewIdx){ return getRenderingPrimitives().getRenderingViews().getView(viewIdx); }
    /**
     * Builds the view's projection from the rendering primitives and the camera calibration of the
     * stored State, then converts it to a GL perspective matrix using the given near and far clip
     * distances; updateState() must have run or getState() is null.
     */
    @SuppressWarnings("unused")// get projection Matrix
    public static float[] getProjectionMatrix(int viewIndex, float nearp, float farp){
        return Tool.convertPerspectiveProjection2GLMatrix(
                getRenderingPrimitives().getProjectionMatrix(viewIndex, getState().getCameraCalibration()), nearp, farp
        ).getData();
    }
    /**
     * Per-view display adjustment matrix, converted to GL layout and returned as 16 floats.
     */
    @SuppressWarnings("unused")// get eye adjustment GL
    public static float[] getEyeAdjustmentGL(int viewIdx){
        return Tool.convert2GLMatrix(getRenderingPrimitives().getEyeDisplayAdjustmentMatrix(viewIdx)).getData();
    }
    /**
     * Projection for drawing the camera video mesh of the given view, converted to GL layout.
     */
    @SuppressWarnings("unused")// get and convert video background Projection matrix
    public static float[] getVideoBackgroundProjectionMatrix(int viewIdx ){
        return Tool.convert2GLMatrix(getRenderingPrimitives().getVideoBackgroundProjectionMatrix(viewIdx)).getData();
    }
    @SuppressWarnings("unused")// returns true if the viewer is active
    public static boolean isViewerActive(){
        return Device.getInstance().isViewerActive();
    }
    /**
     * asFloatBuffer gives a float view over the mesh's position bytes, sharing their content
     * rather than copying it.
     */
    @SuppressWarnings("unused")// get Video Background Mesh Positions
    public static Buffer getVBPositions(int viewIdx){
        return getRenderingPrimitives().getVideoBackgroundMesh(viewIdx).getPositions().asFloatBuffer();
    }
    @SuppressWarnings("unused")// get video Background UVs
    public static Buffer getVBUVs(int viewIdx){
        return getRenderingPrimitives().getVideoBackgroundMesh(viewIdx).getUVs().asFloatBuffer();
    }
    /**
     * The index buffer from getVBTriangles holds three indices per triangle, so a draw call needs
     * 3 times this count, e.g. 2 triangles need 6 indices.
     */
    @SuppressWarnings("unused")// get video Background Num Triangles
    public static int getVBNumTriangles(int viewIdx){
        return getRenderingPrimitives().getVideoBackgroundMesh(viewIdx).getNumTriangles();
    }
    /**
     * Indices come as 16-bit shorts, matching an unsigned-short index type in a GL draw call.
     */
    @SuppressWarnings("unused")// get triangles
    public static Buffer getVBTriangles(int viewIdx){
        return getRenderingPrimitives().getVideoBackgroundMesh(viewIdx).getTriangles().asShortBuffer();
    }
    /**
     * Returns the four int values of the view's viewport.
     */
    @SuppressWarnings("unused")// get View Port
    public static int[] getViewport(int viewIdx){
        return getRenderingPrimitives().getViewport(viewIdx).getData();
    }
    // Renderer
    @SuppressWarnings("unused")// the renderer instance
    public static Renderer getRenderInstance(){ return Renderer.getInstance(); }
    /**
     * Starts a Vuforia render pass with the stored State; updateState() must come first, and end()
     * must follow once drawing for the frame is done.
     */
    @SuppressWarnings("unused")// begin Renderer
    public static void begin(){ getRenderInstance().begin(getState()); }
    @SuppressWarnings("unused")// end renderer
    public static void end(){ getRenderInstance().end(); }

    /**
     * Pulls a fresh State from the tracker's StateUpdater and keeps it for the getters that read
     * mState.
     */
    @SuppressWarnings("unused")
    public static void updateState(){ mState = TrackerManager.getInstance().getStateUpdater().updateState(); }
    /**
     * Returns null until updateState() has been called at least once.
     */
    @SuppressWarnings("unused")// get the state stored by the last updateState()
    public static State getState(){ return mState; }

    /**
     * Must run before updateVideoBackgroundTexture(), which dereferences videoBackgroundTex
     * without a null check.
     */
    @SuppressWarnings("unused")// init VB Texture
    public static void initVideoBackgroundTexture(){ videoBackgroundTex = new GLTextureUnit(); }
    @SuppressWarnings("unused")// update Video back ground Texture
    public static void updateVideoBackgroundTexture(){
        // Unit 0 is set before the renderer updates the texture, so shaders sampling the camera
        // image must read texture unit 0.
        videoBackgroundTex.setTextureUnit(0);

        if (!getRenderInstance().updateVideoBackgroundTexture(videoBackgroundTex))
        {
            return;
        }

    }
    /**
     * Sizes the camera video so it covers the whole screen while keeping its aspect ratio; one
     * side matches the screen and the other overshoots and is cropped.
     */
    @SuppressWarnings({"SuspiciousNameCombination", "unused"})
    public static void configureVideoBackGround(boolean isPortrait, int screenWidth, int screenHeight){
        // Get the default video mode:
        VideoMode vm = CameraDevice.getInstance().getVideoMode(CameraDevice.MODE.MODE_DEFAULT);

        // A fresh config is built on every call and handed to the renderer at the end, replacing
        // any earlier one.
        VideoBackgroundConfig config = new VideoBackgroundConfig();
        // A zero offset leaves the video unshifted.
        config.setPosition( new Vec2I(0, 0));
        // Both sizes start at the screen size; each branch below overwrites exactly one of them.
        int xSize = screenWidth;
        int ySize = screenHeight;
        // In portrait the camera's width runs along the screen height, so the video height is
        // scaled by screenHeight / video width. Example: 1280x720 video on a 1080x1920 screen
        // gives scaledSize = 720 * 1.5 = 1080, not less than 1080, so the size stays 1080x1920.
        if (isPortrait){
            // Scale the video to fill the screen while keeping its aspect
            // ratio, which naturally entails some cropping of the video
            int scaledSize = (int) (vm.getHeight() * ((float) screenHeight / vm.getWidth()));

            // If the scaled width falls short of the screen, scale by the width instead, so the
            // height overshoots and the width fits exactly.
            if (scaledSize < screenWidth)
            {
                ySize = (int) (screenWidth * ((float) vm.getWidth() / vm.getHeight()));
            }
            else
            {
                // Otherwise the width overshoots, or matches, and the height stays at the screen
                // height.
                xSize = scaledSize;
            }
        }else{
            // Scale the video to fill the screen while keeping its aspect
            // ratio, which naturally entails some cropping of the video
            int scaledSize = (int) (vm.getHeight() * ((float) screenWidth / vm.getWidth()));

            // Landscape example: 1280x720 video on a 1920x1200 screen gives scaledSize = 720 * 1.5
            // = 1080 < 1200, so xSize = (int) (1200 * 1280 / 720) = 2133, giving 2133x1200 with
            // the sides cropped.
            if (scaledSize < screenHeight)
            {
                xSize = (int) (screenHeight * ((float) vm.getWidth() / vm.getHeight()));
            }
            else
            {
                // Here the scaled height covers the screen; a 1920x1080 screen gives exactly 1080,
                // so the video fits with no cropping.
                ySize = scaledSize;
            }
        }

        config.setSize(new Vec2I(xSize, ySize));
        // Only this call makes the new size take effect in the renderer.
        getRenderInstance().setVideoBackgroundConfig(config);
    }

    // the check stuff

    @SuppressWarnings("unused")
    public static boolean testDevice(TrackableResult result){ return (result.isOfType(DeviceTrackableResult.getClassType())); }

    /**
     * Like testDevice and testImageTarget, this checks the result's runtime type through isOfType
     * against the SDK class type.
     */
    @SuppressWarnings("unused")
    public static boolean testAnchor(TrackableResult trackableResult ){ return (trackableResult.isOfType(AnchorResult.getClassType()));}

    @SuppressWarnings("unused")
    public static boolean testImageTarget(TrackableResult result){ return (result.isOfType(ImageTargetResult.getClassType()));}

    /**
     * Returns true when the device pose status is anything other than NO_POSE; it dereferences the
     * device result directly, so check getDeviceTrackableResult() first.
     */
    public static boolean testNoPose(){ return GLESDevice.VuforiaAR.getState().getDeviceTrackableResult().getStatus() != TrackableResult.STATUS.NO_POSE; }

    /**
     * True when the current State has a device trackable result.
     */
    public static boolean getDeviceTrackableResult(){ return  GLESDevice.VuforiaAR.getState().getDeviceTrackableResult() != null; }

    /**
     * The device pose as 16 GL-layout floats; this needs the same non-null device result as
     * testNoPose.
     */
    public static float[] convertModelMatrix(){ return Tool.convertPose2GLMatrix(GLESDevice.VuforiaAR.getState().getDeviceTrackableResult().getPose()).getData(); }

    /**
     * Inverts first and then transposes that inverse, giving the inverse-transpose used to carry
     * normals. Both steps write the shared scratch array.
     */
    public static float[] TransposeInverseModelMatrix(float[] modelMatrix){
        return /*Transpose -> */Matrix44FTranspose(/*Inverse ->*/Matrix44FInverse(modelMatrix)).getData();
    }

    /**
     * Computes the inverse by the adjugate method: each cofactor goes into its transposed slot of
     * temp, then all entries are scaled by 1 / determinant. Example: for the identity, det is 1
     * and temp[0] reduces to m5 * m10 * m15 = 1, so the identity comes back. A singular matrix
     * gives det 0, and the float division yields Infinity, so entries come out infinite or NaN and
     * no exception is thrown.
     */
    public static Matrix44F Matrix44FInverse(float[] m){
        Matrix44F out = new Matrix44F();

        // The input array is wrapped in a Matrix44F so both the determinant and the cofactor
        // formulas read the same 16 values.
        Matrix44F invdM = new Matrix44F();
        invdM.setData(m);
        // The determinant is taken before temp is filled, because the cofactor terms overwrite
        // temp.
        float inv_det = 1.0f/Matrix44FDeterminant(invdM);

        temp[0]  = invdM.getData()[6]  * invdM.getData()[11] * invdM.getData()[13] - invdM.getData()[7]  * invdM.getData()[10] * invdM.getData()[13] + invdM.getData()[7]  * invdM.getData()[9]  * invdM.getData()[14] - invdM.getData()[5]  * invdM.getData()[11] * invdM.getData()[14] - invdM.getData()[6]  * invdM.getData()[9]  * invdM.getData()[15] + invdM.getData()[5]  * invdM.getData()[10] * invdM.getData()[15];
        temp[4]  = invdM.getData()[3]  * invdM.getData()[10] * invdM.getData()[13] - invdM.getData()[2]  * invdM.getData()[11] * invdM.getData()[13] - invdM.getData()[3]  * invdM.getData()[9]  * invdM.getData()[14] + invdM.getData()[1]  * invdM.getData()[11] * invdM.getData()[14] + invdM.getData()[2]  * invdM.getData()[9]  * invdM.getData()[15] - invdM.getData()[1]  * invdM.getData()[10] * invdM.getData()[15];
        temp[8]  = invdM.getData()[2]  * invdM.getData()[7]  * invdM.getData()[13] - invdM.getData()[3]  * invdM.getData()[6]  * invdM.getData()[13] + invdM.getData()[3]  * invdM.getData()[5]  * invdM.getData()[14] - invdM.getData()[1]  * invdM.getData()[7]  * invdM.getData()[14] - invdM.getData()[2]  * invdM.getData()[5]  * invdM.getData()[15] + invdM.getData()[1]  * invdM.getData()[6]  * invdM.getData()[15];
        temp[12] = invdM.getData()[3]  * invdM.getData()[6]  * invdM.getData()[9]  - invdM.getData()[2]  * invdM.getData()[7]  * invdM.getData()[9]  - invdM.getData()[3]  * invdM.getData()[5]  * invdM.getData()[10] + invdM.getData()[1]  * invdM.getData()[7]  * invdM.getData()[10] + invdM.getData()[2]  * invdM.getData()[5]  * invdM.getData()[11] - invdM.getData()[1]  * invdM.getData()[6]  * invdM.getData()[11];
        temp[1]  = invdM.getData()[7]  * invdM.getData()[10] * invdM.getData()[12] - invdM.getData()[6]  * invdM.getData()[11] * invdM.getData()[12] - invdM.getData()[7]  * invdM.getData()[8]  * invdM.getData()[14] + invdM.getData()[4]  * invdM.getData()[11] * invdM.getData()[14] + invdM.getData()[6]  * invdM.getData()[8]  * invdM.getData()[15] - invdM.getData()[4]  * invdM.getData()[10] * invdM.getData()[15];
        temp[5]  = invdM.getData()[2]  * invdM.getData()[11] * invdM.getData()[12] - invdM.getData()[3]  * invdM.getData()[10] * invdM.getData()[12] + invdM.getData()[3]  * invdM.getData()[8]  * invdM.getData()[14] - invdM.getData()[0]  * invdM.getData()[11] * invdM.getData()[14] - invdM.getData()[2]  * invdM.getData()[8]  * invdM.getData()[15] + invdM.getData()[0]  * invdM.getData()[10] * invdM.getData()[15];
        temp[9]  = invdM.getData()[3]  * invdM.getData()[6]  * invdM.getData()[12] - invdM.getData()[2]  * invdM.getData()[7]  * invdM.getData()[12] - invdM.getData()[3]  * invdM.getData()[4]  * invdM.getData()[14] + invdM.getData()[0]  * invdM.getData()[7]  * invdM.getData()[14] + invdM.getData()[2]  * invdM.getData()[4]  * invdM.getData()[15] - invdM.getData()[0]  * invdM.getData()[6]  * invdM.getData()[15];
        temp[13] = invdM.getData()[2]  * invdM.getData()[7]  * invdM.getData()[8]  - invdM.getData()[3]  * invdM.getData()[6]  * invdM.getData()[8]  + invdM.getData()[3]  * invdM.getData()[4]  * invdM.getData()[10] - invdM.getData()[0]  * invdM.getData()[7]  * invdM.getData()[10] - invdM.getData()[2]  * invdM.getData()[4]  * invdM.getData()[11] + invdM.getData()[0]  * invdM.getData()[6]  * invdM.getData()[11];
        temp[2]  = invdM.getData()[5]  * invdM.getData()[11] * invdM.getData()[12] - invdM.getData()[7]  * invdM.getData()[9]  * invdM.getData()[12] + invdM.getData()[7]  * invdM.getData()[8]  * invdM.getData()[13] - invdM.getData()[4]  * invdM.getData()[11] * invdM.getData()[13] - invdM.getData()[5]  * invdM.getData()[8]  * invdM.getData()[15] + invdM.getData()[4]  * invdM.getData()[9]  * invdM.getData()[15];
        temp[6]  = invdM.getData()[3]  * invdM.getData()[9]  * invdM.getData()[12] - invdM.getData()[1]  * invdM.getData()[11] * invdM.getData()[12] - invdM.getData()[3]  * invdM.getData()[8]  * invdM.getData()[13] + invdM.getData()[0]  * invdM.getData()[11] * invdM.getData()[13] + invdM.getData()[1]  * invdM.getData()[8]  * invdM.getData()[15] - invdM.getData()[0]  * invdM.getData()[9]  * invdM.getData()[15];
        temp[10] = invdM.getData()[1]  * invdM.getData()[7]  * invdM.getData()[12] - invdM.getData()[3]  * invdM.getData()[5]  * invdM.getData()[12] + invdM.getData()[3]  * invdM.getData()[4]  * invdM.getData()[13] - invdM.getData()[0]  * invdM.getData()[7]  * invdM.getData()[13] - invdM.getData()[1]  * invdM.getData()[4]  * invdM.getData()[15] + invdM.getData()[0]  * invdM.getData()[5]  * invdM.getData()[15];
        temp[14] = invdM.getData()[3]  * invdM.getData()[5]  * invdM.getData()[8]  - invdM.getData()[1]  * invdM.getData()[7]  * invdM.getData()[8]  - invdM.getData()[3]  * invdM.getData()[4]  * invdM.getData()[9]  + invdM.getData()[0]  * invdM.getData()[7]  * invdM.getData()[9]  + invdM.getData()[1]  * invdM.getData()[4]  * invdM.getData()[11] - invdM.getData()[0]  * invdM.getData()[5]  * invdM.getData()[11];
        temp[3]  = invdM.getData()[6]  * invdM.getData()[9]  * invdM.getData()[12] - invdM.getData()[5]  * invdM.getData()[10] * invdM.getData()[12] - invdM.getData()[6]  * invdM.getData()[8]  * invdM.getData()[13] + invdM.getData()[4]  * invdM.getData()[10] * invdM.getData()[13] + invdM.getData()[5]  * invdM.getData()[8]  * invdM.getData()[14] - invdM.getData()[4]  * invdM.getData()[9]  * invdM.getData()[14];
        temp[7]  = invdM.getData()[1]  * invdM.getData()[10] * invdM.getData()[12] - invdM.getData()[2]  * invdM.getData()[9]  * invdM.getData()[12] + invdM.getData()[2]  * invdM.getData()[8]  * invdM.getData()[13] - invdM.getData()[0]  * invdM.getData()[10] * invdM.getData()[13] - invdM.getData()[1]  * invdM.getData()[8]  * invdM.getData()[14] + invdM.getData()[0]  * invdM.getData()[9]  * invdM.getData()[14];
        temp[11] = invdM.getData()[2]  * invdM.getData()[5]  * invdM.getData()[12] - invdM.getData()[1]  * invdM.getData()[6]  * invdM.getData()[12] - invdM.getData()[2]  * invdM.getData()[4]  * invdM.getData()[13] + invdM.getData()[0]  * invdM.getData()[6]  * invdM.getData()[13] + invdM.getData()[1]  * invdM.getData()[4]  * invdM.getData()[14] - invdM.getData()[0]  * invdM.getData()[5]  * invdM.getData()[14];
        temp[15] = invdM.getData()[1]  * invdM.getData()[6]  * invdM.getData()[8]  - invdM.getData()[2]  * invdM.getData()[5]  * invdM.getData()[8]  + invdM.getData()[2]  * invdM.getData()[4]  * invdM.getData()[9]  - invdM.getData()[0]  * invdM.getData()[6]  * invdM.getData()[9]  - invdM.getData()[1]  * invdM.getData()[4]  * invdM.getData()[10] + invdM.getData()[0]  * invdM.getData()[5]  * invdM.getData()[10];
        // Scales the adjugate into the inverse; this step must come after all 16 cofactors are
        // written.
        for(int i  = 0; i < 16; ++i) temp[i] *= inv_det;
        // The returned matrix is given temp's contents, and the next helper call rewrites temp.
        out.setData(temp);
        return  out;
    }

    /**
     * Element (i, j) moves to (j, i) in the flat layout, e.g. index 1 (i = 0, j = 1) goes to index
     * 4, and the diagonal indices 0, 5, 10 and 15 stay put.
     */
    public static Matrix44F Matrix44FTranspose(Matrix44F m){
        Matrix44F out = new Matrix44F();
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                temp[j*4 + i] = m.getData()[i * 4 + j];

        out.setData(temp);
        return out;
    }

    /**
     * Full expansion of the 4x4 determinant as 24 signed four-factor products, one per
     * permutation. For the identity only the last term, m0 * m5 * m10 * m15, is nonzero, giving 1.
     */
    public static float Matrix44FDeterminant(Matrix44F m){
        return m.getData()[12] * m.getData()[9] * m.getData()[6] * m.getData()[3] - m.getData()[8] * m.getData()[13] * m.getData()[6] * m.getData()[3] - m.getData()[12] * m.getData()[5] * m.getData()[10] * m.getData()[3] + m.getData()[4] * m.getData()[13] * m.getData()[10] * m.getData()[3]
                + m.getData()[8] * m.getData()[5] * m.getData()[14] * m.getData()[3] - m.getData()[4] * m.getData()[9] * m.getData()[14] * m.getData()[3] - m.getData()[12] * m.getData()[9] * m.getData()[2] * m.getData()[7] + m.getData()[8] * m.getData()[13] * m.getData()[2] * m.getData()[7]
                + m.getData()[12] * m.getData()[1] * m.getData()[10] * m.getData()[7] - m.getData()[0] * m.getData()[13] * m.getData()[10] * m.getData()[7] - m.getData()[8] * m.getData()[1] * m.getData()[14] * m.getData()[7] + m.getData()[0] * m.getData()[9] * m.getData()[14] * m.getData()[7]
                + m.getData()[12] * m.getData()[5] * m.getData()[2] * m.getData()[11] - m.getData()[4] * m.getData()[13] * m.getData()[2] * m.getData()[11] - m.getData()[12] * m.getData()[1] * m.getData()[6] * m.getData()[11] + m.getData()[0] * m.getData()[13] * m.getData()[6] * m.getData()[11]
                + m.getData()[4] * m.getData()[1] * m.getData()[14] * m.getData()[11] - m.getData()[0] * m.getData()[5] * m.getData()[14] * m.getData()[11] - m.getData()[8] * m.getData()[5] * m.getData()[2] * m.getData()[15] + m.getData()[4] * m.getData()[9] * m.getData()[2] * m.getData()[15]
                + m.getData()[8] * m.getData()[1] * m.getData()[6] * m.getData()[15] - m.getData()[0] * m.getData()[9] * m.getData()[6] * m.getData()[15] - m.getData()[4] * m.getData()[1] * m.getData()[10] * m.getData()[15] + m.getData()[0] * m.getData()[5] * m.getData()[10] * m.getData()[15];
    }

    /**
     * Zeroes all 16 entries and then sets the diagonal indices 0, 5, 10 and 15 to 1.
     */
    public static float[] Matrix44FIdentity(){
        for (int i = 0; i < 16; i++)
            temp[i] = 0.0f;
        temp[0] = temp[5] = temp[10] = 1.0f;
        temp[15] = 1.0f;
        // Returns the shared scratch array itself, so a later inverse or transpose call overwrites
        // these values; callers who need the matrix to last must copy it.
        return temp;
    }
}
