/*
 * Reports AR session failures, built either from a ready message or from the negative code that
 * VuforiaDraw.init() returns. initReason turns that code into readable text, and getString gives
 * back the same text as getMessage.
 */
package eu.velravan.playerandroid.LePointD.Vuforia;

import eu.velravan.playerandroid.Engine.gfx.GLES.VuforiaDraw;

/**
 * A failure of the AR session; getString() says what failed.
 */
public class ApplicationException extends Exception {

    public ApplicationException(String message) {
        super(message);
    }

    /**
     * A refusal of VuforiaDraw.init(), one of the INIT_* codes.
     */
    public ApplicationException(int initCode) {
        // With INIT_NO_CAMERA_ACCESS the message reads "AR init failed: no access to the camera".
        super("AR init failed: " + initReason(initCode));
    }

    public String getString() {
        return getMessage();
    }

    /**
     * Case labels must be constant expressions, so each INIT_* field used here is a compile-time
     * constant of VuforiaDraw.
     */
    private static String initReason(int initCode) {
        switch (initCode) {
            case VuforiaDraw.INIT_DEVICE_NOT_SUPPORTED:
                return "this device is not supported";
            case VuforiaDraw.INIT_NO_CAMERA_ACCESS:
                return "no access to the camera";
            case VuforiaDraw.INIT_LICENSE_ERROR_MISSING_KEY:
                return "the license key is missing";
            case VuforiaDraw.INIT_LICENSE_ERROR_INVALID_KEY:
                return "the license key is invalid";
            case VuforiaDraw.INIT_LICENSE_ERROR_NO_NETWORK_PERMANENT:
                return "the license cannot be checked without a network";
            case VuforiaDraw.INIT_LICENSE_ERROR_NO_NETWORK_TRANSIENT:
                return "the license cannot be checked, the network is down for now";
            case VuforiaDraw.INIT_LICENSE_ERROR_CANCELED_KEY:
                return "the license key has been cancelled";
            case VuforiaDraw.INIT_LICENSE_ERROR_PRODUCT_TYPE_MISMATCH:
                return "the license key is for another product type";
            // A code not listed above still yields a message, "error " followed by its number, so
            // it is never lost.
            default:
                return "error " + initCode;
        }
    }
}
