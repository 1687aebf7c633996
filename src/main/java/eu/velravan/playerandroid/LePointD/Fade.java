/*
 * Overlay that fades its white fill in or out over fadeToBlackTime units of
 * console.getCurrentTime. startShow or startHide records the start time and picks a direction, and
 * onRender then recomputes alpha each frame from the elapsed time. The colour is written onto the
 * GuiControlProfile2 profile object, so any control using that profile changes with it. When a
 * hide reaches full opacity, onHideEnd is called once; subclasses override it to react.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

public class Fade extends GuiControl {
    public static final int fadeToBlackTime = 125;

    private long mStartTime;
    private  boolean mShow = true;
    private boolean mHide = false;

    public Fade()
    {
        super();
        setPosition(0,0);

        setSizing(horizResizeRelative, vertResizeRelative);

        setProfile((GuiControlProfile)console.getByName("GuiControlProfile2"));
        mShow = false;
        mHide = false;
    }

    public void startShow()
    {
        // Starting fully opaque means the overlay already covers everything before the first
        // onRender lowers alpha.
        console.getProfile("GuiControlProfile2").fillColor = new ColorI(255,255,255,255);
        mStartTime = console.getCurrentTime();
        mShow = true;
        mHide = false;
    }

    public void startHide()
    {
        console.getProfile("GuiControlProfile2").fillColor = new ColorI(255,255,255,0);
        mShow = false;
        mStartTime = console.getCurrentTime();
        mHide = true;
    }

    @Override
    public void onRender(Point2I offset, RectI updateRect)
    {
        super.onRender(offset,updateRect);
        if (mShow) {
            // Alpha falls linearly from 255. After 62 time units it is 255 - 62*255/125 = 255 -
            // 126 = 129. It is clamped at 0, and reaching 0 ends the fade.
            int percentAlpha = (int) (255 - (console.getCurrentTime() - mStartTime) * 255 / fadeToBlackTime);
            if (percentAlpha < 0) percentAlpha = 0;
            console.getProfile("GuiControlProfile2").fillColor = new ColorI(255, 255, 255, percentAlpha);
            if (percentAlpha == 0)
                mShow = false;

        }
        else if (mHide)
        {
            // Alpha rises linearly from 0 and is clamped at 255. Reaching 255 fires onHideEnd and
            // clears mHide, so the hook fires only once per hide.
            int percentAlpha = (int) ((console.getCurrentTime() - mStartTime)*255/fadeToBlackTime);
            if (percentAlpha > 255) percentAlpha = 255;
            console.getProfile("GuiControlProfile2").fillColor = new ColorI(255,255,255,percentAlpha);
            if (percentAlpha == 255)
            {
                onHideEnd();
                mHide = false;
            }
        }
    }

    /**
     * Hook run when a hide fade completes; it does nothing by default.
     */
    public void onHideEnd()
    {

    }
}
