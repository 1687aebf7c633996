package eu.velravan.playerandroid.LePointD;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.Materials.MaterialManager;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Shapes.MMesh;
import eu.velravan.playerandroid.Engine.Shapes.MSStatic;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.core.GuiCanvas;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

/** The user's steps to the home screen and to a product, shared by the screen tests. */
final class ProductSteps {

    static GuiControl control(String name) {
        return (GuiControl) console.getByName(name);
    }

    static void tap(GuiControl c) {
        Point2I p = c.localToGlobalCoord(new Point2I(c.getExtent().x / 2, c.getExtent().y / 2));
        App.tap(p.x, p.y);
    }

    static boolean onTop(String name) {
        GuiCanvas canvas = console.getCanvas();
        return canvas.getObject(canvas.getCount() - 1).getName().equals(name);
    }

    /** The screen is on top and its fade-in (Fade, on the shared profile) has ended. */
    static boolean settled(String name) {
        return onTop(name) && console.getProfile("GuiControlProfile2").fillColor.alpha == 0;
    }

    /** Taps the splash; returns once the home screen has faded in. */
    static void openHome() throws InterruptedException {
        App.tap(640, 360);
        App.until("the home screen", () -> settled(HomeScreen.NAME));
    }

    /**
     * Taps the splash, presses the category button (null: the first one, shown at start) and taps
     * the product's thumbnail; returns once its sheet and side menu have settled.
     */
    static void openProduct(String categoryButton, String displayName) throws InterruptedException {
        openHome();
        if (categoryButton != null)
            tap(control(categoryButton));
        tapThumbnail(displayName);
    }

    static void tapThumbnail(String displayName) throws InterruptedException {
        GuiControl list = control(ScrollPhotoProduct.NAME);
        GuiControl thumbnail = null;
        for (int i = 0; i < list.getCount(); i++)
            if (list.getObject(i).getName().equals("button" + displayName))
                thumbnail = (GuiControl) list.getObject(i);
        tap(thumbnail);
        App.until("the product sheet", () -> settled(ProductScreen.NAME)
                && control(MenuProduct.NAME).getPosition().x == 1280 - MenuProduct.WIDTH);
    }

    /** The 3D button, then the customisation menu slid in. */
    static void open3D() throws InterruptedException {
        tap(control("ButtonD3ViewFurniture"));
        App.until("the customisation menu", () -> control(MenuAttributesProduct.NAME).getPosition().x == 0);
    }

    static MSStatic model() {
        return ((ARView) console.getByName(ARView.NAME)).mModel;
    }

    /** The model's meshes in order. */
    @SuppressWarnings("unchecked")
    static List<MMesh> meshes() throws ReflectiveOperationException {
        Field meshes = MSStatic.class.getDeclaredField("mMeshes");
        meshes.setAccessible(true);
        return (List<MMesh>) meshes.get(model());
    }

    /** The model's meshes in order, each with the name of its material. */
    static Map<String, String> meshMaterials() throws ReflectiveOperationException {
        Map<String, String> result = new LinkedHashMap<>();
        for (MMesh mesh : meshes())
            result.put(mesh.mMeshName, MaterialManager.getMaterialByID(mesh.getMaterialId()).getName());
        return result;
    }

    static Bitmap asset(String path) throws IOException {
        try (InputStream in = App.activity.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Screen pixels of text drawn in black or near it, in the rectangle. */
    static int darkPixels(int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++) {
                int c = App.screen.getPixel(x, y);
                if (Color.red(c) < 60 && Color.green(c) < 60 && Color.blue(c) < 60)
                    n++;
            }
        return n;
    }
}
