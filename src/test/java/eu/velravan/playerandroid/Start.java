package eu.velravan.playerandroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.LePointD.MainActivity;

/**
 * The start: runs MainActivity under Robolectric and plays the host's part. A landscape 1280x720
 * screen, the camera granted; each frame runs the GL view's renderer as a GL thread would and
 * draws the window into a bitmap. The steps file (-Dsteps=FILE) holds one step a line:
 * tap x y | drag x1 y1 x2 y2 | key code | wait ms | shot name (saved as target/name.png).
 * Its name keeps it out of the mvn test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private MainActivity activity;
    private final Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
    private boolean surface;

    @Test
    public void run() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (GLESDevice.GFX == null || GLESDevice.GFX.getDrawUtil() == null) {
            if (System.currentTimeMillis() > end)
                throw new IllegalStateException("onInitARDone never came");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        frame();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps", "example.steps")))) {
            String[] a = line.trim().split("\\s+");
            if (a[0].isEmpty() || a[0].startsWith("#"))
                continue;
            System.out.println("step: " + line.trim());
            switch (a[0]) {
                case "tap":
                    touch(MotionEvent.ACTION_DOWN, a[1], a[2]);
                    frame();
                    touch(MotionEvent.ACTION_UP, a[1], a[2]);
                    frame();
                    break;
                case "drag":
                    float x1 = Float.parseFloat(a[1]), y1 = Float.parseFloat(a[2]);
                    float x2 = Float.parseFloat(a[3]), y2 = Float.parseFloat(a[4]);
                    touch(MotionEvent.ACTION_DOWN, a[1], a[2]);
                    for (int i = 1; i <= 10; i++) {
                        frame();
                        touch(MotionEvent.ACTION_MOVE, "" + (x1 + (x2 - x1) * i / 10), "" + (y1 + (y2 - y1) * i / 10));
                    }
                    touch(MotionEvent.ACTION_UP, a[3], a[4]);
                    frame();
                    break;
                case "key":
                    int code = Integer.parseInt(a[1]);
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    frame();
                    break;
                case "wait":
                    long until = System.currentTimeMillis() + Long.parseLong(a[1]);
                    while (System.currentTimeMillis() < until) {
                        frame();
                        Thread.sleep(20);
                    }
                    break;
                case "shot":
                    File file = new File("target", a[1] + ".png");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        screen.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    System.out.println("saved " + file);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
        }
    }

    private void touch(int action, String x, String y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
        activity.dispatchTouchEvent(ev);
        ev.recycle();
    }

    /** One frame: the UI thread's queue, the GL thread's renderer calls, then the window drawn. */
    private void frame() {
        shadowOf(Looper.getMainLooper()).idle();
        if (!surface) {
            console.getInstanceRenderer().onSurfaceCreated(null, null);
            console.getInstanceRenderer().onSurfaceChanged(null, 1280, 720);
            surface = true;
        }
        console.getInstanceRenderer().onDrawFrame(null);
        activity.getWindow().getDecorView().draw(new Canvas(screen));
    }
}
