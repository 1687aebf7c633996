package eu.velravan.playerandroid.Engine.gui.controls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GFXTexHandle;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureProfile;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuiControlsTest {

    private static GuiControlProfile PROFILE;

    private static GuiMLTextCtrl ml(String text) {
        GuiMLTextCtrl t = new GuiMLTextCtrl();
        t.setProfile(PROFILE);
        t.setExtent(1000, 100);
        t.onWake();
        t.setText(text);
        t.reflow();
        return t;
    }

    private static GuiMLTextCtrl.Atom atom(GuiMLTextCtrl t, int line, int i) {
        return t.mLineList.get(line).atomList.get(i);
    }

    private static int inked(Bitmap b, int x0, int x1) {
        int n = 0;
        for (int x = x0; x < x1; x++)
            for (int y = 2; y < 58; y++)
                if (b.getPixel(x, y) != 0) n++;
        return n;
    }

    @Test
    public void controlsReadTheirTagsEditTheirTextAndDraw() throws Exception {
        App.start();
        PROFILE = console.getProfile("TextProfile35Top");

        // Tags in mid-text are read where they stand; each <br> ends its line there.
        GuiMLTextCtrl t = ml("ab<br><br>cd<color:FF0000>ef");
        assertEquals(3, t.mLineList.size());
        assertEquals(10, t.mLineList.get(2).textStart);
        assertEquals(255, atom(t, 2, 1).style.get(0).color.red);
        assertEquals(0, atom(t, 2, 1).style.get(0).color.green);

        // Numbers end at their tag's delimiter.
        assertEquals(20, atom(ml("<font:Arial:20>ab"), 0, 0).style.get(0).font.size);
        assertArrayEquals(new int[] {50, 100}, ml("<tab:50,100>ab").mTabStops);

        // An unterminated tag at the end is shown as text.
        assertEquals(9, atom(ml("<font:Ari"), 0, 0).len);

        // A bitmap tag loads the bitmap it names.
        t = ml("<bitmap:assets/gui/ground_cursor>ab");
        assertEquals("assets/gui/ground_cursor", t.mBitmapList.get(0).bitmapName);
        assertTrue(t.mBitmapList.get(0).bitmapObject.getWidth() > 0);

        // A pushed style takes the colour; the text before keeps its own, the pop restores it, and
        // a pop with nothing pushed leaves the style.
        t = ml("a<spush><color:FF0000>b<spop>c");
        assertSame(PROFILE.fontColor, atom(t, 0, 0).style.get(0).color);
        assertEquals(255, atom(t, 0, 1).style.get(0).color.red);
        assertSame(PROFILE.fontColor, atom(t, 0, 2).style.get(0).color);
        assertSame(PROFILE.fontColor, atom(ml("<spop>ab"), 0, 0).style.get(0).color);

        // Drawing a shadow leaves the profile's colour as it was.
        Bitmap screen = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        ((AndroidDraw) GLESDevice.GFX.getDrawUtil()).setCanvas(new Canvas(screen));
        int alpha = PROFILE.fontColor.alpha;
        ml("<shadow:1:1>ab").onRender(new Point2I(0, 0), new RectI(0, 0, 400, 100));
        assertEquals(alpha, PROFILE.fontColor.alpha);

        // Inserting past the size limit inserts what fits; deleting before the cursor moves it
        // back by what went.
        t = ml("ab");
        t.mMaxBufferSize = 5;
        t.mCursorPosition = 2;
        t.insertChars("xyz", 3, 2);
        assertEquals("abxy", t.getText());
        assertEquals(4, t.mCursorPosition);
        t.deleteChars(0, 2);
        assertEquals("xy", t.getText());
        assertEquals(2, t.mCursorPosition);

        // An empty text clears the text control.
        GuiTextCtrl text = new GuiTextCtrl();
        text.setText("ab");
        text.setText("");
        assertEquals("", text.getText());

        // A wrapped bitmap is drawn tile by tile over the control.
        GuiBitmapCtrl bitmap = new GuiBitmapCtrl();
        bitmap.setBitmapHandle(new GFXTexHandle("assets/gui/ground_cursor", GFXTextureProfile.GuiDefaultTextureProfile, ""), false);
        bitmap.mWrap = true;
        int w = bitmap.mTextureObject.getWidth();
        bitmap.setExtent(2 * w, 60);
        screen = Bitmap.createBitmap(2 * w, 60, Bitmap.Config.ARGB_8888);
        ((AndroidDraw) GLESDevice.GFX.getDrawUtil()).setCanvas(new Canvas(screen));
        bitmap.onRender(new Point2I(0, 0), new RectI(0, 0, 2 * w, 60));
        assertTrue(inked(screen, 2, w) > 0);
        assertTrue(inked(screen, w, 2 * w - 2) > 0);
    }
}
