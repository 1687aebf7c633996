/*
 * Starts the app and points the drawing utility at an 800x800 bitmap, then checks core GUI pieces.
 * These are the canvas and cursor before any setup, hit testing of children with a rect, and a
 * control staying awake through profile changes. Button behaviour and border drawing come last.
 * Many checks assert that the caller's rect, offset or profile cells are left unchanged.
 */
package eu.velravan.playerandroid.Engine.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Vector;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiButtonBaseCtrl;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiButtonCtrl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuiTest {

    @Test
    public void controlsButtonsAndBordersWorkAndKeepTheirData() throws Exception {
        App.start();
        // All later drawing lands in shot; it is compared with a blank bitmap, read by pixel, and
        // erased before the border checks.
        Bitmap shot = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        ((AndroidDraw) GLESDevice.GFX.getDrawUtil()).setCanvas(new Canvas(shot));

        // The canvas, the cursor and a control's callback work before anything set them.
        GuiCanvas canvas = console.getCanvas();
        // The canvas comes from console rather than being built here, and the control under (0,0)
        // must be the mouse control.
        canvas.init();
        canvas.invalidateScreen();
        assertSame(canvas.getControl(0, 0), canvas.getMouseControl());
        new GuiCursor().render(new Point2I(5, 5));
        GuiControl parent = new GuiControl();
        // A new control with nothing set gives an empty string from its callback.
        assertEquals("", parent.execConsoleCallback());

        // A rect hits the children it crosses, each tested against it as the caller gave it.
        GuiControl left = new GuiControl(), right = new GuiControl();
        left.setBounds(0, 0, 50, 50);
        right.setBounds(50, 0, 50, 50);
        // Rects are a point plus an extent: left covers x 0 to 50, right covers 50 to 100, and
        // parent sits at (5,5) with size 100.
        parent.setBounds(5, 5, 100, 100);
        parent.addObject(left);
        parent.addObject(right);
        Vector<GuiControl> hits = new Vector<>();
        // A strip 100 wide and 10 high crosses both children.
        parent.findHitControls(new RectI(0, 0, 100, 10), hits, 0, -1, 0);
        assertTrue(hits.contains(left) && hits.contains(right));
        hits.clear();
        // A strip from x 50 to 100 only touches left's edge at 50, so left must not be among the
        // hits.
        parent.findHitControls(new RectI(50, 0, 50, 10), hits, 0, -1, 0);
        assertFalse(hits.contains(left));
        RectI below = new RectI(0, 60, 100, 10);
        // The rect is passed in full-box mode, and afterwards it must still equal its original
        // values.
        parent.findHitControls(below, hits, parent.HIT_FullBoxOnly, -1, 0);
        assertTrue(below.equals(new RectI(0, 60, 100, 10)));

        // An awake control stays awake when either profile changes.
        parent.awaken();
        // The control is awake before each profile change, and it must still be awake after it.
        parent.setControlProfile(new GuiControlProfile());
        assertTrue(parent.isAwake());
        parent.setTooltipProfile(new GuiControlProfile());
        assertTrue(parent.isAwake());

        // Buttons: a bitmap button wakes with no bitmap, a state reads back, a profile of 36
        // cells makes a theme, and a centred bitmap is drawn without moving the caller's offset.
        new GuiBitmapButtonCtrl().onWake();
        GuiButtonBaseCtrl check = new GuiButtonBaseCtrl();
        check.setScriptValue("1");
        assertEquals("1", check.getScriptValue());
        GuiControlProfile cells = new GuiControlProfile();
        // The profile gets 36 cells of 8x8, placed 10 apart along x.
        for (int i = 0; i < 36; i++)
            cells.mBitmapArrayRects.add(new RectI(i * 10, 0, 8, 8));
        // The anonymous subclass exposes mHasTheme so the test can read it.
        var themed = new GuiButtonCtrl() { boolean hasTheme() { return mHasTheme; } };
        themed.setControlProfile(cells);
        themed.onWake();
        assertTrue(themed.hasTheme());
        var centred = new GuiBitmapButtonCtrl() {{ mBitmapMode = BitmapMode.BitmapCentered; }};
        centred.setExtent(600, 600);
        // A 600x600 button is drawn centred inside an 800x800 clip; the offset passed in must come
        // back as (10,10), and shot must no longer be blank.
        centred.setBitmap("assets/gui/button/buttonRond/rond");
        Point2I offset = new Point2I(10, 10);
        centred.onRender(offset, new RectI(0, 0, 800, 800));
        assertTrue(offset.equals(new Point2I(10, 10)));
        assertFalse(shot.sameAs(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)));

        // A bevel border draws its top line along the top; bitmap borders keep the profile's cells.
        GuiControlProfile bevel = new GuiControlProfile();
        bevel.border = 4;
        bevel.bevelColorHL = new ColorI(255, 0, 0, 255);
        shot.eraseColor(0);
        // The rect's top edge is at y = 50, so pixel (20,50) on that edge must be the red
        // highlight.
        GuiDefaultControlRender.renderBorder(new RectI(10, 50, 20, 20), bevel);
        assertEquals(255, Color.red(shot.getPixel(20, 50)));
        RectI bounds = new RectI(0, 0, 100, 40);
        // Each negative border value is drawn once; the loop below then checks that every cell
        // still equals (i*10, 0, 8, 8).
        for (int border : new int[] {-1, -2, -3}) {
            cells.border = border;
            GuiDefaultControlRender.renderBorder(bounds, cells);
        }
        // Index 9 is drawn with sizable borders and index 3 with fixed ones, both from the 36-cell
        // profile.
        GuiDefaultControlRender.renderSizableBitmapBordersFilledIndex(bounds, 9, cells);
        GuiDefaultControlRender.renderFixedBitmapBordersFilledIndex(bounds, 3, cells);
        for (int i = 0; i < 36; i++)
            assertTrue(cells.mBitmapArrayRects.get(i).equals(new RectI(i * 10, 0, 8, 8)));
        // A profile without cells draws no bitmap border.
        bevel.border = -2;
        // The bevel profile has no cells, and drawing it with border -2 must not fail.
        GuiDefaultControlRender.renderBorder(bounds, bevel);
    }
}
