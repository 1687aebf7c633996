/*
 * Slides a transparent column of four bitmap buttons in and out at the right edge of the canvas,
 * below the ToolBar. showMenu and hideMenu stamp mStartTime and flip mMenuVisible, and every
 * onRender repositions the column from the elapsed time. Each frame also hands the visibility flag
 * and elapsed time to the ToolBar's animationNameProduct. Every slide is bracketed with the draw
 * utility: show and hide call forceRefreshView, and animationMenu calls stopRefreshView once the
 * slide settles. The buttons switch the ProductScreen between description, AR, 3D and instruction
 * views and restart the visible countdown.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.Shapes.MSStatic;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;
import eu.velravan.playerandroid.Engine.renderinstance.GLRenderer;

public class MenuProduct extends GuiControl {
	public static final String NAME = "MenuProduct";
	
	public static final int WIDTH = 160;
	private static final int SIDE_BUTTON = 140;
	/**
	 * This is a quarter of the column height, and button k (0 to 3 from the top) is placed around
	 * the midpoint (2k+1)*DISTANCE_BUTTON/2. With a column 800 high, DISTANCE_BUTTON is 200 and
	 * the midpoints fall at 100, 300, 500 and 700.
	 */
	private static final int DISTANCE_BUTTON = (main.HEIGHT_SCREEN- ToolBar.HEIGHT_BAR) / 4;
	/**
	 * This is 15,000 times the slide duration, so in practice the column stays until it is hidden
	 * explicitly.
	 */
	private static final long TIME_MENU_VISIBLE = 3000000;
	public static final long TIME_MENU_CHANGE = 200;
	private boolean mMenuVisible;
	private long mStartTime;
	
	
	public ButtonARViewFurniture mButtonARViewFurniture;
	public ButtonD3ViewFurniture mButtonD3ViewFurniture;
	public ButtonDescriptionFurniture mButtonDescriptionFurniture;
	public ButtonInstructionFurniture mButtonInstructionFurniture;
	
	public MenuProduct(){
		mMenuVisible = false;
		setProfile("TransparentProfile");
		setSizing(horizResizeRelative, vertResizeRelative);
		setPosition(main.WIDTH_SCREEN, ToolBar.HEIGHT_BAR );
		setExtent(WIDTH, main.HEIGHT_SCREEN - ToolBar.HEIGHT_BAR);
		mButtonARViewFurniture = new ButtonARViewFurniture();
		mButtonD3ViewFurniture = new ButtonD3ViewFurniture();
		mButtonDescriptionFurniture = new ButtonDescriptionFurniture();
		mButtonInstructionFurniture = new ButtonInstructionFurniture();
		addObject(mButtonDescriptionFurniture);
		addObject(mButtonARViewFurniture);
		addObject(mButtonD3ViewFurniture);
		addObject(mButtonInstructionFurniture);
		assignName(NAME);
	}
	
	public void restartTimer(){
		mStartTime = console.getCurrentTime();
	}
	
	/**
	 * Backdated by TIME_MENU_CHANGE so a shown column skips its slide-in and only its visible
	 * countdown restarts; every button press calls this.
	 */
	private void restartTimerVisible(){
		mStartTime = console.getCurrentTime() - TIME_MENU_CHANGE;
	}
	
	public void changeVisibility(){
		if (mMenuVisible)
			hideMenu();
		else{
			showMenu();
		}
	}
	
	public void showMenu(){
		restartTimer();
		((AndroidDraw)GLESDevice.GFX.getDrawUtil()).forceRefreshView();
		int top = ((ToolBar)console.getByName("ToolBar")).getExtent().y;
		// The slide-in starts one pixel inside the ProductScreen's right edge, with a top equal to
		// the ToolBar's height. From then on, animationMenu works from the canvas width.
		setPosition(((GuiControl)console.getByName(("ProductScreen"))).getExtent().x-1, top);
		mMenuVisible = true;
		// Resetting the tracker to STATE_HIDE makes animationMenu see a change on the first frame
		// the new slide settles, and call stopRefreshView there.
		mMenuCurrentState = STATE_HIDE;
	}
	
	public void hideMenu(){
		mMenuVisible = false;
		restartTimer();
		((AndroidDraw)GLESDevice.GFX.getDrawUtil()).forceRefreshView();
		mMenuCurrentState = STATE_HIDE;
	}
	
	@Override
	public void onRender(Point2I offset, RectI updateRect){
		super.onRender(offset, updateRect);
		animationMenu();
	}
	
	private static final int STATE_HIDE = 0;
	private static final int STATE_SHOW = 1;
	
	/**
	 * mMenuStateChanged is recomputed each frame. It is STATE_SHOW when the column is at rest
	 * (fully shown or parked off-screen) and STATE_HIDE while it slides or has just timed out.
	 * mMenuCurrentState keeps the last value acted on.
	 */
	private int mMenuStateChanged;
	private int mMenuCurrentState;
	
	private void animationMenu(){
		long timeAnimation = console.getCurrentTime() - mStartTime;
		int top = ((ToolBar)console.getByName("ToolBar")).getExtent().y;
		
		int width = getExtent().x;
		((ToolBar)console.getByName("ToolBar")).animationNameProduct(mMenuVisible, timeAnimation);
		// Defaults to the sliding value; only the two at-rest branches below overwrite it.
		mMenuStateChanged = STATE_HIDE;
		if (mMenuVisible){
			
			if (timeAnimation < TIME_MENU_CHANGE){
				setPosition(console.getCanvas().getExtent().x-1-(int)((width-1)*timeAnimation/(double)TIME_MENU_CHANGE), top);
			}
			else if (timeAnimation < (TIME_MENU_CHANGE + TIME_MENU_VISIBLE)){
				setPosition(console.getCanvas().getExtent().x-width, top);
				mMenuStateChanged = STATE_SHOW;
			}else{
				// On timeout, hideMenu resets the tracker and this frame keeps STATE_HIDE, so
				// stopRefreshView waits until the slide-out ends.
				hideMenu();
			}
		}else{
			if (timeAnimation < TIME_MENU_CHANGE){
				setPosition(console.getCanvas().getExtent().x-width+(int)((width)*timeAnimation/(double)TIME_MENU_CHANGE), top);
				
			}
			else{
				setPosition(console.getCanvas().getExtent().x, top);
				mMenuStateChanged = STATE_SHOW;
			}
		}
		// Fires once each time a slide settles. The first settled frame differs from the
		// STATE_HIDE set by show or hide, and later settled frames match it.
		if (mMenuStateChanged != mMenuCurrentState){
			((AndroidDraw)GLESDevice.GFX.getDrawUtil()).stopRefreshView();
			mMenuCurrentState = mMenuStateChanged;
		}
		
		
	}
	
	
	public class ButtonARViewFurniture extends GuiBitmapButtonCtrl{
		ButtonARViewFurniture(){
			assignName("ButtonARViewFurniture");
			setProfile((GuiControlProfile) console.getByName("BitmapButtonLanguageProfile"));
			setBitmap("assets/gui/button/buttonARView/visualisation_RA");
			setSizing(horizResizeRelative, vertResizeRelative);
			setPosition(10, (int)(3 * DISTANCE_BUTTON/2.0) - 80);
			setExtent(SIDE_BUTTON, SIDE_BUTTON);
			setActive(false);
		}
		
		@Override
		public void onMouseDown(GuiEvent event) {
			super.onMouseDown(event);
			console.Log("onMouseDown " + getName());
			// An inactive AR button still handles the press, but only resets the Vuforia trackers
			// and leaves views, timer and refresh untouched.
			if (!mButtonARViewFurniture.isActive()){
				console.getInstanceRenderer().ResetVuforiaTrackers();
				return;
			}
			// Wall-mounted products get a 10 to 15000 depth range and others 0.01 to 20, set
			// before the AR view is shown.
			if (MSStatic.is_on_wall)
				GLRenderer.setNearFarPlanes(10f, 15000f);
			else
				GLRenderer.setNearFarPlanes(0.01f, 20f);
			console.getRenderer().setActive(false);
			restartTimerVisible();
			((ARView)console.getByName("ARView")).setManuel(false);
			console.getRenderer().setTrackerEnabled(true);
			((ProductScreen)console.getByName("ProductScreen")).showARView();
			// Instructions appear automatically only on the first AR entry for each placement
			// type. The matching flag is cleared before showInstruction, so later entries skip it.
			if (MSStatic.is_on_wall){
				if (((ProductScreen)console.getByName("ProductScreen")).doShowInstructionIT()){
					((ProductScreen)console.getByName("ProductScreen")).setShowInstructionIT(false);
					((ProductScreen)console.getByName("ProductScreen")).showInstruction();
				}
			}else{
				if (((ProductScreen)console.getByName("ProductScreen")).doShowInstructionGP()){
					((ProductScreen)console.getByName("ProductScreen")).setShowInstructionGP(false);
					((ProductScreen)console.getByName("ProductScreen")).showInstruction();
				}
			}
			
			
			((AndroidDraw)GLESDevice.GFX.getDrawUtil()).refreshView();
		}
	}
	
	public class ButtonD3ViewFurniture extends GuiBitmapButtonCtrl{
		ButtonD3ViewFurniture(){
			assignName("ButtonD3ViewFurniture");
			setProfile((GuiControlProfile) console.getByName("BitmapButtonLanguageProfile"));
			setBitmap("assets/gui/button/button3D/visu_3D");
			setSizing(horizResizeRelative, vertResizeRelative);
			setPosition(10, (int)(5 * DISTANCE_BUTTON/2.0) - 80);
			setExtent(SIDE_BUTTON, SIDE_BUTTON);
		}
		
		@Override
		public void onMouseDown(GuiEvent event) {
			super.onMouseDown(event);
			console.Log("onMouseDown " + getName());
			// Unlike the AR button, an inactive 3D button ignores the press entirely.
			if (!mButtonD3ViewFurniture.isActive())
				return;
			console.getRenderer().setActive(false);
			restartTimerVisible();
			((ARView)console.getByName("ARView")).setManuel(true);
			console.getRenderer().setTrackerEnabled(false);
			((ProductScreen)console.getByName("ProductScreen")).showARView();
			((AndroidDraw)GLESDevice.GFX.getDrawUtil()).refreshView();
		}
	}
	
	public class ButtonDescriptionFurniture extends GuiBitmapButtonCtrl{
		ButtonDescriptionFurniture(){
			assignName("ButtonHomeMenu");
			setProfile((GuiControlProfile) console.getByName("BitmapButtonLanguageProfile"));
			setBitmap("assets/gui/button/buttonFicheProduit/ficheProduit");
			setSizing(horizResizeRelative, vertResizeRelative);
			setPosition(10, DISTANCE_BUTTON/2 - SIDE_BUTTON/2);
			setExtent(SIDE_BUTTON, SIDE_BUTTON);
		}
		
		@Override
		public void onMouseDown(GuiEvent event) {
			super.onMouseDown(event);
			console.Log("onMouseDown " + getName());
			restartTimerVisible();
			console.getRenderer().setActive(false);
			((ProductScreen)console.getByName("ProductScreen")).showDescriptionProduct();
			((AndroidDraw)GLESDevice.GFX.getDrawUtil()).refreshView();
		}
	}
	
	public class ButtonInstructionFurniture extends GuiBitmapButtonCtrl{
		public static final String NAME = "ButtonInstructionFurniture";
		ButtonInstructionFurniture(){
			setProfile((GuiControlProfile) console.getByName("BitmapButtonLanguageProfile"));
			assignName(NAME);
			setBitmap("assets/gui/button/buttonHelp/aide");
			setSizing(horizResizeRelative, vertResizeRelative);
			setPosition(10, (int)(7 * DISTANCE_BUTTON/2.0) - 80);
			setExtent(SIDE_BUTTON, SIDE_BUTTON);
		}
		
		@Override
		public void onMouseDown(GuiEvent event) {
			super.onMouseDown(event);
			console.Log("onMouseDown " + getName());
			restartTimerVisible();
			((ProductScreen)console.getByName("ProductScreen")).showInstruction();
			((AndroidDraw)GLESDevice.GFX.getDrawUtil()).refreshView();
		}
	}
	

}
