package eu.velravan.playerandroid.LePointD.Vuforia;

import com.vuforia.State;

/**
 * What the AR session asks of the activity that runs it: the trackers and their data, and the
 * reports of the init and of each camera frame.
 */
public interface ApplicationControl {
    boolean doInitTrackers();

    void doSwitchTrackers(boolean bWall);

    boolean doLoadTrackersData();

    boolean doStartTrackers();

    boolean doStopTrackers();

    boolean doUnloadTrackersData();

    boolean doDeinitTrackers();

    /**
     * Called once, on the UI thread: e says why AR could not start, null when it can.
     */
    void onInitARDone(ApplicationException e);

    void onVuforiaUpdate(State state);
}
