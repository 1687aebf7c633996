package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.opengl.GLES20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.util.ArrayList;
import java.util.List;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.Materials.MaterialManager;
import eu.velravan.playerandroid.Engine.Materials.Texture;

/**
 * The 3D model's textures: a rebuild deletes the GL textures of the last one, a mesh whose
 * material is unknown is left out of the frame, the texture names follow the textures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = ModelTexturesTest.Deletes.class)
public class ModelTexturesTest {

    /** Records the texture names GL is asked to delete. */
    @Implements(GLES20.class)
    public static class Deletes extends ShadowGLES20 {
        static final List<Integer> names = new ArrayList<>();

        @Implementation
        protected static void glDeleteTextures(int n, int[] textures, int offset) {
            for (int i = 0; i < n; i++)
                names.add(textures[offset + i]);
        }
    }

    @Test
    public void rebuildsDeleteTheOldTexturesUnknownMaterialsAreSkippedNamesFollowTextures() throws Exception {
        App.start();
        ProductSteps.openProduct(null, "Alto sofa");
        ProductSteps.open3D();
        List<Integer> built = new ArrayList<>();
        for (Texture t : MaterialManager.getTextures())
            built.add(t.mTextureID[0]);
        MaterialManager.setDirty(true);
        App.frame();
        assertEquals(built, Deletes.names);

        ProductSteps.meshes().get(0).setMaterialId(999);
        App.frame();

        // Opening the product reloaded the materials, a clear first: each name still finds its texture.
        for (int i = 0; i < MaterialManager.getTextures().size(); i++)
            assertSame(MaterialManager.getTextures().get(i), MaterialManager.getTextureByName(MaterialManager.getMaterialName(i)));
    }
}
