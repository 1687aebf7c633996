package eu.velravan.playerandroid.LePointD;

import static eu.velravan.playerandroid.LePointD.ArFloorTest.BAD;
import static eu.velravan.playerandroid.LePointD.ArFloorTest.GOOD;
import static eu.velravan.playerandroid.LePointD.ArSteps.assertShows;
import static org.junit.Assert.assertNull;

import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import com.vuforia.SmartTerrain;
import com.vuforia.TrackerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import eu.velravan.playerandroid.App;

/**
 * Pause, resume and destroy reach the AR session: in floor AR the camera stops on pause (no pose,
 * so no floor found), runs again on resume, and destroy takes the trackers down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArLifecycleTest {

    @Test
    public void pauseResumeAndDestroyReachTheSession() throws Exception {
        App.start();
        ArSteps.behindTheLicenceCheck();
        ProductSteps.openProduct("ButtonRelax", "Alto sofa");
        ArSteps.enterArPastTheHelp();
        assertShows(GOOD, 640, 187);

        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(App.activity);
        assertShows(BAD, 640, 187);
        host.callActivityOnResume(App.activity);
        assertShows(GOOD, 640, 187);

        host.callActivityOnPause(App.activity);
        host.callActivityOnDestroy(App.activity);
        assertNull(TrackerManager.getInstance().getTracker(SmartTerrain.getClassType()));
    }
}
