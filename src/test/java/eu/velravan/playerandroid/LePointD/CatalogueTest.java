/*
 * Loads the English and the French catalogue through ListProductLoader and checks each against
 * fixed counts: six products, three non-empty categories, exactly one wall product, at least one
 * product with two or more photos, and four attribute types. Each product image, photo, material
 * swatch and non-empty diffuse map must exist as a .png file the console can find. Each product
 * also needs a designer entry and at least one mesh combination.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.Materials.Material;
import eu.velravan.playerandroid.Engine.console.console;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class CatalogueTest {

    private static void assertImage(String name) {
        // Catalogue image names carry no extension, so .png is appended before the file lookup,
        // and the name is the failure message.
        assertTrue(name, console.isFile(name + ".png"));
    }

    @Test
    public void bothCataloguesLoadWithImagesThatTheIndexResolves() throws Exception {
        App.start();
        for (String file : new String[] {"assets/config_RA_EN.xml", "assets/config_RA_FR.xml"}) {
            new ListProductLoader().loadListProducts(file);
            assertEquals(file, 6, ListProductLoader.products.getCount());
            for (String id : new String[] {"1", "2", "3"})
                assertTrue(file, ListProductLoader.categoryElement.getDataField(id).length() > 0);
            int wall = 0, photos = 0;
            java.util.Set<String> types = new java.util.HashSet<>();
            // Loops to 6, the count just asserted for this file.
            for (int i = 0; i < 6; i++) {
                Product product = (Product) ListProductLoader.products.getObject(i);
                assertTrue(ListProductLoader.designerElement.getDataField(product.getDataField(Product.ID_DESIGNER)).length() > 0);
                assertImage(product.getDataField(Product.IMAGE));
                for (String photo : product.description.images)
                    assertImage(photo);
                // Keeps the largest photo count, so a single product with two or more photos
                // satisfies the check after the loop.
                photos = Math.max(photos, product.description.images.size());
                if (product.getDataField(Product.IS_ON_WALL).equals("true"))
                    wall++;
                // A product with null attributes has no groups, and the loop then runs zero times.
                for (int g = 0; product.attributes != null && g < product.attributes.getCount(); g++) {
                    AttributesGroup group = (AttributesGroup) product.attributes.getObject(g);
                    types.add(group.getDataField("type"));
                    // Each attribute group must hold at least two values.
                    assertTrue(group.getCount() > 1);
                    for (int v = 0; v < group.getCount(); v++) {
                        if (group.getAttribute(v) instanceof Material) {
                            Material material = (Material) group.getAttribute(v);
                            assertImage(material.getDataField("img"));
                            // An empty diffuseMap is skipped rather than looked up as a bare .png.
                            if (!material.diffuseMap.isEmpty())
                                assertImage(material.diffuseMap);
                        }
                    }
                }
                assertTrue(product.openglCombinaison.getCount() > 0);
            }
            assertEquals(1, wall);
            assertTrue(photos > 1);
            // The type set is rebuilt for each file, so each catalogue on its own must use four
            // distinct group types.
            assertEquals(4, types.size());
        }
    }
}
