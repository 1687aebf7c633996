// Stand-in for the Vuforia AR SDK (com.vuforia): a tracker's active datasets.
package com.vuforia;

import java.util.ArrayList;
import java.util.List;

public class DataSetList {
    private final List<DataSet> dataSets;

    DataSetList(List<DataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    /**
     * Null past the end.
     */
    public DataSet at(int index) {
        return index < dataSets.size() ? dataSets.get(index) : null;
    }
}
