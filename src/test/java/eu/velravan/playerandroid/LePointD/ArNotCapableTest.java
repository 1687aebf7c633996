/*
 * Sets arcore.capable to false before start, then checks that ARCoreSupported is 0, that no store
 * page is opened, and that entering AR on a product shows the not-supported banner.
 */
package eu.velravan.playerandroid.LePointD;

import static eu.velravan.playerandroid.LePointD.ArSteps.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.console.console;

/** A device that can't run ARCore: no store page, and AR says plainly that it is not supported. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArNotCapableTest {

    @After
    public void capableAgain() {
        // The property would otherwise stay false for later tests in the same JVM, since system
        // properties outlive a single test.
        System.clearProperty("arcore.capable");
    }

    @Test
    public void anIncapableDeviceIsToldArIsNotSupported() throws Exception {
        // This must be set before App.start, because the capability is read during start.
        System.setProperty("arcore.capable", "false");
        App.start();
        assertEquals("0", console.getVariable("ARCoreSupported"));
        assertNull(shadowOf(App.activity).getNextStartedActivity());

        ProductSteps.openProduct(null, "Alto sofa");
        ArSteps.enterArPastTheHelp();
        assertShows("gui/ARNotSupported_EN.png");
    }
}
