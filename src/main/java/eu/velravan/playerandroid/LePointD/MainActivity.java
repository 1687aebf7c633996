/*
 * Runs the AR player: it gets camera permission, creates a Vuforia session, then builds the
 * engine, the GUI and the GL view once the session reports that init is done. Through the
 * ApplicationControl callbacks, the session asks this activity to init, load, start, stop, unload
 * and deinit trackers. MSStatic.is_on_wall picks the mode: an object tracker with an image dataset
 * plus the positional device tracker, or the positional device tracker plus smart terrain.
 * Lifecycle events go to the session, and keys and touches go to the engine's input interface once
 * it exists. Results are published as console variables such as ARCoreSupported, ARSupported and
 * initVuforiaOK.
 */
package eu.velravan.playerandroid.LePointD;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.ar.core.ArCoreApk;
import com.vuforia.CameraDevice;
import com.vuforia.DataSet;
import com.vuforia.ObjectTracker;
import com.vuforia.PositionalDeviceTracker;
import com.vuforia.SmartTerrain;
import com.vuforia.State;
import com.vuforia.Trackable;
import com.vuforia.Tracker;
import com.vuforia.TrackerManager;
import com.vuforia.Vuforia;

import eu.velravan.playerandroid.Engine.Materials.MaterialManager;
import eu.velravan.playerandroid.Engine.Shapes.MSStatic;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GFXInit;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.gameTSCtrl;
import eu.velravan.playerandroid.Engine.platformAndroid.LanguageAndroid;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;
import eu.velravan.playerandroid.LePointD.Vuforia.ApplicationControl;
import eu.velravan.playerandroid.LePointD.Vuforia.ApplicationException;
import eu.velravan.playerandroid.LePointD.Vuforia.ApplicationSession;
import eu.velravan.playerandroid.R;

import java.util.ArrayList;

public class MainActivity extends Activity implements ApplicationControl {
    /**
     * Created in onInitARDone, so it stays null until Vuforia init finishes; onResume checks for
     * that.
     */
    public gameTSCtrl ARGui;
    /**
     * Les données nécessaires au lancement de la réalité augmentée
     */
    public ApplicationSession vuforiaAppSession;
    /**
     * Kept because the platform is built later, in onInitARDone, which still needs the state
     * passed to onCreate.
     */
    Bundle mSavedInstanceState = null;
    /**
     * Null until onInitARDone, so the input handlers check it before forwarding events.
     */
    platformAndroid platform = null;

    /**
     * Index into mDatasetStrings; it stays 0, so the first name added by initVuforia is the one
     * loaded.
     */
    private int mCurrentDatasetSelectionIndex = 0;
    private ArrayList<String> mDatasetStrings = new ArrayList<>();
    /**
     * Created lazily by doLoadTrackersData and set back to null by doUnloadTrackersData, even when
     * destroying it failed.
     */
    private DataSet mCurrentDataset = null;
    /**
     * When true, the next onVuforiaUpdate clears it and reloads the dataset.
     */
    private boolean mSwitchDatasetAsap = false;
    private boolean mFlash = false;

    /**
     * Set again in onInitARDone when the camera accepts continuous focus.
     */
    private boolean mContAutofocus = true;
    private boolean mExtendedTracking = false;

    /**
     * Only when true does onResume run its orientation requests.
     */
    boolean mIsDroidDevice = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;

        //Demander l'autorisation d'accéder à la caméra
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            //vérifier si l'application c'est déja executé une fois si non demander l'autorisation autrement a faire les autres étapes
            boolean showMessage= ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA);

            // A rationale is expected when the user has already refused once, so the dialog
            // explains first and then asks. Request code 10 is the one onRequestPermissionsResult
            // matches.
            if (showMessage) showAlert();
            else {
                // Demander l'autorisation d'accéder à la camera.
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        10);
            }
        } else {
            // Permission already held, so Vuforia starts at once; otherwise it starts from
            // onRequestPermissionsResult.
            initVuforia();
        }

        //ArCore
        //Dans le cas ou le telephone n'est pas compatible avec ARCore la variable qui lui est propre passe a zéro dans la console entre autre.
        checkARCoreSupported();
    }

    /**
     * Asks ARCore for its availability and publishes it as ARCoreSupported ("1" or "0"), opening
     * the store only when the device is supported.
     */
    private void checkARCoreSupported() {
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(this);
        // A transient state (check still running) is not supported, so it also falls through and
        // writes "0"; the recheck 200 ms later overwrites that once the answer is final.
        if(availability.isTransient()) {
            // Re-query at 5Hz while compatibility is checked in the background.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkARCoreSupported();
                }
            }, 200);
        }
        if (availability.isSupported()) {
            console.setVariable("ARCoreSupported", "1");

            DownloadARCore();
        } else {
            console.setVariable("ARCoreSupported", "0");
        }
    }

    //Si le téléphone est compatible a ARCore, l'application redirige l'utilisateur dans la play store pour télécharger l'application ARCore si il ne l'a pas déjà.
    void DownloadARCore()
    {
        // getPackageInfo throws NameNotFoundException when the ARCore package is missing, so
        // returning normally means there is nothing to do.
        PackageManager pm = this.getPackageManager();
        try {
            pm.getPackageInfo("com.google.ar.core", PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException e) {
            // Opens the ARCore store listing through a VIEW intent, only on the not-installed
            // path.
            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.ar.core");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(marketIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Both permission requests in this class use code 10, so every answer arrives in this
        // case.
        switch (requestCode) {
            case 10: {
                // Both branches call initVuforia, so the session is created whether or not the
                // camera was granted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initVuforia();
                } else {
                    initVuforia();
                }
            }
        }
    }

    /**
     * Explains why the camera is needed, then requests it again.
     */
    private void showAlert() {
        AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
        // Touching outside cancels the dialog, and the cancel listener then asks for the
        // permission as well, so closing it in either way reaches the system prompt.
        dialog.setCanceledOnTouchOutside(true);
        // "FR" selects the French strings; any other language gets the English ones.
        if(new LanguageAndroid().getLanguage().equals("FR")){
            dialog.setTitle(getString(R.string.DIALOG_AUTORISATION_TITLE_FR));
            dialog.setMessage(getString(R.string.DIALOG_AUTORISATION_MESSAGE_FR));
        }
        else {
            dialog.setTitle(getString(R.string.DIALOG_AUTORISATION_TITLE_EN));
            dialog.setMessage(getString(R.string.DIALOG_AUTORISATION_MESSAGE_EN));
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //Prompt for permission
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[] {Manifest.permission.CAMERA },
                        10);
                return;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                //Prompt for permission
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[] {Manifest.permission.CAMERA },
                        10);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops AR only if a session was created; failures are logged and not rethrown, so the
        // material cache is still cleared.
        console.Log("MainActivity : onDestroy");
        super.onDestroy();
        //on stop la réalité augmentée.
        try {
            if (vuforiaAppSession != null)
                vuforiaAppSession.stopAR();
        } catch (ApplicationException e) {
            console.Error(e.getString());
        }
        MaterialManager.clear();
        System.gc();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // vuforiaAppSession is null until initVuforia runs, which depends on the permission flow.
        super.onPause();

        try {
            if (vuforiaAppSession != null)
                vuforiaAppSession.pauseAR();
        } catch (ApplicationException e) {
            console.Error(e.getString());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (mIsDroidDevice) {
            // Two requests in a row, landscape then portrait, leave the activity in portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        try {
            if (vuforiaAppSession != null)
                vuforiaAppSession.resumeAR();
        } catch (ApplicationException e) {
            console.Error(e.getString());
        }

        // Shows the AR GUI again after a pause, if it has already been built.
        if (ARGui != null)
            ARGui.setVisible(true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        // The engine sees the key first, and the event counts as consumed only if it handled it.
        if (platform != null && platform.getInputInterface().handleKeyBoard(keyCode, event))
            return true;
        return super.onKeyUp (keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back ends the whole process with System.exit(0), not just this activity, before the
        // engine sees the key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            super.onBackPressed();
            System.exit(0);
            return true;
        }
        if (platform != null && platform.getInputInterface().handleKeyBoard(keyCode, event))
            return true;
        return super.onKeyDown (keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Before the platform exists, touches return false without reaching super.
        if (platform != null) {
            if (platform.getInputInterface().handleTouch(ev))
                return true;
            return super.onTouchEvent(ev);
        }
        return false;
    }

    //---------------------------------------------------------------------------
    // The following methods are used by Vuforia to initialize the trackers.
    //---------------------------------------------------------------------------

    @Override
    public boolean doInitTrackers()
    {
        // Reports success whatever happens; tracker failures show up only in the ARSupported
        // console variable.
        doSwitchTrackers(MSStatic.is_on_wall);
        return true;
    }

    @Override
    public void doSwitchTrackers(boolean bWall) {
        // The camera is stopped and deinitialised before trackers are replaced, then initialised
        // and started again at the end, so trackers never change while frames are flowing.
        vuforiaAppSession.ResetVuforiaTrackers();
        TrackerManager trackerManager = TrackerManager.getInstance();
        CameraDevice cameraDevice = CameraDevice.getInstance();
        if (cameraDevice != null) {
            cameraDevice.stop();
            cameraDevice.deinit();
        }


        // A null here means that tracker type is not initialised, so its stop/deinit is skipped.
        Tracker positionalDeviceTracker = trackerManager.getTracker(PositionalDeviceTracker.getClassType());
        Tracker smartTerrain = trackerManager.getTracker(SmartTerrain.getClassType());
        Tracker objectTracker = TrackerManager.getInstance().getTracker(ObjectTracker.getClassType());

        if (objectTracker != null) {
            objectTracker.stop();
            trackerManager.deinitTracker(ObjectTracker.getClassType());
        }
        if (positionalDeviceTracker != null) {
            positionalDeviceTracker.stop();
            trackerManager.deinitTracker(PositionalDeviceTracker.getClassType());
        }
        if (smartTerrain != null) {
            smartTerrain.stop();
            trackerManager.deinitTracker(SmartTerrain.getClassType());
        }

        Tracker surfaceTracker;
        Tracker positionalTracker;
        // Each init writes ARSupported, so the last write wins. In wall mode, an object tracker
        // that succeeds with a positional tracker that fails ends at "0"; in the other mode, the
        // smart terrain result decides.
        if (bWall) {
            surfaceTracker = trackerManager.initTracker(ObjectTracker.getClassType());
            positionalTracker = trackerManager.initTracker(PositionalDeviceTracker.getClassType());
            if (surfaceTracker != null) {
                surfaceTracker.start();
                console.setVariable("ARSupported", "1");
            } else {
                console.setVariable("ARSupported", "0");
            }
            if (positionalTracker != null) {
                positionalTracker.start();
                console.setVariable("ARSupported", "1");
            } else {
                console.setVariable("ARSupported", "0");
            }
        } else {
            // Fusion providers are set only in this mode, before the positional tracker is
            // initialised.
            Vuforia.setAllowedFusionProviders(7);
            positionalTracker = trackerManager.initTracker(PositionalDeviceTracker.getClassType());
            // In this branch surfaceTracker holds the smart terrain tracker, not an object
            // tracker.
            surfaceTracker = trackerManager.initTracker(SmartTerrain.getClassType());
            if (positionalTracker != null) {
                positionalTracker.start();
                console.setVariable("ARSupported", "1");
            } else {
                console.setVariable("ARSupported", "0");
            }
            if (surfaceTracker != null) {
                surfaceTracker.start();
                console.setVariable("ARSupported", "1");
            } else {
                console.setVariable("ARSupported", "0");
            }
        }

        // Fetched again because the camera was deinitialised above.
        cameraDevice = CameraDevice.getInstance();
        if (cameraDevice != null) {
            cameraDevice.init();
            cameraDevice.start();
        }
    }

    /**
     * Only wall mode uses an image dataset; the other mode has nothing to load and returns true.
     * Each step (tracker, dataset creation, load, activation) returns false on failure and leaves
     * the rest undone.
     */
    @Override
    public boolean doLoadTrackersData() {
        if (MSStatic.is_on_wall) {
            ObjectTracker objectTracker = (ObjectTracker) TrackerManager.getInstance().getTracker(ObjectTracker.getClassType());
            if (objectTracker == null)
                return false;
            if (mCurrentDataset == null)
                mCurrentDataset = objectTracker.createDataSet();
            if (mCurrentDataset == null)
                return false;
            // 1 : chargement depuis les ressources de l'application
            if (!mCurrentDataset.load(mDatasetStrings.get(mCurrentDatasetSelectionIndex), 1))
                return false;
            if (!objectTracker.activateDataSet(mCurrentDataset))
                return false;
            // Tags each trackable with a label built from its name.
            for (Trackable tl : mCurrentDataset.getTrackables())
            {
                tl.setUserData("Current Dataset : " + tl.getName());
            }
        }
        return true;
    }

    public boolean isExtendedTrackingActive()
    {
        return mExtendedTracking;
    }

    /**
     * Nothing to do here: doSwitchTrackers already started the trackers it initialised.
     */
    @Override
    public boolean doStartTrackers() {
        return true;
    }


    /**
     * Stops whichever of the three tracker types exist and always returns true; deinit is left to
     * doDeinitTrackers.
     */
    @Override
    public boolean doStopTrackers() {
        boolean result = true;

        TrackerManager tManager = TrackerManager.getInstance();
        Tracker tracker;

        tracker = tManager.getTracker(PositionalDeviceTracker.getClassType());
        if (tracker != null)
            tracker.stop();
        tracker = tManager.getTracker(SmartTerrain.getClassType());
        if (tracker != null)
            tracker.stop();
        tracker = TrackerManager.getInstance().getTracker(ObjectTracker.getClassType());
        if (tracker != null)
            tracker.stop();
        return result;
    }


    @Override
    public boolean doUnloadTrackersData() {
        boolean result = true;

        if (MSStatic.is_on_wall) {
            ObjectTracker objectTracker = (ObjectTracker) TrackerManager.getInstance().getTracker(ObjectTracker.getClassType());
            if (objectTracker == null)
                return false;

            // && binds tighter than ||, so the test is (first active set is this dataset &&
            // deactivation failed) || destroy failed. Destroy is skipped only when deactivation
            // failed; otherwise it runs, for example when the dataset was not first in the active
            // list.
            if (mCurrentDataset != null && mCurrentDataset.isActive()) {
                // La destruction n'est pas tentée si la désactivation a échoué
                if (objectTracker.getActiveDataSets().at(0) != null
                        && objectTracker.getActiveDataSets().at(0).equals(mCurrentDataset)
                        && !objectTracker.deactivateDataSet(mCurrentDataset)
                        || !objectTracker.destroyDataSet(mCurrentDataset))
                    result = false;
                // Cleared even on failure, so the next load creates a fresh dataset.
                mCurrentDataset = null;
            }
        }
        return result;
    }

    /**
     * Deinitialises all three tracker types, whichever mode was used, and always reports success.
     */
    @Override
    public boolean doDeinitTrackers() {
        TrackerManager tManager = TrackerManager.getInstance();
        tManager.deinitTracker(PositionalDeviceTracker.getClassType());
        tManager.deinitTracker(SmartTerrain.getClassType());
        tManager.deinitTracker(ObjectTracker.getClassType());
        return true;
    }

    /**
     * Starts Vuforia's init; the session calls onInitARDone when it finishes. The dataset name is
     * added before initAR so that loading can find it.
     */
    private void initVuforia() {
        vuforiaAppSession = new ApplicationSession(MainActivity.this);
        mDatasetStrings.add("tracker_lpd.xml");
        vuforiaAppSession.initAR(MainActivity.this, 0);
    }

    /**
     * The engine and views are built even if init failed, so the app runs without AR; only startAR
     * and the focus mode depend on success.
     */
    @Override
    public void onInitARDone(ApplicationException e) {
        //Main
        platform = new platformAndroid();
        // platform.init must come first, because main below reads
        // platformAndroid.getPlatformState().
        platform.init(this,mSavedInstanceState);
        GFXInit.init();

        // setContentView comes first so the GL view added by addContentView is layered over the
        // layout.
        setContentView(R.layout.activity_main);
        console.Log("MainActivity : onStart");


        console.initSimulation();
        // The constructor takes height first, then width.
        new main(platformAndroid.getPlatformState().desktopClientHeight, platformAndroid.getPlatformState().desktopClientWidth);


        ARGui = new gameTSCtrl(vuforiaAppSession);
        // The console renderer is switched off, and ARGui's GL view is what gets added below.
        console.getRenderer().setActive(false);
        addContentView(ARGui.getGLView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ((GLESDevice)GLESDevice.GFX).createCanvas();
        if (e == null) {
            console.setVariable("initVuforiaOK","1");
            try {
                vuforiaAppSession.startAR();
            } catch (ApplicationException ex) {
                console.Error(ex.getString());
            }

            // 2 : autofocus continu
            if (CameraDevice.getInstance().setFocusMode(2))
                mContAutofocus = true;
            else
                console.Warn("Unable to enable continuous autofocus");
        } else {
            console.Log(e.getString());
        }
    }

    @Override
    public void onVuforiaUpdate(State state)
    {
        // Cleared before the checks, so a swap that fails is not retried on every frame.
        if (mSwitchDatasetAsap)
        {
            mSwitchDatasetAsap = false;
            ObjectTracker tracker = (ObjectTracker) TrackerManager.getInstance().getTracker(ObjectTracker.getClassType());
            if (tracker == null || mCurrentDataset == null || tracker.getActiveDataSets().at(0) == null) {
                console.Warn("Failed to swap datasets");
                return;
            }

            // Unload must come first: it destroys the dataset and sets it to null, so load creates
            // and activates a new one.
            doUnloadTrackersData();
            doLoadTrackersData();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The session handles its own configuration change, if it exists.
        if (vuforiaAppSession != null)
            vuforiaAppSession.onConfigurationChanged();
    }
}
