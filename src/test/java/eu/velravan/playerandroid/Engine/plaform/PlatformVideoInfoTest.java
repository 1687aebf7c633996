/*
 * A new PlatformVideoInfo gives null adapter information for index 0.
 */
package eu.velravan.playerandroid.Engine.plaform;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PlatformVideoInfoTest {

    @Test
    public void noAdapterGivesNull() {
        assertNull(new PlatformVideoInfo().getAdapterInformation(0));
    }
}
