// Stand-in for the Vuforia AR SDK (com.vuforia): a pose in the world kept by the positional
// tracker.
package com.vuforia;

public class Anchor {
    final Matrix34F pose;

    Anchor(Matrix34F pose) {
        this.pose = pose;
    }
}
