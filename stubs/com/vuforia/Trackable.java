// Stand-in for the Vuforia AR SDK (com.vuforia): an image target of a dataset.
package com.vuforia;

public class Trackable {
    private final String name;
    private Object userData;

    Trackable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean setUserData(Object data) {
        userData = data;
        return true;
    }
}
