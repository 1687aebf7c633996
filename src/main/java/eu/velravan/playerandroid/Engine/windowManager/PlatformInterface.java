/*
 * Holds a package-private window manager reference that the empty constructor leaves null.
 */
package eu.velravan.playerandroid.Engine.windowManager;

public class PlatformInterface {

    PlatformWindowManager smWindowManager;
    public PlatformInterface(){

    }

}
