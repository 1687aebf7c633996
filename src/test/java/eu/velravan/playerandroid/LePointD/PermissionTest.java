/*
 * Checks MainActivity's camera permission flow when the system says a rationale should be shown.
 * Starting the activity opens an AlertDialog with the explanation. Its positive button leads to a
 * camera permission request. While that request is still pending, a volume key press and a
 * configuration change are delivered. Then a denial is reported, and once the engine is up the
 * splash must be the topmost canvas object.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.console.console;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PermissionTest {

    @Test
    public void theRationaleAsksAgainAndARefusalStillStartsTheApp() throws Exception {
        // A rationale flag of true for CAMERA is what makes the activity show the explanation
        // dialog before asking.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // setup() takes the activity through create, start and resume. The shadow calls below read
        // the requested permissions and started intents from App.activity.
        App.activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("The camera is needed to show the furniture in your room.", message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click queued, so the request is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(App.activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // The question is still open: a key and a rotation come before the engine and AR session.
        App.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Both down and up are sent so the key arrives as a whole press.
        App.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        App.activity.onConfigurationChanged(App.activity.getResources().getConfiguration());

        // The denial comes back under request code 10 with the names that were asked for. The
        // grant results run parallel to asked.
        App.activity.onRequestPermissionsResult(10, asked, new int[] {PackageManager.PERMISSION_DENIED});
        App.awaitEngine();
        // The last canvas object is the one on top.
        assertEquals("Splash", console.getCanvas().getObject(console.getCanvas().getCount() - 1).getName());
    }
}
