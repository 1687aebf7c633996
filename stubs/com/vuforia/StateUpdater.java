// Stand-in for the Vuforia AR SDK (com.vuforia): makes the State of the simulated camera's current
// frame from the running trackers.
package com.vuforia;

import java.util.ArrayList;
import java.util.List;

public class StateUpdater {
    /**
     * While the camera runs: the device pose as long as the positional tracker runs, then the
     * anchors made on it, then a result for each target of the active datasets when the camera
     * sees them. While the object tracker runs, poses are in millimetres, the unit of the
     * dataset's targets; otherwise in metres. The registered callback is told of the new State.
     */
    public State updateState() {
        CameraDevice camera = CameraDevice.getInstance();
        TrackerManager trackerManager = TrackerManager.getInstance();
        PositionalDeviceTracker positional = (PositionalDeviceTracker) trackerManager.getTracker(PositionalDeviceTracker.getClassType());
        ObjectTracker objectTracker = (ObjectTracker) trackerManager.getTracker(ObjectTracker.getClassType());
        boolean onWall = objectTracker != null && objectTracker.started;
        float unit = onWall ? 1000 : 1;

        List<TrackableResult> results = new ArrayList<>();
        DeviceTrackableResult device = null;
        if (camera.isStarted() && positional != null && positional.started) {
            device = new DeviceTrackableResult(camera.getPose(unit));
            results.add(device);
            for (Anchor anchor : positional.anchors)
                results.add(new AnchorResult(anchor.pose));
        }
        if (camera.isStarted() && onWall && camera.seesTarget()) {
            for (DataSet dataSet : objectTracker.activeDataSets)
                for (Trackable trackable : dataSet.getTrackables())
                    results.add(new ImageTargetResult(camera.getTargetPose(unit)));
        }

        State state = new State(new TrackableResultList(results), device, camera.getCameraCalibration());
        Vuforia.UpdateCallbackInterface callback = Vuforia.callback;
        if (callback != null)
            callback.Vuforia_onUpdate(state);
        return state;
    }
}
