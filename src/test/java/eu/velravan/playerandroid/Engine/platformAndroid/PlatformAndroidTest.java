/*
 * Registers three motion sensors and two cameras with Robolectric, then starts the app. It checks
 * that the last graphics adapter is OpenGLVR and that onResume registers one listener per sensor.
 * It also checks that a RedBookDevice opens the camera index it names and can play and stop. Last,
 * CameraDrv must attach a preview, pick a preview size and turn a luminance frame into a bitmap.
 * The SurfaceHolder is a dynamic proxy that answers getSurface and gives null for everything else.
 */
package eu.velravan.playerandroid.Engine.platformAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Proxy;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GFXAdapterType;
import eu.velravan.playerandroid.Engine.gfx.GFXInit;
import eu.velravan.playerandroid.Engine.plaform.InputDeviceTypes;
import eu.velravan.playerandroid.Engine.plaform.RedBookDevice;

/**
 * The motion sensors and the camera device on a host with both, the back camera at index 0 and
 * the front one at index 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformAndroidTest {

    /**
     * Static, so the anonymous CameraDrv's getHolder returns the same holder the test passes to
     * the surface callbacks.
     */
    private static SurfaceHolder holder;

    /**
     * Registers a CameraInfo with the given facing under the given id, so Camera.open can find it.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void sensorsAndCamera() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensors are added before App.start so the platform can find all three.
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD})
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        App.start();
        assertEquals(GFXAdapterType.OpenGLVR, GFXInit.getAdapters().lastElement().mType);
        ((platformAndroid) console.mPlatform).onResume();
        // Three sensors give three registered listeners.
        assertEquals(3, shadowOf(sensors).getListeners().size());

        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // The device names index 1, the front camera, so open must open camera 1.
        RedBookDevice device = new RedBookDevice(InputDeviceTypes.CameraDeviceType, "camera1", 1, "Facing Front Camera");
        device.open();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        device.open(); // a second open, after the close it starts with
        assertTrue(device.play(RedBookDevice.CameraViewLuminance));
        assertTrue(device.isPlaying());
        device.stop();
        assertFalse(device.isPlaying());

        Camera camera = Camera.open(1);
        // preview-size-values lists the preview sizes offered, and only 64x48 is listed here.
        camera.getParameters().set("preview-size-values", "64x48");
        Surface surface = new Surface(new SurfaceTexture(false));
        holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurface") ? surface : null);
        CameraDrv drv = new CameraDrv(1) {
            @Override
            public SurfaceHolder getHolder() {
                return holder;
            }
        };
        drv.open();
        drv.setCamera(camera);
        drv.surfaceCreated(holder);
        assertSame(holder, shadowOf(camera).getPreviewDisplay());
        drv.surfaceChanged(holder, 0, 1280, 720);
        // Only 64x48 is offered, so the 1280x720 surface still gets a preview 64 wide.
        assertEquals(64, camera.getParameters().getPreviewSize().width);
        // A 4:2:0 frame holds 3072 luminance bytes for 64x48 pixels, followed by 1536 chroma bytes
        // left at zero.
        byte[] frame = new byte[64 * 48 * 3 / 2];
        for (int i = 0; i < 64 * 48; i++)
            frame[i] = (byte) (16 + i / 64); // the luminance of a pixel is its row
        drv.onPreviewFrame(frame, camera);
        // Row 4 has luminance 16 + 4 = 20, four steps above 16, and red is expected to be 4, give
        // or take 1.
        assertEquals(4, Color.red(drv.getBitmap().getPixel(1, 1)), 1); // sample (1,1) is pixel (4,4)
    }
}
