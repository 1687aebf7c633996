package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.Math.Box3F;
import eu.velravan.playerandroid.Engine.Math.MatrixF;
import eu.velravan.playerandroid.Engine.Math.Point2F;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Math.RectF;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.Math.util.Frustum;
import eu.velravan.playerandroid.Engine.core.ColorI;

/// GFXDrawUtil provides utility functions to draw more complex primitives
/// than the device provides, without having to worry about render
/// states and the like.
public class GFXDrawUtil
{
	/**
	 * Picks the pair of axes a grid lies in for drawPlaneGrid. The remaining axis is the plane's
	 * normal.
	 */
	public enum Plane
	{
		PlaneXY,
		PlaneXZ,
		PlaneYZ
	}

	/**
	 * Only the constructor here assigns the device.
	 */
	protected GFXDevice						mDevice;
	protected GFXStateBlock	        		mRectFillSB;             ///< Stateblock used for rect fill
	protected GFXStateBlock             		mBitmapStretchSB;        ///< Stateblock used for bitmap stretching
	protected GFXStateBlock					mBitmapStretchLinearSB;  ///< Linear state block for smoothing
	protected GFXStateBlock                   mBitmapStretchWrapSB;     ///< Bitmap stretch state block with texcoords in wrap mode.
	protected GFXStateBlock                   mBitmapStretchWrapLinearSB; ///< Linear state block with texcoords in wrap mode.

	/**
	 * No state block is created here. All five stay null until assigned, so any code using them
	 * must not assume they exist.
	 */
	public GFXDrawUtil(GFXDevice inDevice)
	{
		mDevice = inDevice;
		mRectFillSB = null;
		mBitmapStretchSB = null;
		mBitmapStretchLinearSB = null;
		mBitmapStretchWrapSB = null;
		mBitmapStretchWrapLinearSB = null;
	}

	public void drawArrow(GFXStateBlockDesc desc, Point3F start, Point3F end, ColorI color) { }

	public void clearBitmapModulation() { }
	public void setBitmapModulation( ColorI modulation ) { }
	/**
	 * The method is void, so the modulation can only come back by being written into the given
	 * ColorI, which must not be null.
	 */
	public void getBitmapModulation( ColorI modulation ) { }

	public void setTextAnchorColor( ColorI color ) { }

	/// Draws specified portion of bitmap to screen, starting at pixel location.
	///   @param InTex Texture
	///   @param in_rDstPoint position to start drawing
	///   @param in_sourceRect portion of bitmap to draw
	///   @param in_flip specifies which axis the bitmap should be flipped about
	///   @param in_filter texture filtering to use
	///   @param in_bSR specifies whether to use StretchRect or not
	public void drawBitmapSR( GFXTextureObject InTex, Point2F in_rDstPoint, RectF in_sourceRect, GFXBitmapFlip in_flip, GFXTextureFilterType in_filter, boolean in_bSR )
	{
	}

	/// Draws specified portion of bitmap to screen, starting at pixel location.
	///   @param InTex Texture
	///   @param in_rDstPoint position to start drawing
	///   @param in_sourceRect portion of bitmap to draw
	///   @param in_flip specifies which axis the bitmap should be flipped about
	///   @param in_filter texture filtering to use
	///   @param in_bSR specifies whether to use StretchRect or not
	public void drawBitmapSR( GFXTextureObject InTex, Point2I in_rDstPoint, RectI in_sourceRect, GFXBitmapFlip in_flip, int in_filter, boolean in_bSR )
	{
	}

	/// Draws specified portion of bitmap to screen without flipping or filtering.
	public void drawBitmapSR( GFXTextureObject InTex, Point2I in_rDstPoint, RectI in_sourceRect )
	{
		// Defaults are a freshly allocated GFXBitmapFlip, no texture filtering and no StretchRect.
		drawBitmapSR(InTex, in_rDstPoint, in_sourceRect, new GFXBitmapFlip(), GFXTextureFilterType.GFXTextureFilterNone, false);
	}

	/// Draws entire bitmap to screen, starting at pixel location.
	///   @param InTex Texture
	///   @param in_rDstPoint position to start drawing
	///   @param in_flip specifies which axis the bitmap should be flipped about
	///   @param in_filter texture filtering to use
	///   @param in_bSR specifies whether to use StretchRect or not
	public void drawBitmap( GFXTextureObject InTex, Point2F in_rDstPoint, GFXBitmapFlip in_flip, GFXTextureFilterType in_filter, boolean in_bSR )
	{
	}

	/// Draws entire bitmap to screen, starting at pixel location.
	///   @param InTex Texture
	///   @param in_rDstPoint position to start drawing
	///   @param in_flip specifies which axis the bitmap should be flipped about
	///   @param in_filter texture filtering to use
	///   @param in_bSR specifies whether to use StretchRect or not
	public void drawBitmap( GFXTextureObject InTex, Point2I in_rDstPoint, GFXBitmapFlip in_flip, GFXTextureFilterType in_filter, boolean in_bSR )
	{
	}

	/// Stretches specified portion of bitmap to fit specified rectangle,
	/// using current state.
	///   @param InTex Texture
	///   @param in_rDstRect rectangle to stretch bitmap to fill
	///   @param in_sourceRect portion of bitmap to stretch to fit in_rDstRect
	///   @param in_flip specifies which axis the bitmap should be flipped about
	///   @param in_filter texture filtering to use
	///   @param in_bSR specifies whether to use StretchRect or not
	public void drawBitmapStretchSR( GFXTextureObject InTex, RectF in_rDstRect, RectF in_sourceRect, GFXBitmapFlip in_flip, GFXTextureFilterType in_filter, boolean in_bSR )
	{
	}

	/// Stretches specified portion of bitmap to fit specified rectangle,
	/// using current state.
	///   @param InTex Texture
	///   @param in_rDstRect rectangle to stretch bitmap to fill
	///   @param in_sourceRect portion of bitmap to stretch to fit in_rDstRect
	///   @param in_flip specifies which axis the bitmap should be flipped about
	///   @param in_filter texture filtering to use
	///   @param in_bSR specifies whether to use StretchRect or not
	public void drawBitmapStretchSR( GFXTextureObject InTex, RectI in_rDstRect, RectI in_sourceRect, GFXBitmapFlip in_flip, int in_filter, boolean in_bSR )
	{
	}

	/// Stretches specified portion of bitmap to fit specified rectangle without flipping or filtering.
	public void drawBitmapStretchSR( GFXTextureObject InTex, RectI in_rDstRect, RectI in_sourceRect )
	{
		// Same defaults as drawBitmapSR: a new GFXBitmapFlip each call, no filtering and no
		// StretchRect.
		drawBitmapStretchSR(InTex, in_rDstRect, in_sourceRect, new GFXBitmapFlip(), GFXTextureFilterType.GFXTextureFilterNone, false);
	}

	/// Stretches bitmap to fit specified rectangle, using current state.
	///   @param InTex Texture
	///   @param in_rDstRect rectangle to stretch bitmap to fill
	///   @param in_flip specifies which axis the bitmap should be flipped about
	///   @param in_filter texture filtering to use
	///   @param in_bSR specifies whether to use StretchRect or not
	public void drawBitmapStretch( GFXTextureObject InTex, RectF in_rDstRect, GFXBitmapFlip in_flip, GFXTextureFilterType in_filter, boolean in_bSR )
	{
	}

	/// Stretches bitmap to fit specified rectangle, using current state.
	public void drawBitmapStretch( GFXTextureObject InTex, RectI destRect, int flip, int filter, boolean wrap ) { }
	/**
	 * This takes no flip, filter or wrap, unlike the five-argument overload above.
	 */
	public void drawBitmapStretch( GFXTextureObject InTex, RectI destRect )
	{
	}

	/// Draws 2D square at the given screen point, using current state.
	public void draw2DSquare( Point2F screenPoint, float width, float spinAngle ) { }

	/// Renders a line.
	public void drawLine( float x1, float y1, float z1, float x2, float y2, float z2, ColorI color) { }

	/// Renders a line.
	///   @param startPt start point of line
	///   @param endPt end point of line
	///   @param color color to fill the line with
	public void drawLine( Point2F startPt, Point2F endPt, ColorI color )
	{
	}

	/// Renders a line.
	///   @param startPt start point of line
	///   @param endPt end point of line
	///   @param color color to fill the line with
	public void drawLine( Point2I startPt, Point2I endPt, ColorI color )
	{
	}


	/// Renders a line.
	///   @param startPt start point of line
	///   @param endPt end point of line
	///   @param color color to fill the line with
	public void drawLine( Point3F startPt, Point3F endPt, ColorI color )
	{
	}

	/// Renders a line.
	public void drawLine( float x1, float y1, float x2, float y2, ColorI color )
	{
	}

	/// Wire Rectangle
	///   @param upperL upper left corner of rectangle
	///   @param lowerR lower right corner of rectangle
	///   @param color color to fill the line with
	public void drawRect( Point2F upperL, Point2F lowerR, ColorI color )
	{
	}

	/// Wire Rectangle
	///   @param upperL upper left corner of rectangle
	///   @param lowerR lower right corner of rectangle
	///   @param color color to fill the line with
	public void drawRect( Point2I upperL, Point2I lowerR, ColorI color )
	{
	}

	/// Wire Rectangle, takes a Rectangle as a parameter
	public void drawRect( RectF rect, ColorI color )
	{
	}

	/// Wire Rectangle, takes a Rectangle as a parameter
	public void drawRect( RectI rect, ColorI color )
	{
	}

	/// Fill Rectangle
	///   @param upperL upper left corner of rectangle
	///   @param lowerR lower right corner of rectangle
	///   @param color color to fill the line with
	public void drawRectFill( Point2F upperL, Point2F lowerR, ColorI color )
	{
	}

	/// Fill Rectangle
	///   @param upperL upper left corner of rectangle
	///   @param lowerR lower right corner of rectangle
	///   @param color color to fill the line with
	public void drawRectFill( Point2I upperL, Point2I lowerR, ColorI color )
	{
	}

	/// Fill Rectangle, takes a Rectangle as a parameter
	public void drawRectFill( RectF rect, ColorI color )
	{
	}

	/// Fill Rectangle, takes a Rectangle as a parameter
	public void drawRectFill( RectI rect, ColorI color )
	{
	}

	/// Renders Text
	///   @param font font to render with
	///   @param location point where top-left corner of text should start
	///   @param text text to render
	///   @param color text color
	public int drawText( GFont font, Point2F location, String text, ColorI color, int maxColorIndex, float rot )
	{
		// Every drawText and drawTextN variant in this class returns 0.
		return 0;
	}

	/// Renders Text
	///   @param font font to render with
	///   @param location point where top-left corner of text should start
	///   @param text text to render
	///   @param color text color
	public int drawText( GFont font, Point2I location, String text, ColorI color, int maxColorIndex, float rot )
	{
		return 0;
	}

	/// Renders Text
	///   @param font font to render with
	///   @param location point where top-left corner of text should start
	///   @param text text to render
	///   @param len number of characters to render
	///   @param color text color
	public int drawTextN( GFont font, Point2F location, String text, int len, ColorI color, int maxColorIndex, float rot )
	{
		return 0;
	}

	/// Renders Text
	///   @param font font to render with
	///   @param location point where top-left corner of text should start
	///   @param text text to render
	///   @param len number of characters to render
	///   @param color text color
	public int drawTextN( GFont font, Point2I location, String text, int len, ColorI color, int maxColorIndex, float rot )
	{
		return 0;
	}

	/// Sets up state blocks for rectangle fill and for stretch bitmap routines
	protected void _setupStateBlocks() { }

	/// Draw a wire (non filled) cube primitive
	///   @param desc         Std GFXStateBlockDesc for this primitive
	///   @param pos          The center of the cube
	///   @param extent       AABB extent of the cube from its center
	///   @param color        Color with which to draw the edges of the cube
	///   @param mat          Transform matrix
	protected void _drawWireCube(  GFXStateBlockDesc desc,
								Point3F pos,
								Point3F extent,
								ColorI color,
								MatrixF mat ) { }

	/// Draw a solid (filled) cube primitive
	///   @param desc         Std GFXStateBlockDesc for this primitive
	///   @param pos          The center of the cube
	///   @param extent       AABB extent of the cube from its center
	///   @param color        Color to fill the cube with
	///   @param mat          Transform matrix
	protected void _drawSolidCube( GFXStateBlockDesc desc,
									Point3F pos,
									Point3F extent,
									ColorI color,
									MatrixF mat ) { }

	/// Draw a wire (non filled) triangle primitive
	protected void _drawWireTriangle( GFXStateBlockDesc desc,
									Point3F p0,
									Point3F p1,
									Point3F p2,
									ColorI color,
									MatrixF mat ) { }

	/// Draw a solid (filled) triangle primitive
	protected void _drawSolidTriangle( GFXStateBlockDesc desc,
									Point3F p0,
									Point3F p1,
									Point3F p2,
									ColorI color,
									MatrixF mat ) { }

	/// Draw a cylinder primitive
	///   @param desc      Std GFXStateBlockDesc for this primitive
	///   @param start     Start point of the cylinder's axis
	///   @param end       End point of the cylinder's axis
	///   @param radius    Cylinder radius
	///   @param color     Draw color
	public void drawCylinder(  GFXStateBlockDesc desc,
								Point3F start,
								Point3F end,
								float radius,
								ColorI color) { }

	/// Draw a capsule primitive
	///   @param desc      Std GFXStateBlockDesc for this primitive
	///   @param center    Center at which to draw the capsule
	///   @param radius    Capsule radius
	///   @param height    Capsule core "height" (different from its full height, which is radius*2 + height)
	///   @param color     Draw color
	///   @param mat       Transform matrix for rotating, scaling, and offseting by
	public void drawCapsule( GFXStateBlockDesc desc,
									Point3F center,
									float radius,
									float height,
									ColorI color,
									MatrixF mat) { }

	/// Draw a wire (non filled) capsule outline primitive
	///   @param desc      Std GFXStateBlockDesc for this primitive
	///   @param center    Center at which to draw the capsule
	///   @param radius    Capsule radius
	///   @param height    Capsule core "height" (different from its full height, which is radius*2 + height)
	///   @param color     Draw color
	///   @param mat       Transform matrix for rotating, scaling, and offseting by
	protected void _drawWireCapsule( GFXStateBlockDesc desc,
									Point3F center,
									float radius,
									float height,
									ColorI color,
									MatrixF mat) { }

	/// Draw a solid (filled) capsule primitive
	///   @param desc      Std GFXStateBlockDesc for this primitive
	///   @param center    Center at which to draw the capsule
	///   @param radius    Capsule radius
	///   @param height    Capsule core "height" (different from its full height, which is radius*2 + height)
	///   @param color     Draw color
	///   @param mat       Transform matrix for rotating, scaling, and offseting by
	protected void _drawSolidCapsule( GFXStateBlockDesc desc,
									Point3F center,
									float radius,
									float height,
									ColorI color,
									MatrixF mat) { }

	/// Draw a cone primitive
	///   @param desc      Std GFXStateBlockDesc for this primitive
	///   @param start     Start point of the cone's axis
	///   @param end       End point of the cone's axis
	///   @param radius    Cone radius at its widest, at the 'start' point
	///     @param color     Color to draw edges in
	public void drawCone(  GFXStateBlockDesc desc,
																							Point3F start,
																							Point3F end,
																							float radius,
																							ColorI color) { }

	/// Draw a sphere primitive
	///   @param desc         Std GFXStateBlockDesc for this primitive
	///   @param radius       The radius of the Sphere
	///   @param position     Where to render the sphere
	///     @param color     Color to draw edges in
	///     @param mat     Transform matrix
	public void drawSphere( GFXStateBlockDesc desc,
																								float radius,
																								Point3F position,
																								ColorI color,
																								boolean drawTop,
																								boolean drawBottom,
																								MatrixF mat) { }

	/// Draw a cube
	///   @param desc      Std GFXStateBlockDesc for this primitive
	///   @param pos       Where to render the cube
	///   @param extent    Width/Height/Depth. Given as the far extent away from the center of the cube.
	///   @param color     Color to draw the cube in
	///   @param mat       Transform matrix
	public void drawCube( GFXStateBlockDesc desc,
																						Point3F pos,
																						Point3F extent,
																						ColorI color,
																						MatrixF mat) { }

	/// Draw a cube
	///   @param desc      Std GFXStateBlockDesc for this primitive
	///   @param box       Box defining the cube (scale)
	///   @param color     Color to draw the cube in
	///   @param mat       Transform matrix
	public void drawCube( GFXStateBlockDesc desc,
																						Box3F box,
																						ColorI color,
																						MatrixF mat) { }

	/// Draw a frustum
	public void drawFrustum( Frustum frustum, ColorI color ) { }

	/// Draw an object box.
	///   @param desc      Std GFXStateBlockDesc for this primitive
	public void drawObjectBox( GFXStateBlockDesc desc,
																						 Point3F extent,
                                                         Point3F center,
      																											 MatrixF xfm,
      																											 ColorI color ) { }

	/**
	 * gridSize and subDivLen are 2D, so plane chooses which two world axes they apply to.
	 */
	public void drawPlaneGrid( GFXStateBlockDesc desc, Point3F point, Point2F gridSize, Point2F subDivLen, ColorI color, Plane plane ) { }

	public void drawSolidPlane( GFXStateBlockDesc desc, Point3F offset, Point2F scale, ColorI fillColor ) { }

	/// Renders a polygon.
	///   @param desc State block to render with
	///   @param points Array of point locations
	///   @param numPoints Number of points to use
	///   @param color color to fill the poly with
	///   @param xfm Transform matrix
	public void drawPolygon( GFXStateBlockDesc desc, Point3F[] points, int numPoints, ColorI color, MatrixF xfm ) { }

	/// Renders a transform triad.
	///   @param desc State block to render with
	///   @param xfm The transform to display
	public void drawTransform( GFXStateBlockDesc desc, MatrixF xfm, Point3F scale, ColorI[] axisColors ) { }

	/// Renders a triangle.
	///   @param p1 Point one of the triangle
	///   @param p2 Point two of the triangle
	///   @param p3 Point three of the triangle
	public void drawTriangle( GFXStateBlockDesc desc, Point3F p1, Point3F p2, Point3F p3, ColorI color, MatrixF xfm )  { }
}
