/*
 * On the home screen, taps the menu button so the home menu slides in from the right edge, opens
 * the brand page from it, returns to the product list, and slides the menu out again. Along the
 * way it checks the menu's position, which view is visible, and one pixel of the brand photo.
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
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuHomeTest {

    @Test
    public void theMenuSlidesInLeadsToTheBrandPageAndBackAndSlidesOut() throws Exception {
        App.start();
        ProductSteps.openHome();
        GuiControl menu = (GuiControl) console.getByName(MenuHome.NAME);
        GuiControl brand = (GuiControl) console.getByName(LePointDView.NAME);
        GuiControl list = (GuiControl) console.getByName(ListProductsView.NAME);
        // The menu starts just off the right edge at x 1280, and it counts as in once its x equals
        // 1280 minus MenuHome.WIDTH.
        assertEquals(1280, menu.getPosition().x);
        App.tap(1215, 60);
        App.until("the menu in", () -> menu.getPosition().x == 1280 - MenuHome.WIDTH);
        // (1200, 410) and (1200, 220) are entries of the slid-in menu: the first shows the brand
        // page and hides the list, and the second does the reverse.
        App.tap(1200, 410);
        assertTrue(brand.isVisible());
        assertFalse(list.isVisible());
        // The brand photo of the catalogue's descriptionLePointD.
        int photo = ProductSteps.asset("catalogue/brand_photo.png").getPixel(2, 2);
        // Pixel (2, 2) of the brand photo must appear at screen point (20, 170).
        assertEquals(photo, App.screen.getPixel(20, 170));
        App.tap(1200, 220);
        assertFalse(brand.isVisible());
        assertTrue(list.isVisible());
        // The same point, (1215, 60), slides the menu back out to x 1280.
        App.tap(1215, 60);
        App.until("the menu out", () -> menu.getPosition().x == 1280);
    }
}
