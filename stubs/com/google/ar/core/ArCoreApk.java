// Stand-in for the ARCore service check (com.google.ar.core.ArCoreApk). The device counts as
// capable; whether ARCore is installed is asked of the PackageManager.
package com.google.ar.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class ArCoreApk {
    public enum Availability {
        SUPPORTED_INSTALLED,
        SUPPORTED_NOT_INSTALLED;

        public boolean isTransient() {
            return false;
        }

        public boolean isSupported() {
            return true;
        }
    }

    private static final ArCoreApk instance = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return instance;
    }

    public Availability checkAvailability(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.ar.core", 0);
            return Availability.SUPPORTED_INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return Availability.SUPPORTED_NOT_INSTALLED;
        }
    }
}
