/*
 * Opens the Alto sofa in the 3D view and checks that Buy starts a view intent for that product's
 * shop page. It then checks that Back returns to the settled product list, and that the next
 * product opened there shows its own title and its own mesh names.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.ArrayList;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.gui.controls.GuiTextCtrl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class BuyAndBackTest {

    @Test
    public void buyOpensTheProductPageAndBackLeadsToTheNextProduct() throws Exception {
        App.start();
        ProductSteps.openProduct(null, "Alto sofa");
        ProductSteps.open3D();

        ProductSteps.tap(ProductSteps.control("ButtonBuy"));
        Intent intent = shadowOf(App.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shop.example.com/alto", intent.getDataString());

        ProductSteps.tap(ProductSteps.control("ButtonBack"));
        // Waits until the home screen has settled, so the thumbnail tap that follows lands on the
        // list and not on a screen still moving.
        App.until("the product list", () -> ProductSteps.settled(HomeScreen.NAME));

        // The list opens the next product with its own title and model.
        ProductSteps.tapThumbnail("Mesa coffee table");
        assertEquals("Mesa coffee table by Louis Marchand", ((GuiTextCtrl) ProductSteps.control("GuiNameFurniture")).getText());
        // The key set is copied into a list, so the order of the meshes, top then legs, is
        // asserted as well as the names.
        assertEquals(Arrays.asList("top", "legs"), new ArrayList<>(ProductSteps.meshMaterials().keySet()));
    }
}
