/*
 * Opens a product and checks that the renderer stays off on its sheet. Pressing the 3D button
 * turns the renderer on and shows the AR view in place of the description. After a frame, the
 * materials are uploaded with nonzero GL texture names. A drag then changes the camera's view
 * matrix while keeping it 1.5 from the origin.
 */
package eu.velravan.playerandroid.LePointD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.Materials.MaterialManager;
import eu.velravan.playerandroid.Engine.Materials.Texture;
import eu.velravan.playerandroid.Engine.console.console;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class View3DTest {

    @Test
    public void the3DButtonTurnsTheRendererOnAndADragTurnsTheCamera() throws Exception {
        App.start();
        ProductSteps.openProduct(null, "Alto sofa");
        assertFalse(console.getRenderer().isActive());

        ProductSteps.open3D();
        assertTrue(console.getRenderer().isActive());
        assertTrue(ProductSteps.control(ARView.NAME).isVisible());
        assertFalse(ProductSteps.control(DescriptionProductView.NAME).isVisible());
        // The frames ran GLRenderer.renderFrame: the materials the model got are uploaded.
        App.frame();
        // A cleared dirty flag means the frame uploaded the materials. A texture name of 0 would
        // mean none was created, since GL reserves 0.
        assertFalse(MaterialManager.isDirty());
        for (Texture t : MaterialManager.getTextures())
            assertTrue(t.mTextureID[0] != 0);

        ARView view = (ARView) console.getByName(ARView.NAME);
        // A copy is kept so the comparison holds even if the matrix array is updated in place.
        float[] before = view.mCamera.getViewMatrix().clone();
        App.drag(700, 300, 900, 400);
        App.frame();
        assertFalse(Arrays.equals(before, view.mCamera.getViewMatrix()));
        // The camera stays on its sphere of radius 1.5 around the point it looks at.
        assertEquals(1.5f, view.mCamera.getPosition().len(), 1e-5f);
    }
}
