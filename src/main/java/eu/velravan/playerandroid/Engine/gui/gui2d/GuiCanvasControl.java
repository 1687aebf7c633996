package eu.velravan.playerandroid.Engine.gui.gui2d;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.core.GuiCanvas;

/**
 * The Android view that holds the 2D GUI. Each draw hands its Canvas to AndroidDraw and paints
 * the GuiCanvas, then asks for the next frame. Touches are not consumed: they reach the activity.
 */
public class GuiCanvasControl extends View {

    public GuiCanvasControl(Context context) {
        super(context);
        GuiCanvas.mCanvasCtrl = this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ((AndroidDraw) GLESDevice.GFX.getDrawUtil()).setCanvas(canvas);
        console.getCanvas().handlePaintEvent();
        invalidate();
    }
}
