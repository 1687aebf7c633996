// Stand-in for the ARCore service check (com.google.ar.core.ArCoreApk). Whether the device is
// capable is the system property arcore.capable (default true); whether ARCore is installed is
// asked of the PackageManager.
package com.google.ar.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class ArCoreApk {
    public enum Availability {
        SUPPORTED_INSTALLED,
        SUPPORTED_NOT_INSTALLED,
        UNSUPPORTED_DEVICE_NOT_CAPABLE;

        public boolean isTransient() {
            return false;
        }

        public boolean isSupported() {
            return this != UNSUPPORTED_DEVICE_NOT_CAPABLE;
        }
    }

    private static final ArCoreApk instance = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return instance;
    }

    public Availability checkAvailability(Context context) {
        if (!Boolean.parseBoolean(System.getProperty("arcore.capable", "true")))
            return Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
        try {
            context.getPackageManager().getPackageInfo("com.google.ar.core", 0);
            return Availability.SUPPORTED_INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return Availability.SUPPORTED_NOT_INSTALLED;
        }
    }
}
