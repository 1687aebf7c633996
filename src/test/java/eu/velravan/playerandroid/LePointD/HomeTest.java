/*
 * Starts the app, leaves the splash for the home screen, and checks that HomeScreen is the
 * canvas's topmost child and that the first two thumbnails drawn are Alto's and Mesa's.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.core.GuiCanvas;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Test
    public void aTapOnTheSplashShowsTheSofasOfTheCatalogue() throws Exception {
        App.start();
        ProductSteps.openHome();
        GuiCanvas canvas = console.getCanvas();
        // The canvas's last child is the one on top.
        assertEquals("HomeScreen", canvas.getObject(canvas.getCount() - 1).getName());
        // The list opens on the sofas (category 1) of config_RA_EN.xml: Alto, then Mesa.
        assertEquals(thumb("alto"), App.screen.getPixel(190, 250));
        assertEquals(thumb("mesa"), App.screen.getPixel(560, 250));
    }

    private static int thumb(String product) throws Exception {
        // Samples pixel (2, 2), near the corner of the thumbnail asset, as the colour to look for
        // on screen.
        return ProductSteps.asset("catalogue/products/" + product + "_thumb.png").getPixel(2, 2);
    }
}
