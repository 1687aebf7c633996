package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import eu.velravan.playerandroid.App;

/**
 * Product.changeMaterials on the Duo cabinet: its first combination holds only while the finish
 * is "dark" and names its materials; its second matches any finish, takes the body's wood from
 * the finish ("wood_*0") and the back from the print group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ChangeMaterialsTest {

    @Test
    public void theFirstMatchingCombinationGivesTheMeshesTheirMaterials() throws Exception {
        App.start();
        ProductSteps.openProduct("ButtonStash", "Duo cabinet");
        ProductSteps.open3D();
        assertEquals(materials("wood_light", "print_yellow"), ProductSteps.meshMaterials());

        ProductSteps.tap(ProductSteps.control("buttonduo_finish_dark"));
        assertEquals(materials("wood_dark", "print_yellow"), ProductSteps.meshMaterials());

        ProductSteps.tap(ProductSteps.control("ButtonTitleField 1"));
        ProductSteps.tap(ProductSteps.control("buttonduo_print_print_green"));
        assertEquals(materials("wood_dark", "print_green"), ProductSteps.meshMaterials());

        ProductSteps.tap(ProductSteps.control("ButtonTitleField 0"));
        ProductSteps.tap(ProductSteps.control("buttonduo_finish_light"));
        assertEquals(materials("wood_light", "print_green"), ProductSteps.meshMaterials());
    }

    private static Map<String, String> materials(String body, String back) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("body", body);
        m.put("back", back);
        return m;
    }
}
