package eu.velravan.playerandroid.LePointD;

import static eu.velravan.playerandroid.LePointD.ArSteps.assertShows;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.console.console;

/**
 * A normal start: the licence check refuses, onInitARDone builds the UI without AR, and AR shows
 * its help on the first entry and by the help button, then that AR needs ARCore, also for a wall
 * product, whose trackers the refused session must not start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArRefusalTest {

    @Test
    public void withTheLicenceRefusedArShowsItsHelpAndAsksForArCore() throws Exception {
        App.start();
        assertNotEquals("1", console.getVariable("initVuforiaOK"));
        ProductSteps.openProduct("ButtonStash", "Luna wall shelf");

        ProductSteps.tap(ProductSteps.control("ButtonARViewFurniture"));
        assertShows("gui/instruction_EN.png");
        App.tap(640, 360);
        assertShows("gui/ARNotSupported_DownloadARCore_EN.png");

        ProductSteps.tap(ProductSteps.control("ButtonInstructionFurniture"));
        assertShows("gui/instruction_EN.png");
        App.tap(640, 360);

        // a second entry, from the 3D view, has no help
        ProductSteps.tap(ProductSteps.control("ButtonD3ViewFurniture"));
        ProductSteps.tap(ProductSteps.control("ButtonARViewFurniture"));
        assertShows("gui/ARNotSupported_DownloadARCore_EN.png");
    }
}
