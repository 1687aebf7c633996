// Stand-in for the Vuforia AR SDK (com.vuforia): tracks the device in the world and keeps the
// anchors made since its last reset.
package com.vuforia;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PositionalDeviceTracker extends Tracker {
    final List<Anchor> anchors = new CopyOnWriteArrayList<>();

    public static Class<?> getClassType() {
        return PositionalDeviceTracker.class;
    }

    /**
     * An anchor at the given pose, e.g. a hit test's.
     */
    public Anchor createAnchor(Matrix34F pose) {
        Anchor anchor = new Anchor(pose);
        anchors.add(anchor);
        return anchor;
    }

    public boolean destroyAnchor(Anchor anchor) {
        return anchors.remove(anchor);
    }

    /**
     * Starts the world afresh: no anchor is left.
     */
    public boolean reset() {
        anchors.clear();
        return true;
    }
}
