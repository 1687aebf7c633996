/*
 * Base window manager that defines parent-window, curtain, desktop, monitor and window-lookup
 * operations for platform subclasses. Every body is empty or returns null or 0, except getNextId.
 */
package eu.velravan.playerandroid.Engine.windowManager;

import android.view.WindowId;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.gfx.GFXDevice;
import eu.velravan.playerandroid.Engine.gfx.GFXVideoMode;

import java.util.Vector;

public class PlatformWindowManager {

    public void getParentWindow(){}
    public void setParentWindow(){}
    public void lowerCurtain(){}
    public void raiseCurtain(){}

    public static void processCmdLineArgs(){}

    public RectI getPrimaryDesktopArea(){return null;}
    public int getDesktopBitDepth(){return 0;}
    public Point2I getDesktopResolution(){return null;}
    public void getMonitorRegions(Vector<RectI> regions){}

    /**
     * Looks windows up by android.view.WindowId, and the base returns null.
     */
    public PlatformWindow getWindowById(WindowId wndId){return null;}
    public void getWindows(Vector<PlatformWindow> windows){}
    public PlatformWindow getFocusedWindow(){return null;}
    public PlatformWindow getFirstWindow(){return null;}
    /**
     * Post-increments the public mIdSource, so ids run 0, 1, 2 and can be reset by assigning that
     * field.
     */
    public int getNextId(){return mIdSource++;}
    public PlatformWindow createWindow(GFXDevice device,GFXVideoMode videoMode){return null;}

    public int mIdSource = 0;

    private void _processCmdLineArgs(){}
}
