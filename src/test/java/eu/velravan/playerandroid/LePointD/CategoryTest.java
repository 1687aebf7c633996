/*
 * Taps the three category buttons along the bottom of the home screen. After each tap it checks
 * which products the list holds and in what order, and that only the tapped button is inactive.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class CategoryTest {

    @Test
    public void theBottomButtonsFilterTheListByCategory() throws Exception {
        App.start();
        ProductSteps.openHome();
        // (640, 610), (1060, 610) and (210, 610) are the Stash, Share and Relax buttons, as the
        // names passed to shown pair them.
        App.tap(640, 610);
        assertEquals(Arrays.asList("Duo cabinet", "Luna wall shelf"), shown("ButtonStash"));
        App.tap(1060, 610);
        assertEquals(Arrays.asList("Mesa coffee table"), shown("ButtonShare"));
        App.tap(210, 610);
        // A product may appear in more than one category: Mesa coffee table is listed under both
        // Share and Relax.
        assertEquals(Arrays.asList("Alto sofa", "Mesa coffee table", "Nova armchair", "Lino daybed"), shown("ButtonRelax"));
    }

    /** The products in the list; the chosen category's button is the one shown inactive. */
    private static List<String> shown(String chosen) {
        for (String button : new String[] {"ButtonRelax", "ButtonStash", "ButtonShare"})
            assertEquals(button, !button.equals(chosen), ((GuiControl) console.getByName(button)).isActive());
        GuiControl list = (GuiControl) console.getByName(ScrollPhotoProduct.NAME);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            names.add(list.getObject(i).getName().substring("button".length()));
        return names;
    }
}
