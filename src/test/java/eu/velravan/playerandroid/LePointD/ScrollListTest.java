/*
 * On the home screen, drags the product thumbnail list to each of its ends. It checks the
 * thumbnails stop flush with the list's edges and that neither drag opened a product.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.core.GuiCanvas;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ScrollListTest {

    @Test
    public void aDragScrollsTheListToItsEndsAndOpensNoProduct() throws Exception {
        App.start();
        ProductSteps.openHome();
        GuiControl list = (GuiControl) console.getByName(ScrollPhotoProduct.NAME);
        GuiControl first = (GuiControl) list.getObject(0);
        GuiControl last = (GuiControl) list.getObject(list.getCount() - 1);
        // Before any scroll, the first thumbnail sits 10 px in from the list's left edge.
        assertEquals(10, first.getPosition().x);
        // Started on a thumbnail, moved more than 50 px: a scroll, not a tap.
        App.drag(900, 300, 500, 300);
        // After the leftward drag, the last thumbnail's right edge lands exactly on the list's
        // width, with no gap or overshoot.
        assertEquals(list.getExtent().x, last.getPosition().x + last.getExtent().x);
        App.drag(200, 300, 1000, 300);
        // Dragging back right leaves the first thumbnail at 0, not at its starting 10.
        assertEquals(0, first.getPosition().x);
        // Waiting 300 ms gives any screen a drag might have opened time to come on top before the
        // check.
        App.run(300);
        GuiCanvas canvas = console.getCanvas();
        assertEquals("HomeScreen", canvas.getObject(canvas.getCount() - 1).getName());
    }
}
