package eu.velravan.playerandroid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: MainActivity under Robolectric, with App playing the host's part, and the steps of
 * the file -Dsteps=FILE, one a line: tap x y | drag x1 y1 x2 y2 | key code | wait ms | shot name
 * (saved as target/name.png); after the start and each step, the activities the app asked the system
 * to open. Its name keeps it out of the mvn test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        App.start();
        opens();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps", "example.steps")))) {
            String[] a = line.trim().split("\\s+");
            if (a[0].isEmpty() || a[0].startsWith("#"))
                continue;
            System.out.println("step: " + line.trim());
            switch (a[0]) {
                case "tap":
                    App.tap(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                    break;
                case "drag":
                    App.drag(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4]));
                    break;
                case "key":
                    App.key(Integer.parseInt(a[1]));
                    break;
                case "wait":
                    App.run(Long.parseLong(a[1]));
                    break;
                case "shot":
                    File file = new File("target", a[1] + ".png");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        App.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    System.out.println("saved " + file);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            opens();
        }
    }

    private static void opens() {
        for (Intent i; (i = shadowOf(App.activity).getNextStartedActivity()) != null; )
            System.out.println("opens: " + i.getAction() + " " + i.getDataString());
    }
}
