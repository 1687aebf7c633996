/*
 * Opens the Alto sofa's sheet, then taps the furniture menu button twice. The first tap must move
 * the side menu's x to the screen's right edge, 1280. The second must bring it back to 1280 minus
 * the menu's width.
 */
package eu.velravan.playerandroid.LePointD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ProductMenuTest {

    @Test
    public void theMenuButtonSlidesTheSideMenuOutAndBackIn() throws Exception {
        // The sheet opens with the side menu in, along the right edge.
        App.start();
        ProductSteps.openProduct(null, "Alto sofa");
        GuiControl menu = ProductSteps.control(MenuProduct.NAME);

        ProductSteps.tap(ProductSteps.control("ButtonMenuFurniture"));
        // On this 1280-wide landscape screen, an x of 1280 leaves the whole menu off screen.
        App.until("the menu out of the screen", () -> menu.getPosition().x == 1280);

        ProductSteps.tap(ProductSteps.control("ButtonMenuFurniture"));
        App.until("the menu back in", () -> menu.getPosition().x == 1280 - MenuProduct.WIDTH);
    }
}
