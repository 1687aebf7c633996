package eu.velravan.playerandroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.LePointD.MainActivity;

/**
 * Plays the host's part for MainActivity under Robolectric (a 1280x720 landscape screen): the
 * start, each frame (the UI thread's queue, the GL thread's renderer calls, the window drawn into
 * a bitmap), touches and keys. The engine keeps its state in statics: one start a JVM.
 */
public class App {
    public static MainActivity activity;
    public static final Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
    private static boolean surface;

    /** Starts MainActivity with the camera granted, and waits for onInitARDone to build the engine. */
    public static MainActivity start() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitEngine();
        return activity;
    }

    public static void awaitEngine() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (GLESDevice.GFX == null || GLESDevice.GFX.getDrawUtil() == null) {
            if (System.currentTimeMillis() > end)
                throw new IllegalStateException("onInitARDone never came");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        frame();
    }

    public static void frame() {
        shadowOf(Looper.getMainLooper()).idle();
        if (!surface) {
            console.getInstanceRenderer().onSurfaceCreated(null, null);
            console.getInstanceRenderer().onSurfaceChanged(null, 1280, 720);
            surface = true;
        }
        console.getInstanceRenderer().onDrawFrame(null);
        activity.getWindow().getDecorView().draw(new Canvas(screen));
    }

    /** Frames run for that long: the app's animations use real time. */
    public static void run(long ms) throws InterruptedException {
        long until = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < until) {
            frame();
            Thread.sleep(20);
        }
    }

    /**
     * Runs frames until the condition holds (the app's animations use real time), then one more:
     * the controls draw before they step, so that one draws the state that holds.
     */
    public static void until(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("never came: " + what);
            run(50);
        }
        frame();
    }

    public static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(ev);
        ev.recycle();
    }

    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    public static void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            frame();
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    public static void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frame();
    }
}
