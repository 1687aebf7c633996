/*
 * Draws a button either from the profile's themed bitmap array or as a filled rectangle with an
 * optional border. The colours and the theme cell are chosen from the active, hover and pressed
 * state, and child controls are then rendered with the state's font colour as modulation.
 */
package eu.velravan.playerandroid.Engine.gui.buttons;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.core.GuiDefaultControlRender;

public class GuiButtonCtrl extends GuiButtonBaseCtrl {
	protected boolean mHasTheme;

	@Override
	public boolean onWake() {
		if (!super.onWake())
			return false;

		// A profile cut into at least four nine-piece groups (36 cells) draws the button as a theme.
		mHasTheme = mProfile.mBitmapArrayRects.size() >= 36;
		return true;
	}

	@Override
	public void onRender(Point2I offset, RectI updateRect) {
		super.onRender(offset, updateRect);

		boolean highlight = mMouseOver;
		boolean depressed = mDepressed;

		// Inactive buttons always use the NA colours, whatever the hover state; active ones use
		// the HL colours only while the mouse is over them.
		ColorI fontColor = mActive ? highlight ? mProfile.fontColorHL
				: mProfile.fontColor : mProfile.fontColorNA;
		ColorI fillColor = mActive ? highlight ? mProfile.fillColorHL
				: mProfile.fillColor : mProfile.fillColorNA;
		ColorI borderColor = mActive ? highlight ? mProfile.borderColorHL
				: mProfile.borderColor : mProfile.borderColorNA;

		RectI boundsRect = new RectI(offset, getExtent());

		if (mHasTheme) {
			int bitmapIndex = 0;

			// The order of these checks matters: an inactive button that is on shows cell 4, and a
			// check or radio button that is on looks the same as one being pressed (cell 2).
			if (!mActive) {
				bitmapIndex = 4;
			} else if (depressed || mStateOn) {
				bitmapIndex = 2;
			} else if (mMouseOver) {
				bitmapIndex = 3;
			} else {
				bitmapIndex = 1;
			}

			GuiDefaultControlRender.renderSizableBitmapBordersFilled(boundsRect,bitmapIndex, mProfile);
		} else {
			// Without a theme, a non-zero profile border draws border and fill together; otherwise
			// only the fill is drawn.
			if (mProfile.border != 0) {
				GuiDefaultControlRender.renderFilledBorder(boundsRect,
						borderColor, fillColor, mProfile.borderThickness);
			} else {
				GLESDevice.GFX.getDrawUtil().drawRectFill(boundsRect, fillColor);
			}
		}

		if (depressed) {
			offset.add(new Point2I(1, 1));
		}

		GLESDevice.GFX.getDrawUtil().setBitmapModulation(fontColor);

		renderChildControls(offset, updateRect);
	}
}
