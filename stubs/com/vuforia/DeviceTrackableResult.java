// Stand-in for the Vuforia AR SDK (com.vuforia): the device's own pose, camera to world.
package com.vuforia;

public class DeviceTrackableResult extends TrackableResult {
    DeviceTrackableResult(Matrix34F pose) {
        super(pose);
    }

    public static Class<?> getClassType() {
        return DeviceTrackableResult.class;
    }
}
