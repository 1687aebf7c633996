// Stand-in for the Vuforia AR SDK (com.vuforia): a tracker, which reports only while started.
package com.vuforia;

public class Tracker {
    volatile boolean started;

    public boolean start() {
        started = true;
        return true;
    }

    public void stop() {
        started = false;
    }
}
