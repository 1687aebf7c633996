package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.console.console;

/// Utility class used to track per-frame performance metrics.
public class GFXDeviceStatistics
{
	public int						mPolyCount;
	public int						mDrawCalls;
	public int						mRenderTargetChanges;

	private String					mPrefix;

	public GFXDeviceStatistics()					{ clear(); }
	public void setPrefix(String prefix)	{mPrefix = prefix;}

	/// Clear time dependent metrics.
	public void clear()
	{
		mPolyCount=0;
		mDrawCalls=0;
		mRenderTargetChanges=0;
	}

	/**
	 * This saves this object's counters into previousStats. end keeps only what was counted since.
	 */
	public void start(GFXDeviceStatistics previousStats)
	{
		previousStats.mPolyCount = mPolyCount;
		previousStats.mDrawCalls = mDrawCalls;
		previousStats.mRenderTargetChanges = mRenderTargetChanges;
	}

	public void end(GFXDeviceStatistics previousStats)
	{
		// The saved values are taken off, so the export holds the counters gathered since start.
		mPolyCount -= previousStats.mPolyCount;
		mDrawCalls -= previousStats.mDrawCalls;
		mRenderTargetChanges -= previousStats.mRenderTargetChanges;
		exportToConsole();
	}

	public void exportToConsole()
	{
		String polyCount = String.valueOf(mPolyCount);
		String drawCalls = String.valueOf(mDrawCalls);
		String rtChanges = String.valueOf(mRenderTargetChanges );

		// Without setPrefix, mPrefix is null and Java concatenation yields names such as
		// nullPolyCount.
		console.setVariable( mPrefix + "PolyCount", polyCount );
		console.setVariable( mPrefix + "DrawCalls", drawCalls );
		console.setVariable( mPrefix + "RenderTargetChanges", rtChanges );
	}
}
