// Stand-in for the Vuforia AR SDK (com.vuforia): the tracker of the image targets of its active
// datasets.
package com.vuforia;

import java.util.concurrent.CopyOnWriteArrayList;

public class ObjectTracker extends Tracker {
    final CopyOnWriteArrayList<DataSet> activeDataSets = new CopyOnWriteArrayList<>();

    public static Class<?> getClassType() {
        return ObjectTracker.class;
    }

    public DataSet createDataSet() {
        return new DataSet();
    }

    public boolean activateDataSet(DataSet dataSet) {
        activeDataSets.addIfAbsent(dataSet);
        return true;
    }

    public boolean deactivateDataSet(DataSet dataSet) {
        return activeDataSets.remove(dataSet);
    }

    /**
     * An active dataset cannot be destroyed.
     */
    public boolean destroyDataSet(DataSet dataSet) {
        return !activeDataSets.contains(dataSet);
    }

    public DataSetList getActiveDataSets() {
        return new DataSetList(activeDataSets);
    }
}
