/*
 * Slides a 160-wide panel with two bitmap buttons in and out at the right edge of the canvas, and
 * the render loop drives the motion. showMenu, hideMenu and changeVisibility only flip
 * mMenuVisible and stamp mStartTime. Each onRender then calls animationMenu, which turns the
 * elapsed time into an x position, so the panel moves only while it keeps being rendered. The two
 * buttons work as a pair: pressing one deactivates it, activates the other, restarts the visible
 * countdown and asks the control named HomeScreen to switch views.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;

public class MenuHome extends GuiControl {
	
	public static final String NAME = "MenuHome";
	
	public static final int WIDTH = 160;
	private static final int BUTTON_SIDE = 140;
	/**
	 * This is half the panel height, the same expression as the height set in the constructor.
	 * Buttons placed around DISTANCE_BUTTON/2 and 3*DISTANCE_BUTTON/2 therefore sit centred on the
	 * panel's quarter and three-quarter heights.
	 */
	private static final int DISTANCE_BUTTON = (main.HEIGHT_SCREEN - BarTypeProduct.HEIGHT - HomeScreen.ButtonHomeMenu.SIDE )/ 2;
	private static final long TIME_MENU_VISIBLE = 30000;
	private static final long TIME_MENU_CHANGE = 200;
	private boolean mMenuVisible;
	private long mStartTime;
	
	private ButtonProducts mButtonProducts;
	private ButtonLePointD mButtonLePointD;
	
	public MenuHome(){
		mMenuVisible = false;
		setProfile((GuiControlProfile) console.getByName("BackgroundOffWhiteProfile"));
		setPosition(main.WIDTH_SCREEN, HomeScreen.ButtonHomeMenu.SIDE );
		setExtent(WIDTH, main.HEIGHT_SCREEN - BarTypeProduct.HEIGHT - HomeScreen.ButtonHomeMenu.SIDE );
		setSizing(horizResizeRelative, vertResizeRelative);
		mButtonProducts = new ButtonProducts();
		mButtonLePointD = new ButtonLePointD();
		addObject(mButtonProducts);
		addObject(mButtonLePointD);
		assignName(NAME);
	}
	
	/**
	 * Leaves the buttons in the state a press on ButtonProducts produces, without switching the
	 * view or touching the timer.
	 */
	public void imposeListProductView(){
		mButtonLePointD.setActive(true);
		mButtonProducts.setActive(false);
	}
	
	public void restartTimer(){
		mStartTime = console.getCurrentTime();
	}
	
	/**
	 * Backdates the start by one slide duration. On a shown panel this skips the slide-in phase
	 * and restarts the full TIME_MENU_VISIBLE countdown, so each button press keeps the panel
	 * open.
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
		// Jumps to one pixel inside the right edge, keeping y, so the slide-in starts from there
		// at the next render.
		setPosition(console.getCanvas().getExtent().x-1, getPosition().y);
		mMenuVisible = true;
	}
	
	public void hideMenu(){
		mMenuVisible = false;
		restartTimer();
	}
	
	@Override
	public void onRender(Point2I offset, RectI updateRect){
		super.onRender(offset, updateRect);
		animationMenu();
	}
	
	/**
	 * Elapsed time picks the phase. When shown, the panel slides left from canvasX-1 to
	 * canvasX-width during TIME_MENU_CHANGE, holds there until TIME_MENU_CHANGE+TIME_MENU_VISIBLE,
	 * then calls hideMenu. When hidden, it slides right from canvasX-width to canvasX, then stays
	 * parked there. Example with a 1280 canvas, width 160 and 100 elapsed: shown gives
	 * 1279-(int)(159*0.5)=1200, hidden gives 1120+80=1200.
	 */
	private void animationMenu(){
		long timeAnimation = console.getCurrentTime() - mStartTime;
		int startYPostion = getPosition().y;
		int width = getExtent().x;
		if (mMenuVisible){
			if (timeAnimation < TIME_MENU_CHANGE){
				setPosition(console.getCanvas().getExtent().x-1-(int)((width-1)*timeAnimation/(double)TIME_MENU_CHANGE), startYPostion);
			}
			else if (timeAnimation < (TIME_MENU_CHANGE + TIME_MENU_VISIBLE)){
				setPosition(console.getCanvas().getExtent().x-width, startYPostion);
			}else{
				hideMenu();
			}
		}else{
			if (timeAnimation < TIME_MENU_CHANGE){
				setPosition(console.getCanvas().getExtent().x-width+(int)((width)*timeAnimation/(double)TIME_MENU_CHANGE), startYPostion);
			}
			else{
				setPosition(console.getCanvas().getExtent().x, startYPostion);
			}
		}
		
		
	}
	
	private class ButtonProducts extends GuiBitmapButtonCtrl{
		ButtonProducts(){
			assignName("ButtonProducts");
			setProfile((GuiControlProfile) console.getByName("BitmapButtonLanguageProfile"));
			setBitmap("assets/gui/button/buttonProduits/produits");
			setSizing(horizResizeRelative, vertResizeRelative);
			setPosition(10 , DISTANCE_BUTTON/2 - BUTTON_SIDE/2);
			setExtent(BUTTON_SIDE, BUTTON_SIDE);
			setActive(false);
		}
		
		@Override
		public void onMouseDown(GuiEvent event) {
			super.onMouseDown(event);
			console.Log("onMouseDown " + this.getName());
			restartTimerVisible();
			setActive(false);
			mButtonLePointD.setActive(true);
			((HomeScreen)console.getByName("HomeScreen")).showListProductView();
		}
	}
	
	private class ButtonLePointD extends GuiBitmapButtonCtrl{
		ButtonLePointD(){
			assignName("ButtonLePointD");
			setProfile((GuiControlProfile) console.getByName("BitmapButtonProfile"));
			setBitmap("assets/gui/button/buttonLePointD/lepointD");
			setSizing(horizResizeRelative, vertResizeRelative);
			setPosition(10 , 3*DISTANCE_BUTTON/2 - BUTTON_SIDE/2);
			setExtent(BUTTON_SIDE, BUTTON_SIDE);
		}
		
		@Override
		public void onMouseDown(GuiEvent event) {
			super.onMouseDown(event);
			console.Log("onMouseDown " + getName());
			restartTimerVisible();
			setActive(false);
			mButtonProducts.setActive(true);
			((HomeScreen)console.getByName("HomeScreen")).showLePointDView();
		}
		
	}
	

}
