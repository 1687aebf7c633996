// Stand-in for the Vuforia AR SDK (com.vuforia): keeps the initialised trackers, one per type.
package com.vuforia;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrackerManager {
    private static final TrackerManager instance = new TrackerManager();

    private final Map<Class<?>, Tracker> trackers = new ConcurrentHashMap<>();
    private final StateUpdater stateUpdater = new StateUpdater();

    public static TrackerManager getInstance() {
        return instance;
    }

    /**
     * Null when no tracker of that type is initialised.
     */
    public Tracker getTracker(Class<?> type) {
        return trackers.get(type);
    }

    public Tracker initTracker(Class<?> type) {
        Tracker tracker;
        if (type == ObjectTracker.class)
            tracker = new ObjectTracker();
        else if (type == SmartTerrain.class)
            tracker = new SmartTerrain();
        else
            tracker = new PositionalDeviceTracker();
        trackers.put(type, tracker);
        return tracker;
    }

    public boolean deinitTracker(Class<?> type) {
        return trackers.remove(type) != null;
    }

    public StateUpdater getStateUpdater() {
        return stateUpdater;
    }
}
