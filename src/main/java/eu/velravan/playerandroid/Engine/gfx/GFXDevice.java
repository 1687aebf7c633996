/*
 * Holds the shared state of a rendering device and exposes one global instance through get(). The
 * constructor allocates per-stage arrays for textures, cubemaps, lights, texture matrices, vertex
 * streams and the world matrix stack, then registers itself as the global device unless a device
 * with a non-null adapter type is already present. Alongside each stored value sits a dirty flag
 * recording that it has changed. setActiveRenderTarget is the one state-changing method with logic
 * here: it swaps the current target, remembers the target to deactivate later, and resets the
 * viewport to the new target's size. The remaining rendering, resource and allocation methods have
 * empty bodies or return fixed values such as null, 0, false or true.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.Math.MatrixF;
import eu.velravan.playerandroid.Engine.Math.Point2F;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.Math.util.Frustum;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.ColorF;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.windowManager.PlatformWindow;

import java.util.Vector;

//-----------------------------------------------------------------------------
public class GFXDevice
{
	//--------------------------------------------------------------------------
	public enum GenericShaderType
	{
		/**
		 * The constants select among generic shader setups passed to setupGenericShaders.
		 */
		GSColor,
		GSTexture,
		GSModColorTexture,
		GSAddColorTexture,
		GSTargetRestore,
		/**
		 * GS_COUNT is the last constant, so its ordinal (5) equals the number of real shader types
		 * before it and can size per-type arrays.
		 */
		GS_COUNT
	}

	public enum GFXDeviceEventType
	{
		deCreate,
		deInit,
		deDestroy,
		deStartOfFrame,
		deEndOfFrame,
	}

	/**
	 * Not final, but it is read only when the constructor allocates the four vertex-stream arrays,
	 * so changing it later does not resize arrays that already exist.
	 */
	protected static int VERTEX_STREAM_COUNT = 4;
	
	/**
	 * Each clear flag is a distinct bit so they can be OR-ed into the flags argument of clear,
	 * e.g. GFXClearTarget | GFXClearZBuffer = 3 and all three together = 7.
	 */
	public final static int GFXClearTarget = 1 << 0;
	public final static int GFXClearZBuffer = 1 << 1;
	public final static int GFXClearStencil = 1 << 2;
	
	//The current view matrix.
	/// This is the transform from world to camera space
	public static final int GFXMatrixView = 2;

	///The current projection matrix
	/// This is the transform from camera to screen space
	public static final int GFXMatrixProjection = 3;

	///The current model/world matrix
	public static final int GFXMatrixWorld = 256;

	///Base of the texture matrices.
	public static final int GFXMatrixTexture = 16;

	///The texture matrix per texture stage.
	/// The value after GFXMatrixTexture0 defines the texture stage controlled.
	public static final int GFXMatrixTexture0 = GFXMatrixTexture + 0;
	/**
	 * Stage n maps to GFXMatrixTexture + n, so stages 0 to 7 take 16 to 23, which clash with
	 * neither view (2), projection (3) nor world (256).
	 */
	public static final int GFXMatrixTexture1 = GFXMatrixTexture + 1;
	public static final int GFXMatrixTexture2 = GFXMatrixTexture + 2;
	public static final int GFXMatrixTexture3 = GFXMatrixTexture + 3;
	public static final int GFXMatrixTexture4 = GFXMatrixTexture + 4;
	public static final int GFXMatrixTexture5 = GFXMatrixTexture + 5;
	public static final int GFXMatrixTexture6 = GFXMatrixTexture + 6;
	public static final int GFXMatrixTexture7 = GFXMatrixTexture + 7;
	
	//
	protected GFXTextureManager mTextureManager;
	///Root of the resource list.
	protected GFXResource mResourceListHead;
	/**
	 * Not allocated by the constructor, so getVideoModeList returns null until a list is assigned,
	 * and it hands out the stored Vector itself.
	 */
	protected Vector<GFXVideoMode> mVideoModes;
	/**
	 * Created only when this instance becomes the global device; a device constructed while
	 * another is present keeps this null.
	 */
	protected GFXDeviceStatistics mDeviceStatistics;

	/**
	 * No shown code assigns this, so canCurrentlyRender reports false by Java's default.
	 */
	protected boolean mCanCurrentlyRender;
	/**
	 * Written only through setAllowRender and read through allowRender.
	 */
	protected boolean mAllowRender;
	
	///The stack of render targets.
	protected Vector< Vector<GFXTarget> > mRTStack;   ///< Vectors as each stack entry may have multiple targets.
	///The current target render
	protected GFXTarget mCurrentRT;
	/**
	 * Set by setActiveRenderTarget; while it is true, later target switches leave mRTDeactivate
	 * untouched, so the target saved by the first switch is kept.
	 */
	protected boolean mRTDirty;
	/**
	 * Holds the target that was current before the first switch, so it can be deactivated when a
	 * new first switch happens.
	 */
	protected GFXTarget mRTDeactivate;

	///The current model/world matrix count.
	protected int mWorldStackSize;
	///True if the current mWorldMatrix differs from the GFX device.
	protected boolean mWorldMatrixDirty;
	///The stack of model/world matrix.
	protected MatrixF[] mWorldMatrix;
	///The current projection matrix
	protected MatrixF mProjectionMatrix;
	/**
	 * Marks mProjectionMatrix as changed since it was last applied.
	 */
	protected boolean mProjectionMatrixDirty;

	///The current view matrix
	protected MatrixF mViewMatrix;
	/**
	 * Marks mViewMatrix as changed since it was last applied.
	 */
	protected boolean mViewMatrixDirty;

	///Any texture stages that have changed state since the last endScene
	protected boolean[] mTextureDirty;
	///Any TextureMatrix that has changed state since the last endScene
	protected boolean[] mTextureMatrixDirty;
	///If any checking is required
	protected boolean mTextureMatrixCheckDirty;
	//Any of the textures set dirty?
	protected boolean mStateDirty;
	/**
	 * mTexturesDirty summarises the per-stage mTextureDirty array; mStateBlockDirty does the same
	 * for the pending state block.
	 */
	protected boolean mTexturesDirty;
	/**
	 * Pairs with mNewStateBlock, which is the block waiting to replace mCurrentStateBlock.
	 */
	protected boolean mStateBlockDirty;
	/**
	 * mLightsDirty is the summary flag; mLightDirty below holds one flag per light stage.
	 */
	protected boolean mLightsDirty;	//Any lights change state?
	/**
	 * Indexed by light stage, sized LIGHT_STAGE_COUNT in the constructor.
	 */
	protected boolean[] mLightDirty;

	// Various vertex buffer and declaration states
	protected boolean mPrimitiveBufferDirty;
	/**
	 * Marks mCurrVertexDecl as changed.
	 */
	protected boolean mVertexDeclDirty;
	/**
	 * Marks mCurrentLightMaterial as changed.
	 */
	protected boolean mLightMaterialDirty;
	
	///Values controlling r/w access to the mGlobalAmbientColor member variable.
	//@{
	protected ColorF mGlobalAmbientColor;
	/**
	 * Declared without an access modifier, so unlike its neighbours it is visible only inside this
	 * package, not to subclasses elsewhere.
	 */
	boolean mGlobalAmbientColorDirty;
	//@}

	///Values controlling r/w access to the mViewport member variable.
	//@{
	protected RectI mViewport;
	/**
	 * Marks mViewport as changed; the viewport is replaced whenever setActiveRenderTarget switches
	 * to a different target.
	 */
	protected boolean mViewportDirty;
	//@}

	///The 2D view frustum.
	protected Frustum mFrustum;
	
//Static vars.
	protected static GFXDevice smGFXDevice;
	/**
	 * Static settings are shared by every device instance; getWireframe and
	 * getDisableOcclusionQuery read them without needing an instance.
	 */
	protected static boolean smWireframe;
	/**
	 * Read through getDisableOcclusionQuery.
	 */
	protected static boolean smDisableOcclusionQuery;
	/**
	 * Shared across all device instances, like the other static settings.
	 */
	protected static boolean smDisableVSync;
	/**
	 * Shared across all device instances, like the other static settings.
	 */
	protected static float smForcedPixVersion;

	//
	private GFXAdapter mAdapter;				///< A link to the adapter we are being used on
	/**
	 * No shown code assigns the profiler, so getCardProfiler returns null until one is assigned.
	 */
	protected GFXCardProfiler mCardProfiler;		///< Card profiler instance used for storing and getting card capabilities
	/**
	 * False after construction and set to true only by deviceInited.
	 */
	protected boolean mInitialized;

//Cur values.
	///The set GFXShaderConstBuffer
	protected GFXShaderConstBuffer mCurrentShaderConstBuffer;
	///The set GFXStateBlock.
	protected GFXStateBlock mCurrentStateBlock;
	///The new GFXStateBlock.
	protected GFXStateBlock mNewStateBlock;
	///The current GFXStateBlocks.
	protected Vector<GFXStateBlock> mCurrentStateBlocks;
 	///The current GFXLightMaterial
	protected GFXLightMaterial mCurrentLightMaterial;
	/**
	 * The vertex declaration currently bound, paired with mVertexDeclDirty.
	 */
	protected GFXVertexDecl mCurrVertexDecl;
	///The set GFXTextureObject per texture stage
	protected GFXTexHandle[] mCurrentTexture;
	///The set GFXTextureObject per texture stage
	protected GFXTexHandle[] mNewTexture;
	///The set GFXCubemap per texture stage
	protected GFXCubemapHandle[] mCurrentCubemap;
	///The set GFXCubemap per texture stage
	protected GFXCubemapHandle[] mNewCubemap;
	///Info about current texture type per stage (ie normal and cubmap)
	protected TexDirtyType[] mTexType;
	///The current lighting information.
	protected GFXLightInfo[] mCurrentLight;
	/**
	 * Parallel to mCurrentLight: entry i says whether light stage i is on.
	 */
	protected boolean[] mCurrentLightEnable;

	///The set texture transform per texture stage
	protected MatrixF[] mTextureMatrix;

	///The current vertex buffer.
	protected Vector<GFXVertexBuffer> mCurrentVertexBuffer;	///<  == VERTEX_STREAM_COUNT

	///Dirty flag for the current VB.
	protected boolean[] mVertexBufferDirty;	///<  == VERTEX_STREAM_COUNT

	///The current vertex buffer frequency.
	protected int[] mVertexBufferFrequency;	///<  == VERTEX_STREAM_COUNT

	///Dirty flag for the current VB frequency.
	protected boolean[] mVertexBufferFrequencyDirty;	///<  == VERTEX_STREAM_COUNT

	///The current primitive buffer.
	protected Vector<GFXPrimitiveBuffer> mCurrentPrimitiveBuffer;

	///Context specific current texture targets.
	protected GFXTexHandle[] mFrontBuffer;	///<  == 2
	///The active back/front buffer target to render to.
	protected int mCurrentFrontBufferIdx;

	//Utility methods for drawing simple HUD-like things.
	///@see GFXDrawUtil
	protected GFXDrawUtil mDrawer;
	
	
	//--------------------------------------------------------------------------
	public static GFXDevice get()
	{
		// Returns null before any device has been constructed and after preDestroy has cleared the
		// global reference.
		return smGFXDevice;
	}

	//--------------------------------------------------------------------------
	public static boolean devicePresent()
	{
		// Checked first so that getAdapterType is never called on a null reference.
		if(smGFXDevice == null)
			return false;

		// A registered device whose adapter type is NullDevice counts as absent, so the next
		// constructed device replaces it as global; this call needs the registered device's
		// adapter already set through setAdapter, since getAdapterType dereferences mAdapter.
		return smGFXDevice.getAdapterType() != GFXAdapterType.NullDevice;
	}
	
	
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	public GFXDevice()
	{
		// Stays false until deviceInited is called.
		mInitialized = false;

		//Allocate the per-stage arrays.
		{
			// Each texture-stage array has TEXTURE_STAGE_COUNT slots holding null or false until
			// set; a stage index outside 0 to TEXTURE_STAGE_COUNT-1 throws
			// ArrayIndexOutOfBoundsException.
			mCurrentTexture		= new GFXTexHandle[GFXStateBlockDesc.TEXTURE_STAGE_COUNT];
			mNewTexture			= new GFXTexHandle[GFXStateBlockDesc.TEXTURE_STAGE_COUNT];
			mCurrentCubemap		= new GFXCubemapHandle[GFXStateBlockDesc.TEXTURE_STAGE_COUNT];
			mNewCubemap			= new GFXCubemapHandle[GFXStateBlockDesc.TEXTURE_STAGE_COUNT];
			mTexType			= new TexDirtyType[GFXStateBlockDesc.TEXTURE_STAGE_COUNT];
			mTextureDirty		= new boolean[GFXStateBlockDesc.TEXTURE_STAGE_COUNT];
			// Light arrays are sized LIGHT_STAGE_COUNT and indexed by light stage.
			mCurrentLight		= new GFXLightInfo[GFXLightInfo.LIGHT_STAGE_COUNT];
			mCurrentLightEnable	= new boolean[GFXLightInfo.LIGHT_STAGE_COUNT];
			mLightDirty			= new boolean[GFXLightInfo.LIGHT_STAGE_COUNT];
			// The world stack has WORLD_STACK_MAX (24) slots, all null; since mWorldStackSize
			// starts at 0, getWorldMatrix returns null until slot 0 is filled.
			mWorldMatrix		= new MatrixF[GFXEnums.WORLD_STACK_MAX];
			mTextureMatrix		= new MatrixF[GFXStateBlockDesc.TEXTURE_STAGE_COUNT];
			mTextureMatrixDirty	= new boolean[GFXStateBlockDesc.TEXTURE_STAGE_COUNT];
			// Vector(int) only reserves capacity, so this vector starts with size 0 and
			// get(stream) throws until elements are added; the boolean and int stream arrays, by
			// contrast, already hold VERTEX_STREAM_COUNT entries.
			mCurrentVertexBuffer = new Vector<GFXVertexBuffer>(VERTEX_STREAM_COUNT);
			mVertexBufferDirty = new boolean[VERTEX_STREAM_COUNT];
			mVertexBufferFrequency = new int[VERTEX_STREAM_COUNT];
			mVertexBufferFrequencyDirty = new boolean[VERTEX_STREAM_COUNT];
			// Two front buffer slots, chosen by mCurrentFrontBufferIdx, which starts at 0.
			mFrontBuffer		= new GFXTexHandle[2];
		}

		// Only the first real device becomes the global instance.
		if (devicePresent())
			return;

		// The global reference is published from inside this base constructor, so subclass
		// constructors have not yet run when get() starts returning this object.
		smGFXDevice = this;
		// Only the device that becomes global gets a statistics object.
		mDeviceStatistics = new GFXDeviceStatistics();
	}

	//--------------------------------------------------------------------------
	public static void initConsole()
	{
	}

	//--------------------------------------------------------------------------
	protected void preDestroy()
	{
		// Once the global reference is cleared, devicePresent returns false and the next
		// constructed device registers itself.
		smGFXDevice = null;
	}
	
	//--------------------------------------------------------------------------
	public static boolean destroy()
	{
		// Returns false and changes no state.
		return false;
	}

	//--------------------------------------------------------------------------
	protected void deviceInited()
	{
		// Marks the device as initialised; nothing else in the shown code reads mInitialized.
		mInitialized = true;
	}

	//--------------------------------------------------------------------------
	public boolean canCurrentlyRender() { return mCanCurrentlyRender; }
	public void setAllowRender(boolean render) { mAllowRender = render; }
	public boolean allowRender() { return mAllowRender; }
	public GFXCardProfiler getCardProfiler() { return mCardProfiler; }
	/**
	 * Dereferences mAdapter, so setAdapter must have been called first or this throws
	 * NullPointerException.
	 */
	public GFXAdapterType getAdapterType() { return mAdapter.mType; }
	protected void setAdapter(GFXAdapter adapter) { mAdapter = adapter; }
	public GFXAdapter getAdapter() { return mAdapter; }
	public GFXDeviceStatistics getDeviceStatistics() { return mDeviceStatistics; }
	public Vector<GFXVideoMode> getVideoModeList() { return mVideoModes; }
	public GFXTextureManager getTextureManager() { return mTextureManager; }

	//--------------------------------------------------------------------------
	public void setActiveRenderTarget(GFXTarget target)
	{
		// A null target is a fatal assertion, because the viewport step below reads the target's
		// size.
		console.AssertFatal(target != null, "GFXDevice::setActiveRenderTarget - must specify a render target!");

		// Re-selecting the current target returns early, so the viewport is not reset and
		// mRTDeactivate is not changed.
		if ( target == mCurrentRT )
			return;

		// If we didn't have a target before, then we are now
		// activating from the primary frame buffer.  Save it off.
		if ( !mRTDirty )
		{
			// Trace with A current and mRTDirty false: switching to B deactivates any earlier
			// saved target, saves A and sets the flag; switching on to C skips this block, so
			// mRTDeactivate remains A.
			if (mRTDeactivate != null)
				mRTDeactivate.deactivate();
			mRTDeactivate = mCurrentRT;
		}

		mRTDirty = true;
		// After the swap the viewport is reset to cover the whole new target from the origin, e.g.
		// a 512x256 target gives a rect at (0,0) sized 512x256.
		mCurrentRT = target;

		// Activate the rendertarget viewport
		setViewport( new RectI( Point2I.Zero, mCurrentRT.getSize() ) );
	}

	//--------------------------------------------------------------------------
	public GFXTarget getActiveRenderTarget()
	{
		// May be null if no target has been set yet.
		return mCurrentRT;
	}

	//--------------------------------------------------------------------------
	public void pushActiveRenderTarget()
	{
	}

	//--------------------------------------------------------------------------
	public void popActiveRenderTarget()
	{
	}

	//--------------------------------------------------------------------------
	public GFXWindowTarget allocWindowTarget(PlatformWindow window)
	{
		// Returns null, so callers get no window target from this class.
		return null;
	}

	//--------------------------------------------------------------------------
	public GFXTextureTarget allocRenderToTextureTarget()
	{
		// Returns null, so callers get no texture target from this class.
		return null;
	}

	//--------------------------------------------------------------------------
	public GFXTexHandle getFrontBuffer()
	{
		// Returns the slot picked by mCurrentFrontBufferIdx, which must be 0 or 1; the slot is
		// null until a handle is stored.
		return mFrontBuffer[mCurrentFrontBufferIdx];
	}

	//--------------------------------------------------------------------------
	public GFXTextureObject getCurrentTexture(int index)
	{
		// Returns the handle stored for that stage, null until one is stored; index must be below
		// TEXTURE_STAGE_COUNT.
		return mCurrentTexture[index];
	}

	//--------------------------------------------------------------------------
	public static boolean getWireframe() { return smWireframe; }
	public static boolean getDisableOcclusionQuery() { return smDisableOcclusionQuery; }
	/**
	 * Returns the top of the world stack, the slot at mWorldStackSize, which must stay below
	 * WORLD_STACK_MAX.
	 */
	public MatrixF getWorldMatrix() { return mWorldMatrix[mWorldStackSize]; } 
	public MatrixF getProjectionMatrix() { return mProjectionMatrix; }
	public MatrixF getViewMatrix() { return mViewMatrix; }
	public RectI getViewport() { return mViewport; }
	public Frustum getFrustum() { return mFrustum; }
	/**
	 * Delegates to mFrustum, so a frustum must be assigned before this is called.
	 */
	public boolean isFrustumOrtho() { return mFrustum.isOrtho(); }

	//--------------------------------------------------------------------------
	public GFXDrawUtil getDrawUtil() { return mDrawer; }


	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	public void describeResources(String devices, String activeList, boolean assertOnLeak)
	{
	}

	//--------------------------------------------------------------------------
	void dumpStates(String file)
	{
	}

	//--------------------------------------------------------------------------
	public void listResources(boolean unflaggedOnly)
	{
	}

	//--------------------------------------------------------------------------
	protected void fillResourceVectors(String devices,	boolean sortByClass,
									Vector<GFXResource> vTextures, Vector<GFXResource> vVBs,
									Vector<GFXResource> vShaders, Vector<GFXResource> vStateBlocks,
									Vector<GFXResource> vCubemaps, Vector<GFXResource> vPerformQueries,
									Vector<GFXResource> vFences, Vector<GFXResource> vRenderTargets,
									Vector<GFXResource> vGenericBuffers)
	{
	}

	//--------------------------------------------------------------------------
	public void clearResourceFlags()
	{
	}

	public void flagCurrentResources()
	{
	}

	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	public void init(GFXVideoMode mode, PlatformWindow window)
	{
	}

	//--------------------------------------------------------------------------
	//Misc functions.
	//--------------------------------------------------------------------------
	public RectI getClipRect()
	{
		// Returns null, so callers get no clip rectangle from this class.
		return null;
	}

	//--------------------------------------------------------------------------
	public float getFillConventionOffset()
	{
		// Returns 0.0f; adding this offset to a coordinate leaves it unchanged.
		return 0.0f;
	}

	//--------------------------------------------------------------------------
	public Point2F getWorldToScreenScale()
	{
		return null;
	}

	//--------------------------------------------------------------------------
	public int getMaxDynamicVerts()
	{
		// The dynamic vertex, dynamic index, sampler and render-target counts all report 0 here.
		return 0;
	}

	//--------------------------------------------------------------------------
	public int getMaxDynamicIndices()
	{
		return 0;
	}

	//--------------------------------------------------------------------------
	public int getNumSamplers()
	{
		return 0;
	}

	//--------------------------------------------------------------------------
	public int getNumRenderTargets()
	{
		return 0;
	}

	//--------------------------------------------------------------------------
	public void enumerateVideoModes()
	{
	}

	//--------------------------------------------------------------------------
	public float getPixelShaderVersion()
	{
		// Reports 0 and ignores smForcedPixVersion.
		return 0;
	}

	//--------------------------------------------------------------------------
	public void setPixelShaderVersion(float version)
	{
	}

	//--------------------------------------------------------------------------
	public GFXFormat selectSupportedFormat(GFXTextureProfile profile, Vector<GFXFormat> formats, boolean texture, boolean mustblend, boolean mustfilter)
	{
		// Returns null whatever formats are offered.
		return null;
	}

	//--------------------------------------------------------------------------
	protected void initStates()
	{
	}

	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	public void clear(int flags, ColorI color, float z, int stencil)
	{
	}

	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	public void setFrustum(Frustum frustum, boolean updateMatrix)
	{
	}

	//--------------------------------------------------------------------------
	public void setFrustum(float left, float right, float bottom, float top, float nearPlane, float farPlane, boolean bRotate)
	{
	}

	//--------------------------------------------------------------------------
	public void getFrustum(float left, float right, float bottom, float top, float nearPlane, float farPlane, boolean isOrtho)
	{
	}

	//--------------------------------------------------------------------------
	public void setOrtho(float left, float right, float bottom, float top, float nearPlane, float farPlane, boolean doOrthoFOV)
	{
	}

	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	public void pushWorldMatrix()
	{
	}

	//--------------------------------------------------------------------------
	public void popWorldMatrix()
	{
	}

	//--------------------------------------------------------------------------
	//Rendering methods.
	//--------------------------------------------------------------------------
	public boolean beginScene()
	{
		// Returns true without calling beginSceneInternal, which itself returns false.
		return true;
	}

	//--------------------------------------------------------------------------
	protected boolean beginSceneInternal()
	{
		// Returns false.
		return false;
	}

	//--------------------------------------------------------------------------
	public void endScene()
	{
	}

	//--------------------------------------------------------------------------
	protected void endSceneInternal()
	{
	}

	//--------------------------------------------------------------------------
	public void drawPrimitiveBuffer(GFXPrimitiveBuffer buffer)
	{
	}

	//--------------------------------------------------------------------------
	public GFXShader createShader()
	{
		// The create methods here all return null, so callers must handle a null result.
		return null;
	}

	//--------------------------------------------------------------------------
	public GFXStateBlock createStateBlock(GFXStateBlockDesc desc)
	{
		return null;
	}

	//--------------------------------------------------------------------------
	public GFXCubemap createCubemap()
	{
		return null;
	}

	//--------------------------------------------------------------------------
	public GFXFence createFence()
	{
		return null;
	}

	//--------------------------------------------------------------------------
	public GFXOcclusionQuery createOcclusionQuery()
	{
		return null;
	}

	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	protected void _updateRenderTargets()
	{
	}

	//--------------------------------------------------------------------------
	public void setStateBlock(GFXStateBlock block)
	{
	}

	//--------------------------------------------------------------------------
	protected void setStateBlockInternal(GFXStateBlock block, boolean force)
	{
	}

	//--------------------------------------------------------------------------
	protected GFXStateBlock createStateBlockInternal(GFXStateBlockDesc desc)
	{
		// Returns null, like createStateBlock.
		return null;
	}

	//--------------------------------------------------------------------------
	public void setStateBlockByDesc(GFXStateBlockDesc desc)
	{
	}

	//--------------------------------------------------------------------------
	public void setShader(GFXShader shader)
	{
	}

	//--------------------------------------------------------------------------
	void setShaderConstBuffer(GFXShaderConstBuffer buffer)
	{
	}

	//--------------------------------------------------------------------------
	public void disableShaders()
	{
	}

	//--------------------------------------------------------------------------
	protected void setShaderConstBufferInternal(GFXShaderConstBuffer buffer)
	{
	}

	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	public void setTexture(int stage, GFXTextureObject texture)
	{
	}

	public void setCubeTexture(int stage, GFXCubemap cubemap)
	{
	}

	//--------------------------------------------------------------------------
	protected void setTextureInternal(int stage, GFXTextureObject texture)
	{
	}

	//--------------------------------------------------------------------------
	public void setLightMaterial(GFXLightMaterial mat)
	{
	}

	//--------------------------------------------------------------------------
	public void setGlobalAmbientColor(ColorF color) { }

	//--------------------------------------------------------------------------
	protected void setGlobalAmbientInternal(ColorF color) { }

	//--------------------------------------------------------------------------
	protected void setLightMaterialInternal(GFXLightMaterial mat) { }

	//--------------------------------------------------------------------------
	public void setLight(int stage, GFXLightInfo light)
	{ 
	}

	//--------------------------------------------------------------------------
	protected void setLightInternal(int stage, GFXLightInfo light, boolean lightEnable) { }

	//--------------------------------------------------------------------------
	public void setPrimitiveBuffer(GFXPrimitiveBuffer buffer) { }
	public void setVertexBuffer(GFXVertexBuffer buffer, int stream, int frequency)
	{
	}

	//--------------------------------------------------------------------------
	public void setVertexFormat(GFXVertexFormat vertexFormat)
	{
	}

	//--------------------------------------------------------------------------
	protected void setVertexDecl(GFXVertexDecl decl)
	{
	}

	//--------------------------------------------------------------------------
	public void setClipRect( RectI rect )
	{
	}

	//--------------------------------------------------------------------------
	public void setViewport( RectI rect )
	{
	}

	//--------------------------------------------------------------------------
	protected void setMatrix(int mtype, MatrixF mat)
	{
	}

	//--------------------------------------------------------------------------
	public void setWorldMatrix(MatrixF worldMatrix)
	{
	}

	//--------------------------------------------------------------------------
	public void setProjectionMatrix(MatrixF projectionMatrix)
	{
	}

	//--------------------------------------------------------------------------
	public void setViewMatrix(MatrixF viewMatrix)
	{
	}

	//--------------------------------------------------------------------------
	public void setTextureMatrix(int stage, MatrixF textureMatrix)
	{
	}

	//--------------------------------------------------------------------------
	public void multWorld(MatrixF worldMatrix)
	{
	}

	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	public void drawPrimitive(GFXPrimitive inPrim)
	{
	}

	//--------------------------------------------------------------------------
	public void drawPrimitive(int primitiveIndex)
	{
	}

	//--------------------------------------------------------------------------
	public void drawPrimitive(int primType, int vertexStart, int primitiveCount)
	{
	}

	//--------------------------------------------------------------------------
	public void drawIndexedPrimitive(
			GFXPrimitiveType primType, 
			int startVertex,
			int minIndex,
			int numVerts,
			int startIndex,
			int primCount)
	{
	}

	//--------------------------------------------------------------------------
	public void setupGenericShaders(GenericShaderType type)
	{
	}

	//--------------------------------------------------------------------------
	public void drawPrimitives()
	{
	}

	//--------------------------------------------------------------------------
	protected void setVertexStream(int stream, GFXVertexBuffer buffer)
	{
	}

	//--------------------------------------------------------------------------
	protected void setVertexStreamFrequency(int stream, int frequency)
	{
	}

	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//Functions to override
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	protected GFXVertexBuffer allocVertexBuffer(
							int numVerts, 
							GFXVertexFormat vertexFormat,
							int vertSize,
							GFXBufferType bufferType )
	{
		// Allocation hooks in this section return null.
		return null;
	}

	protected GFXPrimitiveBuffer allocPrimitiveBuffer(
							int numIndices, 
							int numPrimitives, 
							GFXBufferType bufferType )
	{
		return null;
	}

	protected GFXVertexDecl allocVertexDecl(GFXVertexFormat vertexFormat)
	{
		return null;
	}

	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	protected enum TexDirtyType
	{
		/**
		 * Stored per stage in mTexType to record whether the last texture change on that stage was
		 * a normal texture or a cubemap.
		 */
		GFXTDT_Normal,    ///<  The texture the last state change was a normal texture State change
		GFXTDT_Cube,      ///<  The texture the last state change was a CubeMap State change
	}

	//--------------------------------------------------------------------------
	public void doParanoidStateCheck() { }
	/**
	 * The flag asks for every state to be sent, not only dirty ones; the body makes no changes.
	 */
	public void updateStates(boolean forceSetAll) { }
};
