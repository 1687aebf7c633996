// Stand-in for the Vuforia AR SDK (com.vuforia): the rendering views, a single one (id 0).
package com.vuforia;

public class ViewList {
    public int getNumViews() {
        return 1;
    }

    public int getView(int index) {
        return 0;
    }
}
