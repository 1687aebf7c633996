package eu.velravan.playerandroid.LePointD;

import static eu.velravan.playerandroid.LePointD.ArSteps.assertShows;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import eu.velravan.playerandroid.App;

/**
 * A wall product in AR, behind the licence check: the target of tracker_lpd.xml in view gives
 * "tracking ok" and the model drawn on it; out of view, the hint to point at it, and no model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = ArSteps.Draws.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArWallTest {

    @After
    public void targetBackInView() {
        System.clearProperty("vuforia.camera.target");
    }

    @Test
    public void theTargetInViewIsTrackedAndCarriesTheModel() throws Exception {
        App.start();
        ArSteps.behindTheLicenceCheck();
        ProductSteps.openProduct("ButtonStash", "Luna wall shelf");
        ArSteps.enterArPastTheHelp();
        int meshes = ArSteps.Draws.meshes;
        assertShows("gui/trackingOk_EN.png");
        App.until("the model drawn on the target", () -> ArSteps.Draws.meshes > meshes);

        System.setProperty("vuforia.camera.target", "false");
        assertShows("gui/trackerInformation_EN.png");
        int without = ArSteps.Draws.meshes;
        App.run(200);
        assertEquals("no model without the target", without, ArSteps.Draws.meshes);
    }
}
