/*
 * Starts the app under Robolectric on a 1280x720 landscape screen and checks that key events reach
 * the activity's action map: a plain key leaves the activity running, and a Back release finishes
 * it.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import eu.velravan.playerandroid.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ActivityActionMapTest {

    @Test
    public void keysReachTheActionMapWhereOnlyABackReleaseQuits() throws Exception {
        App.start();
        App.key(KeyEvent.KEYCODE_A);
        // The A key press must not start finishing the activity.
        assertFalse(App.activity.isFinishing());
        // A Back press quits at once in onKeyDown (System.exit); its release goes to the map.
        App.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(App.activity.isFinishing());
    }
}
