// Stand-in for the Vuforia AR SDK (com.vuforia): the pose of an anchor.
package com.vuforia;

public class AnchorResult extends TrackableResult {
    AnchorResult(Matrix34F pose) {
        super(pose);
    }

    public static Class<?> getClassType() {
        return AnchorResult.class;
    }
}
