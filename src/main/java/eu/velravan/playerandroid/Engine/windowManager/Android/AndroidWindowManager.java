/*
 * Tracks the Android windows it creates in a Vector and answers desktop queries from the static
 * platformAndroid state. createWindow builds an AndroidWindow, registers it, applies the requested
 * video mode and shows it; later lookups scan that list in creation order. Window ids come from a
 * post-incremented counter, and the first registered window serves as both the focused window and
 * the first window.
 */
package eu.velravan.playerandroid.Engine.windowManager.Android;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GFXDevice;
import eu.velravan.playerandroid.Engine.gfx.GFXVideoMode;
import eu.velravan.playerandroid.Engine.platformAndroid.AndroidPlatState;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;
import eu.velravan.playerandroid.Engine.windowManager.PlatformWindow;
import eu.velravan.playerandroid.Engine.windowManager.PlatformWindowManager;

import java.util.Vector;

public class AndroidWindowManager extends PlatformWindowManager {

    @Override
    public void getParentWindow() {
        super.getParentWindow();
    }

    @Override
    public void setParentWindow() {
        super.setParentWindow();
    }

    @Override
    public void lowerCurtain() {
        super.lowerCurtain();
    }

    public int mIdSource = 0;

    @Override
    public int getNextId() {
        // Post-increment: the first call returns 0 and the next returns 1. This mIdSource hides
        // the base class's public field of the same name.
        return mIdSource++;
    }

    @Override
    public void raiseCurtain() {
        super.raiseCurtain();
    }



    Vector<PlatformWindow> mWindows;
    public AndroidWindowManager(){
        mWindows = new Vector<PlatformWindow>(0);
    }

    @Override
    public RectI getPrimaryDesktopArea() {
        platformAndroid p = (platformAndroid) console.mPlatform;
        AndroidPlatState s = platformAndroid.getPlatformState();
        // The rectangle starts at the origin and spans the stored desktop size, so a 1920 by 1080
        // desktop gives RectI(0,0,1920,1080).
        return new RectI(0,0,s.desktopWidth,s.desktopHeight);
    }

    @Override
    public int getDesktopBitDepth() {
        platformAndroid p = (platformAndroid) console.mPlatform;
        AndroidPlatState s = platformAndroid.getPlatformState();
        return s.desktopBitsPixel;
    }

    @Override
    public Point2I getDesktopResolution() {
        platformAndroid p = (platformAndroid) console.mPlatform;
        AndroidPlatState s = platformAndroid.getPlatformState();
        return new Point2I(s.desktopWidth,s.desktopHeight);
    }

    @Override
    public void getMonitorRegions(Vector<RectI> regions) {
        super.getMonitorRegions(regions);
    }

    @Override
    public PlatformWindow createWindow(GFXDevice device, GFXVideoMode videoMode) {
        // device is ignored. The window is added to the list before its mode is set, and
        // setVideoMode runs before show so that isFullscreen has a mode to read.
        AndroidWindow newWindow = new AndroidWindow();
        mWindows.addElement(newWindow);
        newWindow.setVideoMode(videoMode);
        newWindow.show();

        return newWindow;
    }

    @Override
    public void getWindows(Vector<PlatformWindow> windows) {
        // Clears the caller's vector first, then copies references in creation order, so the
        // window objects themselves are shared.
        windows.clear();
        for(int i=0;i<mWindows.size();i++){
            windows.addElement(mWindows.get(i));
        }
    }

    @Override
    public PlatformWindow getFocusedWindow() {
        // Vector.get(0) throws ArrayIndexOutOfBoundsException if no window has been created.
        return mWindows.get(0);
    }

    /**
     * Overloads the base getWindowById(WindowId) rather than overriding it, and returns the first
     * match. Because AndroidWindow.getWindowId always returns 0, id 0 yields the first window and
     * any other id yields null.
     */
    public PlatformWindow getWindowById(int id) {
        for(int i=0;i<mWindows.size();i++){
            if(mWindows.get(i).getWindowId() == id)
                return mWindows.get(i);
        }
        return null;
    }

    @Override
    public PlatformWindow getFirstWindow() {
        return mWindows.get(0);
    }

    private void _processCmdLineArgs(){}
    public static void processCmdLineArgs(){}

    public final PlatformWindowManager get(){
        return this;
    }
}
