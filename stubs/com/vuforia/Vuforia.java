// Stand-in for the Vuforia AR SDK (com.vuforia): its static entry points. It holds no licence and
// refuses every init.
package com.vuforia;

import android.app.Activity;
import android.text.TextUtils;

public class Vuforia {
    /**
     * Told of every new State, on the thread that asks for it.
     */
    public interface UpdateCallbackInterface {
        void Vuforia_onUpdate(State state);
    }

    private static final int
            INIT_LICENSE_ERROR_MISSING_KEY = -4,
            INIT_LICENSE_ERROR_INVALID_KEY = -5;

    // the activity whose assets hold the datasets
    static Activity activity;
    private static String licenseKey;
    static volatile UpdateCallbackInterface callback;

    public static boolean requiresAlpha() {
        return false;
    }

    public static void setInitParameters(Activity initActivity, int flags, String key) {
        activity = initActivity;
        licenseKey = key;
    }

    /**
     * The licence check. This stand-in has no licence to check a key against, so it refuses them
     * all: an empty key is missing, any other is invalid.
     */
    public static int init() {
        return TextUtils.isEmpty(licenseKey) ? INIT_LICENSE_ERROR_MISSING_KEY : INIT_LICENSE_ERROR_INVALID_KEY;
    }

    public static void deinit() {
        callback = null;
    }

    public static void registerCallback(UpdateCallbackInterface updateCallback) {
        callback = updateCallback;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    /**
     * A new GL context: the camera texture is made again in it.
     */
    public static void onSurfaceCreated() {
        Renderer.getInstance().textureId = 0;
    }

    public static void onSurfaceChanged(int width, int height) {
        Device.getInstance().width = width;
        Device.getInstance().height = height;
    }

    /**
     * The simulated device tracks with every provider alike.
     */
    public static void setAllowedFusionProviders(int providers) {
    }
}
