/*
 * Before the tests, sets up a stub platform, a stub GFXDevice and a GFXTextureManager as statics.
 * The device builds a new plain GFXVertexDecl for each format and reports OpenGLES. The tests
 * check statistics export, adapter fallback and device creation, texture handles and profile
 * counts, bitmap allocation, and vertex formats.
 */
package eu.velravan.playerandroid.Engine.gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gfx.VR.VRDevice;
import eu.velravan.playerandroid.Engine.plaform.Platform;
import eu.velravan.playerandroid.Engine.plaform.RedBook;

/** The engine's device-independent graphics classes, on a device that hands out declarations. */
public class GfxTest {

    /**
     * A 2x2 GBitmap whose deleteImage does nothing, used for texture handles and allocation.
     */
    static class Bitmap extends GBitmap {
        Bitmap() { mWidth = 2; mHeight = 2; }
        @Override public void deleteImage() {}
    }

    @BeforeClass
    public static void device() {
        console.mPlatform = new Platform() {
            @Override public long getTime() { return 0; }
            @Override public RedBook getRedBookManager() { return null; }
        };
        GLESDevice.GFX = new GFXDevice() {
            @Override protected GFXVertexDecl allocVertexDecl(GFXVertexFormat f) { return new GFXVertexDecl(); }
            @Override public GFXAdapterType getAdapterType() { return GFXAdapterType.OpenGLES; }
        };
        GLESDevice.TEXMGR = new GFXTextureManager();
    }

    @Test
    public void statisticsExportTheFrameBetweenStartAndEnd() {
        GFXDeviceStatistics stats = new GFXDeviceStatistics(), saved = new GFXDeviceStatistics();
        stats.setPrefix("test");
        stats.mDrawCalls = 5;
        // Starting from 5, three more draw calls make 8; end leaves the 3 made since start and
        // exports them under the prefix as testDrawCalls = "3".
        stats.start(saved);
        stats.mDrawCalls += 3;
        stats.end(saved);
        assertEquals(3, stats.mDrawCalls);
        assertEquals("3", console.getVariable("testDrawCalls"));
    }

    @Test
    public void adaptersFallBackByTypeAndOnlyGlesDevicesAreCreatedAsSuch() {
        // cleanup empties the adapter list, so looking up an OpenGLES adapter gives null.
        GFXInit.cleanup();
        assertNull(GFXInit.getAdapterOfType(GFXAdapterType.OpenGLES));
        GFXAdapter gles = new GFXAdapter(), none = new GFXAdapter();
        gles.mType = GFXAdapterType.OpenGLES;
        none.mType = GFXAdapterType.NullDevice;
        GFXInit.getAdapters().add(gles);
        GFXInit.getAdapters().add(none);
        // With no OpenGLVR adapter listed, the NullDevice adapter is chosen, not the OpenGLES one.
        assertSame(none, GFXInit.chooseAdapter(GFXAdapterType.OpenGLVR));
        GFXInit.cleanup();

        GFXAdapter vr = new GFXAdapter();
        vr.mType = GFXAdapterType.OpenGLVR;
        // The delegates are picked by mIndex: index 0 holds a VRDevice that is returned as it is,
        // and index 1 holds null, which gives null.
        vr.mCreateDeviceInstanceDelegate.add(new VRDevice(0));
        vr.mCreateDeviceInstanceDelegate.add(null);
        assertSame(vr.mCreateDeviceInstanceDelegate.get(0), GFXInit.createDevice(vr));
        vr.mIndex = 1;
        assertNull(GFXInit.createDevice(vr));
    }

    @Test
    public void texturesBitmapsAndProfilesKeepWhatTheyAreGiven() {
        GFXTextureProfile profile = new GFXTextureProfile("Test", GFXTextureProfile.DiffuseMap, 0, GFXTextureProfile.None);
        GFXTexHandle handle = new GFXTexHandle(new Bitmap(), profile, true, "test");
        assertFalse(handle.mDead);
        assertTrue(handle.mHasTransparency);

        // Two increments and one decrement leave one active copy.
        profile.incActiveCopies();
        profile.incActiveCopies();
        profile.decActiveCopies();
        assertEquals(1, profile.getStats().activeCount);

        Bitmap bitmap = new Bitmap();
        // A 4x3 bitmap in format 30 takes 12 bytes, one byte per pixel, and has a single mip
        // level.
        bitmap.allocateBitmap(4, 3, false, 30);
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
        assertEquals(12, bitmap.getByteSize());
        assertEquals(30, bitmap.getFormat());
        assertEquals(1, bitmap.getNumMipLevels());
    }

    @Test
    public void vertexFormatsAndBuffersFollowTheirElements() {
        GFXVertexFormat format = new GFXVertexFormat();
        format.addElement("POSITION", 3, 0, 0);
        // The declaration is read before NORMAL is added; afterwards getDecl must give a different
        // object.
        GFXVertexDecl decl = format.getDecl();
        format.addElement("NORMAL", 3, 0, 0);
        assertTrue(format.hasNormal());
        assertNotSame(decl, format.getDecl());

        // The buffer holds 3 vertices sized from the format, and it reports both elements.
        GFXVertexBuffer buffer = new GFXVertexBuffer(GLESDevice.GFX, 3, format, format.getSizeInBytes(), null);
        assertEquals(2, buffer.mVertexFormat.getElementCount());
    }
}
