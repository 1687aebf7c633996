// Stand-in for the Vuforia AR SDK (com.vuforia): the pose of something tracked in one frame.
// Types are told apart by class: getClassType() gives the class, isOfType tests against it.
package com.vuforia;

public class TrackableResult {
    public static class STATUS {
        public static final int NO_POSE = 0;
        public static final int TRACKED = 1;
    }

    private final Matrix34F pose;

    TrackableResult(Matrix34F pose) {
        this.pose = pose;
    }

    /**
     * Trackable to world.
     */
    public Matrix34F getPose() {
        return pose;
    }

    public boolean isOfType(Class<?> type) {
        return type.isInstance(this);
    }

    /**
     * Only tracked poses are reported.
     */
    public int getStatus() {
        return STATUS.TRACKED;
    }
}
