/*
 * Measures and wraps text with Android Paint, using a font size scaled to the canvas height. Each
 * measuring call builds a fresh Paint from the current size and typeface.
 */
package eu.velravan.playerandroid.Engine.gfx;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;
import eu.velravan.playerandroid.LePointD.main;

public class GFont {

    private int fontSize;
    public String fontFace;
    public int fontWeight;

    public void setFontSize(int size)
    {
        // Scales the design size by canvas height over the reference screen height, multiplying
        // first so integer division truncates only once; a canvas twice the reference height turns
        // 20 into 40.
        fontSize = size * console.getCanvas().getExtent().y / main.HEIGHT_SCREEN;
    }

    public int getFontSize()
    {
        return fontSize;
    }

    public int getStrWidth( String text )
    {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(fontSize);
        textPaint.setTypeface(getTypeFace());
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    /**
     * Measures only the first n characters, so n must not exceed the text length.
     */
    public int getStrNWidth( String text , int n)
    {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(fontSize);
        textPaint.setTypeface(getTypeFace());
        textPaint.getTextBounds(text, 0, n, bounds);
        return bounds.width();
    }

    public int getStrHeight( String text )
    {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(fontSize);
        textPaint.setTypeface(getTypeFace());
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * breakText counts how many of the first n characters fit in maxWidth. If some are cut off,
     * the loop steps back to just after the preceding space. For "hello world" with n=11 where 8
     * characters fit, it returns 6, so "world" moves down.
     */
    public int getBreakPos( String text, int n, float maxWidth, boolean  measureForwards)
    {
        Paint textPaint = new Paint();
        textPaint.setTextSize(fontSize);
        textPaint.setTypeface(getTypeFace());

        String final_text = text.substring(0,n);

        int break_pos = textPaint.breakText(final_text,measureForwards,maxWidth,null);

        // Step back to the start of the word that does not fit
        int word_pos = break_pos;
        if (break_pos < n)
        {
            while (word_pos - 1 >= 0 && text.charAt(word_pos - 1) != ' ')
                word_pos--;
        }

        // When no space precedes the break, the raw break position is kept so a single long word
        // is split rather than lost.
        return word_pos == 0 ? break_pos : word_pos;
    }

    /**
     * Loaded once when the class initialises, so the platform must already be an Android platform
     * with an activity.
     */
    private static final Typeface TYPEFACE_JOSEFIN_SANS_REGULAR =
            Typeface.createFromAsset(((platformAndroid)console.mPlatform).getActivity().getAssets(), "font/JosefinSans-Regular.ttf");

    /**
     * fontFace must be set first; any other name yields null, which leaves Paint on its default
     * typeface.
     */
    public Typeface getTypeFace()
    {
        if(fontFace.equals("JosefinSans-Regular"))
        {
            return TYPEFACE_JOSEFIN_SANS_REGULAR;
        }

        else
        {
            return null;
        }
    }

}
