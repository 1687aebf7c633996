/*
 * A render target bound to a platform window; present always reports success.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.windowManager.PlatformWindow;

public class GFXWindowTarget extends GFXTarget {

    public GFXWindowTarget( )
    {
        mWindow = null;
    }

    /**
     * Package-private, so only code in this package can bind a window; the public constructor
     * leaves the window null.
     */
    GFXWindowTarget( PlatformWindow win )
    {
        mWindow = win;
    }

    public boolean present()
    {

        return true;
    }
    public void resetMode(){}
}
