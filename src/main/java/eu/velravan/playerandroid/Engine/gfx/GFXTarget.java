/*
 * Tracks whether a render target's state has changed since it was last applied, using a pair of
 * counters, and reports its size from the window it draws into.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.windowManager.PlatformWindow;

public class GFXTarget {
    protected PlatformWindow mWindow;

    protected void invalidateState()
    {
        // Each change bumps the token; for example, token 3 with last applied 2 reads as pending
        // until stateApplied copies the 3 across.
        mChangeToken++;
    };

    protected void stateApplied()
    {
        mLastAppliedChange = mChangeToken;
    };

    public boolean isPendingState()
    {
    	return mChangeToken != mLastAppliedChange;
    };

    public Point2I getSize()
    {
    	// mWindow must be non-null here; the size is the window's client extent.
    	return mWindow.getClientExtent();
    };

    public void activate() {};

    public void deactivate() {};

    public void resolveTo(GFXTextureObject tex) {};

    public String describeSelf()
    {
    	return "";
    };

    public int getFormat()
    {
    	return GFXFormat.GFXFormatR8G8B8;
    };

    public void preserve() {};

    public GFXTarget()
    {
        mChangeToken = 0;
        mLastAppliedChange = 0;
    };

    /**
     * Tracking for whether this target has 'changed'. The state is pending
     * while this token differs from mLastAppliedChange.
     */
    private int mChangeToken;

    private int mLastAppliedChange;

	
}
