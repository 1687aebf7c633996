/*
 * Checks that at start, on a device the test setup reports as ARCore-capable, the app sets
 * ARCoreSupported to 1 and opens the ARCore store page with a view intent, and that once the
 * ARCore package is installed, DownloadARCore starts no activity.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.console.console;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ArCoreTest {

    @Test
    public void aCapableDeviceWithoutArCoreIsSentToItsStorePage() throws Exception {
        MainActivity activity = App.start();
        // The console variable is set during start, before any AR screen is opened.
        assertEquals("1", console.getVariable("ARCoreSupported"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.google.ar.core", store.getDataString());

        PackageInfo arcore = new PackageInfo();
        arcore.packageName = "com.google.ar.core";
        // Installing the package in the shadow package manager lets the ARCore check find it, so
        // the second call must leave the started-activity queue empty.
        shadowOf(activity.getPackageManager()).installPackage(arcore);
        activity.DownloadARCore();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
