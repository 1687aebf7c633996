/*
 * Loads two COLLADA models and checks that each geometry becomes a named mesh stored as a flat
 * triangle list, with positions, texture coordinates, a centre and a radius. App.start runs first
 * so the engine's statics exist before any loader is built. Each loader is a fresh instance, and
 * its meshes are read back from geoEntries in the order they appear.
 */
package eu.velravan.playerandroid.Engine.Collada;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import eu.velravan.playerandroid.App;
import eu.velravan.playerandroid.Engine.Shapes.MMesh;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ColladaLoaderTest {

    /**
     * Positions are packed three floats per vertex and texture coordinates two, so vertex i starts
     * at 3*i and 2*i; vertex 1, for example, reads position floats 3 to 5 and texture floats 2 and
     * 3.
     */
    private static void assertVertex(MMesh mesh, int i, float x, float y, float z, float u, float v) {
        assertEquals(x, mesh.getVertices().get(3 * i), 1e-6f);
        assertEquals(y, mesh.getVertices().get(3 * i + 1), 1e-6f);
        assertEquals(z, mesh.getVertices().get(3 * i + 2), 1e-6f);
        assertEquals(u, mesh.getTexCoords().get(2 * i), 1e-6f);
        assertEquals(v, mesh.getTexCoords().get(2 * i + 1), 1e-6f);
    }

    @Test
    public void trianglesAndPolylistsBecomeNamedTriangleLists() throws Exception {
        App.start();

        ColladaLoader triangles = new ColladaLoader();
        triangles.loadModel("assets/models/alto.dae");
        assertEquals(2, triangles.geoEntries.size());
        MMesh seat = triangles.geoEntries.get(0);
        assertEquals("seat", seat.mMeshName);
        assertEquals("legs", triangles.geoEntries.get(1).mMeshName);
        // 48 triangles of three vertices each give 144 vertices, so no vertex is shared between
        // triangles.
        assertEquals(48 * 3, seat.getNumObjectVertex());
        assertVertex(seat, 1, -0.9f, 0.4f, 0.12f, 1, 0);
        assertEquals(0.46f, seat.getMeshCenter().z, 1e-5f);
        // The radius is the length of the offsets 0.9, 0.4 and 0.34 on the three axes; on z, 0.34
        // is the centre's 0.46 minus vertex 1's 0.12, giving sqrt(0.81 + 0.16 + 0.1156), about
        // 1.042.
        assertEquals((float) Math.sqrt(0.81 + 0.16 + 0.34 * 0.34), seat.getMeshRadius(), 1e-5f);

        // Each quad of a polylist is cut in two triangles around its first corner.
        ColladaLoader polylist = new ColladaLoader();
        polylist.loadModel("assets/models/duo.dae");
        MMesh back = polylist.geoEntries.get(1);
        assertEquals("back", back.mMeshName);
        // Six quads, each cut in two triangles of three vertices, give 36 vertices.
        assertEquals(6 * 2 * 3, back.getNumObjectVertex());
        assertVertex(back, 2, 0.58f, 0.2f, 0.02f, 1, 1);
        assertVertex(back, 3, -0.58f, 0.18f, 0.02f, 0, 0);
        assertEquals(0.19f, back.getMeshCenter().y, 1e-5f);
        // The y offset of 0.01 is vertex 2's 0.2 minus the centre's 0.19.
        assertEquals((float) Math.sqrt(0.58 * 0.58 + 0.01 * 0.01 + 0.38 * 0.38), back.getMeshRadius(), 1e-5f);
    }
}
