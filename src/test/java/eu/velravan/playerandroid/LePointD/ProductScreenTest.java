/*
 * Opens the Alto sofa from the home screen and checks its sheet: the name line with its maker, the
 * title and body text, the Collada model's meshes with their materials, and what is drawn. NATIVE
 * graphics mode makes the screen bitmap hold real pixels, so they can be compared with an asset
 * and counted.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.ArrayList;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.gui.controls.GuiTextCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductScreenTest {

    @Test
    public void aTappedProductShowsItsSheetAndLoadsItsModel() throws Exception {
        App.start();
        ProductSteps.openProduct(null, "Alto sofa");

        assertEquals("Alto sofa by Anna Berg", ((GuiTextCtrl) ProductSteps.control("GuiNameFurniture")).getText());
        GuiControl sheet = ProductSteps.control(DescriptionProductView.NAME);
        assertTrue(sheet.isVisible());
        // Child 1 of the sheet is the text block. Its child 0 is the title and its child 1 the
        // body.
        GuiControl text = (GuiControl) sheet.getObject(1);
        assertEquals("Alto sofa", ((GuiControl) text.getObject(0)).getScriptValue());
        assertTrue(((GuiControl) text.getObject(1)).getScriptValue().startsWith("Three-seat sofa"));

        // The Collada model: its meshes, named as the catalogue's subobjects, give the 3D view's
        // frustum its size.
        assertEquals(Arrays.asList("seat", "legs"), new ArrayList<>(ProductSteps.meshMaterials().keySet()));
        assertTrue(ProductSteps.model().getBoundingObjectRadius() > 0);

        // What shows: the first photo (at 10,210), the title and the body text.
        assertEquals(ProductSteps.asset("catalogue/products/alto_photo1.png").getPixel(2, 2), App.screen.getPixel(14, 214));
        // darkPixels counts pixels whose red, green and blue are all under 60. Over 1000 of the
        // 600 by 70 pixels here means text was drawn in this band.
        assertTrue(ProductSteps.darkPixels(340, 20, 940, 90) > 1000);
        // The same count over a 650 by 120 box.
        assertTrue(ProductSteps.darkPixels(470, 200, 1120, 320) > 1000);
    }
}
