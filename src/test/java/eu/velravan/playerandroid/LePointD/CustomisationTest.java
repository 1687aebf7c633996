/*
 * Drives the attribute menu of the Alto sofa's 3D view. It checks that the first group's swatches
 * and the group titles are drawn, and that the Customise button slides the menu out and back. It
 * also checks that picking a value moves the check mark to it and sets that mesh's material.
 * Finally, it checks that a product without attributes leaves the title buttons hidden or
 * inactive, and that a hand-built product with four groups makes a third title visible.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomisationTest {

    @Test
    public void aChosenValueGivesItsMeshTheMaterial() throws Exception {
        App.start();
        ProductSteps.openProduct(null, "Alto sofa");
        ProductSteps.open3D();
        GuiControl menu = ProductSteps.control(MenuAttributesProduct.NAME);

        // The menu shows the first group's swatches and the group titles.
        GuiControl blue = ProductSteps.control("buttonalto_fabric_fabric_blue");
        // Takes the swatch button's centre in screen coordinates and compares it with the centre
        // pixel of the swatch image.
        Point2I p = blue.localToGlobalCoord(new Point2I(blue.getExtent().x / 2, blue.getExtent().y / 2));
        Bitmap swatch = ProductSteps.asset("catalogue/materials/fabric_blue_swatch.png");
        assertEquals(swatch.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2), App.screen.getPixel(p.x, p.y));
        GuiControl fabric = ProductSteps.control("ButtonTitleField 0");
        Point2I t = fabric.localToGlobalCoord(new Point2I(0, 0));
        // The title is checked by its ink rather than by an exact pixel: more than 200 dark pixels
        // must fall in the 150x150 square from its top-left corner.
        assertTrue(ProductSteps.darkPixels(t.x, t.y, t.x + 150, t.y + 150) > 200);

        // The Customise button closes and opens it.
        ProductSteps.tap(ProductSteps.control("ButtonMenuAttributes"));
        // Closed means slid fully off the left edge, with x equal to minus the menu's width; open
        // means x back at 0.
        App.until("the menu closed", () -> menu.getPosition().x == -menu.getExtent().x);
        ProductSteps.tap(ProductSteps.control("ButtonMenuAttributes"));
        App.until("the menu open", () -> menu.getPosition().x == 0);

        ProductSteps.tap(ProductSteps.control("ButtonTitleField 1"));
        GuiControl light = ProductSteps.control("buttonalto_legs_wood_light");
        ProductSteps.tap(light);
        GuiControl values = ProductSteps.control(ScrollValuesField.NAME);
        // The check mark is the last child of the values list, and it must sit at the tapped
        // value's y.
        GuiControl check = (GuiControl) values.getObject(values.getCount() - 1);
        assertEquals(light.getPosition().y, check.getPosition().y);
        Map<String, String> meshes = ProductSteps.meshMaterials();
        assertEquals("wood_light", meshes.get("legs"));
        // Changing the legs leaves the seat on fabric_grey.
        assertEquals("fabric_grey", meshes.get("seat"));

        // A product without attributes keeps none of the sofa's attribute buttons.
        ProductSteps.tap(ProductSteps.control("ButtonBack"));
        App.until("the product list", () -> ProductSteps.settled(HomeScreen.NAME));
        ProductSteps.tapThumbnail("Nova armchair");
        // After the sofa, the armchair's menu must not keep a visible first title or an active
        // second one.
        assertFalse(ProductSteps.control("ButtonTitleField 0").isVisible());
        assertFalse(ProductSteps.control("ButtonTitleField 1").isActive());

        // Four attribute groups: the menu shows the first three.
        Product four = new Product();
        four.attributes = new SimGroup();
        for (int i = 0; i < 4; i++) {
            AttributesGroup g = new AttributesGroup();
            g.setDataField("displayName", "Group " + i);
            g.setDataField("type", "color");
            g.setDataField("default", "0");
            four.attributes.addObject(g);
        }
        ((MenuAttributesProduct) menu).setAttributesProduct(four);
        // Title index 2 becoming visible shows the menu lays out a third group, beyond the sofa's
        // two.
        assertTrue(ProductSteps.control("ButtonTitleField 2").isVisible());
    }
}
