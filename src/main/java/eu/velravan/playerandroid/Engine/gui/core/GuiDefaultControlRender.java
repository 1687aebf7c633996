/*
 * Draws the standard frames of GUI controls through the shared draw utility obtained from
 * GLESDevice.GFX, with no state beyond the constant colours. The box methods fill the rectangle
 * and then draw one-pixel bevel lines, taking colours from the GuiControlProfile plus fixed white
 * and black. renderBorder chooses a style from profile.border: line bevels, a filled frame, or
 * bitmap frames cut from profile.mBitmapArrayRects on profile.mTextureObject. The bitmap frames
 * come in three layouts: an eight-piece frame, a nine-piece sizable frame with a stretched centre,
 * and a three-piece strip where only the middle stretches. Each bitmap renderer checks that enough
 * source regions exist before it reads any of them.
 */
package eu.velravan.playerandroid.Engine.gui.core;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GFXDrawUtil;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;

import java.util.Vector;

/**
 * A helper class used for rendering the default controls.
 *
 */
public class GuiDefaultControlRender {

	/**
	 * Indices into profile.mBitmapArrayRects for the eight-piece frame drawn by renderBorder case
	 * -1: three top pieces, then the two sides, then three bottom pieces, with no fill piece.
	 */
	public static final int BorderTopLeft = 0;
	public static final int BorderTop = 1;;
	public static final int BorderTopRight = 2;
	public static final int BorderLeft = 3;
	public static final int BorderRight = 4;
	public static final int BorderBottomLeft = 5;
	public static final int BorderBottom = 6;
	public static final int BorderBottomRight = 7;

	/**
	 * Minimum number of regions renderBorder case -1 needs before it reads the eight indices
	 * above.
	 */
	public static final int NumBitmaps = 8;

	/**
	 * Opaque RGBA constants with 0-255 channels; white and black give the outer highlight and
	 * shadow lines of renderRaisedBox and renderLoweredBox.
	 */
	public static final ColorI colorLightGray = new ColorI(192,192,192,255);
	public static final ColorI colorGray = new ColorI(128,128,128,255);
	public static final ColorI colorDarkGray = new ColorI(64,64,64,255);
	public static final ColorI colorWhite = new ColorI(255,255,255,255);
	public static final ColorI colorBlack = new ColorI(0,0,0,255);

	/**
	 * Right and bottom are the last pixel inside the rectangle, not one past it: point (10,20)
	 * with extent (30,15) gives right 39 and bottom 34. The fill is drawn first so the bevel lines
	 * land on top of it. White top and left edges with black bottom and right edges make the box
	 * look raised, and a borderColor line one pixel inside the shadow deepens it.
	 */
	public static void renderRaisedBox(RectI bounds, GuiControlProfile profile)
	{
		int left = 0, right = 0, top = 0, bottom = 0;
		left = bounds.point.x;
		right = bounds.point.x + bounds.extent.x - 1;
		top = bounds.point.y;
		bottom = bounds.point.y + bounds.extent.y - 1;

		GLESDevice.GFX.getDrawUtil().drawRectFill(bounds, profile.fillColor);
		// The white lines stop at bottom - 1 and right - 1, so the bottom-left and top-right
		// corner pixels belong to the black lines drawn next.
		GLESDevice.GFX.getDrawUtil().drawLine(left, top, left, bottom - 1, colorWhite);
		GLESDevice.GFX.getDrawUtil().drawLine(left, top, right - 1, top, colorWhite);

		// The black bottom row covers the full width including (left, bottom), and the right
		// column runs from bottom - 1 up to top, so it owns (right, top).
		GLESDevice.GFX.getDrawUtil().drawLine(left, bottom, right, bottom, colorBlack);
		GLESDevice.GFX.getDrawUtil().drawLine(right, bottom - 1, right, top, colorBlack);

		//render the inner shading
		GLESDevice.GFX.getDrawUtil().drawLine(left + 1, bottom - 1, right - 1, bottom - 1, profile.borderColor);
		// Starts at bottom - 2 because the pixel at bottom - 1 in that column was already drawn by
		// the inner bottom line.
		GLESDevice.GFX.getDrawUtil().drawLine(right - 1, bottom - 2, right - 1, top + 1, profile.borderColor);
	}

	/**
	 * Left and top start one pixel inside the bounds while right and bottom are the last pixel, so
	 * the outer top row and left column show only fill. For point (0,0) and extent (10,10) the
	 * outline runs over x and y from 1 to 9. All four sides use borderColor, giving a flat,
	 * one-colour outline.
	 */
	public static void renderSlightlyRaisedBox(RectI bounds, GuiControlProfile profile)
	{
		int left = bounds.point.x + 1;
		int right = bounds.point.x + bounds.extent.x - 1;
		int top = bounds.point.y + 1;
		int bottom = bounds.point.y + bounds.extent.y - 1;

		GFXDrawUtil drawUtil = GLESDevice.GFX.getDrawUtil();
		drawUtil.drawRectFill(bounds, profile.fillColor);
		drawUtil.drawLine(left, top, left, bottom, profile.borderColor);
		drawUtil.drawLine(left, top, right, top, profile.borderColor);
		// The bottom line starts at left + 1 and the right line spans top + 1 to bottom - 1, so no
		// corner pixel is drawn by two lines.
		drawUtil.drawLine(left + 1, bottom, right, bottom, profile.borderColor);
		drawUtil.drawLine(right, top + 1, right, bottom - 1, profile.borderColor);
	}

	/**
	 * Mirrors renderRaisedBox: white goes to the bottom and right, black to the top and left, and
	 * the inner borderColor line sits one pixel inside the top and left, so the box looks sunken.
	 */
	public static void renderLoweredBox(RectI bounds, GuiControlProfile profile)
	{
		int left = 0, right = 0, top = 0, bottom = 0;
		left = bounds.point.x;
		right = bounds.point.x + bounds.extent.x - 1;
		top = bounds.point.y;
		bottom = bounds.point.y + bounds.extent.y - 1;

		GLESDevice.GFX.getDrawUtil().drawRectFill(bounds, profile.fillColor);
		// The white bottom row spans the full width and the right column stops at bottom - 1, so
		// the black lines below get the top-left region without overlap.
		GLESDevice.GFX.getDrawUtil().drawLine(left, bottom, right, bottom, colorWhite);
		GLESDevice.GFX.getDrawUtil().drawLine(right, bottom - 1, right, top, colorWhite);

		GLESDevice.GFX.getDrawUtil().drawLine(left, top, right - 1, top, colorBlack);
		GLESDevice.GFX.getDrawUtil().drawLine(left, top + 1, left, bottom - 1, colorBlack);

		//render the inner shading
		GLESDevice.GFX.getDrawUtil().drawLine(left + 1, top + 1, right - 2, top + 1, profile.borderColor);
		// Starts at top + 2 because row top + 1 of this column was covered by the inner top line
		// just drawn.
		GLESDevice.GFX.getDrawUtil().drawLine(left + 1, top + 2, left + 1, bottom - 2, profile.borderColor);
	}

	/**
	 * Uses the same one-pixel offset of left and top as renderSlightlyRaisedBox, with every side
	 * in borderColor. The ranges end at bottom - 1 and right - 1 so adjacent sides meet without
	 * drawing a pixel twice.
	 */
	public static void renderSlightlyLoweredBox(RectI bounds, GuiControlProfile profile)
	{
		int left = bounds.point.x + 1;
		int right = bounds.point.x + bounds.extent.x - 1;
		int top = bounds.point.y + 1;
		int bottom = bounds.point.y + bounds.extent.y - 1;

		GLESDevice.GFX.getDrawUtil().drawRectFill(bounds, profile.fillColor);
		GLESDevice.GFX.getDrawUtil().drawLine(left, bottom, right, bottom, profile.borderColor);
		GLESDevice.GFX.getDrawUtil().drawLine(right, top, right, bottom - 1, profile.borderColor);

		GLESDevice.GFX.getDrawUtil().drawLine(left, top, left, bottom - 1, profile.borderColor);
		GLESDevice.GFX.getDrawUtil().drawLine(left + 1, top, right - 1, top, profile.borderColor);
	}

	/**
	 * Picks a frame style from profile.border; 0 and any value without a case draw nothing. The
	 * border rect keeps the origin of bounds but is one pixel smaller in each extent, so bounds
	 * (10,20,30,15) gives border (10,20,29,14). It is used by case 1 and case 5.
	 */
	public static void renderBorder(RectI bounds, GuiControlProfile profile)
	{
		int left = bounds.point.x;
		int right = bounds.point.x + bounds.extent.x - 1;
		int top = bounds.point.y;
		int bottom = bounds.point.y + bounds.extent.y - 1;

		RectI border = new RectI();
		border.set(left, top, bounds.extent.x - 1, bounds.extent.y - 1);

		GFXDrawUtil drawer = GLESDevice.GFX.getDrawUtil();
		switch (profile.border)
		{
		case 1:
			drawer.drawRect(border, profile.borderColor);
			break;
		// Two-pixel bevel: bevelColorHL on the inner top and left and the outer bottom and right,
		// borderColorNA on the outer top and left and the inner right and bottom.
		case 2:
			drawer.drawLine(left + 1, top + 1, right - 2, top + 1, profile.bevelColorHL);
			drawer.drawLine(left + 1, top + 2, left + 1, bottom - 2, profile.bevelColorHL);
			drawer.drawLine(left, bottom, right, bottom, profile.bevelColorHL);
			drawer.drawLine(right, top, right, bottom - 1, profile.bevelColorHL);
			drawer.drawLine(left, top, left, bottom - 1, profile.borderColorNA);
			drawer.drawLine(left + 1, top, right - 1, top, profile.borderColorNA);
			drawer.drawLine(right - 1, top + 1, right - 1, bottom - 1, profile.borderColorNA);
			drawer.drawLine(left + 1, bottom - 1, right - 2, bottom - 1, profile.borderColorNA);
			break;
		// Outer right and bottom in bevelColorHL, inner right and bottom in fillColor, outer top
		// and left in borderColorNA, inner top and left in bevelColorLL.
		case 3:
			drawer.drawLine(right, top, right, bottom, profile.bevelColorHL);
			drawer.drawLine(left, bottom, right - 1, bottom, profile.bevelColorHL);
			drawer.drawLine(right - 1, top + 1, right - 1, bottom - 1, profile.fillColor);
			drawer.drawLine(left + 1, bottom - 1, right - 2, bottom - 1, profile.fillColor);
			drawer.drawLine(left, top, right - 1, top, profile.borderColorNA);
			drawer.drawLine(left, top + 1, left, bottom - 1, profile.borderColorNA);
			drawer.drawLine(left + 1, top + 1, right - 2, top + 1, profile.bevelColorLL);
			drawer.drawLine(left + 1, top + 2, left + 1, bottom - 2, profile.bevelColorLL);
			break;
		// Outer top and left in bevelColorHL, outer right and bottom in bevelColorLL, inner right
		// and bottom in borderColor; the inner top and left pixels are left as they were.
		case 4:
			drawer.drawLine(left, top, right - 1, top, profile.bevelColorHL);
			drawer.drawLine(left, top + 1, left, bottom, profile.bevelColorHL);
			drawer.drawLine(right, top, right, bottom, profile.bevelColorLL);
			drawer.drawLine(left + 1, bottom, right - 1, bottom, profile.bevelColorLL);
			drawer.drawLine(right - 1, top + 1, right - 1, bottom - 1, profile.borderColor);
			drawer.drawLine(left + 1, bottom - 1, right - 2, bottom - 1, profile.borderColor);
			break;
		// Eight-piece bitmap frame: the four corners are drawn at their own size and the four
		// edges are stretched to fill the gaps between them. No centre piece is drawn.
		case -1:
		{
			// The case reads indices 0 to 7, so it needs at least NumBitmaps regions; the break
			// inside this block means the fall-through to -2 happens only when this test fails.
			if (profile.mBitmapArrayRects.size() >= NumBitmaps)
			{
				// Bitmap modulation is cleared so the pieces are drawn with their own texture
				// colours.
				drawer.clearBitmapModulation();

				RectI dstRect = new RectI();
				RectI srcRect = new RectI();

				Vector<RectI> srcRegions = profile.mBitmapArrayRects;
				drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x, bounds.point.y), srcRegions.get(BorderTopLeft));
				// Each corner is placed flush against its corner of bounds: for bounds
				// (0,0,100,40) and a top-right piece 8 wide, the piece is drawn at x = 92.
				drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x + bounds.extent.x -
					srcRegions.get(BorderTopRight).extent.x, bounds.point.y), srcRegions.get(BorderTopRight));
				drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x, bounds.point.y +
					bounds.extent.y - srcRegions.get(BorderBottomLeft).extent.y), srcRegions.get(BorderBottomLeft));
				drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x + bounds.extent.x -
					srcRegions.get(BorderBottomRight).extent.x, bounds.point.y +  bounds.extent.y - srcRegions.get(BorderBottomRight).extent.y), srcRegions.get(BorderBottomRight));

				// The top edge runs between the two top corners: for a width of 100 with corners 8
				// wide, it starts at x + 8 and is 84 wide, with the height of the BorderTop piece.
				dstRect.point.x = bounds.point.x + srcRegions.get(BorderTopLeft).extent.x;
				dstRect.extent.x = bounds.extent.x - srcRegions.get(BorderTopRight).extent.x - srcRegions.get(BorderTopLeft).extent.x;
				dstRect.extent.y = srcRegions.get(BorderTop).extent.y;
				dstRect.point.y = bounds.point.y;
				srcRect.set(srcRegions.get(BorderTop));
				// Each edge source is inset only along the axis it stretches: (1,0) for the top
				// and bottom edges, (0,1) for the left and right edges.
				srcRect.inset(1, 0);
				drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect, srcRect);

				dstRect.point.x = bounds.point.x + srcRegions.get(BorderBottomLeft).extent.x;
				dstRect.extent.x = bounds.extent.x - srcRegions.get(BorderBottomRight).extent.x - srcRegions.get(BorderBottomLeft).extent.x;
				dstRect.extent.y = srcRegions.get(BorderBottom).extent.y;
				// The bottom edge is aligned so its lower row touches the bottom of bounds, using
				// the height of the BorderBottom piece.
				dstRect.point.y = bounds.point.y + bounds.extent.y - srcRegions.get(BorderBottom).extent.y;
				srcRect.set(srcRegions.get(BorderBottom));
				srcRect.inset(1, 0);
				drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect, srcRect);

				dstRect.point.x = bounds.point.x;
				dstRect.extent.x = srcRegions.get(BorderLeft).extent.x;
				// The left edge fills the height left between the top-left and bottom-left corners
				// and starts just below the top-left corner.
				dstRect.extent.y = bounds.extent.y - srcRegions.get(BorderTopLeft).extent.y - srcRegions.get(BorderBottomLeft).extent.y;
				dstRect.point.y = bounds.point.y + srcRegions.get(BorderTopLeft).extent.y;
				srcRect.set(srcRegions.get(BorderLeft));
				srcRect.inset(0, 1);
				drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect, srcRect);

				// The right edge is flush with the right side of bounds and spans the height
				// between the top-right and bottom-right corners.
				dstRect.point.x = bounds.point.x + bounds.extent.x - srcRegions.get(BorderRight).extent.x;
				dstRect.extent.x = srcRegions.get(BorderRight).extent.x;
				dstRect.extent.y = bounds.extent.y - srcRegions.get(BorderTopRight).extent.y - srcRegions.get(BorderBottomRight).extent.y;
				dstRect.point.y = bounds.point.y + srcRegions.get(BorderTopRight).extent.y;
				srcRect.set(srcRegions.get(BorderRight));
				srcRect.inset(0, 1);
				drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect, srcRect);
				break;
			}
		}
			// Too few bitmap regions: falls through to the sizable bitmap border
		case -2:
			// Uses bitmapIndex 1, which selects the first nine regions, indices 0 to 8.
			renderSizableBitmapBordersFilled(bounds, 1, profile);
			break;
		case -3:
			// Uses bitmapIndex 1, which selects the first three regions, indices 0 to 2.
			renderFixedBitmapBordersFilled(bounds, 1, profile);
			break;
		case 5:
			// Passes the local border rect, so the inset done by renderFilledBorder changes only
			// that rect and not the caller's bounds.
			renderFilledBorder(border, profile);
			break;
		default:
			break;
		}
	}

	public static void renderFilledBorder(RectI bounds, GuiControlProfile profile)
	{
		// Takes the border colour, fill colour and thickness from the profile.
		renderFilledBorder(bounds, profile.borderColor, profile.fillColor, profile.borderThickness);
	}
	/**
	 * Fills the whole rect in the border colour, then fills a rect inset by thickness on top of
	 * it, which leaves a frame thickness pixels wide. The inset is applied to the RectI that was
	 * passed in, so the caller's rect is smaller after the call.
	 */
	public static void renderFilledBorder(RectI bounds, ColorI borderColor, ColorI fillColor, int thickness)
	{
		GLESDevice.GFX.getDrawUtil().drawRectFill(bounds, borderColor);
		bounds.inset(thickness, thickness);
		GLESDevice.GFX.getDrawUtil().drawRectFill(bounds, fillColor);
	}

	/**
	 * bitmapIndex numbers groups of nine regions starting at 1: group n covers indices 9(n-1) to
	 * 9n-1. For example, bitmapIndex 2 gives offsetIndex 18 and baseIndex 9, so it reads regions 9
	 * to 17 and needs at least 18 regions. The corners keep their size, the edges stretch along
	 * one axis, and the centre stretches in both.
	 */
	public static void renderSizableBitmapBordersFilled(RectI bounds, int bitmapIndex, GuiControlProfile profile)
	{
		int offsetIndex = bitmapIndex * 9;
		int baseIndex = offsetIndex - 9;
		int topLeftIndex = baseIndex + 0;
		int topIndex = baseIndex + 1;
		int topRightIndex = baseIndex + 2;
		int leftIndex = baseIndex + 3;
		int fillIndex = baseIndex + 4;
		int rightIndex = baseIndex + 5;
		int bottomLeftIndex = baseIndex + 6;
		int bottomIndex = baseIndex + 7;
		int bottomRightIndex = baseIndex + 8;
		GFXDrawUtil drawer = GLESDevice.GFX.getDrawUtil();

		// Modulation is cleared before the size check, so it is cleared even when the method
		// returns without drawing.
		drawer.clearBitmapModulation();

		// offsetIndex is one past the last index the group reads, so a size of offsetIndex or more
		// is enough.
		if (profile.mBitmapArrayRects.size() < offsetIndex)
			return;

		RectI dstRect = new RectI();
		RectI srcRect = new RectI();


		// Render the stretchable pieces
		Vector<RectI> srcRegions = profile.mBitmapArrayRects;
		// The four corners are drawn unscaled at the corners of bounds, using their own extents to
		// offset the right and bottom ones.
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x, bounds.point.y), srcRegions.get(topLeftIndex));
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x + bounds.extent.x - srcRegions.get(topRightIndex).extent.x, bounds.point.y), srcRegions.get(topRightIndex));
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x, bounds.point.y + bounds.extent.y - srcRegions.get(bottomLeftIndex).extent.y), srcRegions.get(bottomLeftIndex));
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x + bounds.extent.x - srcRegions.get(bottomRightIndex).extent.x, bounds.point.y + bounds.extent.y - srcRegions.get(bottomRightIndex).extent.y), srcRegions.get(bottomRightIndex));

		dstRect.point.x = bounds.point.x + srcRegions.get(topLeftIndex).extent.x;
		// The top edge width is the bounds width minus both top corner widths; the bottom edge
		// below uses the bottom corners the same way.
		dstRect.extent.x = bounds.extent.x - srcRegions.get(topRightIndex).extent.x - srcRegions.get(topLeftIndex).extent.x;
		dstRect.extent.y = srcRegions.get(topIndex).extent.y;
		dstRect.point.y = bounds.point.y;

		srcRect.set(srcRegions.get(topIndex));
		srcRect.inset(1, 0);
		drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect,srcRect);

		dstRect.point.x = bounds.point.x + srcRegions.get(bottomLeftIndex).extent.x;
		dstRect.extent.x = bounds.extent.x - srcRegions.get(bottomRightIndex).extent.x - srcRegions.get(bottomLeftIndex).extent.x;
		dstRect.extent.y = srcRegions.get(bottomIndex).extent.y;
		dstRect.point.y = bounds.point.y + bounds.extent.y - srcRegions.get(bottomIndex).extent.y;
		srcRect.set(srcRegions.get(bottomIndex));
		srcRect.inset(1, 0);
		drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect,srcRect);

		dstRect.point.x = bounds.point.x;
		dstRect.extent.x = srcRegions.get(leftIndex).extent.x;
		// The left and right edges take the height between their corner pieces, starting below the
		// top corner.
		dstRect.extent.y = bounds.extent.y - srcRegions.get(topLeftIndex).extent.y - srcRegions.get(bottomLeftIndex).extent.y;
		dstRect.point.y = bounds.point.y + srcRegions.get(topLeftIndex).extent.y;
		srcRect.set(srcRegions.get(leftIndex));
		srcRect.inset(0, 1);
		drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect,srcRect);

		dstRect.point.x = bounds.point.x + bounds.extent.x - srcRegions.get(rightIndex).extent.x;
		dstRect.extent.x = srcRegions.get(rightIndex).extent.x;
		dstRect.extent.y = bounds.extent.y - srcRegions.get(topRightIndex).extent.y - srcRegions.get(bottomRightIndex).extent.y;
		dstRect.point.y = bounds.point.y + srcRegions.get(topRightIndex).extent.y;

		srcRect.set(srcRegions.get(rightIndex));
		srcRect.inset(0, 1);
		drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect,srcRect);

		// The centre fills the area inside the side widths and edge heights. For bounds 100x40
		// with sides 6 wide and edges 5 high, it is 88x30 at (x + 6, y + 5), and its source is
		// inset on both axes.
		dstRect.point.x = bounds.point.x + srcRegions.get(leftIndex).extent.x;
		dstRect.extent.x = bounds.extent.x - srcRegions.get(leftIndex).extent.x - srcRegions.get(rightIndex).extent.x;
		dstRect.extent.y = bounds.extent.y - srcRegions.get(topIndex).extent.y - srcRegions.get(bottomIndex).extent.y;
		dstRect.point.y = bounds.point.y + srcRegions.get(topIndex).extent.y;
		srcRect.set(srcRegions.get(fillIndex));
		srcRect.inset(1, 1);
		drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect,srcRect);

	}


	/**
	 * Same nine-piece drawing as renderSizableBitmapBordersFilled, but bitmapIndex is the 0-based
	 * index of the top-left region rather than a 1-based group number. bitmapIndex 9 here matches
	 * group 2 there, and it requires bitmapIndex + 9 regions.
	 */
	public static void renderSizableBitmapBordersFilledIndex(RectI bounds, int bitmapIndex, GuiControlProfile profile)
	{
		int baseIndex = bitmapIndex;
		int topLeftIndex = baseIndex + 0;
		int topIndex = baseIndex + 1;
		int topRightIndex = baseIndex + 2;
		int leftIndex = baseIndex + 3;
		int fillIndex = baseIndex + 4;
		int rightIndex = baseIndex + 5;
		int bottomLeftIndex = baseIndex + 6;
		int bottomIndex = baseIndex + 7;
		int bottomRightIndex = baseIndex + 8;
		GFXDrawUtil drawer = GLESDevice.GFX.getDrawUtil();

		drawer.clearBitmapModulation();

		// The last region read is bitmapIndex + 8, so the vector must hold at least bitmapIndex +
		// 9 entries.
		if (profile.mBitmapArrayRects.size() < bitmapIndex + 9)
			return;

		RectI dstRect = new RectI();
		RectI srcRect = new RectI();


		// Render the stretchable pieces
		Vector<RectI> srcRegions = profile.mBitmapArrayRects;
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x, bounds.point.y), srcRegions.get(topLeftIndex));
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x + bounds.extent.x - srcRegions.get(topRightIndex).extent.x, bounds.point.y), srcRegions.get(topRightIndex));
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x, bounds.point.y + bounds.extent.y - srcRegions.get(bottomLeftIndex).extent.y), srcRegions.get(bottomLeftIndex));
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x + bounds.extent.x - srcRegions.get(bottomRightIndex).extent.x, bounds.point.y + bounds.extent.y - srcRegions.get(bottomRightIndex).extent.y), srcRegions.get(bottomRightIndex));

		dstRect.point.x = bounds.point.x + srcRegions.get(topLeftIndex).extent.x;
		dstRect.extent.x = bounds.extent.x - srcRegions.get(topRightIndex).extent.x - srcRegions.get(topLeftIndex).extent.x;
		dstRect.extent.y = srcRegions.get(topIndex).extent.y;
		dstRect.point.y = bounds.point.y;

		srcRect.set(srcRegions.get(topIndex));
		srcRect.inset(1, 0);
		drawer.drawBitmapStretchSR(profile.mTextureObject,dstRect,srcRect);

		dstRect.point.x = bounds.point.x + srcRegions.get(bottomLeftIndex).extent.x;
		dstRect.extent.x = bounds.extent.x - srcRegions.get(bottomRightIndex).extent.x - srcRegions.get(bottomLeftIndex).extent.x;
		dstRect.extent.y = srcRegions.get(bottomIndex).extent.y;
		dstRect.point.y = bounds.point.y + bounds.extent.y - srcRegions.get(bottomIndex).extent.y;
		srcRect.set(srcRegions.get(bottomIndex));
		srcRect.inset(1, 0);
		drawer.drawBitmapStretchSR(profile.mTextureObject,dstRect,srcRect);

		dstRect.point.x = bounds.point.x;
		dstRect.extent.x = srcRegions.get(leftIndex).extent.x;
		dstRect.extent.y = bounds.extent.y - srcRegions.get(topLeftIndex).extent.y - srcRegions.get(bottomLeftIndex).extent.y;
		dstRect.point.y = bounds.point.y + srcRegions.get(topLeftIndex).extent.y;
		srcRect.set(srcRegions.get(leftIndex));
		srcRect.inset(0, 1);
		drawer.drawBitmapStretchSR(profile.mTextureObject,dstRect,srcRect);

		dstRect.point.x = bounds.point.x + bounds.extent.x - srcRegions.get(rightIndex).extent.x;
		dstRect.extent.x = srcRegions.get(rightIndex).extent.x;
		dstRect.extent.y = bounds.extent.y - srcRegions.get(topRightIndex).extent.y - srcRegions.get(bottomRightIndex).extent.y;
		dstRect.point.y = bounds.point.y + srcRegions.get(topRightIndex).extent.y;

		srcRect.set(srcRegions.get(rightIndex));
		srcRect.inset(0, 1);
		drawer.drawBitmapStretchSR(profile.mTextureObject,dstRect,srcRect);

		// The centre fill is computed from the side and edge pieces exactly as in the
		// group-numbered version.
		dstRect.point.x = bounds.point.x + srcRegions.get(leftIndex).extent.x;
		dstRect.extent.x = bounds.extent.x - srcRegions.get(leftIndex).extent.x - srcRegions.get(rightIndex).extent.x;
		dstRect.extent.y = bounds.extent.y - srcRegions.get(topIndex).extent.y - srcRegions.get(bottomIndex).extent.y;
		dstRect.point.y = bounds.point.y + srcRegions.get(topIndex).extent.y;
		srcRect.set(srcRegions.get(fillIndex));
		srcRect.inset(1, 1);
		drawer.drawBitmapStretchSR(profile.mTextureObject,dstRect,srcRect);

	}


	/**
	 * Three-piece strip along the top of bounds: the left and right pieces keep their size and the
	 * centre stretches horizontally between them. The height comes from the pieces, not from
	 * bounds.extent.y, so the area below the strip is not drawn. bitmapIndex numbers groups of
	 * three from 1; bitmapIndex 2 reads regions 3 to 5 and needs at least 6.
	 */
	public static void renderFixedBitmapBordersFilled(RectI bounds, int bitmapIndex, GuiControlProfile profile)
	{
		int offsetIndex = bitmapIndex * 3;
		int baseIndex = offsetIndex - 3;
		int leftIndex = baseIndex + 0;
		int centerIndex = baseIndex + 1;
		int rightIndex = baseIndex + 2;
		GFXDrawUtil drawer = GLESDevice.GFX.getDrawUtil();

		drawer.clearBitmapModulation();

		// offsetIndex is one past the group's last index, so the size check covers all three
		// reads.
		if (profile.mBitmapArrayRects.size() < offsetIndex)
			return;

		RectI dstRect = new RectI();
		RectI srcRect = new RectI();

		Vector<RectI> srcRegions = profile.mBitmapArrayRects;
		// Render the stretchable pieces
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x, bounds.point.y), srcRegions.get(leftIndex));
		// The right piece is placed flush with the right edge of bounds, using its own width.
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x + bounds.extent.x - srcRegions.get(rightIndex).extent.x, bounds.point.y), srcRegions.get(rightIndex));

		dstRect.point.x = bounds.point.x + srcRegions.get(leftIndex).extent.x;
		// Centre width is the bounds width minus both end widths: for 100 wide with ends of 10 and
		// 12, the centre is 78 wide starting at x + 10.
		dstRect.extent.x = bounds.extent.x - srcRegions.get(leftIndex).extent.x - srcRegions.get(rightIndex).extent.x;
		dstRect.extent.y = srcRegions.get(centerIndex).extent.y;
		dstRect.point.y = bounds.point.y;

		srcRect.set(srcRegions.get(centerIndex));
		// The centre source is inset only horizontally, the one axis it stretches along.
		srcRect.inset(1, 0);
		drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect,srcRect);
	}


	/**
	 * Same strip as renderFixedBitmapBordersFilled, but bitmapIndex is the 0-based index of the
	 * left piece, so it needs bitmapIndex + 3 regions.
	 */
	public static void renderFixedBitmapBordersFilledIndex(RectI bounds, int bitmapIndex, GuiControlProfile profile)
	{
		int baseIndex = bitmapIndex;
		int leftIndex = baseIndex + 0;
		int centerIndex = baseIndex + 1;
		int rightIndex = baseIndex + 2;
		GFXDrawUtil drawer = GLESDevice.GFX.getDrawUtil();

		drawer.clearBitmapModulation();

		if (profile.mBitmapArrayRects.size() < bitmapIndex + 3)
			return;

		RectI dstRect = new RectI();
		RectI srcRect = new RectI();

		Vector<RectI> srcRegions = profile.mBitmapArrayRects;

		// Render the stretchable pieces
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x, bounds.point.y), srcRegions.get(leftIndex));
		drawer.drawBitmapSR(profile.mTextureObject, new Point2I(bounds.point.x + bounds.extent.x - srcRegions.get(rightIndex).extent.x, bounds.point.y), srcRegions.get(rightIndex));

		dstRect.point.x = bounds.point.x + srcRegions.get(leftIndex).extent.x;
		// The centre spans between the two ends and takes the height of the centre piece, as in
		// the group-numbered version.
		dstRect.extent.x = bounds.extent.x - srcRegions.get(leftIndex).extent.x - srcRegions.get(rightIndex).extent.x;
		dstRect.extent.y = srcRegions.get(centerIndex).extent.y;
		dstRect.point.y = bounds.point.y;

		srcRect.set(srcRegions.get(centerIndex));
		srcRect.inset(1, 0);
		drawer.drawBitmapStretchSR(profile.mTextureObject, dstRect,srcRect);
	}
};
