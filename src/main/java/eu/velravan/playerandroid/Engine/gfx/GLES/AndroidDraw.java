/*
 * Draws the engine's 2D GUI primitives onto an Android Canvas supplied through setCanvas. Text,
 * rectangle and line calls, plus the Point2F drawBitmap and the RectI drawBitmapStretch overloads,
 * each build a fresh Paint from their ColorI and font arguments and draw straight onto
 * mAndroidCanvas, so no paint state carries over between calls. createCanvas separately attaches a
 * GuiCanvasControl view to the current activity. The 3D shape, source-rectangle, modulation and
 * view-refresh overrides have empty bodies and draw nothing.
 */
package eu.velravan.playerandroid.Engine.gfx.GLES;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewGroup;

import eu.velravan.playerandroid.Engine.Math.Box3F;
import eu.velravan.playerandroid.Engine.Math.MatrixF;
import eu.velravan.playerandroid.Engine.Math.Point2F;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Math.RectF;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.Math.util.Frustum;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GFXBitmapFlip;
import eu.velravan.playerandroid.Engine.gfx.GFXDevice;
import eu.velravan.playerandroid.Engine.gfx.GFXDrawUtil;
import eu.velravan.playerandroid.Engine.gfx.GFXStateBlock;
import eu.velravan.playerandroid.Engine.gfx.GFXStateBlockDesc;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureFilterType;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureObject;
import eu.velravan.playerandroid.Engine.gfx.GFont;
import eu.velravan.playerandroid.Engine.gui.gui2d.GuiCanvasControl;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;

/**
 * This Class Implement functions from GFXDrawUtil on an Android Canvas.
 *
 * The Canvas must be set with setCanvas() before any draw call.
 */
public class AndroidDraw extends GFXDrawUtil {


    /**
     * Three axis-aligned planes, named by the pair of axes each one spans.
     */
    public enum Plane
    {
        PlaneXY,
        PlaneXZ,
        PlaneYZ,
    }

    protected GFXStateBlock  mBitmapStretchSB,
            mBitmapStretchLinearSB,
            mBitmapStretchWrapSB,
            mBitmapStretchWrapLinearSB,
            mRectFillSB;


    /**
     * GuiCanvasControl view made by createCanvas; it is separate from mAndroidCanvas, which the
     * draw methods paint on.
     */
    GuiCanvasControl mCanvas ;
    /**
     * Null until setCanvas runs; a draw call before that throws NullPointerException when it
     * reaches the Canvas call.
     */
    private Canvas mAndroidCanvas;

    /**
     * Only passes the device to GFXDrawUtil; no view or Canvas exists until createCanvas and
     * setCanvas are called.
     */
    public AndroidDraw(GFXDevice dev) {
        super(dev);

    }

    /**
     * Builds the view from the application context of the activity held in the platform state and
     * adds it with addContentView, which places it over the existing content instead of replacing
     * it; FILL_PARENT in both dimensions makes it cover the parent. A second call adds another
     * view, and mCanvas keeps only the newest one.
     */
    public void createCanvas()
    {
        Activity activity = platformAndroid.getPlatformState().activity;
        mCanvas = new GuiCanvasControl(activity.getApplicationContext());

        activity.addContentView( mCanvas, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT ) );

    }

    public Canvas getCanvas(){
        return mAndroidCanvas;
    }

    /**
     * Stores the reference as passed; each call replaces the target of all later draws.
     */
    public void setCanvas(Canvas canvas){
        this.mAndroidCanvas = canvas;
    }

    /**
     * Modulation and text anchor color are not applied: this and the next three overrides have
     * empty bodies, so getBitmapModulation leaves the passed ColorI unchanged.
     */
    @Override
    public void setBitmapModulation(ColorI modulation) {

    }

    @Override
    public void clearBitmapModulation() {

    }

    @Override
    public void setTextAnchorColor(ColorI color) {

    }

    @Override
    public void getBitmapModulation(ColorI modulation) {

    }

    /**
     * flags and xOffset are ignored, and the return value is always 0 rather than a measured
     * width; colorI must be non-null because its fields are read at once.
     */
    @Override
    public int drawText(GFont font, Point2I location, String string, ColorI colorI, int flags, float xOffset) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(colorI.alpha, colorI.red, colorI.green, colorI.blue));
        paint.setTextSize(font.getFontSize());
        paint.setTypeface(font.getTypeFace());

        // Canvas.drawText takes y as the text baseline, so adding the string height makes location
        // the top-left corner of the text.
        mAndroidCanvas.drawText(string, location.x, location.y + font.getStrHeight(string), paint);

        return 0;
    }

    /**
     * Draws only characters 0 to n-1 of string, while the height offset is still measured on the
     * whole string. An n above string.length() makes Canvas.drawText throw
     * IndexOutOfBoundsException, and a null colorI keeps the Paint's default opaque black.
     */
    @Override
    public int drawTextN(GFont font, Point2I location, String string, int n, ColorI colorI, int flags, float xOffset) {
        Paint paint = new Paint ();
        if (colorI != null)
            paint.setColor(Color.rgb(colorI.red, colorI.green, colorI.blue));
        paint.setTextSize(font.getFontSize());
        paint.setTypeface(font.getTypeFace());
        // Applying alpha after the RGB color gives the same result as Color.argb in the other text
        // overloads.
        if (colorI != null)
            paint.setAlpha(colorI.alpha);

        mAndroidCanvas.drawText(string, 0, n, location.x, location.y + font.getStrHeight(string), paint);
        return 0;
    }

    /**
     * Same as the Point2I overload but with float coordinates; colorI must be non-null.
     */
    @Override
    public int drawText(GFont font, Point2F location, String string, ColorI colorI, int flags, float xOffset) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(colorI.alpha, colorI.red, colorI.green, colorI.blue));
        paint.setTextSize(font.getFontSize());
        paint.setTypeface(font.getTypeFace());


        mAndroidCanvas.drawText(string, location.x, location.y + font.getStrHeight(string), paint);

        return 0;
    }

    /**
     * Unlike the Point2I drawTextN, this overload reads colorI directly, so colorI must be
     * non-null; n follows the same range rule.
     */
    @Override
    public int drawTextN(GFont font, Point2F location, String string, int n, ColorI colorI, int flags, float xOffset) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(colorI.alpha, colorI.red, colorI.green, colorI.blue));
        paint.setTextSize(font.getFontSize());
        paint.setTypeface(font.getTypeFace());

        mAndroidCanvas.drawText(string, 0, n, location.x, location.y + font.getStrHeight(string), paint);

        return 0;
    }


    /**
     * Draws the texture's bitmap at the given position.
     * Flip, filter and clearAtPoint are not used.
     */
    @Override
    public void drawBitmap(GFXTextureObject texture, Point2F position, GFXBitmapFlip flip, GFXTextureFilterType filter, boolean clearAtPoint) {

        Paint paint = new Paint ();
        paint.setStyle(Paint.Style.FILL);

        // The texture's bitmap must be an AndroidBitMap with a decoded bmp; any other GBitmap
        // subclass throws ClassCastException here.
        AndroidBitMap bitmap = (AndroidBitMap)texture.getBitmap();

        // position gives the top-left corner of the bitmap on the canvas.
        mAndroidCanvas.drawBitmap(bitmap.bmp, position.x, position.y, paint);

    }

    /**
     * Draws nothing; only the Point2F overload paints.
     */
    @Override
    public void drawBitmap(GFXTextureObject texture, Point2I position, GFXBitmapFlip flip, GFXTextureFilterType filter, boolean clearAtPoint) {

    }

    @Override
    public void drawBitmapSR(GFXTextureObject texture, Point2F position, RectF srcRect, GFXBitmapFlip flip, GFXTextureFilterType filter, boolean clearAtPoint) {

    }


    /**
     * Forwards with a default flip, no filter and no clearing to the six-argument overload below,
     * whose body is empty, so nothing is drawn.
     */
    @Override
    public void drawBitmapSR(GFXTextureObject texture, Point2I position, RectI srcRect) {
        drawBitmapSR(texture, position, srcRect, new GFXBitmapFlip(), GFXTextureFilterType.GFXTextureFilterNone, false);
    }

    @Override
    public void drawBitmapSR(GFXTextureObject texture, Point2I position, RectI srcRect, GFXBitmapFlip flip, int filter, boolean clearAtPoint)
    {

    }

    @Override
    public void drawBitmapStretch(GFXTextureObject texture, RectF stretchRect, GFXBitmapFlip flip, GFXTextureFilterType filter, boolean clearAtPoint) {

    }

    @Override
    public void drawBitmapStretchSR(GFXTextureObject texture, RectF stretchRect, RectF srcRect, GFXBitmapFlip flip, GFXTextureFilterType filter, boolean clearAtPoint) {

    }

    @Override
    public void drawBitmapStretchSR(GFXTextureObject texture, RectI stretchRect, RectI srcRect, GFXBitmapFlip flip, int filter, boolean clearAtPoint) {

    }

    /**
     * Forwards with a default flip and no filter to the six-argument RectI overload above, which
     * draws nothing.
     */
    @Override
    public void drawBitmapStretchSR(GFXTextureObject texture, RectI stretchRect, RectI srcRect) {
         drawBitmapStretchSR(texture,  stretchRect, srcRect, new GFXBitmapFlip(), GFXTextureFilterType.GFXTextureFilterNone, false);
    }


    @Override
    public void drawBitmapStretch(GFXTextureObject texture, RectI rectI, int flip, int filter, boolean willClearAtPoint) {
        // TODO : filter has not support now
        Paint paint = new Paint ();
        paint.setStyle(Paint.Style.FILL);

        // Nothing is drawn when the texture has no bitmap. flip and willClearAtPoint are not
        // used.
        if (texture.getBitmap() != null) {
            // Only texture.getBitmap() is checked, so the bmp inside it must still be decoded or
            // getWidth throws.
            AndroidBitMap bitmap = (AndroidBitMap) texture.getBitmap();

            // horizontal inset derived from the desktop client stretch
            int inset = (int)(bitmap.bmp.getWidth() * platformAndroid.getPlatformState().desktopClientStretch * ( (float)bitmap.bmp.getWidth() / platformAndroid.getPlatformState().desktopClientWidth))/2;

            // inset is truncated to int before the integer division by 2. For example, bitmap width
            // 200, stretch 0.5 and client width 800 give 200*0.5*(200/800) = 25, which becomes 12.
            // The whole bitmap is drawn into rectI narrowed by inset on the left and right, with the
            // height unchanged.
            mAndroidCanvas.drawBitmap(bitmap.bmp,
                    new Rect(0, 0, bitmap.bmp.getWidth(), bitmap.bmp.getHeight()),
                    new Rect(rectI.point.x+inset, rectI.point.y, rectI.point.x+rectI.extent.x-inset, rectI.point.y+rectI.extent.y), paint);
        }

    }

    /**
     * Same stretch as the five-argument overload but with no check on texture.getBitmap(), which
     * must return an AndroidBitMap with a decoded bmp.
     */
    @Override
    public void drawBitmapStretch(GFXTextureObject texture, RectI rectI) {

        Paint paint = new Paint ();
        paint.setStyle(Paint.Style.FILL);

        AndroidBitMap bitmap = (AndroidBitMap)texture.getBitmap();

        // horizontal inset derived from the desktop client stretch
        int inset = (int)(bitmap.bmp.getWidth() * platformAndroid.getPlatformState().desktopClientStretch * ( (float)bitmap.bmp.getWidth() / platformAndroid.getPlatformState().desktopClientWidth))/2;


        // The source is the whole bitmap and the destination is rectI narrowed by inset on each
        // side. For example, rectI at (0,0) with extent (100,50) and inset 12 gives Rect(12, 0,
        // 88, 50).
        mAndroidCanvas.drawBitmap(bitmap.bmp,
                new Rect(0, 0, bitmap.bmp.getWidth(), bitmap.bmp.getHeight()),
                new Rect(rectI.point.x+inset, rectI.point.y, rectI.point.x+rectI.extent.x-inset, rectI.point.y+rectI.extent.y), paint);
    }

    /**
     * The corners map straight to left, top, right and bottom. STROKE draws only the outline,
     * using the Paint's default stroke width of 0, which Android renders as a one-pixel hairline.
     */
    @Override
    public void drawRect(Point2F ulCorner, Point2F lrCorner, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.STROKE);



        mAndroidCanvas.drawRect(ulCorner.x, ulCorner.y, lrCorner.x, lrCorner.y, paint);
    }

    @Override
    public void drawRect(RectF rect, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.STROKE);

        // Right and bottom are point plus extent, so point (10,20) with extent (30,40) outlines
        // the box from (10,20) to (40,60).
        mAndroidCanvas.drawRect(rect.point.x, rect.point.y,
                rect.point.x + rect.extent.x,rect.point.y + rect.extent.y, paint);
    }

    @Override
    public void drawRect(Point2I ulCorner, Point2I lrCorner, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.STROKE);

        mAndroidCanvas.drawRect(ulCorner.x, ulCorner.y, lrCorner.x, lrCorner.y, paint);
    }

    @Override
    public void drawRect(RectI rect, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.STROKE);

        mAndroidCanvas.drawRect(rect.point.x, rect.point.y,
                rect.point.x + rect.extent.x, rect.point.y + rect.extent.y, paint);
    }

    /**
     * Draws nothing.
     */
    @Override
    public void draw2DSquare(Point2F screenPoint, float width, float spinAngle) {

    }

    /**
     * Same corner mapping as drawRect, but FILL paints the interior too.
     */
    @Override
    public void drawRectFill(Point2F ulCorner, Point2F lrCorner, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.FILL);

        mAndroidCanvas.drawRect(ulCorner.x, ulCorner.y, lrCorner.x, lrCorner.y, paint);
    }

    @Override
    public void drawRectFill(RectF rect, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.FILL);

        mAndroidCanvas.drawRect(rect.point.x, rect.point.y,
                rect.point.x + rect.extent.x,rect.point.y + rect.extent.y, paint);
    }

    @Override
    public void drawRectFill(Point2I ulCorner, Point2I lrCorner, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.FILL);

        mAndroidCanvas.drawRect(ulCorner.x, ulCorner.y, lrCorner.x, lrCorner.y, paint);
    }

    @Override
    public void drawRectFill(RectI rect, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.rgb(color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.FILL);
        // Alpha is set after the RGB color, which matches Color.argb in the other fill overloads.
        paint.setAlpha(color.alpha);

        mAndroidCanvas.drawRect(rect.point.x, rect.point.y,
                rect.point.x + rect.extent.x, rect.point.y + rect.extent.y, paint);
    }

    /**
     * Draws nothing, as do drawTriangle, _drawSolidTriangle and drawArrow below.
     */
    @Override
    public void drawPolygon(GFXStateBlockDesc desc, Point3F[] points, int count, ColorI color, MatrixF custom) {

    }

    @Override
    public void drawTriangle(GFXStateBlockDesc desc, Point3F a, Point3F b, Point3F c, ColorI color, MatrixF mat) {

    }

    @Override
    protected void _drawSolidTriangle(GFXStateBlockDesc desc, Point3F a, Point3F b, Point3F c, ColorI color, MatrixF mat) {

    }

    @Override
    public void drawArrow(GFXStateBlockDesc desc, Point3F start, Point3F end, ColorI color) {

    }

    /**
     * Only x and y are used; the z of both points is dropped, so the line is the projection onto
     * the canvas plane.
     */
    @Override
    public void drawLine(Point3F start, Point3F end, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.STROKE);

        mAndroidCanvas.drawLine(start.x, start.y, end.x, end.y, paint);
    }

    @Override
    public void drawLine(Point2F start, Point2F end, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.STROKE);
        mAndroidCanvas.drawLine(start.x, start.y, end.x, end.y, paint);

    }

    @Override
    public void drawLine(Point2I start, Point2I end, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.STROKE);

        mAndroidCanvas.drawLine(start.x, start.y, end.x, end.y, paint);
    }

    @Override
    public void drawLine(float startX, float startY, float endX, float endY, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.STROKE);

        mAndroidCanvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * startZ and endZ are ignored, giving the same line as the four-float overload.
     */
    @Override
    public void drawLine(float startX, float startY, float startZ, float endX, float endY, float endZ, ColorI color) {
        Paint paint = new Paint ();
        paint.setColor(Color.argb(color.alpha, color.red, color.green, color.blue));
        paint.setStyle(Paint.Style.STROKE);

        mAndroidCanvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * This override and each shape override after it, up to drawSolidPlane, has an empty body and
     * draws nothing.
     */
    @Override
    public void drawTransform(GFXStateBlockDesc desc, MatrixF mat, Point3F offset, ColorI[] colors) {

    }

    @Override
    public void drawCone(GFXStateBlockDesc desc, Point3F base, Point3F tip, float radius, ColorI color) {

    }

    @Override
    public void drawCylinder(GFXStateBlockDesc desc, Point3F base, Point3F tip, float radius, ColorI color) {

    }

    @Override
    public void drawCapsule(GFXStateBlockDesc desc, Point3F base, float radius, float height, ColorI color, MatrixF mat) {

    }

    @Override
    protected void _drawWireCapsule(GFXStateBlockDesc desc, Point3F base, float radius, float height, ColorI color, MatrixF mat) {

    }

    @Override
    protected void _drawSolidCapsule(GFXStateBlockDesc desc, Point3F base, float radius, float height, ColorI color, MatrixF mat) {

    }

    @Override
    public void drawSphere(GFXStateBlockDesc desc, float radius, Point3F origin, ColorI color, boolean solid, boolean drawHemi, MatrixF mat) {

    }

    @Override
    public void drawCube(GFXStateBlockDesc desc, Box3F box, ColorI color, MatrixF mat) {

    }

    @Override
    public void drawCube(GFXStateBlockDesc desc, Point3F pos, Point3F dim, ColorI color, MatrixF mat) {

    }

    @Override
    protected void _drawWireCube(GFXStateBlockDesc desc, Point3F pos, Point3F dim, ColorI color, MatrixF mat) {

    }

    @Override
    protected void _drawSolidCube(GFXStateBlockDesc desc, Point3F pos, Point3F dim, ColorI color, MatrixF mat) {

    }

    @Override
    public void drawObjectBox(GFXStateBlockDesc desc, Point3F min, Point3F max, MatrixF mat, ColorI color) {

    }

    @Override
    protected void _drawWireTriangle(GFXStateBlockDesc desc, Point3F a, Point3F b, Point3F c, ColorI color, MatrixF mat) {

    }

    @Override
    public void drawFrustum(Frustum frustum, ColorI color) {

    }

    @Override
    public void drawPlaneGrid(GFXStateBlockDesc desc, Point3F point, Point2F gridSize, Point2F unitSize, ColorI color, GFXDrawUtil.Plane facing) {

    }

    @Override
    public void drawSolidPlane(GFXStateBlockDesc desc, Point3F point, Point2F extent, ColorI color) {

    }

    /**
     * Creates no state blocks; each drawing path in this class sets up a Paint per call instead.
     */
    @Override
    protected void _setupStateBlocks() {

    }



    /**
     * This and the other three refresh methods have empty bodies and leave mCanvas untouched.
     */
    public void forceRefreshView()
    {

    }

    public void forceAndStopRefreshView()
    {

    }

    public void refreshView()
    {

    }

    public void stopRefreshView()
    {

    }

}
