/*
 * Drives per-frame OpenGL ES drawing for an AR view through the VuforiaDraw and GLDraw wrappers.
 * render clears the buffers, walks every view VuforiaDraw reports, builds an eye-adjusted
 * projection for it and hands that to renderFrame, which draws the camera video background and
 * then either tracked content or a free 3D scene. The background shader is compiled when the
 * surface is created, while model textures and the model shader programs are rebuilt lazily
 * whenever MaterialManager reports itself dirty. Program IDs, attribute and uniform locations, the
 * plane and the pose matrix sit in static fields behind static getters, so every instance and
 * every caller of those getters shares them. Scene objects come from the console's "ARGroup"
 * SimGroup, cast to MSStatic, and console variables decide whether the background and tracking
 * paths run.
 */
package eu.velravan.playerandroid.Engine.renderinstance;

import com.vuforia.TrackableResult;
import com.vuforia.TrackableResultList;

import eu.velravan.playerandroid.Engine.M3D.CameraBase;
import eu.velravan.playerandroid.Engine.Materials.MaterialManager;
import eu.velravan.playerandroid.Engine.Materials.Texture;
import eu.velravan.playerandroid.Engine.Math.TransformF;
import eu.velravan.playerandroid.Engine.Shapes.MPlane;
import eu.velravan.playerandroid.Engine.Shapes.MSStatic;
import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.VuforiaDraw;
import eu.velravan.playerandroid.LePointD.ARView;

import java.util.Vector;

public class GLRenderer

{
	/**
	 * Single-precision pi, used only to turn VIRTUAL_FOV_Y_DEGS into radians in
	 * getSceneScaleFactor.
	 */
	static final float M_PI = 3.14159f;

	// Cache of the active textures :
	private Vector<Texture> mTextures;

	/**
	 * Handles for the first model program (texture times ambient colour); filled by initRendering
	 * only when the program links, otherwise earlier values remain.
	 */
	private static int shaderProgramID;
	private static int vertexHandle;
	private static int textureCoordHandle;
	private static int mvpMatrixHandle;
	private static int texSampler2DHandle;
	private static int ambientColorHandle;

	/**
	 * Handles for the second model program, whose fragment colour is texture times diffuse plus
	 * diffuse times ambient.
	 */
	private static int shaderProgramID2;
	private static int vertexHandle2;
	private static int textureCoordHandle2;
	private static int mvpMatrixHandle2;
	private static int texSampler2DHandle2;
	private static int diffuseColorHandle;
	private static int ambientColorHandle2;

	/**
	 * Plane program handles and the plane itself are created only when the tracker is enabled and
	 * MSStatic.is_on_wall is false, so they stay at their previous values (0 or null at first) in
	 * other setups.
	 */
	private static int planeShaderProgramID;
	private static int planeVertexHandle;
	private static int planeTextureCoordHandle;
	private static int planeMvpMatrixHandle;
	private static int planeTexSampler2DHandle;
	private static int planeColorHandle;
	private static MPlane mPlane;
	/**
	 * Near and far clip distances passed to every per-view projection request; static, so
	 * setNearFarPlanes changes them for all instances.
	 */
	private static float mNearPlane = 0.01f;
	private static float mFarPlane = 20.0f;

	/**
	 * Camera pose reset to identity at the start of each renderTracker call and replaced when a
	 * device pose is found; public and static, so other code reads the latest frame's value.
	 */
	public static float[] mposeMatrix = new float[16];
	public static float[] mreticleMatrix = new float[16];
	/**
	 * Both flags are read by renderTracker: ModelPlaced toggles the tracking hint and surface
	 * setup, and mGoodSurface must also be true before objects are drawn on a device pose.
	 */
	public static boolean mGoodSurface;
	public static boolean ModelPlaced;

   /**
    * Vertical field of view, in degrees, that the video background is scaled to match when a
    * viewer is active.
    */
   static final float VIRTUAL_FOV_Y_DEGS = 85.0f;

	private Renderer mRenderingInterface = null;

	private boolean mIsActive = false;
	private CameraBase mCamera;


	// Variables for the cameraview :
	private int currentView = 0;
	private int vbShaderProgramID = 0;
	private int vbTexSampler2DHandle = 0;
	private int vbVertexHandle = 0;
	private int vbTexCoordHandle = 0;
	private int vbProjectionMatrixHandle = 0;

	/**
	 * Screen size cached by storeScreenDimensions; stays 0 until onConfigurationChanged has run.
	 */
	private int mScreenWidth = 0;
	private int mScreenHeight = 0;
	private boolean mIsPortrait = false;

	/**
	 * Each element is a Texture's own ID array, so initRendering can delete exactly the GL names
	 * it generated on the last rebuild.
	 */
	private Vector<int[]> texIds = new Vector<int[]>(0);

	private boolean mTrackerEnabled = true;


	/**
	 * Only mode 0 is accepted; any other value is logged and rejected with
	 * IllegalArgumentException before VuforiaDraw is touched, so the viewer flag and mode are set
	 * only for a valid renderer.
	 */
	public GLRenderer(Renderer renderingInterface, int Mode, boolean Viewer)
	{
		mRenderingInterface = renderingInterface;
		if ( Mode != 0 )
		{
			console.Log("Device mode should be Device.MODE.MODE_AR or Device.MODE.MODE_VR");
			throw new IllegalArgumentException();
		}
		VuforiaDraw.setViewerActive(Viewer);
		VuforiaDraw.setMode(Mode);
	}

	/**
	 * Activating reconfigures the video background with whatever orientation and size are cached;
	 * while inactive renderFrame returns at once.
	 */
	public void setActive(boolean active)
	{
		mIsActive = active;

		if (mIsActive)
			configureVideoBackground();
	}

	public boolean isActive()
	{
		return mIsActive;
	}

	public void configureVideoBackground()
	{
		VuforiaDraw.configureVideoBackGround( mIsPortrait, mScreenWidth, mScreenHeight);
	}


	/**
	 * Only the video background program and texture are set up here; model textures and shaders
	 * are built later in renderFrame when MaterialManager is dirty.
	 */
	public void onSurfaceCreated()
	{
		// (Re)initialize the video background rendering:
		initRenderer();
	}


	/**
	 * Orientation and size are refreshed first, so the optional background configuration uses the
	 * new values.
	 */
	public void onConfigurationChanged(boolean configureVideo)
	{
		updateActivityOrientation();

		storeScreenDimensions();

		if (configureVideo)
			configureVideoBackground();
	}


	void initRenderer()
	{

		String vertexShader = 	 "attribute vec4 vertexPosition;\n"
				+ "attribute vec2 vertexTexCoord;\n" + "uniform mat4 projectionMatrix;\n"
				+ "varying vec2 texCoord;\n" + "void main()\n" + "{\n"
				+ "    gl_Position = projectionMatrix * vertexPosition;\n"
				+ "    texCoord = vertexTexCoord;\n" + "}\n";


		// Fragment shader:
		String fragmentShader = 	 "precision mediump float;\n"
				+ "varying vec2 texCoord;\n" + "uniform sampler2D texSampler2D;\n"
				+ "void main ()\n" + "{\n"
				+ "    gl_FragColor = texture2D(texSampler2D, texCoord);\n"
				+ "}\n";

		// A result of 0 means compilation or linking failed; the location lookups are then skipped
		// and the handles keep their previous values.
		vbShaderProgramID = createProgramFromShaderSrc(vertexShader,fragmentShader);

		if (vbShaderProgramID > 0)
		{
			// Activate shader:
			GLDraw.glUseProgram(vbShaderProgramID);

			// Retrieve handler for input to shader program:
			vbVertexHandle = GLDraw.glGetAttribLocation(vbShaderProgramID,
					"vertexPosition");
			vbTexCoordHandle = GLDraw.glGetAttribLocation(vbShaderProgramID,
					"vertexTexCoord");
			vbProjectionMatrixHandle = GLDraw.glGetUniformLocation(
					vbShaderProgramID, "projectionMatrix");
			vbTexSampler2DHandle = GLDraw.glGetUniformLocation(
					vbShaderProgramID, "texSampler2D");

			// Deactivate shader:
			GLDraw.glUseProgram(0);
		}

		VuforiaDraw.initVideoBackgroundTexture();
	}


	/**
	 * Clears colour and depth once, then for each view sets viewport and scissor and
	 * composes the projection. Every view except id 3 is rendered.
	 */
	public void render()
	{

		GLDraw.glClear(GLDraw.GL_COLOR_BUFFER_BIT | GLDraw.GL_DEPTH_BUFFER_BIT);


			// Vuforia state is updated once per frame, before begin, so every view in the loop
			// sees the same tracking results.
			VuforiaDraw.updateState();

		VuforiaDraw.begin();


		GLDraw.glFrontFace(GLDraw.GL_CCW);

		long numViews = VuforiaDraw.getNumViews();
		for (int viewID = 0; viewID < numViews; viewID++)
		{

			int view = VuforiaDraw.getView(viewID);
			int viewport[] = VuforiaDraw.getViewport(view);
			GLDraw.glViewport(viewport[0], viewport[1], viewport[2],
					viewport[3]);
			GLDraw.glScissor(viewport[0], viewport[1], viewport[2], viewport[3]);

			// -- View specific rendering setup --

			// Get projection matrix

			float[] projMatrix = VuforiaDraw.getProjectionMatrix(view, mNearPlane,
					mFarPlane);
			float[] eyeAdjustmentMatrix = VuforiaDraw.getEyeAdjustmentGL(view);
			float[] projMatrixR = new float[16];
			// The result is projMatrix multiplied by eyeAdjustmentMatrix, so vertices get the eye
			// adjustment first and the projection second.
			GLDraw.multiplyMM(projMatrixR, 0, projMatrix, 0, eyeAdjustmentMatrix, 0);

			currentView = view;

			// View 3 is not rendered
			if (currentView != 3) {
				renderFrame(projMatrixR);
			}

		}

		VuforiaDraw.end();

	}


	public static void setNearFarPlanes(float near, float far)
	{
		mNearPlane = near;
		mFarPlane = far;
	}


	/**
	 * Draws the camera image as a textured mesh for currentView, skipped for view 3 and unless the
	 * console variables "initVuforiaOK" and "ARSupported" are "1" (case-insensitive) and the
	 * console's renderer has its tracker enabled.
	 */
	public void renderVideoBackground()
	{

		if (currentView == 3) {
			return;
		}


		if (!console.getVariable("initVuforiaOK").equalsIgnoreCase("1")) return;
		if (!console.getVariable("ARSupported").equalsIgnoreCase("1")) return;

		if (!console.getRenderer().isTrackerEnabled()) return;

		VuforiaDraw.updateVideoBackgroundTexture();

		float vbProjectionMatrix[] = VuforiaDraw
				.getVideoBackgroundProjectionMatrix(currentView);


		if (VuforiaDraw.isViewerActive())
		{
			// Under a viewer the background is shrunk or enlarged in x and y by the ratio of
			// camera to virtual field of view, leaving z alone.
			float sceneScaleFactor = (float) getSceneScaleFactor();
			GLDraw.scaleM(vbProjectionMatrix, 0, sceneScaleFactor, sceneScaleFactor, 1.0f);
		}


		// Depth, culling and scissor are off so the full-screen mesh is never clipped and writes
		// no depth, letting later geometry cover it; renderFrame turns depth and culling back on,
		// but scissor stays off.
		GLDraw.glDisable(GLDraw.GL_DEPTH_TEST);
		GLDraw.glDisable(GLDraw.GL_CULL_FACE);
		GLDraw.glDisable(GLDraw.GL_SCISSOR_TEST);


		checkGLError("VideoBack : glDisable");

		// Load the shader and upload the vertex/texcoord/index data
		GLDraw.glUseProgram(vbShaderProgramID);

		checkGLError("VideoBack : glUseProgram");

		GLDraw.glVertexAttribPointer(vbVertexHandle, 3, GLDraw.GL_FLOAT, false, 0,
				VuforiaDraw.getVBPositions(currentView));

		checkGLError("VideoBack : glVertexAttribPointer");

		GLDraw.glVertexAttribPointer(vbTexCoordHandle, 2, GLDraw.GL_FLOAT, false,
				0, VuforiaDraw.getVBUVs(currentView));

		checkGLError("VideoBack : glVertexAttribPointer2");

		// The sampler reads texture unit 0, where the background texture is expected to be bound.
		GLDraw.glUniform1i(vbTexSampler2DHandle, 0);

		checkGLError("VideoBack : glUniform1i");

		GLDraw.glEnableVertexAttribArray(vbVertexHandle);

		checkGLError("VideoBack : glEnableVertexAttribArray");

		GLDraw.glEnableVertexAttribArray(vbTexCoordHandle);

		checkGLError("VideoBack : glEnableVertexAttribArray");

		GLDraw
				.glUniformMatrix4fv(vbProjectionMatrixHandle, 1, false,
						vbProjectionMatrix, 0);

		checkGLError("VideoBack : glUniformMatrix4fv");


		// The index count is three per triangle, so a mesh of 2 triangles draws 6 unsigned-short
		// indices.
		GLDraw.glDrawElements(GLDraw.GL_TRIANGLES, VuforiaDraw
						.getVBNumTriangles(currentView) * 3, GLDraw.GL_UNSIGNED_SHORT,
				VuforiaDraw.getVBTriangles(currentView));

		checkGLError("VideoBack : glDrawElements");

			// Disable the enabled arrays
			GLDraw.glDisableVertexAttribArray(vbVertexHandle);

			checkGLError("VideoBack : glDisableVertexAttribArray");

			GLDraw.glDisableVertexAttribArray(vbTexCoordHandle);

			checkGLError("VideoBack : glDisableVertexAttribArray2");


		checkGLError("Rendering of the video background failed");

	}

	/**
	 * Returns tan(cameraFov/2) / tan(85°/2). For a camera field of view of 60°, tan(30°) ≈ 0.577
	 * and tan(42.5°) ≈ 0.916, giving about 0.63.
	 */
	double getSceneScaleFactor()
	{
		float fovRads = VuforiaDraw.getFieldOfViewRads();
		return Math.tan(fovRads / 2) / Math.tan(VIRTUAL_FOV_Y_DEGS * M_PI
				/ 180 / 2);
	}

	private void storeScreenDimensions()
	{
		mScreenWidth = console.getResolution().x;
		mScreenHeight = console.getResolution().y;
	}


	/**
	 * Always records landscape, so configureVideoBackground is always told the display is not
	 * portrait.
	 */
	private void updateActivityOrientation()
	{
		mIsPortrait = false;

		console.Log("Activity is in "
				+ (mIsPortrait ? "PORTRAIT" : "LANDSCAPE"));
	}


	/**
	 * Rebuilds every GL texture and model shader program; it must run on the GL thread, and
	 * renderFrame calls it whenever MaterialManager is dirty.
	 */
	private void initRendering()
	{

		// Names from the last rebuild are deleted and the list emptied first, so repeated rebuilds
		// do not pile up textures.
		if(texIds.size() > 0){
			for(int[] t : texIds){
				GLDraw.glDeleteTextures(1,t,0);
			}
			GLDraw.glFlush();
			while(texIds.size() > 0 ){
				texIds.remove(0);
			}
		}
		// Define clear color
		GLDraw.glClearColor(0.9f, 0.9f, 0.9f, 1.0f);

		checkGLError("glClearColor");

		try {
			// Now generate the OpenGL texture objects and add settings
			mTextures = MaterialManager.getTextures();
			for (Texture t : mTextures) {
				// The new texture name is written into the Texture's own ID array, and that same
				// array is kept in texIds for later deletion.
				GLDraw.glGenTextures(1, t.mTextureID, 0);
				texIds.add(t.mTextureID);
				GLDraw.glBindTexture(GLDraw.GL_TEXTURE_2D, t.mTextureID[0]);
				GLDraw.glTexParameterf(GLDraw.GL_TEXTURE_2D,
						GLDraw.GL_TEXTURE_MIN_FILTER, GLDraw.GL_LINEAR);
				GLDraw.glTexParameterf(GLDraw.GL_TEXTURE_2D,
						GLDraw.GL_TEXTURE_MAG_FILTER, GLDraw.GL_LINEAR);
				// Uploads the Texture's pixel data as RGBA bytes at its stored width and height
				// into level 0 with linear filtering.
				GLDraw.glTexImage2D(GLDraw.GL_TEXTURE_2D, 0, GLDraw.GL_RGBA, t.mWidth,
						t.mHeight, 0, GLDraw.GL_RGBA, GLDraw.GL_UNSIGNED_BYTE, t.mData);


			}


			String vertexShader = " \n"
					+ "\n"
					+ "attribute vec4 vertexPosition; \n"
					+ "attribute vec2 vertexTexCoord; \n"
					+ "\n"
					+ "varying vec2 texCoord; \n"
					+ "\n"
					+ "uniform mat4 modelViewProjectionMatrix; \n"
					+ "\n"
					+ "void main() \n"
					+ "{ \n"
					+ "   gl_Position = modelViewProjectionMatrix * vertexPosition; \n"
					+ "   texCoord = vertexTexCoord; \n" + "} \n";


			// Fragment shader:
			String fragmentShader = " \n"
					+ "\n"
					+ "precision mediump float; \n"
					+ " \n"
					+ "varying vec2 texCoord; \n"
					+ "uniform sampler2D texSampler2D; \n"
					+ " \n"
					+ "uniform vec4 ambientColor; \n"
					+ "void main() \n"
					+ "{ \n"
					+ "   gl_FragColor = texture2D(texSampler2D, texCoord)*ambientColor; \n"
					+ "} \n";
			shaderProgramID = createProgramFromShaderSrc(vertexShader, fragmentShader);
			if (shaderProgramID > 0) {
				vertexHandle = GLDraw.glGetAttribLocation(shaderProgramID,
						"vertexPosition");
				textureCoordHandle = GLDraw.glGetAttribLocation(shaderProgramID,
						"vertexTexCoord");
				mvpMatrixHandle = GLDraw.glGetUniformLocation(shaderProgramID,
						"modelViewProjectionMatrix");
				texSampler2DHandle = GLDraw.glGetUniformLocation(shaderProgramID,
						"texSampler2D");
				ambientColorHandle = GLDraw.glGetUniformLocation(shaderProgramID,
						"ambientColor");
			}

			vertexShader = " \n"
					+ "\n"
					+ "attribute vec4 vertexPosition; \n"
					+ "attribute vec2 vertexTexCoord; \n"
					+ "\n"
					+ "varying vec2 texCoord; \n"
					+ "\n"
					+ "uniform mat4 modelViewProjectionMatrix; \n"
					+ "\n"
					+ "void main() \n"
					+ "{ \n"
					+ "   gl_Position = modelViewProjectionMatrix * vertexPosition; \n"
					+ "   texCoord = vertexTexCoord; \n" + "} \n";


			// Fragment shader:
			fragmentShader = " \n"
					+ "\n"
					+ "precision mediump float; \n"
					+ " \n"
					+ "varying vec2 texCoord; \n"
					+ "uniform sampler2D texSampler2D; \n"
					+ " \n"
					+ "uniform vec4 diffuseColor; \n"
					+ "uniform vec4 ambientColor; \n"
					+ "void main() \n"
					+ "{ \n"
					+ "   gl_FragColor = texture2D(texSampler2D, texCoord) * diffuseColor + diffuseColor * ambientColor; \n"
					+ "} \n";
			shaderProgramID2 = createProgramFromShaderSrc(vertexShader, fragmentShader);
			if (shaderProgramID2 > 0) {
				vertexHandle2 = GLDraw.glGetAttribLocation(shaderProgramID2,
						"vertexPosition");
				textureCoordHandle2 = GLDraw.glGetAttribLocation(shaderProgramID2,
						"vertexTexCoord");
				mvpMatrixHandle2 = GLDraw.glGetUniformLocation(shaderProgramID2,
						"modelViewProjectionMatrix");
				texSampler2DHandle2 = GLDraw.glGetUniformLocation(shaderProgramID2,
						"texSampler2D");

				diffuseColorHandle = GLDraw.glGetUniformLocation(shaderProgramID2,
						"diffuseColor");
				ambientColorHandle2 = GLDraw.glGetUniformLocation(shaderProgramID2,
						"ambientColor");
			}

			// The plane and its program are set up only for floor-style tracking, that is, tracker
			// enabled and MSStatic.is_on_wall false.
			if (isTrackerEnabled() && !MSStatic.is_on_wall) {
				// Create the plane
				mPlane = new MPlane();

				vertexShader = " \n"
						+ "\n"
						+ "attribute vec4 vertexPosition; \n"
						+ "attribute vec2 vertexTexCoord; \n"
						+ "\n"
						+ "varying vec2 texCoord; \n"
						+ "\n"
						+ "uniform mat4 modelViewProjectionMatrix; \n"
						+ "\n"
						+ "void main() \n"
						+ "{ \n"
						+ "   gl_Position = modelViewProjectionMatrix * vertexPosition; \n"
						+ "   texCoord = vertexTexCoord; \n" + "} \n";


				// Fragment shader:
				fragmentShader = " \n"
						+ "\n"
						+ "precision mediump float; \n"
						+ " \n"
						+ "varying vec2 texCoord; \n"
						+ "uniform vec4 uniformColor; \n"
						+ "uniform sampler2D texSampler2D; \n"
						+ " \n"
						+ "void main() \n"
						+ "{ \n"
						+ "   vec4 texColor = texture2D(texSampler2D, texCoord); \n"
						+ "   gl_FragColor = texColor * uniformColor; \n"
						+ "} \n";
				planeShaderProgramID = createProgramFromShaderSrc(vertexShader, fragmentShader);
				if (planeShaderProgramID > 0) {
					planeVertexHandle = GLDraw.glGetAttribLocation(planeShaderProgramID,
							"vertexPosition");

					planeTextureCoordHandle = GLDraw.glGetAttribLocation(planeShaderProgramID,
							"vertexTexCoord");
					planeMvpMatrixHandle = GLDraw.glGetUniformLocation(planeShaderProgramID,
							"modelViewProjectionMatrix");
					planeTexSampler2DHandle = GLDraw.glGetUniformLocation(planeShaderProgramID,
							"texSampler2D");
					planeColorHandle = GLDraw
							.glGetUniformLocation(planeShaderProgramID,
									"uniformColor");
				}


			}
		}catch(Exception e){
			console.Warn("!! Warning : ConcurrentModification !!");
		}
	}

	/**
	 * Returns a compiled shader, or 0 if creation or compilation failed; on failure the info log
	 * is written and the shader deleted.
	 */
	static int initShader(int shaderType, String source)
	{
		int shader = GLDraw.glCreateShader(shaderType);

		if (shader != 0)
		{
			GLDraw.glShaderSource(shader, source);
			GLDraw.glCompileShader(shader);

			int[] glStatusVar = { 0 };

			GLDraw.glGetShaderiv(shader, GLDraw.GL_COMPILE_STATUS, glStatusVar, 0);

			if (glStatusVar[0] == 0)
			{
				console.Error("Could NOT compile shader " + shaderType
						+ " : " + GLDraw.glGetShaderInfoLog(shader));
				GLDraw.glDeleteShader(shader);
				shader = 0;
			}
		}

		return shader;
	}


	/**
	 * Returns a linked program, or 0 if either shader failed or linking failed, so callers test
	 * the result for > 0.
	 */
	public static int createProgramFromShaderSrc(String vertexShaderSrc,
												 String fragmentShaderSrc)
	{
		int vertShader = initShader(GLDraw.GL_VERTEX_SHADER, vertexShaderSrc);
		int fragShader = initShader(GLDraw.GL_FRAGMENT_SHADER, fragmentShaderSrc);

		if (vertShader == 0 || fragShader == 0)
		{
			return 0;
		}

		int program = GLDraw.glCreateProgram();

		if (program != 0)
		{
			GLDraw.glAttachShader(program, vertShader);
			checkGLError("glAttchShader(vert)");
			GLDraw.glAttachShader(program, fragShader);
			checkGLError("glAttchShader(frag)");
			GLDraw.glLinkProgram(program);

			int[] glStatusVar = { 0 };

			GLDraw.glGetProgramiv(program, GLDraw.GL_LINK_STATUS, glStatusVar, 0);

			if (glStatusVar[0] == 0)
			{
				console.Error("Could NOT link program : " + GLDraw.glGetProgramInfoLog(program));
				GLDraw.glDeleteProgram(program);
				program = 0;
			}
		}

		return program;
	}


	/**
	 * Applies a configuration change, reconfiguring the video background only while the renderer
	 * is active.
	 */
	public void updateConfiguration()
	{
		onConfigurationChanged(mIsActive);
	}


	public void setTrackerEnabled(boolean trackerEnabled)
	{
		mTrackerEnabled = trackerEnabled;
	}


	public boolean isTrackerEnabled()
	{
		return mTrackerEnabled;
	}


	/**
	 * Draws ARGroup objects with the pose of each matching tracking result and switches the ARView
	 * tracking hint. Without "ARSupported" set to "1" it only shows the hint and draws nothing.
	 */
	public void renderTracker(float[] projMatrix)
	{


		if (!console.getVariable("ARSupported").equalsIgnoreCase("1"))
		{
			((ARView)console.getByName("ARView")).displayTrackingInformation(true);
			return;
		}

		SimGroup ARGroup = (SimGroup) console.getByName("ARGroup");
		int count = ARGroup.getCount();

		TrackableResultList trackableResultList = VuforiaDraw
				.getTrackableResults();




		mposeMatrix = VuforiaDraw.Matrix44FIdentity();



		// Floor mode: device results update the pose and draw objects only before placement on a
		// good surface, while anchor results always draw the objects.
		if (!MSStatic.is_on_wall)
		{
			if (ModelPlaced)
			{
				((ARView)console.getByName("ARView")).displayTrackingInformation(false);
			}else{
				// Before the model is placed the instance renderer is asked to set a surface each
				// frame and the hint stays visible.
				console.getInstanceRenderer().setSurface();
				((ARView)console.getByName("ARView")).displayTrackingInformation(true);
			}
				for (TrackableResult result : trackableResultList)
				{


					// Get the trackable pose
					float[] modelViewMatrixVuforia = VuforiaDraw
							.modelViewMatrix_Vuforia(result);


					if (VuforiaDraw.testDevice(result)) {

						mposeMatrix = VuforiaDraw.TransposeInverseModelMatrix(modelViewMatrixVuforia);

						if (!ModelPlaced && mGoodSurface)
						{
							for (int i = 0; i < count; i++) {
								((MSStatic) ARGroup.getObject(i))
										.render(projMatrix,
												modelViewMatrixVuforia);
							}
						}

					}
					else if (VuforiaDraw.testAnchor(result)) {

						for (int i = 0; i < count; i++) {
							((MSStatic) ARGroup.getObject(i))
									.render(projMatrix,
											modelViewMatrixVuforia);
						}

					}
				}


		}
		else
		{
			// Wall mode: the pose comes from the converted device matrix when testNoPose holds,
			// and objects are drawn once for each image-target result.
			if (VuforiaDraw.getDeviceTrackableResult())
			{
				if (VuforiaDraw.testNoPose())
				{
					float[] modelViewMatrixConverted = VuforiaDraw
							.convertModelMatrix();

					mposeMatrix = VuforiaDraw.TransposeInverseModelMatrix(modelViewMatrixConverted);
				}
			}

			boolean hasImageTarget = false;

			for (TrackableResult result : trackableResultList)
			{
				if (VuforiaDraw.testImageTarget(result))
				{
					((ARView)console.getByName("ARView")).displayTrackingInformation(false);
					float[] modelViewMatrixVuforia = VuforiaDraw
							.modelViewMatrix_Vuforia(result);
					for (int i = 0; i < count; i++) {
						((MSStatic) ARGroup.getObject(i))
								.render(projMatrix,
										modelViewMatrixVuforia);
					}
					hasImageTarget = true;
				}
			}

			// With no image target among the results the tracking hint is shown again.
			if (!hasImageTarget)	// no trackable
			{

				((ARView)console.getByName("ARView")).displayTrackingInformation(true);
			}
		}

		checkGLError("Render Frame");

	}


	/**
	 * Draws ARGroup objects without tracking, using the camera matrix as the model-view and a
	 * per-object frustum that overwrites the caller's projMatrix.
	 */
	public void render3DScene(float[] projMatrix)
	{

		SimGroup ARGroup = (SimGroup) console.getByName("ARGroup");
		int count = ARGroup.getCount();


		float[] modelViewMatrix3DScene = getCameraMatrix();

		// place & render objects
		for (int i = 0; i < count; i++)
		{
			MSStatic obj = (MSStatic) ARGroup.getObject(i);
			// The frustum half-height is the bounding radius times 0.025. For radius 40 on
			// 1920×1080 that is 1.0 high by 1.778 wide, with near 0.1 and far 100; the screen size
			// must already be cached.
			float scaleFactor = obj.getBoundingObjectRadius() * 0.025f;
			float aspect = mScreenWidth / (float) mScreenHeight;
			GLDraw.frustumM(projMatrix, 0, -aspect * scaleFactor, aspect * scaleFactor, scaleFactor * -1, scaleFactor * 1, 0.1f, 100);
			float[] mvpMatrix = new float[16];
			GLDraw.multiplyMM(mvpMatrix, 0, projMatrix, 0,modelViewMatrix3DScene, 0);
			obj.render(mvpMatrix);
		}

		checkGLError("Render Frame");

	}


	/**
	 * Per-view draw order: rebuild resources if dirty, draw the background with depth off, enable
	 * depth and back-face culling, draw content, then disable depth. glFinish blocks until GL has
	 * finished the view.
	 */
	public void renderFrame(float[] projMatrix)
	{

		if (!mIsActive) return;

		if (MaterialManager.isDirty())
		{
			// init rendering
			initRendering();
			MaterialManager.setDirty(false);
		}

		renderVideoBackground();

		GLDraw.glEnable(GLDraw.GL_DEPTH_TEST);
		checkGLError("glEnable GL_DEPTH_TEST");
		GLDraw.glEnable(GLDraw.GL_CULL_FACE);
		checkGLError("glEnable GL_CULL_FACE");
		GLDraw.glCullFace(GLDraw.GL_BACK);
		checkGLError("glCullFace GL_BACK");

		if (mTrackerEnabled)
		{
			renderTracker(projMatrix);
		}
		else
		{
			render3DScene(projMatrix);
		}


		GLDraw.glDisable(GLDraw.GL_DEPTH_TEST);
		checkGLError("glDisable GL_DEPTH_TEST");

		GLDraw.glFinish();
		checkGLError("glFinish");

	}


	/**
	 * Uses the assigned camera's view matrix, or else the matrix of a fixed TransformF when no
	 * camera was set.
	 */
	private float[] getCameraMatrix()
	{

		float[] modelViewMat3DScene;
		if (mCamera != null)
		{
			modelViewMat3DScene = mCamera.getViewMatrix();
		}
		else
		{
			TransformF camera = new TransformF(1, 1, 1, 0.0f, 0.0f, 1.0f, 0.0f);
			modelViewMat3DScene = camera.getMatrix().getM();
		}

		return modelViewMat3DScene;
	}


	public void setCamera(CameraBase camera)
	{
		mCamera = camera;
	}

	/**
	 * Drains the GL error queue, logging each code in hex with the operation label; for example
	 * code 1280 is logged as 0x500.
	 */
	public static void checkGLError(String op)
	{
		for (int error = GLDraw.glGetError(); error != 0; error = GLDraw.glGetError())
		{
			console.Error("GL ERROR operation : " + op + " got glError 0x" + Integer.toHexString(error));
		}
	}

	/**
	 * These static getters expose the handles that initRendering stores; they return 0 or null
	 * until a successful rebuild has filled them.
	 */
	public static int getShaderProgramId()
	{
		return shaderProgramID;
	}

	public static int getShaderProgramId2()
	{
		return shaderProgramID2;
	}

	public static int getVertexHandle()
	{
		return vertexHandle;
	}

	public static int getTextureCoordHandle()
	{
		return textureCoordHandle;
	}

	public static int getMvpMatrixHandle()
	{
		return mvpMatrixHandle;
	}

	public static int getTexSampler2DHandle()
	{
		return texSampler2DHandle;
	}

	public static int getAmbientColorHandle()
	{
		return ambientColorHandle;
	}

	public static int getVertexHandle2()
	{
		return vertexHandle2;
	}

	public static int getTextureCoordHandle2()
	{
		return textureCoordHandle2;
	}

	public static int getMvpMatrixHandle2()
	{
		return mvpMatrixHandle2;
	}

	public static int getTexSampler2DHandle2()
	{
		return texSampler2DHandle2;
	}

	public static int getDiffuseColorHandle()
	{
		return diffuseColorHandle;
	}

	public static int getAmbientColorHandle2()
	{
		return ambientColorHandle2;
	}

	public static MPlane getPlane()
	{
		return mPlane;
	}

	public static int getPlaneShaderProgramID()
	{
		return planeShaderProgramID;
	}

	public static int getPlaneVertexHandle()
	{
		return planeVertexHandle;
	}

	public static int getPlaneTextureCoordHandle()
	{
		return planeTextureCoordHandle;
	}

	public static int getPlaneMvpMatrixHandle()
	{
		return planeMvpMatrixHandle;
	}

	public static int getPlaneTexSampler2DHandle()
	{
		return planeTexSampler2DHandle;
	}

	public static int getPlaneColorHandle()
	{
		return planeColorHandle;
	}
}
