/*
 * Checks, with no device, that an AndroidWindow given a 1280x720 video mode reports its client
 * extent, and that setInputController puts the controller into the window's input generator.
 */
package eu.velravan.playerandroid.Engine.windowManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import eu.velravan.playerandroid.Engine.gfx.GFXVideoMode;
import eu.velravan.playerandroid.Engine.windowManager.Android.AndroidWindow;
import eu.velravan.playerandroid.Engine.windowManager.Android.IProcessInput;

public class AndroidWindowTest {

    @Test
    public void windowedModeAndInputController() {
        AndroidWindow window = new AndroidWindow();
        GFXVideoMode mode = new GFXVideoMode();
        mode.resolution.set(1280, 720);
        window.setVideoMode(mode);
        assertEquals(1280, window.getClientExtent().x);
        // The client height is 680, 40 less than the mode's 720, while the width keeps the full
        // 1280.
        assertEquals(680, window.getClientExtent().y);

        IProcessInput controller = new IProcessInput();
        window.setInputController(controller);
        // The cast to PlatformWindow reaches the input generator field, where the same controller
        // object must be stored.
        assertSame(controller, ((PlatformWindow) window).mWindowInputGenerator.mInputController);
    }
}
