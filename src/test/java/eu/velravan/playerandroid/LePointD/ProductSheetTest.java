/*
 * Opens a product sheet and works its controls. A drag upward over the body text must move the
 * text up. The more-pictures button opens a three-photo strip and a close button and hides itself.
 * A leftward drag pushes the strip's first photo past x 0, and close hides the strip and brings
 * the button back.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
// The text is laid out with the font's real metrics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductSheetTest {

    @Test
    public void theTextScrollsAndThePhotoStripOpensScrollsAndCloses() throws Exception {
        App.start();
        ProductSteps.openProduct(null, "Alto sofa");
        GuiControl sheet = ProductSteps.control(DescriptionProductView.NAME);
        // The controls are found by child index: 1 is the text block (its child 1 the body), 2
        // more pictures, 3 the strip, 4 close. A change in the sheet's child order breaks these
        // casts.
        GuiControl body = (GuiControl) ((GuiControl) sheet.getObject(1)).getObject(1);
        GuiControl morePictures = (GuiControl) sheet.getObject(2);
        GuiControl strip = (GuiControl) sheet.getObject(3);
        GuiControl close = (GuiControl) sheet.getObject(4);

        int top = body.getPosition().y;
        // A 400 px drag upward. App.run(500) then gives the scroll half a second before the
        // position is read.
        App.drag(700, 600, 700, 200);
        App.run(500);
        assertTrue(body.getPosition().y < top);

        ProductSteps.tap(morePictures);
        assertTrue(strip.isVisible());
        assertEquals(3, strip.getCount());
        assertTrue(close.isVisible());
        assertFalse(morePictures.isVisible());
        // A 600 px drag to the left across the strip.
        App.drag(900, 400, 300, 400);
        App.run(500);
        assertTrue(((GuiControl) strip.getObject(0)).getPosition().x < 0);

        ProductSteps.tap(close);
        assertFalse(strip.isVisible());
        assertTrue(morePictures.isVisible());
    }
}
