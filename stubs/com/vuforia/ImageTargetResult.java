// Stand-in for the Vuforia AR SDK (com.vuforia): the pose of an image target of an active dataset.
package com.vuforia;

public class ImageTargetResult extends TrackableResult {
    ImageTargetResult(Matrix34F pose) {
        super(pose);
    }

    public static Class<?> getClassType() {
        return ImageTargetResult.class;
    }
}
