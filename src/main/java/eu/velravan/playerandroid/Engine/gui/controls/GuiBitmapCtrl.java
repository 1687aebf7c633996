/*
 * Shows one texture, either stretched over the control or tiled from a start offset. A border is
 * drawn when the profile asks for one or when there is no texture. setBitmap loads a texture by
 * name only while the control is awake, and a name set while asleep is loaded in onWake.
 * setBitmapHandle takes a handle from elsewhere and sets the name to "texhandle", which makes
 * setBitmap skip loading and onSleep skip deleting. setValue sets the tiling start point.
 */
package eu.velravan.playerandroid.Engine.gui.controls;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GFXTexHandle;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureFilterType;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureObject;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureProfile;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

public class GuiBitmapCtrl extends GuiControl {
	public int GFXBitmapFlip_None = 0;
	public int GFXBitmapFlip_X = 1;
	public int GFXBitmapFlip_Y = 2;
	public int GFXBitmapFlip_XY = GFXBitmapFlip_X | GFXBitmapFlip_Y;
	protected String mBitmapName;
	protected Point2I mStartPoint;
	protected boolean mWrap;
	protected GFXTexHandle mTextureObject;

	public GuiBitmapCtrl() {
		mBitmapName = "";
		mStartPoint = new Point2I(0, 0);
		mWrap = false;
		mTextureObject = new GFXTexHandle();
	}

	/**
	 * Loads the texture and resizes the control to it, then returns false in every case.
	 */
	public boolean setBitmapName(GuiBitmapCtrl object, String data) {
		object.setBitmap(data, true);
		return false;
	}

	@Override
	public boolean onWake() {
		if (!super.onWake()) {
			return false;
		}

		// Loads without resizing, so the extent set before waking is kept.
		setActive(true);
		setBitmap(mBitmapName, false);

		return true;
	}

	@Override
	public void onSleep() {
		// Only textures loaded by name are deleted here; a handle given through setBitmapHandle is
		// left as it is.
		if (!mBitmapName.equalsIgnoreCase("texhandle")) {
			GLESDevice.TEXMGR.deleteTexture(mTextureObject);
			mTextureObject = null;
		}
		super.onSleep();
	}

	public void setBitmap(String name) {
		setBitmap(name, true);
	}

	public void setBitmap(String name, boolean resize) {
		mBitmapName = name;

		// While asleep only the name is stored; onWake loads it later.
		if (!isAwake()) {
			return;
		}

		if (!mBitmapName.isEmpty()) {
			// The handle is null after onSleep or after an empty name, so a fresh one is created
			// before loading.
			if (mTextureObject == null) {
				mTextureObject = new GFXTexHandle();
			}

			if (!mBitmapName.equalsIgnoreCase("texhandle")) {
				mTextureObject.set(mBitmapName,
						GFXTextureProfile.GuiDefaultTextureProfile,
						"setBitmap() - mTextureObject ");
			}

			// With resize set, the control takes the texture's size as its extent and then
			// reapplies its sizing rules.
			if (mTextureObject != null && resize) {
				setExtent(mTextureObject.getWidth(), mTextureObject.getHeight());
				updateSizing();
			}
		} else {
			// An empty name drops the texture, and onRender then draws only the border rectangle.
			mTextureObject = null;
		}

		setUpdate();
	}

	public void updateSizing() {
		if (getParent() == null) {
			return;
		}

		// Passing the same rectangle as both the old and the new parent rect makes the control
		// reapply its sizing rules without the parent changing.
		RectI oldParentRect = new RectI(getPosition(), getParent().getExtent());
		RectI newParentRect = oldParentRect;
		parentResized(oldParentRect, newParentRect);
	}

	public void setBitmapHandle(GFXTexHandle handle, boolean resize) {
		mTextureObject = handle;

		mBitmapName = "texhandle";

		if (resize) {
			setExtent(mTextureObject.getWidth(), mTextureObject.getHeight());
			updateSizing();
		}
	}

	@Override
	public void onRender(Point2I offset, RectI updateRect) {
		if (mTextureObject != null) {

			GLESDevice.GFX.getDrawUtil().clearBitmapModulation();

			if (mWrap) {
				final GFXTextureObject texture = mTextureObject;
				RectI clipRect = new RectI();
				RectI renderRect = new RectI();

				// Each tile count is one more than the number of textures that fit, so the shifted
				// start and a partial last tile are covered: an extent of 100 over a texture 32
				// wide gives 4.125, and the loop draws x = 0 to 4, five tiles.
				float xTiles = (float) getExtent().x
						/ (float) texture.getWidth() + 1f;
				float yTiles = (float) getExtent().y
						/ (float) texture.getHeight() + 1f;

				// The start point is reduced to less than one texture size and moves every tile
				// left and up by that amount.
				int xOffset = mStartPoint.x % texture.getWidth();
				int yOffset = mStartPoint.y % texture.getHeight();

				for (int y = 0; y < yTiles; ++y) {
					for (int x = 0; x < xTiles; ++x) {
						clipRect.set(0, 0, texture.getWidth(),
								texture.getHeight());
						renderRect.set(x * texture.getWidth() + offset.x
								- xOffset, y * texture.getHeight()
								+ offset.y - yOffset, texture.getWidth(),
								texture.getHeight());
						GLESDevice.GFX.getDrawUtil().drawBitmapStretch(texture, renderRect, GFXBitmapFlip_None,
								GFXTextureFilterType.GFXTextureFilterLinear, false);
					}
				}
			} else {
				RectI rect = new RectI(offset, getExtent());
				GLESDevice.GFX.getDrawUtil().drawBitmapStretch(mTextureObject, rect, GFXBitmapFlip_None,
						GFXTextureFilterType.GFXTextureFilterLinear, false);
			}
		}

		// Runs when the profile sets a border or when there is no texture to show.
		if (mProfile.border > 0 || mTextureObject == null) {
			final ColorI borderColor = mProfile.borderColor;
			RectI rect = new RectI(offset.x, offset.y, getExtent().x,
					getExtent().y);
			GLESDevice.GFX.getDrawUtil().drawRect(rect, borderColor);
		}

		renderChildControls(offset, updateRect);
	}

	public void setValue(int x, int y) {
		if (mTextureObject != null) {
			// The point is moved by half the texture size first, for example x = -10 with a
			// 64-wide texture becomes 22.
			x += (mTextureObject.getWidth() / 2);
			y += (mTextureObject.getHeight() / 2);
		}

		// The result is wrapped into 0 to 255; with no texture, x = -300 becomes -44, then 212.
		// onRender reduces it again by the texture size.
		while (x < 0) {
			x += 256;
		}
		mStartPoint.x = x % 256;

		while (y < 0) {
			y += 256;
		}
		mStartPoint.y = y % 256;
	}
}
