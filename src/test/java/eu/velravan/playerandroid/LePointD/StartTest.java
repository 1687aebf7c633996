/*
 * Starts the app and checks that the splash is the topmost canvas object and is really drawn. With
 * native graphics, screen pixel (5, 5) must equal pixel (2, 2) of the asset gui/splash_EN.png.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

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
public class StartTest {

    @Test
    public void theStartShowsTheSplash() throws Exception {
        App.start();
        GuiCanvas canvas = console.getCanvas();
        assertEquals("Splash", canvas.getObject(canvas.getCount() - 1).getName());
        Bitmap splash = ProductSteps.asset("gui/splash_EN.png");
        assertEquals(splash.getPixel(2, 2), App.screen.getPixel(5, 5));
    }
}
