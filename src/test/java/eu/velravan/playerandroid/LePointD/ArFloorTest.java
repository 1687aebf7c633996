/*
 * The floor flow uses the Draws shadow to count model draws and real native graphics, so
 * assertShows can read actual screen pixels.
 */
package eu.velravan.playerandroid.LePointD;

import static eu.velravan.playerandroid.LePointD.ArSteps.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.Shapes.MSStatic;
import eu.velravan.playerandroid.Engine.renderinstance.GLRenderer;

/**
 * A floor product in AR, behind the licence check: the good-surface reticle, a tap places the
 * model, a drag turns it, the AR button again takes it away; looking above the floor gives the
 * bad-surface reticle, and a tap then places nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = ArSteps.Draws.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArFloorTest {
    /**
     * The reticle image paths are package-visible so ArLifecycleTest can import them. (640, 187)
     * is the pixel where the good and bad images differ.
     */
    static final String GOOD = "gui/button/buttonSurface/reticle_good_surface_EN.png";
    static final String BAD = "gui/button/buttonSurface/reticle_bad_surface_EN.png";

    @After
    public void lookDownAgain() {
        // System properties stay set across tests in the same JVM, so the tilt is cleared to give
        // the next test the camera looking at the floor again.
        System.clearProperty("vuforia.camera.tilt");
    }

    @Test
    public void aTapOnTheFloorPlacesTheModelADragTurnsItTheArButtonResets() throws Exception {
        App.start();
        ArSteps.behindTheLicenceCheck();
        ProductSteps.openProduct("ButtonRelax", "Alto sofa");
        ArSteps.enterArPastTheHelp();
        // assertShows scales (640, 187) into the asset's own size and runs frames until the screen
        // pixel matches it.
        assertShows(GOOD, 640, 187); // on its ring
        int meshes = ArSteps.Draws.meshes;
        App.run(200);
        // Draws.meshes counts glDrawArrays calls. If 200 frames add none, the model is not drawn
        // before it is placed.
        assertEquals("no model before it is placed", meshes, ArSteps.Draws.meshes);

        App.tap(640, 360);
        assertShows("gui/infoplacement_EN.png");
        assertTrue(GLRenderer.ModelPlaced);
        // The count must rise past the value taken before placement, because the placed model is
        // drawn by glDrawArrays.
        App.until("the model drawn at its anchor", () -> ArSteps.Draws.meshes > meshes);

        float angle = MSStatic.anglePlacement;
        App.drag(400, 300, 600, 300);
        // A 200-pixel horizontal drag, from x 400 to 600, must turn the placement angle by exactly
        // 40, that is 0.2 per pixel, within 0.001.
        assertEquals(angle + 40, MSStatic.anglePlacement, 0.001);

        ProductSteps.tap(ProductSteps.control("ButtonARViewFurniture"));
        assertShows(GOOD, 640, 187);
        assertFalse(GLRenderer.ModelPlaced);

        // A tilt of -10 points the test camera above the floor. The reticle turns to the bad
        // image, and a tap then places nothing.
        System.setProperty("vuforia.camera.tilt", "-10");
        assertShows(BAD, 640, 187);
        App.tap(640, 360);
        App.run(200);
        assertFalse(GLRenderer.ModelPlaced);
    }
}
