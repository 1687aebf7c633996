// Stand-in for the Vuforia AR SDK (com.vuforia): the results of one State.
package com.vuforia;

import java.util.Iterator;
import java.util.List;

public class TrackableResultList implements Iterable<TrackableResult> {
    private final List<TrackableResult> results;

    TrackableResultList(List<TrackableResult> results) {
        this.results = results;
    }

    @Override
    public Iterator<TrackableResult> iterator() {
        return results.iterator();
    }
}
