/*
 * Window-backed graphics target that only stores an Android window, or null from the no-argument
 * constructor; resetMode does nothing and present reports success without drawing anything.
 */
package eu.velravan.playerandroid.Engine.gfx.GLES.Android;

import eu.velravan.playerandroid.Engine.gfx.GFXWindowTarget;
import eu.velravan.playerandroid.Engine.windowManager.Android.AndroidWindow;
import eu.velravan.playerandroid.Engine.windowManager.PlatformWindow;

public class GFXAndroidTarget extends GFXWindowTarget {

    public GFXAndroidTarget(){
        mWindow = null;
    }
    public GFXAndroidTarget(AndroidWindow window){
        mWindow = window;
    }

    public PlatformWindow getWindow() {
        return mWindow;
    }

    @Override
    public void resetMode() {

    }

    @Override
    public boolean present() {
        return true;
    }


}
