/*
 * Checks that a new FeatureSet starts empty, and that once one feature is added its description
 * lists that feature's name followed by -1.
 */
package eu.velravan.playerandroid.Engine.shaderGen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FeatureSetTest {

    @Test
    public void aNewSetStartsEmptyAndTakesFeatures() {
        FeatureSet set = new FeatureSet();
        assertTrue(set.isEmpty());
        set.addFeature(new FeatureType("Base", 0, 0, false));
        // The description carries -1, not the 0 values passed to the constructor, and ends the
        // entry with a newline.
        assertEquals("Base,-1\n", set.getDescription());
    }
}
