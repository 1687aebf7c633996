/*
 * A GFXDevice subclass that reports itself as an OpenGL ES adapter. createDevice registers this
 * instance as the global device, both as smGFXDevice and as the static GFX, and creates the shared
 * static VuforiaAR and TEXMGR objects. Code that reads those statics must therefore run after
 * createDevice. createCanvas sets mDrawer to an AndroidDraw tied to this device. init and
 * beginSceneInternal hand off to GFXDevice, and preDestroy adds a shutdown of the inherited
 * texture manager.
 */
package eu.velravan.playerandroid.Engine.gfx.GLES;

import eu.velravan.playerandroid.Engine.Math.MatrixF;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.core.ColorF;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GFXAdapterType;
import eu.velravan.playerandroid.Engine.gfx.GFXBufferType;
import eu.velravan.playerandroid.Engine.gfx.GFXDevice;
import eu.velravan.playerandroid.Engine.gfx.GFXFence;
import eu.velravan.playerandroid.Engine.gfx.GFXFormat;
import eu.velravan.playerandroid.Engine.gfx.GFXLightInfo;
import eu.velravan.playerandroid.Engine.gfx.GFXLightMaterial;
import eu.velravan.playerandroid.Engine.gfx.GFXOcclusionQuery;
import eu.velravan.playerandroid.Engine.gfx.GFXPrimitiveBuffer;
import eu.velravan.playerandroid.Engine.gfx.GFXPrimitiveType;
import eu.velravan.playerandroid.Engine.gfx.GFXShader;
import eu.velravan.playerandroid.Engine.gfx.GFXShaderConstBuffer;
import eu.velravan.playerandroid.Engine.gfx.GFXStateBlock;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureManager;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureObject;
import eu.velravan.playerandroid.Engine.gfx.GFXVertexBuffer;
import eu.velravan.playerandroid.Engine.gfx.GFXVertexDecl;
import eu.velravan.playerandroid.Engine.gfx.GFXVertexFormat;
import eu.velravan.playerandroid.Engine.gfx.GFXVideoMode;
import eu.velravan.playerandroid.Engine.gui.gui2d.GuiCanvasControl;
import eu.velravan.playerandroid.Engine.gui.gui3d.guiTSControl;
import eu.velravan.playerandroid.Engine.windowManager.PlatformWindow;

import java.util.Vector;

public class GLESDevice extends GFXDevice {
    /**
     * A Vector starts with capacity 5 and grows as needed; its methods are synchronized.
     */
    Vector<GFXShader >  mGenericShader = new Vector<GFXShader >(5);



    /**
     * These statics are shared by every instance and are null until createDevice runs; a later
     * createDevice call replaces all three.
     */
    public static VuforiaDraw VuforiaAR;
    public static GFXTextureManager TEXMGR;
    public static GFXDevice GFX;
    /**
     * Set only through setGLES and returned as-is by getGLES.
     */
    guiTSControl mGLES;
    GuiCanvasControl mCanvas;
    MatrixF mTempMatrix;

    public GLESDevice(int adapterIndex)
    {
    }

    public void createCanvas()
    {
        mDrawer = new AndroidDraw(this);
        ((AndroidDraw)mDrawer).createCanvas();

    }

    public void createDevice()
    {
        // The inherited static and this class's own GFX both point at the same instance after this
        // call.
        smGFXDevice = this;
        GFX = this;
        VuforiaAR = new VuforiaDraw();
        // TEXMGR is a separate object from the inherited mTextureManager, which is the one
        // preDestroy kills.
        TEXMGR = new GFXTextureManager();
    }

    public guiTSControl getGLES() {
        return mGLES;
    }

    public void setGLES(guiTSControl mGLES) {
        this.mGLES = mGLES;
    }

    @Override
    public void init(GFXVideoMode mode, PlatformWindow window)
    {
        super.init(mode,window);
    }

    @Override
    public void preDestroy() {
        // The superclass teardown runs first; the null check lets preDestroy finish when no
        // texture manager was ever set.
        super.preDestroy();
        if(mTextureManager != null)
            mTextureManager.kill();
    }

    @Override
    public GFXAdapterType getAdapterType() {
        // Fixed for every instance, so callers can branch on the adapter type without inspecting
        // the device further.
        return GFXAdapterType.OpenGLES;
    }

    int mAdapterIndex;

    public GLESDevice()
    {
    }

    float mPixVersion;

    @Override
    public float getPixelShaderVersion()
    {
        return mPixVersion;
    }

    @Override
    public void setPixelShaderVersion(float version)
    {
        // Stored without any range check and returned unchanged by getPixelShaderVersion.
        this.mPixVersion = version;
    }

    int mCreateFenceType;

    boolean mOcclusionQuerySupported;

    int mNumSamplers;

    int mNumRenderTargets;



    @Override
    public int getNumSamplers()
    {
        return mNumSamplers;
    }

    @Override
    public int getNumRenderTargets()
    {
        return mNumRenderTargets;
    }

    @Override
    public void setupGenericShaders( GFXDevice.GenericShaderType type)
    {

    }

    @Override
    public void  disableShaders()
    {

    }

    @Override
    public void  setShaderConstBufferInternal(GFXShaderConstBuffer buffer)
    {

    }

    @Override
    public void setShader(GFXShader shader)
    {

    }

    @Override
    public GFXVertexDecl allocVertexDecl( GFXVertexFormat vertex_format)
    {
        return null;
    }

    @Override
    public void  setVertexDecl( GFXVertexDecl decl)
    {

    }

    @Override
    public void  setVertexStream(int stream,  GFXVertexBuffer buffer)
    {

    }

    @Override
    public void  setVertexStreamFrequency(int stream, int frequency)
    {

    }

    @Override
    public GFXVertexBuffer allocVertexBuffer( int num_verts,  GFXVertexFormat vertex_format, int in_vertSize, GFXBufferType in_bufferType)
    {
        return null;
    }

    @Override
    public GFXPrimitiveBuffer allocPrimitiveBuffer(int num_indices, int num_prims, GFXBufferType in_buffType)
    {
        return null;
    }

    public void  _setPrimitiveBuffer( GFXPrimitiveBuffer buffer)
    {

    }

    public GFXTextureObject createRenderSurface(int width, int height, GFXFormat format, int mipLevels)
    {
        return null;
    }

    @Override
    public GFXShader createShader()
    {
        return null;
    }

    @Override
    public boolean beginSceneInternal()
    {
        // Returns exactly the superclass result, so scene-start rules come from GFXDevice.
        return super.beginSceneInternal();
    }

    @Override
    public void setTextureInternal(int textureUnit,  GFXTextureObject  texture)
    {

    }

    @Override
    public void _updateRenderTargets()
    {
    }

    @Override
    public RectI getClipRect()
    {
        // Returns the field's reference itself, not a copy, so a caller that changes the returned
        // rect changes the device's.
        return mClipRect;
    }

    RectI mClipRect;

    @Override
    public void  setClipRect( RectI rect)
    {

    }

    @Override
    public void  setLightInternal(int light, GFXLightInfo lightInfo , boolean bActive )
    {
    }

    @Override
    public  GFXFence createFence()
    {
        return null;
    }

    @Override
    public GFXOcclusionQuery createOcclusionQuery()
    {
        return null;
    }

    void  regenStates()
    {

    }

    @Override
    public void  endSceneInternal()
    {
        // nothing todo for now
    }

    @Override
    public void  clear( int flags,   ColorI color, float z, int stencil)
    {

    }



    @Override
    public void  setLightMaterialInternal( GFXLightMaterial mat)
    {
        return;
    }

    @Override
    public void  setGlobalAmbientInternal( ColorF color)
    {
        return;
    }

    public void drawPrimitive(GFXPrimitiveType primType, int vertexStart, int primitiveCount)
    {

    }

    @Override
    public void drawIndexedPrimitive(                                        GFXPrimitiveType primType, int startVertex, int minIndex, int numVertices, int startIndex, int primitiveCount)
    {

    }

    @Override
    public void  doParanoidStateCheck()
    {

    }

    @Override
    public void initStates()
    {

    }

    @Override
    public float getFillConventionOffset()
    {
        // Returns the constant 0.5 on every call, whatever the device state.
        return 0.5F;
    }

    @Override
    public  void  setStateBlockInternal(GFXStateBlock block, boolean force) {
    }

    /// Deal with the device being reset (lost)
    void  reacquireDefaultPoolResources()
    {

    }

    void  releaseDefaultPoolResources()
    {

    }

    public GLESVertexBuffer findVBPool(GFXVertexFormat vertexFormat, int numVerts)
    {
        return null;
    }

    public GLESVertexBuffer createVBPool(GFXVertexFormat vertexFormat, int vertSize)
    {
        return null;
    }

    public void  deallocVertexBuffer(GLESVertexBuffer buffer)
    {

    }

    /**
     * Always false for this device.
     */
    public boolean isD3D9Ex() { return false; }
}
