/*
 * Shared style settings for GUI controls: colors, font, border, fill, bitmap, sounds and input
 * flags. Each new instance is added to the simulation's GUI data group as it is constructed. A
 * load count drives resources: the bitmap cell list is built when it rises from zero, and the
 * texture reference is dropped when it falls back to zero. A separate use count only answers
 * isInUse. constructBitmapArray cuts the profile's texture into rectangles separated by pixels of
 * the separator color read at (0,0).
 */
package eu.velravan.playerandroid.Engine.gui;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.SFX.SFXTrack;
import eu.velravan.playerandroid.Engine.console.Sim;
import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GBitmap;
import eu.velravan.playerandroid.Engine.gfx.GFXTexHandle;

import java.util.Vector;

public class GuiControlProfile extends SimObject {
    // This is simply an alignment of the text, not
    // a specific control type!!
    // Alignment types
    public enum GuiAlignmentType
    {
        left,
        right,
        top,
        bottom,
        center,
        justify,
    };

    public ColorI[] fontColors;

    public String Category = ""; // what category this control belongs to
    public boolean autoSizeHeight = true;
    public boolean autoSizeWidth  = true;
    public ColorI cursorColor = new ColorI(255,255,255,255);
    public String fontCharset = "JosefinSans-Regular";
    public ColorI fontColor = new ColorI(0,0,0,255);
    public ColorI fontColorHL = new ColorI(0,0,0,255);
    public ColorI fontColorLink  = new ColorI(0,0,255,255);
    public ColorI fontColorLinkHL  = new ColorI(0,128,255,255);
    public ColorI fontColorNA  = new ColorI(128,128,128,255);
    public ColorI fontColorSEL  = new ColorI(0,255,255,255);
    public int fontSize = 10; // height in pixels of the font to use
    public String alignement = "LeftJustify";
    public GuiAlignmentType justify = GuiAlignmentType.left;
    public boolean numbersOnly = false;
    public boolean returnTab = false ; //should we use return and tab as 'accept' and 'next tabstop' in a text control?
    public Point2I textOffset = new Point2I(0,0);

   // BorderDefaults
   public ColorI bevelColorHL = new ColorI(255, 255, 255,255);
   public ColorI bevelColorLL = new ColorI(255, 255, 255,255);
   public int border = 0;
   public ColorI borderColor = new ColorI(255, 255, 255,255);
   public ColorI borderColorHL = new ColorI(255, 255, 255,255);
   public ColorI borderColorNA = new ColorI(255, 255, 255,255);
   public int borderThickness = 0;

    // Background Fill
   public ColorI fillColor = new ColorI(0, 0, 0,255);
   public ColorI fillColorHL = new ColorI(128, 128, 128,255);
   public ColorI fillColorNA = new ColorI(64,64,64,255);
   public ColorI fillColorSEL = new ColorI(192, 192, 192,255);
   public boolean opaque = true; // should we color fill, or leave the control transparent?

   public String bitmap =""; // filename
    // Clip the bitmap into an array of bitmaps.
   public boolean hasBitmapArray = false;

   // Child Profile
   public String profileForChildren = "";

   // Play this sound on mouseover
   public SFXTrack soundButtonOver;

   // Play this sound on depress
   public SFXTrack soundButtonDown;

    // Internal Structs
    public Vector<RectI> mBitmapArrayRects = new Vector<RectI>();
    public GFXTexHandle mTextureObject;
    public String mBitmapName;
    public boolean mUseBitmapArray;

   // Extensions
   public boolean canKeyFocus = false;
   public boolean modal = false;
   public boolean mouseOverSelected = false;
   public boolean language = false;
   public boolean tab = false;

    // Load/Use Count
    private int mLoadCount = 0;
    /// Load/Use Count
    protected int mUseCount = 0;





    /**
     * Because registration happens here, every profile is in the GUI data group from creation on.
     */
    public GuiControlProfile(){
        Sim.getGuiDataGroup().addObject(this);
    }

    public void incLoadCount()
    {
        // Only the first load builds the cell list; nested loads just raise the count.
        if(mLoadCount == 0)
        {
            console.getVariable("$GUI::fontCacheDirectory");

            // if we have an array of cells in our bitmap count them up
            constructBitmapArray();
        }

        mLoadCount++;
    }

    public void decLoadCount()
    {
        // An unbalanced decrement stops at this fatal assert, so each call must follow a matching
        // incLoadCount.
        console.AssertFatal(mLoadCount > 0 ,"GuiControlProfile::decLoadCount - zero load count");
        
        mLoadCount--;
        // At zero only the texture reference is dropped and the cell rectangles stay. A later
        // first load therefore gets them back through constructBitmapArray's early return without
        // rescanning.
        if(mLoadCount == 0)
        {
            //clear the bitmap
            mTextureObject = null;
        }
    }

    public boolean isInUse()
    {
        // The use count releases nothing; it only reports whether any user holds the profile.
        return mUseCount != 0;
    }

    public void incUseCount()
    {
        mUseCount++;
    }

    public void decUseCount()
    {
        // Extra decrements are ignored, so the use count never goes below zero.
        if( mUseCount > 0 )
            mUseCount--;
    }

    /**
     * Keeps mBitmapName in step with the handle's path, which constructBitmapArray puts into its
     * error text.
     */
    void setBitmapHandle(GFXTexHandle texHandle)
    {
        mTextureObject = texHandle;
        mBitmapName = mTextureObject.mPath;
    }

    /**
     * Returns the number of cells, or 0 when there is no rect list, no texture, or no readable
     * separator color.
     */
    int constructBitmapArray()
    {
        if( mBitmapArrayRects == null )
            return 0;

        // Already built: the cached count is returned without rescanning the bitmap.
        if( mBitmapArrayRects.size() != 0 )
            return mBitmapArrayRects.size();

        if( mTextureObject == null )
            return 0;

        GBitmap pBitmap = mTextureObject.getBitmap();

        int bitmapWidth = 0;
        int bitmapHeight = 0;

        if( pBitmap != null )
        {
            bitmapWidth = pBitmap.getWidth();
            bitmapHeight = pBitmap.getHeight();
        }

        // The && below keeps getColor from being called when the bitmap is null.
        boolean result = pBitmap != null;

        ColorI seperatorColor = new ColorI(0,0,0,255);      // black pixel
        result = result && pBitmap.getColor( 0, 0, seperatorColor );

        // Reached when the bitmap is null or reading the separator pixel fails; the error is
        // logged and asserted before 0 is returned.
        if( !result )
        {
            console.Error("Failed to create bitmap array from " + mBitmapName + " for profile " + getName()
                    + " - couldn't ascertain seperator color!");
            console.AssertFatal( false, "Failed to create bitmap array from " + mBitmapName + " for profile " + getName()
                    + " - couldn't ascertain seperator color!");
            return 0;
        }

        int curX = 0;
        int curY = 0;
        ColorI cutPixel = new ColorI(0,0,0,255);

        mBitmapArrayRects.clear();

        // A row whose column-0 pixel is the separator color is skipped, so cell rows must begin
        // with a non-separator pixel at x=0. Example: a 9x6 bitmap with separator rows 0 and 5 and
        // a separator column at x=4. Row 0 is skipped, and row 1 yields cells (0,1,4,4) and
        // (5,1,4,4). The row skip then stops at y=5, and y=6 ends the loop.
        while( curY < bitmapHeight )
        {
            curX = 0;

            // Check for new row
            pBitmap.getColor( curX, curY, cutPixel );
            if( cutPixel.equals( seperatorColor ) )
            {
                curY++;
                continue;
            }

            while( curX < bitmapWidth )
            {

                pBitmap.getColor( curX, curY, cutPixel );
                if( cutPixel.equals( seperatorColor ) )
                {
                    curX++;
                    continue;
                }

                // Start a new cut
                int startX = curX;
                int startY = curY;
                // Width runs along the current row to the first separator, and height runs down
                // the cell's first column to the first separator; either one defaults to the
                // bitmap edge when no separator follows.
                int stopX = bitmapWidth;
                int stopY = bitmapHeight;

                // Find horizontal end
                for( int i = startX; i < bitmapWidth; i++ )
                {
                    pBitmap.getColor( i, curY, cutPixel );
                    if( cutPixel.equals( seperatorColor ) )
                    {
                        stopX = i;
                        break;
                    }
                }

                // Find vertical end
                for( int i = startY; i < bitmapHeight; i++ )
                {
                    pBitmap.getColor( curX, i, cutPixel );
                    if( cutPixel.equals( seperatorColor ) )
                    {
                        stopY = i;
                        break;
                    }
                }

                mBitmapArrayRects.add(new RectI(startX, startY, stopX - startX, stopY - startY));

                // Resume at end of this cut
                curX = stopX;
            }

            // Skip to next row
            while( curY < bitmapHeight )
            {
                // Moves curY down to the next row whose column-0 pixel is the separator, so the
                // rows just cut are not scanned again.
                pBitmap.getColor( 0, curY, cutPixel );
                if( cutPixel.equals( seperatorColor ))
                    break;

                curY++;
            }
        }

        return mBitmapArrayRects.size();
    }

}
