/*
 * Describes a cursor image by its hot spot, extent and render offset, and puts each added cursor
 * in the GUI data group. GuiCanvas.renderFrame reads the hot spot and extent to mark the screen
 * area the cursor covers. render shifts the given position by the offset scaled to the texture
 * size.
 */
package eu.velravan.playerandroid.Engine.gui.core;

import eu.velravan.playerandroid.Engine.Math.Point2F;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.Sim;
import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.gfx.GFXTexHandle;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;

public class GuiCursor extends SimObject
{
   /// Name of the cursor bitmap
   private String mBitmapName;
   private GFXTexHandle mTextureObject;
   ///< Hot spot of the cursor. This will be positioned over the mouse point
   private Point2I mHotSpot = new Point2I();
   private Point2I mExtent = new Point2I();
   private Point2F mRenderOffset = new Point2F(0.0f, 0.0f);  ///< Relative amount to offset rendering of this cursor

    /**
     * Returns the stored point itself, so a caller that changes it changes this cursor's hot spot.
     */
    public Point2I getHotSpot()
    {
        return mHotSpot;
    }
    public Point2I getExtent()
    {
        return mExtent;
    }

	public GuiCursor()
	{
		mHotSpot.set(0,0);
		mRenderOffset.set(0.0f, 0.0f);
		// Extent stays 1x1 until it is set from a loaded texture.
		mExtent.set(1, 1);
		mTextureObject = null;
		mBitmapName = "";
	}

	public static void initPersistFields()
	{
	}


	@Override
	public boolean onAdd()
	{
		// The cursor joins the GUI data group only if base registration succeeds.
		if(!super.onAdd())
			return false;

        Sim.getGuiDataGroup().addObject(this);

		return true;
	}


    @Override
    public void onRemove()
	{

		super.onRemove();
	}

    public void render(Point2I screenPosition)
	{
		if(mTextureObject == null && !mBitmapName.equalsIgnoreCase(""))
		{
			if(mTextureObject == null)
			{
				return;
			}

			mExtent.set(mTextureObject.getWidth(), mTextureObject.getHeight());
		}

		// Nothing is drawn without a texture.
		if(mTextureObject == null)
			return;

        int defaultWidth = mTextureObject.getWidth();
        int defaultHeight = mTextureObject.getHeight();

        // The offset is a fraction of the texture size, and the caller's point is changed in
        // place: with a width of 32 and an offset.x of 0.5, x moves left by 16.
        screenPosition.x -= (int)(defaultWidth * mRenderOffset.x);
        screenPosition.y -= (int)(defaultHeight * mRenderOffset.y);

		GLESDevice.GFX.getDrawUtil().clearBitmapModulation();
	}

}
