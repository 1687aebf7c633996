package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.LePointD.Vuforia.ApplicationSession;

/** The steps the AR tests share, on the 1280x720 landscape screen. */
final class ArSteps {

    /** Counts the meshes GL is asked to draw: the model's (the camera image and the floor cursor are drawn by elements). */
    @Implements(GLES20.class)
    public static class Draws extends ShadowGLES20 {
        static int meshes;

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            meshes++;
        }
    }

    /**
     * What MainActivity.onInitARDone does after a successful init, the licence check itself being
     * refused as always: the session's own steps that follow it.
     */
    static void behindTheLicenceCheck() throws Exception {
        ApplicationSession session = App.activity.vuforiaAppSession;
        assertNull(session.initTrackersAndData());
        console.setVariable("initVuforiaOK", "1");
        session.startAR();
    }

    /** The AR button, then a tap on the help shown on the first entry, which closes it. */
    static void enterArPastTheHelp() throws Exception {
        GuiControl help = (GuiControl) ProductSteps.control(ProductScreen.NAME).getObject(4);
        ProductSteps.tap(ProductSteps.control("ButtonARViewFurniture"));
        App.until("the help", help::isVisible);
        App.tap(640, 360);
        App.until("the help closed", () -> !help.isVisible());
    }

    /** Runs frames until the screen at (x, y) shows the full-screen image of the asset there. */
    static void assertShows(String asset, int x, int y) throws Exception {
        Bitmap image = ProductSteps.asset(asset);
        int expected = image.getPixel(x * image.getWidth() / 1280, y * image.getHeight() / 720);
        App.until(asset + " at " + x + "," + y, () -> App.screen.getPixel(x, y) == expected);
    }

    /** On the hint banner at the bottom of the overlays. */
    static void assertShows(String asset) throws Exception {
        assertShows(asset, 267, 533);
    }
}
