/*
 * Lays out and draws text whose buffer mixes plain characters with angle-bracket tags for fonts,
 * colours, shadows, links, bitmaps, margins, clipping, tabs and justification, and handles mouse
 * selection and link presses. reflow scans mTextBuffer: plain runs become pending atoms, tags
 * change the current style, margin and justification fields, processEmitAtoms fits pending atoms
 * into free spans via splitAtomListEmit, and emitNewLine closes each line into mLineList. onRender
 * draws those lines through drawAtomText. Edits, resizes and waking set mDirty, and onPreRender,
 * findHitAtom and getTextPosition reflow first when it is set, so hit-testing matches what is
 * drawn.
 */
package eu.velravan.playerandroid.Engine.gui.controls;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.SFX.SFXTrack;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GFXDrawUtil;
import eu.velravan.playerandroid.Engine.gfx.GFXTexHandle;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureProfile;
import eu.velravan.playerandroid.Engine.gfx.GFont;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout results (lines, bitmap refs, tags) and the scratch state that reflow advances while
 * scanning both live in fields, so reflow rebuilds all of them on each run and the input and
 * drawing methods read its results.
 */
public class GuiMLTextCtrl extends GuiControl
{
    //-----------------------------------------------------------------------------
    //Defines
    //-----------------------------------------------------------------------------

    final static int MaxBitmapHeight = 8388607;
    /**
     * Left margin that each reflow starts from; margin tags move it through setleftmargin.
     */
    static final int defaultLMargin = 0;
    /**
     * Right margin set by the constructor; reflow replaces it with the control width before any
     * layout.
     */
    static final int defaultRMargin = 100;
    /**
     * Justification set by the constructor; reflow replaces it with the profile's justify value.
     */
    static final GuiControlProfile.GuiAlignmentType defaultJustify = GuiControlProfile.GuiAlignmentType.left;

    /**
     * Face name and size pair cached with its font resource; allocFont reuses an entry when both
     * match, so atoms styled alike share one GFont.
     */
    public class Font
    {
        String faceName;
        int size;              //< Point size of the font
        /**
         * Replaced by allocFont with a resource set to the requested face and size.
         */
        GFont fontRes = new GFont(); //< Font resource used
    }

    /**
     * Bitmap cached under its name and name length, holding the texture loaded by allocBitmap.
     */
    public class Bitmap
    {
        String bitmapName;
        int bitmapNameLen;
        GFXTexHandle bitmapObject = new GFXTexHandle();
    }

    /**
     * Records the y position reached when a <tag:id> was parsed; ids are unique within one reflow.
     */
    public class LineTag
    {
        int id;
        int y;
    }

    /// Control display line.
	///
	/// Each GuiMLTextCtrl control is rendered in 'lines'. Lines are multiple
	/// atoms.
    public class Line
    {
        int textStart; ///< Start of the line from the global buffer
        int len;       ///< Line length
        int y;         ///< YStart Y position (starts at 0)
        /**
         * Taken from the current style's font size when emitNewLine closes the line, and used for
         * hit-testing and selection fills.
         */
        int height;    ///< Rectangle height

        /**
         * Copied from mCurDiv; non-zero makes onRender fill the line's full width with the profile
         * highlight colour.
         */
        int divStyle;  ///< Style to draw behind div
        /**
         * Shallow copy of mLineAtoms taken in emitNewLine, so the atoms themselves are the objects
         * the layout pass positioned.
         */
        List<Atom> atomList = new ArrayList<Atom>();
    }

    /// Bitmap block
	///
	/// Bitmap block element
    public class BitmapRef extends RectI
    {
        /**
         * Placed bitmap rectangle in control coordinates; while it overlaps the current line it
         * also sits in mBlockList and keeps text out of its horizontal span.
         */
        int textStart; ///< Where in the text buffer this element starts
        int len;     ///< Text length of this element
        Bitmap bitmap = new Bitmap();
    }

    /// Line Atom.
	///
	/// When the GuiMLTextCtrl is parsing the buffer it formats the text into
	/// atoms, which define elements of a display line. An example atom would
	/// be a text section that changes to a different colour, when this change
	/// occurs an atom is created so that display lines can be formatted.
    public class Atom
    {
        /**
         * Style stack taken from the reflow state when the atom was emitted; only element 0 is
         * used for drawing and measuring.
         */
        List<Style> style = new ArrayList<Style>();
        /**
         * Shared by the atoms emitted between one <a:...> tag and the tag that ends or replaces
         * it, so pressing any of them marks the whole link pressed.
         */
        URL url;
        int textStart;
        /**
         * Splitting may shorten len and hand the remaining characters to a new atom.
         */
        int len;

        /**
         * Set in splitAtomListEmit from mCurX after justification.
         */
        int xStart;
        /**
         * Set to the line's top y in emitNewLine.
         */
        int yStart;

        // These fields are only valid after the formatting process
        //  which happens inside of GuiMLTextCtrl::reflow.
        int width;
        int baseLine;
        int descent;

        /**
         * Set when clip mode cut the atom; drawAtomText then draws "..." after its text.
         */
        boolean isClipped;
    }

    /// Style
	/// Defines the style parameters for a given atom.
	/// Multiple atoms map to a single style.
    public class Style
    {
        /**
         * Set once an atom refers to this style; tag handlers then allocate a new style instead of
         * changing one that laid-out atoms already use.
         */
        boolean used;
        Font font = new Font();
        ColorI color = new ColorI();

        // linkColor is only used in conjuction with the URL.
        ColorI linkColor = new ColorI();
        /**
         * Used instead of linkColor while the atom's URL is pressed.
         */
        ColorI linkColorHL = new ColorI();

        // Some special effects.
        ColorI shadowColor = new ColorI();
        /**
         * Zero on both axes means drawAtomText skips the shadow pass.
         */
        Point2I shadowOffset = new Point2I();
    }

    /// URL
	/// Link span inside the text buffer.
    public class URL
    {
        /**
         * Position and length of the target text inside the <a:...> tag itself, not of the linked
         * text that follows the tag.
         */
        int textStart;
        int len;
        boolean mouseDown; /// Set while the link is pressed
        boolean noUnderline; // Set for links starting with "gamelink"
    }

    /**
     * Rebuilt by each reflow in increasing y order, which findHitAtom and getTextPosition rely on
     * to stop early.
     */
    protected List<Line> mLineList = new ArrayList<Line>();        ///< Visible lines
    /**
     * Cache for allocBitmap; cleared together with the fonts by freeResources.
     */
    protected List<Bitmap> mBitmapList = new ArrayList<Bitmap>();    ///< Bitmaps for display
    protected List<BitmapRef> mBitmapRefList = new ArrayList<BitmapRef>();///< List of bitmap refs from last reflow
    /**
     * Cache for allocFont; cleared by freeResources so the next reflow creates fresh fonts.
     */
    protected List<Font> mFontList = new ArrayList<Font>();    ///< Fonts for display
    protected List<LineTag> mTagList = new ArrayList<LineTag>();///< List of tags from last reflow

    // State variables used by reflow() and its utilities
    protected List<Style> mCurStyle = null; ///< Current display style
    /**
     * Pixel x where text starts after a line break; emitNewLine resets mCurX to it.
     */
    protected int mCurLMargin;      ///< Current left margin
    protected int mCurRMargin;      ///< Current right margin
    protected GuiControlProfile.GuiAlignmentType mCurJustify;       ///< Current justification
    protected int mCurDiv;          ///< If non-zero, the current line gets a div background
    protected int mCurY;            ///< Current Y position
    protected int mCurX;            ///< Current X position
    protected int mCurClipX;        ///< if > 0, trim atoms at this x location

    /**
     * Atoms already positioned on the line being built; emitNewLine copies them into a Line and
     * clears this list.
     */
    protected List<Atom> mLineAtoms = new ArrayList<Atom>(); ///< Atoms in current line
    /**
     * Text atoms emitted since the last processEmitAtoms call, not yet given an x position or
     * width.
     */
    protected List<Atom> mEmitAtoms = new ArrayList<Atom>(); ///< Atoms waiting to be laid out

    /**
     * Bitmap rectangles still overlapping the current line, in increasing x order and ending with
     * mSentinel, so the list is never empty during reflow.
     */
    protected List<BitmapRef> mBlockList = new ArrayList<BitmapRef>(); ///< Current boundry list
    /**
     * Zero-width, very tall block at the right edge of the control; it bounds the last free span
     * and emitNewLine never prunes it.
     */
    protected BitmapRef mSentinel = new BitmapRef(); ///< Sentinel at end of boundry list

    /**
     * Index of the next unread buffer character during reflow; tag handlers advance it past the
     * tag's closing '>'.
     */
    protected int mScanPos;         ///< Position in loop.

    protected StringBuffer mTextBuffer = new StringBuffer(); ///< Buffer of text to be parsed
    /**
     * Buffer index where the line being built starts; emitNewLine moves it to the end of the line
     * it closes.
     */
    protected int mLineStart;       ///< Start position of current Line.

    // Optional Tab Stops
    protected int[] mTabStops = null;
    protected int mTabStopCount = 0; //< Number of tabstops.
    /**
     * Index of the stop the next tab jumps to; emitNewLine resets it so each line uses the stops
     * from the first one.
     */
    protected int mCurTabStop = 0; //< Current tab stop

    protected SFXTrack mDeniedSound;

    // tag hit by client on mouse down, this tag will be
    // expanded on mouse up.
    protected URL mHitURL = null;;
    /**
     * URL of the link being parsed; set by <a:...>, cleared by </a>, and copied onto each text
     * atom emitted in between.
     */
    protected URL mCurURL = null;

    /**
     * Bottom of the lowest line or bitmap placed; becomes the control height when the profile
     * auto-sizes.
     */
    protected int mMaxY = 0;      ///< Maximum Y value set in reflow()

    // line currently select by the up cursor key
    protected int mVertMoveAnchor = 0;
    protected boolean mVertMoveAnchorValid = false;

    // data used for text editing
    protected GFont mFont;
    protected boolean mIsEditCtrl = false;
    protected int mSelectionAnchor = 0;
    /**
     * Screen point of the last mouse press, compared with the release point to tell a click from a
     * drag.
     */
    protected Point2I mSelectionAnchorDropped;
    /**
     * Buffer index of the caret; setCursorPosition keeps it between 0 and the buffer length.
     */
    protected int mCursorPosition = 0;
    /**
     * Limit used by insertChars; values of 0 or below mean no limit.
     */
    protected int mMaxBufferSize = -1;

    /**
     * Applied by onAdd when non-empty and again by inspectPostApply.
     */
    protected String mInitialText = "";

    /**
     * Starts with mDirty set so the first pre-render runs reflow; fields declared further down the
     * class are initialised here too.
     */
    public GuiMLTextCtrl()
    {
        mCurStyle = null;
        mCurLMargin = defaultLMargin;
        mCurRMargin = defaultRMargin;
        mCurJustify = defaultJustify;
        mCurDiv = 0;
        mCurY = 0;
        mCurClipX = 0;
        mLineAtoms = new ArrayList<Atom>();
        mScanPos = 0;
        mCurX = 0;
        mMaxY = 0;
        mCurURL = null;
        mLineStart = 0;
        mVertMoveAnchor = 0;
        mVertMoveAnchorValid = false;
        mIsEditCtrl = false;
        mSelectionAnchor = 0;
        mCursorPosition = 0;
        mMaxBufferSize = -1;
        mInitialText = "";
        mSelectionActive = false;
        mSelectionStart = 0;
        mSelectionEnd = 0;
        mLineSpacingPixels = 2;
        mAllowColorChars = true;
        mUseURLMouseCursor = false;
        mDirty = true;
        // Full strength: drawAtomText scales shadow alpha by mAlpha / 255.
        mAlpha = 255;
        mHitURL = null;
        mActive = true;
    }

    /**
     * Draws buffer characters start up to end of one atom, which may be only part of it when a
     * selection splits it. Unselected text gets an optional shadow pass and the link or plain
     * colour; selected text gets a highlight box spanning the line height and the profile's
     * highlight font colour. Positions add the atom's layout position to the render offset.
     */
    void drawAtomText(boolean selected, int start, int end, Atom atom, Line line, Point2I offset)
    {
        // draw a single atom text in a line
        Point2I at = new Point2I();
        String textPtr;

        GFont font = atom.style.get(0).font.fontRes;

        int offsetX = 0;

        // When drawing from inside the atom, x moves right by the width of the atom's characters
        // before start; for an atom starting at 10 drawn from 12, that is the width of its first
        // two characters.
        if (start != atom.textStart)
         offsetX += font.getStrNWidth(mTextBuffer.substring(atom.textStart), start - atom.textStart);

        at.x = offset.x + atom.xStart + offsetX;
        at.y = offset.y + atom.yStart;

        ColorI color;
        
        // Links use linkColorHL while pressed and linkColor otherwise; other text uses the style
        // colour.
        if (atom.url != null)
         color = atom.url.mouseDown ? atom.style.get(0).linkColorHL : atom.style.get(0).linkColor;
        else
         color = atom.style.get(0).color;

        textPtr = mTextBuffer.substring(start);
        int length = end - start;

        GFXDrawUtil drawUtil = GLESDevice.GFX.getDrawUtil();

        if (selected == false)
        {
            if (atom.style.get(0).shadowOffset.x!=0 || atom.style.get(0).shadowOffset.y!=0)
            {
               ColorI sc = atom.style.get(0).shadowColor;
               // Shadow alpha is scaled by mAlpha: alpha 200 with mAlpha 128 gives 200*128/255 =
               // 100 after integer division.
               sc = new ColorI(sc.red, sc.green, sc.blue, mAlpha * sc.alpha / 255);
               drawUtil.setBitmapModulation(sc);

               // The shadow is drawn first at the shadow offset so the main text covers it.
               drawUtil.drawTextN(font, at.add(atom.style.get(0).shadowOffset), textPtr, length,mAllowColorChars ? mProfile.fontColor : null, 0, 0.0F);
            }

            drawUtil.setBitmapModulation(color);

            drawUtil.drawTextN(font, at, textPtr, length,mAllowColorChars ? mProfile.fontColor : null, 0, 0.0F);
            if (atom.isClipped)
            {
                // The ellipsis starts right after the drawn characters.
                at.x += font.getStrNWidth(textPtr, length);
                drawUtil.drawTextN(font, at, "...", 3, mAllowColorChars ? mProfile.fontColor : null, 0, 0.0F);
            }
        }
        else
        {
            // The highlight box starts at the text's x, covers the whole line height plus one
            // pixel, and is one pixel wider than the selected text.
            RectI selectionRect = new RectI();
            selectionRect.point.x = at.x;
            selectionRect.point.y = line.y + offset.y;
            selectionRect.extent.x = font.getStrNWidth(textPtr, length) + 1;
            selectionRect.extent.y = line.height + 1;
            drawUtil.drawRectFill(selectionRect, mProfile.fillColorHL);

            drawUtil.setBitmapModulation(mProfile.fontColorHL);

            drawUtil.drawTextN(font, at, textPtr, length, mAllowColorChars ? mProfile.fontColor : null, 0, 0.0F);
            if (atom.isClipped)
            {
                at.x += font.getStrNWidth(textPtr, end - atom.textStart);
                drawUtil.drawTextN(font, at, "...", 3, mAllowColorChars ? mProfile.fontColor : null, 0, 0.0F);
            }
        }
        if (atom.url != null)
        {
            if (atom.url.noUnderline)
            {
                at.y = at.y + atom.baseLine + 2;
                at.x = at.x + font.getStrNWidth(textPtr, end - atom.textStart);
                drawUtil.drawLine(at, at, color);
            }
        }
    }

    /**
     * Draws the lines in order, filling those with a div style first, then draws each atom,
     * splitting atoms that overlap the selection into unselected, selected and unselected parts.
     */
    @Override
    public void onRender(Point2I offset, RectI updateRect)
    {
        super.onRender(offset, updateRect);

        GFXDrawUtil drawUtil = GLESDevice.GFX.getDrawUtil();

        int lineCount = mLineList.size();

        // For left, center or right justification the block of lines is centred vertically, using
        // the first atom's font size as each line's height: a 100-pixel control with 3 lines of
        // size 20 shifts down by (100 - 60) / 2 = 20. With no lines, or a first line without
        // atoms, no shift is applied.
        if (mCurJustify == GuiControlProfile.GuiAlignmentType.center || mCurJustify == GuiControlProfile.GuiAlignmentType.left || mCurJustify == GuiControlProfile.GuiAlignmentType.right)
        {
         if (mLineList.size() != 0 && mLineList.get(0).atomList.size() != 0)
          offset = offset.add(new Point2I(0, (this.getHeight() - lineCount * mLineList.get(0).atomList.get(0).style.get(0).font.fontRes.getFontSize()) / 2));      
        }


       for(BitmapRef ref : mBitmapRefList)
       {
            ref.point.add(offset);
            if (ref.overlaps(updateRect))
            {
                drawUtil.clearBitmapModulation();
            }
       }

       RectI bounds;

        offset.add(mProfile.textOffset);

        for(Line line : mLineList)
        {
            // Full control width at the line's y, used for the div background.
            bounds = new RectI(offset.x, offset.y + line.y, getWidth(), line.height);

            if (line.divStyle != 0)
                drawUtil.drawRectFill(bounds, mProfile.fillColorHL);

            for(Atom atom : line.atomList)
            {
                // mSelectionEnd is inclusive, so an atom overlaps when the selection ends at or
                // after its first character and starts before its end.
                if (mSelectionActive && mSelectionEnd >= atom.textStart && mSelectionStart < (atom.textStart + atom.len))
                {
                    // we're drawing a selection...
                    int selectionStart = Math.max(atom.textStart, mSelectionStart);
                    // The +1 turns the inclusive selection end into an exclusive bound: for an
                    // atom covering 10..14 and a selection 12..20, characters 10..12 are drawn
                    // plain and 12..15 selected.
                    int selectionEnd = Math.min(atom.textStart + atom.len, mSelectionEnd + 1);

                    if (selectionStart > atom.textStart)
                     drawAtomText(false, atom.textStart, selectionStart, atom, line, offset);

                    drawAtomText(true, selectionStart, selectionEnd, atom, line, offset);

                    // Trailing unselected part, drawn when the selection ends inside the atom.
                    if(selectionEnd < (atom.textStart + atom.len))
                     drawAtomText(false, selectionEnd, atom.textStart + atom.len, atom, line, offset);
                }
                else
                {
                    drawAtomText(false, atom.textStart, atom.textStart + atom.len, atom, line, offset);
                }
            }
        }
        // Resets the modulation colour that drawing the atoms left set.
        drawUtil.clearBitmapModulation();
    }

  ///-----------------------------------------------------------------------------

    /// Puts the line buffers in a consistent state for reflow.
    void freeLineBuffers()
    {
        // Clears layout results and the pressed link, and sets mDirty so the next pre-render
        // reflows; reflow clears mDirty right after calling this.
        mLineList.clear();
        mBitmapRefList.clear();
        mTagList.clear();
        mHitURL = null;
        mDirty = true;
    }

    /** This method should only be used when the control goes to sleep. */
    void freeResources()
    {
        // Drops the cached fonts and bitmaps; reflow recreates them through allocFont and
        // allocBitmap when the control next lays out.
        for(Font fnt : mFontList)
        {
            fnt.fontRes = null;
            fnt.faceName = null;
        }

        for(Bitmap bm : mBitmapList)
        {
            bm.bitmapObject = null;
        }

        mFontList.clear();
        mBitmapList.clear();

        // make sure reflow re-allocates:
        mDirty = true;

        freeLineBuffers();
    }

    @Override
    public void onSleep()
    {
        // Resources are freed before the base class sleeps; onWake sets mDirty so the next reflow
        // rebuilds them.
        freeResources();
        super.onSleep();
    }

    @Override
    public boolean onAdd()
    {
        // Returns false when the base class refuses the control; otherwise a non-empty
        // mInitialText replaces the buffer.
        if(super.onAdd() == false)
            return false;

        // set the initial text if one is given
        if (mTextBuffer != null)
        {
            if (!mInitialText.equalsIgnoreCase(""))
            {
                setText(mInitialText);
            }
        }
        return true;
    }

    @Override
    public boolean onWake()
    {
        // Fonts and bitmaps were released in onSleep, so a reflow is forced; returns false when
        // the base class fails to wake.
        if (super.onWake() == false)
         return false;
        // force a reflow:
        mDirty = true;
        return true;
    }

    @Override
    public void onPreRender()
    {
        super.onPreRender();
        // Layout runs lazily here, only when something has set mDirty since the last reflow.
        if (mDirty)
            reflow();
    }

    @Override
    protected void inspectPostApply()
   {
       // Re-applies mInitialText after the control's fields are edited, which also resets the
       // caret and selection, and keeps line spacing non-negative.
       super.inspectPostApply();
       setText(mInitialText);

       if (mLineSpacingPixels < 0)
        mLineSpacingPixels = 0;   
   }

    @Override
    public void parentResized(RectI oldParentRect, RectI newParentRect)
    {
        // Line width depends on the control width, so a parent resize forces a reflow.
        super.parentResized(oldParentRect, newParentRect);
        mDirty = true;
    }

    /**
     * Set by anything that changes text or geometry; cleared only at the start of reflow.
     */
    protected boolean mDirty;
    /**
     * Factor out of 255 applied to shadow alpha in drawAtomText.
     */
    protected int mAlpha;
    protected int mLineSpacingPixels;
    /**
     * When set, the profile font colour is passed to each drawTextN call; otherwise null is
     * passed.
     */
    protected boolean mAllowColorChars;
    protected boolean mUseURLMouseCursor;

    ///-----------------------------------------------------------------------------

    int getNumChars()
    {
        // Counts raw buffer characters, tags included.
        if (mTextBuffer != null)
         return mTextBuffer.length();
        return 0;
    }

    String getText()
    {
        // Raw buffer, tags included; getTextContent returns the same string.
        return mTextBuffer.toString();
    }

    String getTextContent()
    {
        return mTextBuffer.toString();
    }

    @Override
    public String getScriptValue()
    {
        // The script value is the raw tagged buffer.
        return getTextContent();
    }

    @Override
    public void setScriptValue(String value)
    {
        // Assigning a script value replaces the whole buffer through setText.
        setText(value);
    }

    public void setText(String text)
    {
        // Replaces the buffer, moves the caret to 0, clears the selection and marks the layout
        // dirty; the reflow itself happens at the next pre-render or hit test.
        mTextBuffer.setLength(0);
        mTextBuffer.append(text);

        setCursorPosition(0);

        clearSelection();
        mDirty = true;
        scrollToTop();
    }

    void addText(String txt, boolean reformat)
    {
        // Appends to the buffer; only with reformat set are the caret and selection reset and the
        // layout marked dirty, so appended text shows once something sets mDirty.
        mTextBuffer.append(txt);
        if (reformat)
        {
            setCursorPosition(0);

            clearSelection();
            mDirty = true;
            scrollToTop();
        }
    }

    /**
     * Clamps the caret into the buffer and returns true when clamping happened. Any position from
     * length-1 upward snaps to the buffer end: with 10 characters, 9 and 12 both give 10, while 5
     * stays 5 and returns false.
     */
    boolean setCursorPosition( int newPosition )
    {
        if( newPosition < 0 )
        {
            mCursorPosition = 0;
            return( true );
        }
        else
            // forward delete at end of buffer
            if( newPosition >= mTextBuffer.length()-1)
            {
                mCursorPosition = mTextBuffer.length();
                return( true );
            }

        mCursorPosition = newPosition;
        return( false );
    }

    /**
     * Writes the top and bottom of a vertical caret for mCursorPosition into cursorTop and
     * cursorBottom. The caret sits at an atom's start when the cursor precedes it, inside it at
     * the measured text width, or after the last atom passed.
     */
    void getCursorPositionAndColor(Point2I cursorTop, Point2I cursorBottom, ColorI color)
    {
        color = mProfile.cursorColor;

        // find the correct line
        for(int index =0; index < mLineList.size(); index++)
        {
            // A cursor at the buffer end lies past every line's range, so the last line is chosen
            // whenever no earlier line contains the cursor.
            Line line = mLineList.get(index);

            // if its not this line or  the end of the text buffer
            // need to test end of buffer (cursorPos == buffSize)
            // because if we allow the cursor pos to go beyond the last
            // character in the buffer, the assumption is that the
            // user wants to type in text at the end of the buffer...
            if (mCursorPosition < line.textStart + line.len || index == mLineList.size() - 1)
            {
                // found the line
                int start = line.y;
                int dist = line.height;
                // Caret x when the cursor lies after every atom of the line; stays 0 for a line
                // without atoms.
                int lastX = 0;
                for(Atom atom: line.atomList)
                {
                    // The cursor falls in a gap before this atom, such as characters consumed by a
                    // tag, so the caret goes to the atom's left edge.
                    if (mCursorPosition < atom.textStart)
                    {
                     setCaret(cursorTop, cursorBottom, atom.xStart, start, dist);
                     return;
                    }

                    // Atoms ending before the cursor are passed over; a cursor exactly at an
                    // atom's end is measured below and lands on its right edge.
                    if (mCursorPosition > (atom.textStart + atom.len))
                    {
                        lastX = atom.xStart + atom.width;
                        continue;
                    }

                    // Caret x is the atom's left edge plus the width of its characters before the
                    // cursor: cursor 13 in an atom starting at 10 adds the width of three
                    // characters.
                    int cursorX = atom.xStart + atom.style.get(0).font.fontRes.getStrNWidth(mTextBuffer.toString().substring(atom.textStart), mCursorPosition - atom.textStart);
                    ColorI cp = atom.style.get(0).color;
                 
                    setCaret(cursorTop, cursorBottom, cursorX, start, dist);
                    return;
                }

                setCaret(cursorTop, cursorBottom, lastX, start, dist);
                return;
            }
        }
    }

  /**
   * cursorTop and cursorBottom share x, and cursorBottom lies dist pixels below cursorTop.
   */
  private void setCaret( Point2I cursorTop, Point2I cursorBottom, int x, int top, int dist)
  {
      cursorTop.x = x;
      cursorTop.y = top;
      cursorBottom.x = x;
      cursorBottom.y = top + dist;
  }

    @Override
    public void onMouseDown(GuiEvent mouseEvent)
    {
        // On press, records a hit link as pressed unless the control is editable, takes focus and
        // mouse capture, and drops the selection anchor at the clicked buffer position.
        if (mActive == false)
            return;

        // search for the hit lines:
        Atom atom = findHitAtom(globalToLocalCoord(mouseEvent.mousePoint));
        // Link presses are tracked only in non-editable controls; onMouseUp confirms or cancels
        // the press.
        if (atom != null && mIsEditCtrl == false)
        {
            mouseLock();
            mHitURL = atom.url;

            if (mHitURL != null)
                mHitURL.mouseDown = true;
        }

        setFirstResponder();
        mouseLock();

        mSelectionActive = false;
        mSelectionAnchor = getTextPosition(globalToLocalCoord(mouseEvent.mousePoint));
        // Kept in screen coordinates so onMouseUp can measure how far the mouse moved.
        mSelectionAnchorDropped = mouseEvent.mousePoint;

        // clamp the anchor to the buffer
        if (mSelectionAnchor < 0)
            mSelectionAnchor = 0;
        else
            if (mSelectionAnchor >= (mTextBuffer.length() - 1))
            mSelectionAnchor = mTextBuffer.length();

        // reset this
        mVertMoveAnchorValid = false;       
    }
  

    //-----------------------------------------------------------------------------

    @Override
    public void onMouseDragged(GuiEvent mouseEvent)
    {
        // Only the control holding mouse capture, which onMouseDown takes, handles drags.
        if (mActive == false || this.getRoot().getMouseLockedControl() != this)
            return;

        Atom atom = findHitAtom(globalToLocalCoord(mouseEvent.mousePoint));
        boolean hit = false;
        // Pressed state follows whether the pointer is still over the same link, so dragging off
        // un-highlights it and dragging back highlights it again.
        if (atom != null && atom.url != null && atom.url.equals(mHitURL))
            hit = true;
        if (mHitURL != null && hit != mHitURL.mouseDown)
            mHitURL.mouseDown = hit;

        // The selection only changes when no link was pressed.
        if (mHitURL == null)
        {
            // search for the hit lines if we're not on a URL
            int newSelectionEnd = getTextPosition(globalToLocalCoord(mouseEvent.mousePoint));
            if (newSelectionEnd < 0)
                newSelectionEnd = 0;
            else
                if (newSelectionEnd > mTextBuffer.length())
                newSelectionEnd = mTextBuffer.length();

            // Selection bounds are inclusive: dragging from anchor 4 to position 9 selects 4..8,
            // and from anchor 4 back to 2 selects 2..3.
            if (newSelectionEnd == mSelectionAnchor)
            {
                // mouse didn't move off of anchor
                mSelectionActive = false;
            }
            else
                if (newSelectionEnd > mSelectionAnchor)
            {
                // dragging forward
                mSelectionActive = true;
                mSelectionStart = mSelectionAnchor;
                mSelectionEnd = newSelectionEnd - 1;
            }
            else if (newSelectionEnd < mSelectionAnchor)
            {
                // dragging backward
                mSelectionStart = newSelectionEnd;
                mSelectionEnd = mSelectionAnchor - 1;
                mSelectionActive = true;
            }

            // The caret follows the drag end, and mDirty forces a relayout before the next hit
            // test or draw.
            setCursorPosition(newSelectionEnd);
            mDirty = true;
        }
    }

    @Override
    public void onMouseUp(GuiEvent mouseEvent)
    {
        // Releasing over the pressed link completes the link click without moving the caret;
        // otherwise a release less than 3 pixels from the press cancels the selection, and the
        // caret jumps to the release point.
        if (mActive == false || this.getRoot().getMouseLockedControl() != this)
            return;

        mouseUnlock();

        Atom hit = findHitAtom(globalToLocalCoord(mouseEvent.mousePoint));
        // The press counts only if released over an atom of the same URL while it is still shown
        // pressed.
        if (mHitURL != null && hit != null && hit.url != null && hit.url.equals(mHitURL) && mHitURL.mouseDown)
        {
            mHitURL.mouseDown = false;

            // text of the clicked link
            mTextBuffer.substring(mHitURL.textStart, mHitURL.textStart + mHitURL.len);

            mHitURL = null;
            return;
        }

        // turn off any valid selections...
        // check to see if we've moved 3 or more pixels from the anchor
        if (mouseEvent.mousePoint.substract(mSelectionAnchorDropped).len() < 3)
            mSelectionActive = false;

        // set the cursor to the position of the mouse click
        setCursorPosition(getTextPosition(globalToLocalCoord(mouseEvent.mousePoint)));

        // reset this
        mVertMoveAnchorValid = false;
    }

    /**
     * Inserts the first len characters of str at start, shortened so the buffer stays below
     * mMaxBufferSize, and shifts the caret when it is at or after start. Must not be called with
     * an active selection, and start may not exceed the buffer length.
     */
    void insertChars(String str, int len, int start)
    {
        if (isSelectionActive())
            console.AssertFatal(false, "GuiMLTextCtrl::insertChars: don't use this function when there's a selection active!");

        console.AssertFatal(start <= mTextBuffer.length(), "GuiMLTextCtrl::insertChars: can't insert outside of current text!");

        // don't want the buffer to get too big so clip it here:
        int buffSize = mTextBuffer.length();
        // Keeps one position of headroom below the limit: with a limit of 100, 95 characters and
        // len 10, len becomes 4 and the buffer ends at 99 characters.
        if (mMaxBufferSize > 0 && ((buffSize + len + 1) > mMaxBufferSize))
            len = mMaxBufferSize - mTextBuffer.length() - 1;

        // Nothing is inserted when the buffer already reached the limit or len was zero or
        // negative.
        if (len <= 0)
            return;

        // insert in oursize buffer the characters at position
        mTextBuffer.insert(start, str.substring(0, len));

        // update cursor position if it's ahead our current point
        if (mCursorPosition >= start)
            mCursorPosition += len;

        console.AssertFatal(mCursorPosition <= mTextBuffer.length(), "GuiMLTextCtrl::insertChars: bad cursor position");

        // recompute control size/reflow text etc
        mDirty = true;
    }

    void deleteChars(int start, int end)
    {
        // Removes characters from start up to, but not including, end and pulls the caret back;
        // must not be called with an active selection.
        console.AssertFatal(false == isSelectionActive(), "GuiMLTextCtrl::deleteChars: don't use this function when there's a selection active");
        console.AssertFatal(start <= mTextBuffer.length() && end <= mTextBuffer.length(), "GuiMLTextCtrl::deleteChars: can't delete outside of current text (" + start +", "+end +", "+ mTextBuffer.length() + ")");
        console.AssertFatal(start <= end, "GuiMLTextCtrl::deleteChars: invalid delete range");


        mTextBuffer.delete(start, end);

        // update cursor position if it's ahead our current point
        if (mCursorPosition > start)
        {
            // A caret inside the removed span moves to start, and one beyond it moves back by the
            // removed count: deleting 3..7 sends caret 5 to 3 and caret 10 to 6.
            if (mCursorPosition > start && mCursorPosition <= end)
                mCursorPosition = start;
            else
                mCursorPosition -= (end - start);
        }

        console.AssertFatal(mCursorPosition <= mTextBuffer.length(), "GuiMLTextCtrl::deleteChars: bad cursor position");

        // recompute control size/reflow text etc
        mDirty = true;
    }

    void copyToClipboard(int anchor, int end)
    {
        console.AssertFatal(anchor < mTextBuffer.length() && end < mTextBuffer.length(), "GuiMLTextCtrl::copyToClipboard: can't copy outside of current text (" + anchor + ", " + end + ", " + mTextBuffer.length() + ")");
        console.AssertFatal(anchor <= end, "GuiMLTextCtrl::copyToClipboard: invalid copy range");
    }

    boolean isSelectionActive()
    {
        return (mSelectionActive);
    }

    void clearSelection()
    {
        // Bounds and flag are reset together so onRender draws no highlight.
        mSelectionStart = mSelectionEnd = 0;
        mSelectionActive = false;
    }

    Atom findHitAtom(Point2I localCoords)
    {
        // Returns the atom under a point in control coordinates, or null in gaps between atoms,
        // left of a line's first atom, past its last atom, or outside the lines. Lines are scanned
        // in increasing y and atoms in increasing x, which lets a point above the current line or
        // left of the current atom end the search.
        console.AssertFatal(mAwake, "Can't get the text position of a sleeping control.");

        // We need the math to match that in onRender

        if (mDirty)
            reflow();

        for(Line line : mLineList)
        {
            if (localCoords.y < line.y)
            {
                // its not on a line...
                return null;
            }

            // find the mouse in the line:
            if (localCoords.y >= line.y && localCoords.y < (line.y + line.height))
            {
                // now iterator through the atoms of the line:
                for(Atom atom : line.atomList)
                {
                    if (localCoords.x < atom.xStart)
                    {
                        // its not in an atom
                        return null;
                    }

                    if (localCoords.x < (atom.xStart + atom.width))
                    {
                        return atom;    // winner
                    }
                }
            }
        }

        return null;
    }

    int getTextPosition(Point2I localCoord)
    {
        // Maps a point in control coordinates to a buffer index: a line's start for points above
        // it, an atom's start for points left of it, the character position under the point inside
        // an atom, the line end past its last atom, and length-1 below all lines.
        console.AssertFatal(mAwake, "Can't get the text position of a sleeping control.");

        // We need the math to match that in onRender

        if (mDirty)
            reflow();

        for(Line line : mLineList)
        {
            if (localCoord.y < line.y)
            {
                // its not on a line, return start of line
                return line.textStart;
            }

            // find the mouse in the line:
            if (localCoord.y >= line.y && localCoord.y < (line.y + line.height))
            {
                // now iterator through the atoms of the line:
                for(Atom atom : line.atomList)
                {
                    if (localCoord.x < atom.xStart)
                    {
                        // its at the start of the atom
                        return atom.textStart;
                    }

                    // The offset getBreakPos gives for the width between the atom's left edge and
                    // the point is added to the atom's start.
                    if (localCoord.x < (atom.xStart + atom.width))
                    {
                        // we have the atom:
                        int offset = atom.style.get(0).font.fontRes.getBreakPos(mTextBuffer.substring(atom.textStart), atom.len, localCoord.x - atom.xStart, false);
                        return (atom.textStart + offset);
                    }
                }

                // its at the end of the line
                return (line.textStart + line.len);
            }
        }

        // its not in a line, return the end of the buffer
        return (mTextBuffer.length() - 1);
    }

    protected boolean mSelectionActive;
protected int mSelectionStart;
protected int mSelectionEnd;


    /**
     * Returns the cached font with the same face name and size, or creates one, sets its GFont to
     * that face and size, caches it and returns it.
     */
    Font allocFont(String fontName, int size)
    {
        Font ret = null;

        for(Font fnt : mFontList)
        {
            // cheap comparison first
            if (fontName.length() == fnt.faceName.length())
            {
                // likely a match, this is a expensive memory compare:
                if (fnt.faceName.equals(fontName) && size == fnt.size)
                 return fnt;

            }
        }

        // create the font:
        ret = new Font();

        ret.faceName = fontName;
        ret.size = size;

        ret.fontRes = new GFont();
        ret.fontRes.setFontSize(size);
        ret.fontRes.fontFace = fontName;

        mFontList.add(ret);
        return ret;
    }

    // for bitmap filenames:
    Bitmap allocBitmap(String bitmapName, int len)
    {
        // Returns a cached bitmap with the same name and length, or loads a texture for the name
        // with the persistent sRGB texture profile, caches it and returns it.
        Bitmap ret = null;

        // Iterate through mBitmapList and see if the bitmap is found
        for(Bitmap ptr : mBitmapList)
        {
            if (len == ptr.bitmapNameLen && ptr.bitmapName.equals(bitmapName))
            {
                ret = ptr;
                return ret;
            }
        }

        // setup the bitmap
        ret = new Bitmap();
        ret.bitmapName = bitmapName;
        ret.bitmapNameLen = len;
        ret.bitmapObject.set(ret.bitmapName, GFXTextureProfile.GFXTexturePersistentSRGBProfile, "allocBitmap() - ret->bitmapObject (line 963)");
        if (ret.bitmapObject != null)
        {
            mBitmapList.add(ret);
            return ret;
        }

        // couldn't open the bitmap
        ret = null;
        return ret;
    }

    /**
     * Records the current y for a tag id; a repeated id within one reflow is refused with a
     * warning and null is returned. mTagList is emptied by freeLineBuffers at the start of each
     * reflow.
     */
    LineTag allocLineTag(int id)
    {
        LineTag ret = null;

        // make sure we can add the tag
        for(LineTag ptr : mTagList)
        {
            if (ptr.id == id)
            {
                console.Warn("GuiMLTextCtrl - can't add duplicate line tags!");
                return null;
            }
        }

        // create the annonymous line tag
        ret = new LineTag();

        // set it up and add it
        ret.id = id;
        ret.y =  mCurY;

        mTagList.add(ret);
        return ret;
    }

    /**
     * Closes the line built so far, ending at buffer index newTextStart, and advances mCurY by its
     * height. The line's length is then extended to the end of its last atom, atoms get the line's
     * top as their y, bitmaps that end above the new mCurY leave mBlockList, and mMaxY grows if
     * needed.
     */
    void emitNewLine(int newTextStart)
    {
        mCurClipX = 0;

        // create a new line:
        Line nLine = new Line();
        // Line height comes from the style current when the line closes, not from the atoms on it.
        nLine.height = mCurStyle.get(0).font.fontRes.getFontSize();
        nLine.y = mCurY;
        nLine.textStart = mLineStart;
        nLine.len = newTextStart - nLine.textStart;

        // A call at the same index as the previous line's end adds no line and leaves mCurY, mCurX
        // and mBlockList unchanged; only mCurClipX was reset above.
        if (nLine.len == 0)
        {
            return;
        }

        mLineStart = newTextStart;

        // Shallow copy, because mLineAtoms is cleared below while the line keeps its atoms.
        nLine.atomList = (List<Atom>) ((ArrayList<Atom>) mLineAtoms).clone();
        nLine.divStyle = mCurDiv;
        mLineList.add(nLine);

        mCurX = mCurLMargin;

        mCurTabStop = 0;
        if (mLineAtoms.size() != 0)
        {
            // reformat the line according to the typesetting info we have:
            int maxBaseLine = 0;
            int descent = 0;

            for(int index=0; index < mLineAtoms.size(); index++)
            {
                Atom atom= mLineAtoms.get(index);

                if (atom.baseLine > maxBaseLine)
                    maxBaseLine = atom.baseLine;

                if (atom.descent > descent)
                    descent = atom.descent;

                // update the length of the line based on the last atom:
                if ((index) == mLineAtoms.size() - 1)
                {
                    // The line's length runs to the end of its last atom, and the next line starts
                    // there.
                    nLine.len = (atom.textStart + atom.len) - nLine.textStart;
                    mLineStart = (atom.textStart + atom.len);
                }
            }

            // update the y offsets of the mLineList
            for(Atom atom : mLineAtoms)
            {
                atom.yStart = mCurY;
            }
        }


        // now get ready for the next line!
        mCurY += nLine.height;
        
        mLineAtoms.clear();

        // Update the bitmap boundry list - the reference to the bitmap boundry element goes away when mCurY goes over.
        int elementIndex = 0;
        while(elementIndex < mBlockList.size())
        {
            BitmapRef ref = mBlockList.get(elementIndex);
            // A bitmap whose bottom is at or above the new line top no longer blocks text; the
            // sentinel's height keeps it in the list.
            if ((ref.point.y + ref.extent.y) <= mCurY)
            {
                mBlockList.remove(elementIndex);
            }
            else
                elementIndex++;
        }

        // Keep track of the Maximum Y value for an auto-sized control.
        if (mCurY > mMaxY)
            mMaxY = mCurY;

    }

    /**
     * Places a bitmap in the first free span of the current line that is wide enough, aligned by
     * the current justification, and adds it to mBlockList so later text flows around it; when no
     * span fits it opens new lines and tries again. Bitmaps wider than the space between the
     * margins are skipped.
     */
    void emitBitmapToken(Bitmap emitBitmap, int newTextStart, boolean pushingLine)
    {
        // First, determine the dimensions of the bitmap emitted into the displayList:

        if (mCurRMargin <= mCurLMargin)
            return;

        if ((mCurRMargin - mCurLMargin) < emitBitmap.bitmapObject.getWidth())
            return;

        BitmapRef nRect = new BitmapRef();
        nRect.bitmap = emitBitmap;
        // Recorded for drawing before its position is known; the search below fills in point.
        mBitmapRefList.add(nRect);

        nRect.extent.x = emitBitmap.bitmapObject.getWidth();
        nRect.extent.y = emitBitmap.bitmapObject.getHeight();

        // Push to a new line if required:
        while(pushingLine && mBlockList.get(0).equals(mSentinel) == false)
        {
            // With pushingLine set, lines are closed until the sentinel is first in mBlockList,
            // meaning no earlier bitmap still overlaps the line.
            emitNewLine(newTextStart);
        }

        // Run through the boundry list to find an appropriate location for the bitmap:
        while(true)
        {
            BitmapRef firstEntry = mBlockList.get(0);
            // The free span starts at the current x and is bounded by the right margin and the
            // next block to its right.
            int rightFreeXStart = mCurX;
            int rightFreeXEnd = mCurRMargin;

            for(int nextArrayPos = 0; nextArrayPos < mBlockList.size(); nextArrayPos++ )
            {
                BitmapRef boundry = mBlockList.get(nextArrayPos);

                if (boundry.point.x > rightFreeXStart)
                {
                    // The free span runs to this block's left edge or the right margin, whichever
                    // is nearer.
                    int end = (boundry.point.x < rightFreeXEnd) ? (boundry.point.x) : rightFreeXEnd;
                    int width = end - rightFreeXStart;
                    if (end > rightFreeXStart && width >= nRect.extent.x)
                    {
                        // found it:
                        int anchorStart = rightFreeXStart;
                        // Within a span of width 200, a 50-pixel bitmap lands at offset 75 when
                        // centred and 150 when right-justified.
                        if (mCurJustify == GuiControlProfile.GuiAlignmentType.center)
                            anchorStart += (width - nRect.extent.x) >> 1;
                        else
                            if (mCurJustify == GuiControlProfile.GuiAlignmentType.right)
                            anchorStart += (width - nRect.extent.x);

                        nRect.point.x = anchorStart;
                        nRect.point.y = mCurY;

                        // Inserting before the block that bounded the span keeps mBlockList in x
                        // order; mMaxY then grows to the bitmap's bottom if needed.
                        mBlockList.add(nextArrayPos, nRect);
                        if ((nRect.point.y + nRect.extent.y) > mMaxY)
                            mMaxY = nRect.point.y + nRect.extent.y;

                        return;
                    }
                }

                // Past this block, free space can only start at its right edge.
                if (rightFreeXStart < (boundry.point.x + boundry.extent.x))
                    rightFreeXStart = boundry.point.x + boundry.extent.x;
            }


            // couldn't fit the block, push to the next line:
            emitNewLine(newTextStart);
        }
    }

    /**
     * Queues an atom for buffer characters start up to start+length with the current style and
     * link; processEmitAtoms sets its width and position later. Nothing is queued when the margins
     * leave no room.
     */
    void emitTextToken(int start, int length)
    {
        // this function just appends the input token
    	// to the emmitter list.

        if (mCurRMargin <= mCurLMargin)
            return;

        // Create an atom for the emitted text:
        GFont font = mCurStyle.get(0).font.fontRes;

        Atom atom = new Atom();
        atom.url = mCurURL;

        // The atom shares the style list, and marking it used makes later tags copy the style
        // instead of changing this atom's look.
        atom.style = mCurStyle;
        mCurStyle.get(0).used = true;

        atom.textStart = start;
        atom.len = length;
        atom.isClipped = false;

        mEmitAtoms.add(atom);
        return;
    }

    /**
     * Lays out the queued atoms: on the current line it walks mBlockList, skipping blocks left of
     * mCurX, jumping past a block that covers mCurX, and filling the free span before the next
     * block through splitAtomListEmit. Atoms left over start a new line and the walk repeats.
     */
    void processEmitAtoms()
    {
        int wrapCount = 0;

        // Working copy, so mEmitAtoms is empty for the next run of text.
        List<Atom> emitAtoms = (List<Atom>) ((ArrayList<Atom>) mEmitAtoms).clone();

        mEmitAtoms.clear();

        while(emitAtoms.size() != 0)
        {
            Atom atom = emitAtoms.get(0);

            // found the atom - find a boundry that it'll fit in.
            int nextArrayPos = 0;

            // inner while loop to handle case where atom is too wide to fit on one line.
            while(mBlockList.size() > nextArrayPos && emitAtoms.size() != 0)
            {
                BitmapRef atomBoundry = mBlockList.get(nextArrayPos);

                if ((atomBoundry.point.x + atomBoundry.extent.x) <= mCurX)
                {
                    nextArrayPos++;
                }
                else
                    if (mCurX >= atomBoundry.point.x)
                {
                    // advance to next boundry
                    mCurX = atomBoundry.point.x + atomBoundry.extent.x;
                    nextArrayPos++;
                }
                else
                {
                    // The free span ends at the block's left edge, capped by the right margin and,
                    // in clip mode, by the clip x.
                    int end = (atomBoundry.point.x < mCurRMargin) ? atomBoundry.point.x : mCurRMargin;
                    if (mCurClipX > 0 && end > mCurClipX)
                        end = mCurClipX;
                    if (end > mCurX)
                    {
                        // found part of a boundry that we can fit the atom in:
                        emitAtoms = splitAtomListEmit(emitAtoms, end - mCurX);
                        if (emitAtoms.size() != 0)
                        {
                            // advance to next boundry
                            mCurX = atomBoundry.point.x + atomBoundry.extent.x;
                            nextArrayPos++;
                        }
                    }
                    else
                    {
                        // No room before this block, as when mCurX already sits at the clip x or
                        // right margin; the remaining atoms go to a new line.
                        break;
                    }
                }
            }

            // When no bitmap blocks remain and the first atom still could not be placed, the first
            // such failure in a call tries one more line; the next one returns and the remaining
            // atoms are not laid out.
            if (mBlockList.get(0).equals(mSentinel) && emitAtoms.size() != 0 && emitAtoms.get(0).equals(atom))
            {
                // the first atom could not be placed at all: try one more line, then bail
                if (wrapCount != 0)
                    return;
                wrapCount = 1;
            }

            // The new line ends at mScanPos, the scan position after the current token.
            if (emitAtoms.size() != 0)
                emitNewLine(mScanPos);
        }
    }

    /**
     * Fits atoms from the front of atomList into a span of width left, positions the fitted ones
     * from mCurX after justification, appends them to mLineAtoms and returns the atoms still to
     * place. In clip mode (mCurClipX > 0) text is cut with an ellipsis; otherwise an atom that
     * does not fit is split and the remainder stays in the list for the next span or line.
     */
    List<Atom> splitAtomListEmit(List<Atom> atomList, int left)
    {
        // do a top rail scan of the atom list until we *hit*
        // the left, or get split:
        //
        Atom lastAtom = null;
        List<Atom> outputList = new ArrayList<Atom>();

        boolean clipped = false;
        Atom atom = atomList.get(0);
        int curLength = 0;

        boolean first = true;
        int newAtomEnd;
        while (atom != null)
        {
            int len;
            String textItr;
            // calculate curLength:
            GFont font = atom.style.get(0).font.fontRes;

			//Only worry about breaking on spaces if we're doing auto-line-wrapping (mCurClipX <= 0)
            textItr =  mTextBuffer.substring(atom.textStart);
            if (mCurClipX > 0)
            {
                // find the end of the string:
                len = atom.len;
                newAtomEnd = font.getBreakPos(textItr, len, left - curLength, false);
                // Atoms that do not fit at all stay on the line with zero length and width, and
                // leave the list below because their length then equals newAtomEnd, so clip mode
                // carries no text to a later line.
                if (newAtomEnd == 0)
                {
                    // didn't fit, don't count this atom:
                    clipped = true;
                    atom.len = 0;
                    atom.width = 0;
                }
                else
                 if (newAtomEnd == atom.len)
                {
                    // atom fit no problem, count it it all - don't adjust the atom
                    //   (leave it as it was) - it needs it for a line recalc.
                    atom.width = font.getStrNWidth(textItr, newAtomEnd);
                    lastAtom = atom;
                }
                else
                {
                    // *some* of the atom fit, but we will need to chop it somewhere:
                    // try to find a point where we can squeeze the ... in:
                    int ellipsisWidth = font.getStrNWidth("...", 3);
                    // Partial fit: the break is searched again in a width reduced by the ellipsis,
                    // and the atom then gets the full remaining width so the ellipsis fills it.
                    newAtomEnd = font.getBreakPos(textItr, atom.len, left - curLength - ellipsisWidth, false);
                    if (newAtomEnd != 0)
                    {
                        atom.len = newAtomEnd;
                        atom.width = left - curLength;
                        atom.isClipped = true;
                        lastAtom = null;
                    }
                    else
                    {
                        clipped = true;
                        atom.len = 0;
                        atom.width = 0;
                    }
                }
            }
            else
            {
                // Wrap mode takes a partial fit only for the span's first atom or when the break
                // falls right after a space; otherwise the atom waits whole for the next span, so
                // only an atom opening a span is cut mid-word.
                newAtomEnd = font.getBreakPos(textItr, atom.len, left - curLength, true);
                if (newAtomEnd == 0 ||
                        (newAtomEnd < atom.len && mTextBuffer.charAt(atom.textStart + newAtomEnd - 1) != ' ' && first == false))
                {
                    break;
                }
                else
                {
                    atom.width = font.getStrNWidth(textItr, newAtomEnd);
                }
            }

            // Add the adjusted atom to the output list and adjust its length:
            curLength += atom.width;
            outputList.add(atom);

            // if an atom is clipped, or if the atom is not clipped, and the regionChar isn't in it..
			if (atom.isClipped || newAtomEnd == atom.len)
            {
                // Fully placed atoms leave the input list; a partial one is split in the else
                // branch below.
                atomList.remove(0);

                if (atomList.size() != 0)
                    atom = atomList.get(0);
                else
                    atom = null;
            }
            else
            {
                // The remainder becomes a new atom with the same style and link: if only "hello "
                // of "hello world" fits, the new atom starts 6 characters later with length 5.
                Atom leftOver = new Atom();
                leftOver.url = atom.url;
                leftOver.textStart = atom.textStart + newAtomEnd;
                leftOver.len = atom.len - newAtomEnd;
                leftOver.baseLine = atom.baseLine;
                leftOver.descent = atom.descent;
                leftOver.style = atom.style;
                leftOver.isClipped = false;

                atomList.remove(0);
                atomList.add(leftOver);
                atom.len = newAtomEnd;
                break;
            }

            // Stop once the span is full.
            if (curLength > left)
                break;

            first = false;
        }

        // if we were clipped, then turn the last atom we were able to fit in into a clipped painter.
        if (clipped)
        {
            // Clip mode left some atom unplaced, so the last atom that fit whole is shortened to
            // make room for "...".
            if (lastAtom != null)
            {
                GFont font;
                font = lastAtom.style.get(0).font.fontRes;

                int ellipsisWidth = font.getStrNWidth("...", 3);
                newAtomEnd = font.getBreakPos(mTextBuffer.substring(lastAtom.textStart), lastAtom.len, lastAtom.width - ellipsisWidth, false);
                if (newAtomEnd != 0)
                {
                    lastAtom.isClipped = true;
                    lastAtom.len = newAtomEnd;
                }
            }
        }

        // Update xstart to accomodate justification:
        if (mCurJustify == GuiControlProfile.GuiAlignmentType.center)
        {
            // Centering adds half the unused width before the first atom: a 200-pixel span holding
            // 120 pixels of text starts 40 pixels in, and right justification adds all 80.
            if (left > curLength)
                mCurX += (left - curLength) >> 1;
        }
        else
            if (mCurJustify == GuiControlProfile.GuiAlignmentType.right && left > curLength)
            {
                mCurX += left - curLength;
            }

        // Update xpos... these are "final" from the GetTextPosition point of view
        // until the line-setup stage of the next emitted line:
        while(outputList.size() != 0)
        {
            // Atoms are laid edge to edge from mCurX, which ends at the right edge of the last
            // one.
            outputList.get(0).xStart = mCurX;

            mCurX += outputList.get(0).width;
            mLineAtoms.add(outputList.get(0));
            outputList.remove(0);
        }

        // The returned list holds unplaced atoms, including any remainder from a split.
        return atomList;
    }

    ///-----------------------------------------------------------------------------

    static int scanforchar(String buf, int pos, char c)
    {
        // Returns the index of c, or -1 when the scan first stops at NUL, ':', '>', a newline or the end,
        // or when c sits right at pos. Example: "<tag:12>" scanned from 5 for '>' gives 7, while
        // "<tag:>" gives -1.
        int offset = pos;

        while (offset < buf.length() && (buf.charAt(offset) != c) && (buf.charAt(offset) != 0) && (buf.charAt(offset) != ':') && (buf.charAt(offset) != '>') && (buf.charAt(offset) != '\n'))
        {
            offset++;
         }

        if (offset < buf.length() && (buf.charAt(offset) == c) && pos != offset)
            return offset;
        else
            return -1;
    }

    static int scanforURL(String buf, int pos, char c)
    {
        // Same scan as scanforchar except that ':' does not stop it, so the scanned text may
        // contain colons.
        int offset = pos;

        while (offset < buf.length() && (buf.charAt(offset) != c) && (buf.charAt(offset) != 0) && (buf.charAt(offset) != '>') && (buf.charAt(offset) != '\n'))
            offset++;

        if (offset < buf.length() && (buf.charAt(offset) == c) && pos != offset)
            return offset;
        else
            return -1;
    }



    List<Style> allocStyle(List<Style> from)
    {
        // Returns a style stack whose top is a new, unused copy of from's top, sharing its font
        // and its colour and offset objects, with from's own entries below; a null or empty from
        // gives a one-entry stack with no font and fresh colours. Tag handlers call it before
        // changing a style that atoms already use.
        Style style = new Style();
        style.used = false;

        if (from == null || from.size() == 0)
        {
            style.font = null;
            List<Style> list = new ArrayList<Style>();
            list.add(style);

            return list;
        }


    Style fromStyle = from.get(0);
    style.font = fromStyle.font;
    style.color = fromStyle.color;	// for now, just copy the colour set
    style.linkColor = fromStyle.linkColor;
    style.linkColorHL = fromStyle.linkColorHL;	// for now, just copy the colour set

    style.shadowColor = fromStyle.shadowColor;
    style.shadowOffset = fromStyle.shadowOffset;

    // Cloning the list leaves earlier atoms holding the old stack with the old top.
    List<Style> ret =(List<Style>) ((ArrayList<Style>) from).clone();
    ret.remove(0);

    ret.add(0, style);

    return ret;
    }


    static int getHexVal(char hex)
    {
        // Digits give 0..9 and letters count from 10 at 'A' or 'a'; other characters give -1. Two
        // characters combine as high*16+low, so "ff" gives 255 and "80" gives 128.
        if ((hex >= '0') && (hex <= '9'))
        {
            return hex - '0';
        }

        if ((hex >= 'A') && (hex <= 'Z'))
        {
            return hex - 'A' + 10;
        }

        if ((hex >= 'a') && (hex <= 'z'))
        {
            return hex - 'a' + 10;
        }

        return -1;
    }


    ///-----------------------------------------------------------------------------
    // reflow.
    //
    // This method chops the buffer up into atoms and builds mLineList with them.
    // It handles the display state (mCurJustify and mCurStyle) and performs the
    // necessary typesetting.
    //

    void reflow()
    {
        // Rebuilds the whole layout from the buffer each time, resetting the style to the profile
        // font and colour, the margins to 0 and the control width, and the block list to just the
        // sentinel.
        console.AssertFatal(mAwake, "Can't reflow a sleeping control.");

        // freeLineBuffers sets mDirty, so it must run before mDirty is cleared, or the control
        // would reflow again on the next pre-render.
        freeLineBuffers();    // free mLineList, Bitmap and Tag lists
        mDirty = false;

        // init scan variables:
        mScanPos = 0;
        mLineList.clear();
        mCurStyle = allocStyle(null);

        mCurStyle.get(0).font = allocFont(mProfile.fontCharset,mProfile.fontSize);
        if (mCurStyle.get(0).font == null)
            return;

        mCurStyle.get(0).color = mProfile.fontColor;
        mCurStyle.get(0).shadowColor = mProfile.fontColor;       // color should match font by default, with off
        mCurStyle.get(0).shadowOffset.set(0, 0);      // shadow off by default

        // set display control variables:
        int rightMargin = getWidth();

        mCurLMargin = defaultLMargin;
        mCurRMargin = rightMargin;
        mCurJustify = mProfile.justify;
        mCurDiv = 0;
        mCurY = 0;
        mCurX = 0;
        mCurClipX = 0;

        mLineAtoms.clear();

        // setup the sentinel:
        mSentinel.point.x = rightMargin;
        mSentinel.point.y = 0;
        mSentinel.extent.x = 0;
        // The sentinel's height keeps emitNewLine's bottom test from ever pruning it.
        mSentinel.extent.y = MaxBitmapHeight;

        mLineStart = 0;       // first Line starts at 0 in the buffer

        mEmitAtoms.clear();
        mMaxY = 0;

        mBlockList.clear();
        // get(0) is read throughout layout, so the list must never be empty.
        mBlockList.add(mSentinel);//to ensure that it's not empty.

        // Tab stops last for one reflow: each reflow starts with none until a <tab:...> tag.
        mTabStops = new int[0];
        mCurTabStop = 0;
        mTabStopCount = 0;

        mCurURL = null;

        // Main text formatting state machine:

        while (mTextBuffer.length() > mScanPos)
        {
            char c = mTextBuffer.charAt(mScanPos);

            if (c == '\n')
            {
                // The line ends before the newline character; pending atoms are laid out first so
                // they belong to it.
                int firstScanPos = mScanPos;
                mScanPos++;

                processEmitAtoms();
                emitNewLine(firstScanPos);
                // A div background lasts only until the end of the line it was set on.
                mCurDiv = 0;
            }
            else
                if (c == '\t')
            {
                int firstScanPos = mScanPos;
                mScanPos++;

                processEmitAtoms();

                // A tab moves x to the next stop only if that stop lies to the right: with stops
                // 40 and 100 and x at 30, the first tab goes to 40, the second to 100, and a third
                // leaves x alone. Without stops a tab only ends the current text run.
                if (mTabStopCount != 0)
                {
                    // Max, just in case tabstops were not monitonic...
                    if (mCurTabStop < mTabStopCount && mCurX < mTabStops[mCurTabStop])
                        mCurX = mTabStops[mCurTabStop];

                    mCurTabStop++;
                }
            }
            else
                if (c == '<')
            {
                // Tags are read from the scan position: indices below count from the '<'.
                String str = mTextBuffer.substring(mScanPos);
                // str starts at '<', so the offsets below count from there; malformed or unknown
                // tags are emitted as text through textemit, starting with the '<'.
                if (str.substring(1).startsWith("br>"))
                {
                    mScanPos += 4;
                    int newTextStart = mScanPos;

                    processEmitAtoms();
                    emitNewLine(newTextStart);

                    mCurDiv = 0;
                    continue;
                }
                else
                  if (str.substring(1).startsWith("font:"))
                {
                    // In "<font:Arial:14>" the name starts at index 6, startOffset is the second
                    // ':' at 11 and offset the '>' at 14; a size of 0 or above 64 makes the tag
                    // plain text.
                    int startOffset = scanforchar(str, 6, ':');
                    if (startOffset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    int offset = scanforchar(str, startOffset + 1, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    int fontSize = Integer.parseInt(str.substring(startOffset + 1, offset));
                    if (fontSize == 0 || fontSize > 64)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    mScanPos += offset + 1;

                    Font fnt = allocFont(str.substring(6, startOffset), fontSize);

                    if (fnt != null)
                    {
                        // Copy-on-write: a style already used by atoms is replaced by a copy
                        // before the change, so earlier text keeps its font.
                        if (mCurStyle.get(0).used)
                            mCurStyle = allocStyle(mCurStyle);
                        mCurStyle.get(0).font = fnt;
                    }
                    continue;

                }
                else
                  if (str.substring(1).startsWith("tag:"))
                {
                    int offset = scanforchar(str, 5, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    // "<tag:7>" records the current y under id 7.
                    allocLineTag(Integer.parseInt(str.substring(5, offset)));
                    mScanPos += offset + 1;
                    continue;
                }
                else
                    if (str.substring(1).startsWith("color:"))
                {
                    int offset = scanforchar(str, 7, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }


                    // Only six or eight hex digits are accepted: '>' at 13 for "<color:RRGGBB>",
                    // or at 15 with alpha; with six digits alpha is 255. "<color:ff8000>" gives
                    // red 255, green 128, blue 0.
                    if (offset != 13 && offset != 15)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    ColorI newColour = new ColorI();
                    newColour.red =  getHexVal(str.charAt(7)) * 16 + getHexVal(str.charAt(8));
                    newColour.green =  getHexVal(str.charAt(9)) * 16 + getHexVal(str.charAt(10));
                    newColour.blue =  getHexVal(str.charAt(11)) * 16 + getHexVal(str.charAt(12));

                    if (offset == 15)
                    {
                        newColour.alpha = getHexVal(str.charAt(13)) * 16 + getHexVal(str.charAt(14));
                    }
                    else
                    {
                        newColour.alpha = 255;
                    }

                    mScanPos += offset + 1;

                    if (mCurStyle.get(0).used)
                        mCurStyle = allocStyle(mCurStyle);

                    mCurStyle.get(0).color = newColour;
                    continue;
                }
                else
                  if (str.substring(1).startsWith("shadowcolor:"))
                {
                    // Same form as <color:...> with digits starting at 13, so '>' must be at 19 or
                    // 21.
                    int offset = scanforchar(str, 13, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    if (offset != 19 && offset != 21)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    ColorI newColour = new ColorI();

                    newColour.red = getHexVal(str.charAt(13)) * 16 + getHexVal(str.charAt(14));
                    newColour.green =  getHexVal(str.charAt(15)) * 16 + getHexVal(str.charAt(16));
                    newColour.blue =  getHexVal(str.charAt(17)) * 16 + getHexVal(str.charAt(18));

                    if (offset == 21)
                    {
                        newColour.alpha = getHexVal(str.charAt(19)) * 16 + getHexVal(str.charAt(20));
                    }
                    else
                    {
                        newColour.alpha = 255;
                    }

                    mScanPos += offset + 1;

                    if (mCurStyle.get(0).used)
                        mCurStyle = allocStyle(mCurStyle);

                    mCurStyle.get(0).shadowColor = newColour;
                    continue;
                }
                else
                    
                    if (str.substring(1).startsWith("linkcolor:"))
                {
                    // Digits start at 11, so '>' must be at 17 or 19.
                    int offset = scanforchar(str, 11, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    if (offset != 17 && offset != 19)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    ColorI newColour = new ColorI();

                    newColour.red =  getHexVal(str.charAt(11)) * 16 + getHexVal(str.charAt(12));
                    newColour.green =  getHexVal(str.charAt(13)) * 16 + getHexVal(str.charAt(14));
                    newColour.blue =  getHexVal(str.charAt(15)) * 16 + getHexVal(str.charAt(16));

                    if (offset == 19)
                    {
                        newColour.alpha = getHexVal(str.charAt(17)) *16 + getHexVal(str.charAt(18));
                    }
                    else
                    {
                        newColour.alpha = 255;
                    }

                    mScanPos += offset + 1;

                    if (mCurStyle.get(0).used)
                        mCurStyle = allocStyle(mCurStyle);

                    mCurStyle.get(0).linkColor = newColour;
                    continue;
                }
                else
                        if (str.substring(1).startsWith("linkcolorhl:"))
                {
                    // Digits start at 13, so '>' must be at 19 or 21; the "linkcolor:" test above
                    // does not catch this tag because 'h' follows "linkcolor".
                    int offset = scanforchar(str, 13, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    if (offset != 19 && offset != 21)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    ColorI newColour = new ColorI();
                    newColour.red = getHexVal(str.charAt(13)) *16 + getHexVal(str.charAt(14));
                    newColour.green = getHexVal(str.charAt(15)) *16 + getHexVal(str.charAt(16));
                    newColour.blue =  getHexVal(str.charAt(17)) *16+ getHexVal(str.charAt(18));

                    if (offset == 21)
                    {
                        newColour.alpha =getHexVal(str.charAt(19)) *16+ getHexVal(str.charAt(20));
                    }
                    else
                    {
                        newColour.alpha = 255;
                    }

                    mScanPos += offset + 1;

                    if (mCurStyle.get(0).used)
                        mCurStyle = allocStyle(mCurStyle);

                    mCurStyle.get(0).linkColorHL = newColour;
                    continue;
                }
                else
                            if (str.substring(1).startsWith("shadow:"))
                {
                    // "<shadow:2:-1>" parses x from index 8 up to the second ':' and y from after
                    // it up to the '>', giving offset (2, -1).
                    int offset = scanforchar(str, 8, ':');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    int start = offset + 1;
                    offset = scanforchar(str, start, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    mScanPos += offset + 1;

                    Point2I newOffset = new Point2I();
                    newOffset.x = Integer.parseInt(str.substring(8, start - 1));
                    newOffset.y = Integer.parseInt(str.substring(start, offset));

                    if (mCurStyle.get(0).used)
                        mCurStyle = allocStyle(mCurStyle);

                    mCurStyle.get(0).shadowOffset = newOffset;
                    continue;
                }
                else
                                if (str.substring(1).startsWith("bitmap"))
                {
                    // pull the bits out:
                    // check for '<bitmap:'
                    // check for '<bitmapk'
                    int start;
                    // "<bitmapk:name>" pushes the image below bitmaps still beside the line, while
                    // "<bitmap:name>" lets it sit beside them; anything else after "bitmap" is
                    // text. A name containing ':' stops scanforchar, so such a tag becomes text
                    // too.
                    boolean pushingline = true;
                    String data;

                    data = str;
                    int offset;
                    if (data.length() > 8 && data.charAt(7) == 'k' && data.charAt(8) == ':')
                    {
                        start = 9;
                    }
                    else
                                    if (data.length() > 7 && data.charAt(7) == ':')
                    {
                        start = 8;
                        pushingline = false;
                    }
                    else
                    {
                        // don't recognize this type...
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    offset = scanforchar(str, start, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    // Absolute buffer index of the name, used as the line end if the bitmap forces
                    // new lines.
                    int nameStart = mScanPos + start;
                    int nameLen = offset - start;

                    mScanPos += offset + 1;

                    // Close out the current run & push to a new line if indicated:
                    processEmitAtoms();

                    Bitmap btmp = allocBitmap(data.substring(start, offset), nameLen);

                    if (btmp != null)
                        emitBitmapToken(btmp, nameStart, pushingline);
                    continue;
                }
                else
                                    if (str.substring(1).startsWith("spush>"))
                {

                    mScanPos += 7;
                    // Push: the new top is a copy of the current style and the current one is
                    // saved at index 1, so the stack grows by one.
                    List<Style> newStyle = allocStyle(mCurStyle);
                    newStyle.add(1, mCurStyle.get(0));
                    mCurStyle = newStyle;
                    continue;
                }
                else
                                        if (str.substring(1).startsWith("spop>"))
                {
                    mScanPos += 6;
                    // Pop drops the top to restore the saved style; a one-entry stack is left
                    // alone.
                    if (mCurStyle.size() > 1)
                        mCurStyle = new ArrayList<Style>(mCurStyle.subList(1, mCurStyle.size()));
                    continue;
                }
                else
                                            if (str.substring(1).startsWith("sbreak>"))
                {

                    // push to the next line
                    mScanPos += 8;
                    // Lays out pending text, then closes lines until no bitmap blocks the current
                    // line.
                    processEmitAtoms();

                    // push to a new line if required:
                    while(mBlockList.get(0).equals(mSentinel) == false)
                    {
                        emitNewLine(mScanPos);
                    }
                    continue;
                }
                else
                                                if (str.substring(1).startsWith("just:left>"))
                {
                    // Pending text is laid out before the change so it keeps the old
                    // justification.
                    processEmitAtoms();

                    mCurJustify = GuiControlProfile.GuiAlignmentType.left;
                    mScanPos += 11;
                    continue;
                }
                else
                                                    if (str.substring(1).startsWith("just:right>"))
                {
                    processEmitAtoms();

                    mCurJustify = GuiControlProfile.GuiAlignmentType.right;
                    mScanPos += 12;
                    continue;
                }
                else
                                                        if (str.substring(1).startsWith("just:center>"))
                {
                    processEmitAtoms();

                    mCurJustify = GuiControlProfile.GuiAlignmentType.center;
                    mScanPos += 13;
                    continue;
                }
                else
                                                            if (str.substring(1).startsWith("a:"))
                {
                    // "<a:target>" stores the target's buffer position (after "<a:") and length in
                    // a new URL that following text atoms share until </a>; a target containing
                    // ':' stops the scan and the tag becomes text.
                    int start = mScanPos;
                    int offset;
                    String data = str;

                    offset = scanforchar(data, 3, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    mScanPos += offset + 1;

                    mCurURL = new URL();
                    mCurURL.mouseDown = false;
                    mCurURL.textStart = start + 3;
                    mCurURL.len = offset - 3;
                    mCurURL.noUnderline = false;
                    if (str.substring(3).startsWith("gamelink"))
                    {
                        // links starting with "gamelink" set the noUnderline flag
                        mCurURL.noUnderline = true;
                    }
                    continue;
                }
                else
                                                                if (str.substring(1).startsWith("/a>"))
                {
                    mCurURL = null;
                    mScanPos += 4;
                    continue;
                }
                else
                                                                    if (str.substring(1).startsWith("lmargin%:"))
                {
                    int offset = scanforchar(str, 10, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    // Percentage of the control width: "<lmargin%:25>" on a 400-pixel control
                    // gives 100.
                    int margin = (getWidth() * Integer.parseInt(str.substring(10, offset))) / 100;

                    mScanPos += offset + 1;

                    setleftmargin(margin, rightMargin);

                    continue;
                }
                else
                                                                        if (str.substring(1).startsWith("lmargin:"))
                {
                    int offset = scanforchar(str, 9, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    int margin = Integer.parseInt(str.substring(9, offset));

                    mScanPos += offset + 1;

                    setleftmargin(margin, rightMargin);
                    continue;
                }
                else
                                                                            if (str.substring(1).startsWith("rmargin%:"))
                {
                    int offset = scanforchar(str, 10, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    int margin = (getWidth() * Integer.parseInt(str.substring(10, offset))) / 100;

                    mScanPos += offset + 1;

                    setrightmargin(margin, rightMargin);

                    continue;
                }
                else
                                                                                if (str.substring(1).startsWith("rmargin:"))
                {
                    int offset = scanforchar(str, 9, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    int margin = Integer.parseInt(str.substring(9, offset));

                    mScanPos += offset + 1;

                    setrightmargin(margin, rightMargin);

                    continue;
                }
                else
                                                                                    if (str.substring(1).startsWith("clip:"))
                {
                    int offset = scanforchar(str, 6, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    int clipAt = Integer.parseInt(str.substring(6, offset));

                    mScanPos += offset + 1;

                    // Close out the current run:
                    processEmitAtoms();

                    // The clip x is relative to the current x: at x 30, "<clip:100>" clips at 130,
                    // capped at the right margin; 0 or a negative value ends clipping.
                    if (clipAt > 0)
                    {
                        mCurClipX = mCurX + clipAt;
                    }
                    else
                                                        mCurClipX = 0;

                    // if the clipping'right of our rhs, just clip in a sane place...
                    if (mCurClipX > mCurRMargin)
                    {
                        mCurClipX = mCurRMargin;
                    }

                    continue;
                }
                else
                                                                                        if (str.substring(1).startsWith("/clip>"))
                {
                    // Close out the current run:
                    processEmitAtoms();
                    mCurClipX = 0;
                    mScanPos += 7;

                    continue;
                }
                else
                                                                                        	if (str.substring(1).startsWith("div:"))
                {
                    int offset = scanforchar(str, 5, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }


                    mScanPos += offset + 1;

                    // Any non-zero value makes onRender fill the current line's background.
                    mCurDiv = Integer.parseInt(str.substring(5, offset));
                    continue;
                }
                else
                                                                                        		if (str.substring(1).startsWith("tab:"))
                {
                    int offset = scanforchar(str, 5, '>');
                    if (offset == -1)
                    {
                        mScanPos += textemit(mScanPos);
                        continue;
                    }

                    // loop through, see how many are in the list:
                    int ptr = 5;
                    // The stop count is one more than the number of commas: "<tab:40,100>" gives
                    // two stops.
                    mTabStopCount = 1;
                    while((ptr = scanforchar(str, ptr, ',')) != -1)
                    {
                        mTabStopCount++;
                        ptr++;
                    }

                    mTabStops = new int[mTabStopCount];

                    // first tab value, up to the next ',' or the '>'
                    int end = scanforchar(str, 5, ',');
                    // Each value runs to the next ',' or, for the last one, to the closing '>'.
                    mTabStops[0] = Integer.parseInt( str.substring(5, end == -1 ? offset : end));

                    // get the rest of the tab values
                    ptr = 5;
                    int i = 1;
                    while( (ptr = scanforchar(str, ptr, ',') )!= -1 )
                    {
                        ptr++;
                        end = scanforchar(str, ptr, ',');
                        mTabStops[i] =Integer.parseInt( str.substring(ptr, end == -1 ? offset : end));
                        i++;
                    }

                    mScanPos += offset + 1;
                    continue;
                }
            }


            // Not a command, so just add the text tokens:
            mScanPos += textemit(mScanPos);
        }

        // Flushes the last run and line, since text after the final newline has no terminator of
        // its own.
        processEmitAtoms();
        emitNewLine(mScanPos);

        // set the height of this control if we are supposed to autosize.
        if (mProfile.autoSizeHeight)
        {
            setHeight(mMaxY);
        }

        ensureCursorOnScreen();
    }

    private int textemit(int firstScanPos)
    {
        // find the next end character, or the end of the text
        // the end of the text is the end of the buffer
        int endPos;
        // Emits one text atom from firstScanPos up to the next tab, '<' or newline and returns its
        // length. The first character is always included, so a '<' from an unparsed tag becomes
        // text and the scan always advances: from "ab<br>" at 0 it emits 2 characters.
        for(endPos = 1; mTextBuffer.length() > firstScanPos + endPos
                && mTextBuffer.charAt(firstScanPos + endPos) != '\t' && mTextBuffer.charAt(firstScanPos + endPos) != '<'
                && mTextBuffer.charAt(firstScanPos + endPos) != '\n'; endPos++)
        {
        }

        // Emit the text
        emitTextToken(firstScanPos, endPos);

        return endPos;
    }

    private void setrightmargin(int nRMargin, int rightMargin)
    {
        // Lays out pending text under the old margins, then sets the right margin, caps the left
        // margin at the control width rightMargin, and pulls the clip x inside the new right
        // margin.
        processEmitAtoms();

        mCurRMargin = nRMargin;

        if (mCurLMargin >= rightMargin)
            mCurLMargin = rightMargin;

        if (mCurClipX > mCurRMargin)
            mCurClipX = mCurRMargin;
    }

    private void setleftmargin(int newMargin, int rightMargin)
    {
        // Lays out pending text first, then sets the left margin, keeping it below the control
        // width rightMargin. If x sat at the old margin it follows to the new one, and x is pushed
        // right when it lies left of the new margin.
        processEmitAtoms();

        int oldMargin = mCurLMargin;
        mCurLMargin = newMargin;

        if (mCurLMargin >= rightMargin)
            mCurLMargin = rightMargin - 1;

        if (mCurX == oldMargin)
            mCurX = mCurLMargin;

        if (mCurX < mCurLMargin)
            mCurX = mCurLMargin;
    }

    String stripControlChars(String inString)
    {
      // Returns the text with recognized tags removed, or null for an empty string; the scan stops
      // at a NUL character. It recognizes fewer tags than reflow: <br>, <bitmapk:...>, the shadow
      // and link colour tags and eight-digit colours are copied as text, as are malformed tags.
      if (inString.equalsIgnoreCase("")) {
         return null;
      }
      
      StringBuilder sb=new StringBuilder();

      String inPtr = inString;
      String next;

      while (inPtr.length() > 0 && inPtr.charAt(0)!='\0') {
         if (inPtr.charAt(0)=='<') {
            if (inPtr.substring(1).startsWith("font:")) {
               // Font tags need two colons and a '>', as in reflow, and the whole tag is skipped.
               int offset = scanforchar(inPtr, 6, ':');
               if (offset == -1) {
                  next = skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               offset = scanforchar(inPtr, offset+1, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("tag:")) {
               int offset = scanforchar(inPtr, 5, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("color:")) {
               int offset = scanforchar(inPtr, 7, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               if (offset != 13) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               // A six-digit colour tag is 14 characters long, so the text resumes right after it.
               next=inPtr.substring(14);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("bitmap:")) {
					int offset;

					offset = scanforchar(inPtr, 8, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
					}

               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("spush>")) {
               next=inPtr.substring(7);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("spop>")) {
               next=inPtr.substring(6);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("sbreak>")) {
               next=inPtr.substring(8);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("just:left>")) {
               next=inPtr.substring(11);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("just:right>")) {
               next=inPtr.substring(12);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("just:center>")) {
               next=inPtr.substring(13);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("a:")) {
               int offset = scanforchar(inPtr, 3, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("/a>")) {
               next=inPtr.substring(4);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("lmargin%:")) {
               int offset = scanforchar(inPtr, 10, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("lmargin:")) {
               int offset = scanforchar(inPtr, 9, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("rmargin%:")) {
               int offset = scanforchar(inPtr, 10, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("rmargin:")) {
               int offset = scanforchar(inPtr, 9, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("clip:")) {
               int offset = scanforchar(inPtr, 6, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("/clip>")) {
               next=inPtr.substring(7);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("div:")) {
               int offset = scanforchar(inPtr, 5, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            } else if (inPtr.substring(1).startsWith("tab:")) {
               int offset = scanforchar(inPtr, 5, '>');
               if (offset == -1) {
                  next=skipTextEmit(sb,inPtr);
                  inPtr=next;
                  continue;
               }
               
               next=inPtr.substring(offset+1);
               inPtr=next;
               continue;
            }
         }

         // Plain text, including a '<' that opens no recognized tag, is copied up to the next
         // possible tag.
         next=skipTextEmit(sb,inPtr);
         inPtr=next;
      }
      
      return sb.toString();
   }

   /**
    * Copies plain text up to the next tab, tag, newline or control character to the output.
    */
   private String skipTextEmit(StringBuilder sb, String from) {
      // The first character is appended before any test, so tabs, newlines and other control
      // characters are still copied, one per call, and the caller's loop always advances.
      String next = from;

      do {
         sb.append(next.charAt(0));
         next=next.substring(1);
      } while (next.length() > 0 && next.charAt(0)!='\t' && next.charAt(0)!='<' && next.charAt(0)!='\n' && next.charAt(0)>=' ');
      return next;
   }
  //-----------------------------------------------------------------------------

    @Override
    public  boolean resize(Point2I newPos, Point2I newExtent)
    {
        // A successful resize changes the wrap width, so the layout is marked dirty; a refused
        // resize returns false and leaves the layout as it is.
        if (super.resize(newPos, newExtent) == false)
            return false;
        mDirty = true;
        return true;
    }

    void scrollToTop()
    {
    }

    void scrollToTag(int tagID)
    {
    }

    void scrollToBottom()
    {

    }

    void ensureCursorOnScreen()
    {
    }
}
