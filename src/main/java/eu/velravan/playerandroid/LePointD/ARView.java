/*
 * Builds a full-screen view of a product's 3D model that works in two modes: AR placement, or a
 * manual orbit camera when mManuel is set. The constructor creates a status overlay, an attributes
 * menu, an attributes button and a buy button as children. It also adds an MSStatic model to the
 * "ARGroup" SimGroup. setProduct loads the model, the menu and the buy link. show places a camera
 * on a sphere around the origin. Touch handlers change the camera angles or the placement angle,
 * and place the model when tracking allows. displayTrackingInformation switches overlay bitmaps
 * from a searching flag, using a cached state to skip repeated updates and a timer to hide
 * temporary messages.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.M3D.CameraBase;
import eu.velravan.playerandroid.Engine.Materials.Material;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.Math.TransformF;
import eu.velravan.playerandroid.Engine.Shapes.MSStatic;
import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiBitmapCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiCanvas;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;
import eu.velravan.playerandroid.Engine.platformAndroid.LanguageAndroid;
import eu.velravan.playerandroid.Engine.renderinstance.GLRenderer;

public class ARView extends GuiControl
{
    public static final String NAME = "ARView";
    /**
     * How long the tracking-ok and placement hints stay up, in the units of
     * console.getCurrentTime(). manageTrackerInformation compares it against the time since
     * restartTimer.
     */
    private static final long TRACKER_INFO_VISIBLE = 4000;

    private MenuAttributesProduct mMenuAttributesProduct;
    private ButtonBuy mButtonBuy;
    private ButtonMenuAttributes mButtonMenuAttributes;
    private TrackerInformation mTrackerInformation;
    MSStatic mModel;
    /**
     * When true, displayTrackingInformation does nothing, show opens the attributes menu, and
     * onRender moves the camera every frame.
     */
    private boolean mManuel;

    /**
     * Overwrites the cached overlay state. A value that differs from what
     * displayTrackingInformation computes forces its next call to redraw the overlay instead of
     * returning early.
     */
    public void setCurrentState(int pCurrentState)
    {
        mTrackerInformation.mCurrentState = pCurrentState;
    }


    static class TypeTracking
    {
        public static final int NOT_TRACKING = 0;
        public static final int TRACKING = 1;
        public static final int SURFACE_DETECTING = 3;
        public static final int SURFACE_GOOD_DETECTED = 4;
        public static final int SURFACE_BAD_DETECTED = 5;
    }

    /**
     * Full-screen container for every status bitmap. Each child starts hidden, and only ARView
     * methods change their visibility.
     */
    private class TrackerInformation extends GuiControl
    {
        /**
         * -1 matches no TypeTracking value, so the first displayTrackingInformation call after
         * construction, or after show resets it, never takes the early return.
         */
        private int mCurrentState = -1;
        private GuiBitmapCtrl mTrackingKo;
        private GuiBitmapCtrl mTrackingOk;
        private PoseButton mGoodCursor;
        private GuiBitmapCtrl mBadCursor;
        private InfoPlacement mInfoPlacement;
        private GuiBitmapCtrl mARNotSupported;
        private GuiBitmapCtrl mARNotSupportedInstallARCore;
        
        public TrackerInformation()
        {
        	
        	 this.setSizing(horizResizeRelative, vertResizeRelative);
             this.setPosition(0,0);
             this.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
             this.setProfile("BitmapButtonProfile");

             assignName("TrackerInformation");
			// The language is read once here. Each bitmap below uses its FR variant only when this
			// string equals "FR" exactly (case-sensitive), and the EN variant otherwise.
			String language = new LanguageAndroid().getLanguage();


			//Tracker Ko

            mTrackingKo = new GuiBitmapCtrl();
            mTrackingKo.setSizing(horizResizeRelative, vertResizeRelative);
            mTrackingKo.setPosition(0,0);
            mTrackingKo.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
            mTrackingKo.setProfile("BitmapButtonProfile");
            if(language.equals("FR"))
            {
					mTrackingKo.setBitmap("assets/gui/trackerInformation_FR");
            }else
            {
            	 	mTrackingKo.setBitmap("assets/gui/trackerInformation_EN");
            }
            mTrackingKo.setVisible(false);

            //Tracker Ok
            mTrackingOk = new GuiBitmapCtrl();
            mTrackingOk.setSizing(horizResizeRelative, vertResizeRelative);
            mTrackingOk.setPosition(0,0);
            mTrackingOk.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
            mTrackingOk.setProfile("BitmapButtonProfile");
            if(language.equals("FR"))
            {
					mTrackingOk.setBitmap("assets/gui/trackingOk_FR");
            }else
            {
            		mTrackingOk.setBitmap("assets/gui/trackingOk_EN");
            }
            mTrackingOk.setVisible(false);


			mGoodCursor = new PoseButton();

			mBadCursor = new GuiBitmapCtrl();
            mBadCursor.setSizing(horizResizeRelative, vertResizeRelative);
            mBadCursor.setPosition(0,0);
            mBadCursor.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
            mBadCursor.setProfile("BitmapButtonProfile");
            if(language.equals("FR"))
            {
					mBadCursor.setBitmap("assets/gui/button/buttonSurface/reticle_bad_surface_FR");
            }else
            {
            		mBadCursor.setBitmap("assets/gui/button/buttonSurface/reticle_bad_surface_EN");
            }
            mBadCursor.setVisible(false);

			mInfoPlacement = new InfoPlacement();

			//AR not supported
			mARNotSupported = new GuiBitmapCtrl();
            mARNotSupported.setSizing(horizResizeRelative, vertResizeRelative);
            mARNotSupported.setPosition(0,0);
            mARNotSupported.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
            mARNotSupported.setProfile("BitmapButtonProfile");
            if(language.equals("FR"))
            {
					mARNotSupported.setBitmap("assets/gui/ARNotSupported_FR");
            }
            else
            {
            		mARNotSupported.setBitmap("assets/gui/ARNotSupported_EN");
            }
            mARNotSupported.setVisible(false);

				//AR not supported but maybe ARCore is installable
            	mARNotSupportedInstallARCore = new GuiBitmapCtrl();
			mARNotSupportedInstallARCore.setSizing(horizResizeRelative, vertResizeRelative);
            mARNotSupportedInstallARCore.setPosition(0,0);
            mARNotSupportedInstallARCore.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
            mARNotSupportedInstallARCore.setProfile("BitmapButtonProfile");
            if(language.equals("FR"))
            {
					mARNotSupportedInstallARCore.setBitmap("assets/gui/ARNotSupported_DownloadARCore_FR");
            }
            else
            {
            					mARNotSupportedInstallARCore.setBitmap("assets/gui/ARNotSupported_DownloadARCore_EN");
            }
            mARNotSupportedInstallARCore.setVisible(false);


            addObject(mTrackingKo);
            addObject(mTrackingOk);
            addObject(mGoodCursor);
            addObject(mInfoPlacement);
            addObject(mBadCursor);
            addObject(mARNotSupported);
            addObject(mARNotSupportedInstallARCore);
        }
    }

    /**
     * Placement hint bitmap. It passes touches to the ARView registered under NAME, so a drag that
     * starts on the hint still rotates the view or places the model.
     */
    private class InfoPlacement extends GuiBitmapCtrl
    {
        public InfoPlacement()
        {
            this.setSizing(horizResizeRelative, vertResizeRelative);
            this.setPosition(0,0);
            this.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
            this.setProfile("BitmapButtonProfile");
            if(new LanguageAndroid().getLanguage().equals("FR"))
            {
                this.setBitmap("assets/gui/infoplacement_FR");
            }else
            {
                this.setBitmap("assets/gui/infoplacement_EN");
            }
            this.setVisible(false);
        }

        /**
         * Each handler looks the view up by name on every event, so it depends on the ARView
         * constructor's assignName(ARView.NAME) having run.
         */
        public void onMouseDown(GuiEvent event)
        {
            ((ARView)console.getByName(ARView.NAME)).onMouseDown(event);
        }

        public void onMouseMove(GuiEvent event)
        {
            ((ARView)console.getByName(ARView.NAME)).onMouseMove(event);
        }

        public void onMouseUp(GuiEvent event)
        {
            ((ARView)console.getByName(ARView.NAME)).onMouseUp(event);
        }
    }



    /**
     * Good-surface reticle. Touching it is the explicit way to place the model when a usable
     * surface is found.
     */
    private class PoseButton extends GuiBitmapCtrl
    {
        public PoseButton()
        {
            this.setSizing(horizResizeRelative, vertResizeRelative);
            this.setPosition(0,0);
            this.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
            this.setProfile("BitmapButtonProfile");
            if(new LanguageAndroid().getLanguage().equals("FR"))
            {
                this.setBitmap("assets/gui/button/buttonSurface/reticle_good_surface_FR");
            }
            else
            {
            	this.setBitmap("assets/gui/button/buttonSurface/reticle_good_surface_EN");
            }

			this.setVisible(false);

        }

		public void onMouseDown(GuiEvent event)
		{
			// mStart belongs to the enclosing ARView, so this press also becomes the start point
			// for a following ARView.onMouseMove drag.
			mStart = event.mousePoint;

			if(console.getRenderer().isTrackerEnabled())
			{
				if(!GLRenderer.ModelPlaced && !MSStatic.is_on_wall)
				{
					// The overlay is hidden only when placeModel reports success. A failed
					// placement leaves the reticle up so the user can try again.
					if(console.getInstanceRenderer().placeModel())
					{
						((ARView)console.getByName(ARView.NAME)).HideTrackerInformation();
					}
				}
			}
		}

    }


    /**
     * Camera angles in radians. mAngle is the azimuth around the z axis. mTheta is measured from
     * the z axis and is kept between 0.01 and π/2 by onMouseMove, so the camera stays on the upper
     * half of the sphere.
     */
    private double mAngle = 0;
    private double mTheta = Math.PI / 4f;
    private float  mDistanceCamera = 1.5f ;
    private Point2I mStart;
    CameraBase mCamera;
    private long mStartTime = 0;
    /**
     * Expects a SimGroup named "ARGroup" to exist already, because the model is added to it at the
     * end.
     */
    public ARView()
    {
        this.setProfile("ScrollTransparentProfile");
        this.setPosition(0,0);
        this.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
        this.setSizing(horizResizeRelative, vertResizeRelative);
        this.assignName(ARView.NAME);
        this.setVisible(false);

        console.getResolution();
        
        mMenuAttributesProduct = new MenuAttributesProduct();

        mButtonBuy = new ButtonBuy();
        mButtonMenuAttributes = new ButtonMenuAttributes();
        mTrackerInformation = new TrackerInformation();

        addObject(mTrackerInformation);
        addObject(mMenuAttributesProduct);
        addObject(mButtonMenuAttributes);
        addObject(mButtonBuy);

        mModel = new MSStatic();
        mModel.setTransform(new TransformF(0.f, 0.f, 0.0f, 1.0f, 0, 0, 0));
        // Unit scale, so the model renders at the size stored in its shape file.
        mModel.setScale(new Point3F(1,1,1));

        ((SimGroup) console.getByName("ARGroup")).Add(mModel);
    }
    
    /**
     * Also resets the angles to azimuth -π/2 and polar 1.2 rad, whichever value is passed. The
     * reset only reaches the camera at the next show or manual-mode onRender.
     */
    public void setManuel(boolean pManuel)
    {
    	mManuel = pManuel;
		mAngle = -Math.PI / 2.f;
		mTheta = 1.2f;
    }
    
    public boolean isManuel()
    {
    	return mManuel;
    }

    /**
     * Hides the open menu before swapping in the new model, link and attributes. A null attribute
     * group counts as zero, and the attributes button is shown only when there is at least one
     * attribute.
     */
    public void setProduct(Product product)
    {
		mMenuAttributesProduct.hideMenu();
		mModel.setShapeFile(product.getDataField("modelName"));
        mButtonBuy.Uri = product.getDataField("Uri");

        int countAttrs = 0;

        if(product.attributes != null)
	        	countAttrs = product.attributes.getCount();

        if(countAttrs == 0)
        {
            mButtonMenuAttributes.setVisible(false);
        }
        else
        {
            mButtonMenuAttributes.setVisible(true);
        }

        mMenuAttributesProduct.setAttributesProduct(product);
    }

    /**
     * Creates a fresh camera aimed at the origin each time and sets its position from spherical
     * coordinates. With the defaults (θ=π/4, φ=0, r=1.5) that is about (1.061, 0, 1.061). After
     * setManuel (θ=1.2, φ=-π/2) it is about (0, -1.398, 0.544).
     */
    public void show()
    {
        mCamera = new CameraBase();
        mCamera.lookAt(new Point3F(0,0,0));
        Point3F p = new Point3F((float)(Math.sin(mTheta) * Math.cos(mAngle) * mDistanceCamera),
                                 (float)(Math.sin(mTheta) * Math.sin(mAngle) * mDistanceCamera),
                                 (float)Math.cos(mTheta) * mDistanceCamera ) ;
        mCamera.setPosition(p);
        if ( isManuel())
        	mMenuAttributesProduct.showMenu();
		else
			mMenuAttributesProduct.hideMenu();
        
        // Clears the cached state so the next displayTrackingInformation call redraws the overlay.
        mTrackerInformation.mCurrentState = -1;
    }

    public void initCamera()
    {
    }

    public void setMaterial(String name, Material material)
    {
        mModel.setMaterial(name, material);
    }

    public void reloadMaterials()
    {
        mModel.reloadMaterials();
    }

    @Override
    public void onRender(Point2I offset, RectI updateRect)
    {
        super.onRender(offset, updateRect);


        // Recomputes the camera position every frame from the angles that onMouseMove updates.
        // mCamera exists only after show has run.
        if(isManuel())
	        {
	        	Point3F p = new Point3F((float)(Math.sin(mTheta) * Math.cos(mAngle) * mDistanceCamera),
	                                 (float)(Math.sin(mTheta) * Math.sin(mAngle) * mDistanceCamera),
	                                 (float)Math.cos(mTheta) * mDistanceCamera ) ;
	        	mCamera.setPosition(p);
	        }

    }

    /**
     * Hides the tracking-ok bitmap, the placement hint and the container once more time than the
     * limit has passed since restartTimer. For example, a start of 10000 and a current time of
     * 14001 give 4001 > 4000, so they are hidden. The visibility check means this hides and
     * refreshes only once.
     */
    private void manageTrackerInformation()
    {
        long elapsedTime = console.getCurrentTime() - mStartTime;
        if((mTrackerInformation.mTrackingOk.isVisible() || mTrackerInformation.mInfoPlacement.isVisible())
                && elapsedTime > TRACKER_INFO_VISIBLE)
        {
            mTrackerInformation.mTrackingOk.setVisible(false);
            mTrackerInformation.mInfoPlacement.setVisible(false);
            mTrackerInformation.setVisible(false);
            ((AndroidDraw)GLESDevice.GFX.getDrawUtil()).refreshView();
        }
    }

    private void restartTimer()
    {
        mStartTime = console.getCurrentTime();
    }

    /**
     * Stores the drag start point and tries to place the model when it is not placed yet, not on a
     * wall, and the tracker is enabled. forceRefreshView here is paired with stopRefreshView in
     * onMouseUp.
     */
    public void onMouseDown(GuiEvent event)
    {
        mStart = event.mousePoint;
        if(!GLRenderer.ModelPlaced && !MSStatic.is_on_wall && console.getRenderer().isTrackerEnabled())
        {
            console.getInstanceRenderer().placeModel();
        }
        ((AndroidDraw)GLESDevice.GFX.getDrawUtil()).forceRefreshView();
    }

    /**
     * Moves without a preceding press are ignored.
     */
    public void onMouseMove(GuiEvent event)
    {
        if(mStart == null)
            return;

        Point2I delta = mStart.substract(event.mousePoint);

        GuiCanvas canvas = console.getCanvas();
        // A drag across the full canvas width turns the azimuth by 2π, and one across the full
        // height changes θ by π/2. For example, a 270-pixel delta on a 1080-wide canvas adds π/2
        // to mAngle.
        mAngle += ( (delta.x * 2. * Math.PI) / canvas.getExtent().x);
        mTheta += (delta.y * (Math.PI) / 2.f) / canvas.getExtent().y;

        // A value at or below zero is clamped to 0.01 rather than 0, and the top is capped at π/2.
        if(mTheta <= 0)
            mTheta = .01;
        else if (mTheta >= Math.PI / 2.f)
            mTheta = Math.PI / 2.f;


        // Moving the start point makes each delta relative to the previous event, not the original
        // press.
        mStart = event.mousePoint;

        if(console.getRenderer().isTrackerEnabled())
        {
            // In AR mode, horizontal drag also turns the placed model, one unit per 5 pixels, with
            // the sign reversed. A 50-pixel delta lowers anglePlacement by 10.
            MSStatic.anglePlacement -= delta.x / 5.f;
        }
    }

    public void onMouseUp(GuiEvent event)
    {
        this.mStart = null;
        ((AndroidDraw)GLESDevice.GFX.getDrawUtil()).stopRefreshView();
    }

    /**
     * True between a press and its release, because onMouseUp clears mStart.
     */
    public boolean isRotate()
    {
        return mStart != null;
    }

    /**
     * Hides the container and all seven children but leaves mCurrentState unchanged. A later
     * displayTrackingInformation call with the same computed state therefore returns early and the
     * overlay stays hidden.
     */
    public void HideTrackerInformation()
    {
        mTrackerInformation.mTrackingKo.setVisible(false);
        mTrackerInformation.mTrackingOk.setVisible(false);
        mTrackerInformation.mGoodCursor.setVisible(false);
        mTrackerInformation.mBadCursor.setVisible(false);
        mTrackerInformation.mInfoPlacement.setVisible(false);
        mTrackerInformation.mARNotSupported.setVisible(false);
        mTrackerInformation.mARNotSupportedInstallARCore.setVisible(false);
        mTrackerInformation.setVisible(false);
    }

    public void displayTrackingInformation(boolean  searching)
    {
        if (mManuel)
        {
        	return;
        }
        // Compared case-insensitively against "1". This branch returns before the timer, the state
        // cache and refreshView.
        if(!console.getVariable("ARSupported").equalsIgnoreCase("1"))
        {
            //On affiche l'erreur que cela ne supporte pas AR et on ne refresh pas
            mTrackerInformation.setVisible(true);
            if(console.getVariable("ARCoreSupported").equalsIgnoreCase("1"))
            {
                mTrackerInformation.mARNotSupportedInstallARCore.setVisible(true);
            }
            else
            {
                mTrackerInformation.mARNotSupported.setVisible(true);
            }
            return;
        }

        // Runs before the state comparison, so a shown message still expires while the state stays
        // the same.
        manageTrackerInformation();

        // On a wall, searching maps to NOT_TRACKING and otherwise to TRACKING. Off a wall, searching
        // maps to SURFACE_GOOD_DETECTED or SURFACE_BAD_DETECTED by mGoodSurface, and otherwise to
        // SURFACE_DETECTING. This must match what the branches below store, or the early return
        // compares against states that are never set.
        int currentState = MSStatic.is_on_wall ? searching ? TypeTracking.NOT_TRACKING : TypeTracking.TRACKING : searching ? (GLRenderer.mGoodSurface?TypeTracking.SURFACE_GOOD_DETECTED : TypeTracking.SURFACE_BAD_DETECTED) : TypeTracking.SURFACE_DETECTING;
        if(currentState == mTrackerInformation.mCurrentState)
        {
            // On ne refresh pas la vue si l'information est déjà affiché.
            return;
        }

        // Surface mode: a searching flag shows the good or bad reticle according to
        // GLRenderer.mGoodSurface. Otherwise both reticles are hidden and the placement hint is
        // shown with a new timer.
        if(!MSStatic.is_on_wall)
        {
            mTrackerInformation.setVisible(true);
            if(searching)
            {
                if(GLRenderer.mGoodSurface)
                {
                    mTrackerInformation.mBadCursor.setVisible(false);
                    mTrackerInformation.mGoodCursor.setVisible(true);
                    mTrackerInformation.mCurrentState = TypeTracking.SURFACE_GOOD_DETECTED;
                }
                else
                {
                    mTrackerInformation.mBadCursor.setVisible(true);
                    mTrackerInformation.mGoodCursor.setVisible(false);
                    mTrackerInformation.mCurrentState = TypeTracking.SURFACE_BAD_DETECTED;
                }
            }
            else
            {
                mTrackerInformation.mBadCursor.setVisible(false);;
                mTrackerInformation.mGoodCursor.setVisible(false);;
                if(mTrackerInformation.mCurrentState != TypeTracking.SURFACE_DETECTING)
                {
                    restartTimer();
                    if(!mTrackerInformation.mInfoPlacement.isAwake())
                    {
                        mTrackerInformation.mInfoPlacement.onWake();
                    }
                    mTrackerInformation.mInfoPlacement.setVisible(true);
                    mTrackerInformation.setVisible(true);
                    mTrackerInformation.mCurrentState = TypeTracking.SURFACE_DETECTING;
                }
            }
        }
        else
        {
            // Wall mode: a searching flag shows the KO bitmap. Otherwise the OK bitmap is shown
            // and the timer restarts, so manageTrackerInformation hides it later.
            mTrackerInformation.setVisible(true);
            if(searching)
            {
                mTrackerInformation.mCurrentState = TypeTracking.NOT_TRACKING;
                mTrackerInformation.mTrackingKo.setVisible(true);
                mTrackerInformation.mTrackingOk.setVisible(false);
            }
            else
            {
                mTrackerInformation.mTrackingKo.setVisible(false);
                if(mTrackerInformation.mCurrentState != TypeTracking.TRACKING)
                {
                    restartTimer();
                    mTrackerInformation.mTrackingOk.setVisible(true);
                    mTrackerInformation.mCurrentState = TypeTracking.TRACKING;
                }
            }

        }
        ((AndroidDraw)GLESDevice.GFX.getDrawUtil()).refreshView();
    }


    /**
     * A 175-pixel square button centred horizontally on the bottom edge. With a 1080-wide screen
     * its x is (1080-175)/2 = 452. A tap toggles the attributes menu.
     */
    public  class ButtonMenuAttributes extends GuiBitmapButtonCtrl
    {
        private static final int SIDE_BUTTON = 175;

        public ButtonMenuAttributes()
        {
            this.setProfile((GuiControlProfile)console.getByName("BitmapButtonLanguageProfile"));
            this.assignName("ButtonMenuAttributes");
            this.setBitmap("assets/gui/button/buttonMenuAttributs/personnalisation");
            this.setSizing(horizResizeRelative, vertResizeRelative);
            this.setPosition(((main.WIDTH_SCREEN-SIDE_BUTTON)/2),main.HEIGHT_SCREEN-SIDE_BUTTON);
            this.setExtent(SIDE_BUTTON, SIDE_BUTTON);
        }

        @Override
        public void onAction()
        {
            console.Log("onAction " + getName());
            mMenuAttributesProduct.changeVisibility();
        }

        public void setStateOn(boolean pStateOn)
        {
            // Writes the inherited mStateOn directly.
            mStateOn = pStateOn;
        }
    }

    /**
     * A 125-pixel square button on the bottom edge, starting 125 pixels right of the screen
     * centre. A tap opens the Uri that setProduct copied from the product's "Uri" data field.
     */
    private class ButtonBuy extends GuiBitmapButtonCtrl
    {
        private static final int SIDE_BUTTON = 125;
        public String Uri;

        public ButtonBuy()
        {
            this.assignName("ButtonBuy");

            mUseStates = false;
            this.setBitmap("assets/gui/button/acheter");
            this.setProfile((GuiControlProfile)console.getByName("BitmapButtonProfile"));
            this.setSizing(horizResizeRelative, vertResizeRelative);
            this.setPosition(main.WIDTH_SCREEN/2 + SIDE_BUTTON, main.HEIGHT_SCREEN - SIDE_BUTTON);
            this.setExtent(SIDE_BUTTON, SIDE_BUTTON);
        }

        @Override
        public void onAction()
        {
            console.Log("onMouseUp " + getName());
            console.mPlatform.openWebBrowser(Uri);
        }
    }

}
