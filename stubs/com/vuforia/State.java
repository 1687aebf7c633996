// Stand-in for the Vuforia AR SDK (com.vuforia): what the trackers report for one camera frame.
package com.vuforia;

public class State {
    private final TrackableResultList trackableResults;
    private final DeviceTrackableResult deviceTrackableResult;
    private final CameraCalibration cameraCalibration;

    State(TrackableResultList results, DeviceTrackableResult deviceResult, CameraCalibration calibration) {
        trackableResults = results;
        deviceTrackableResult = deviceResult;
        cameraCalibration = calibration;
    }

    public TrackableResultList getTrackableResults() {
        return trackableResults;
    }

    /**
     * Null while the device is not tracked.
     */
    public DeviceTrackableResult getDeviceTrackableResult() {
        return deviceTrackableResult;
    }

    public CameraCalibration getCameraCalibration() {
        return cameraCalibration;
    }
}
