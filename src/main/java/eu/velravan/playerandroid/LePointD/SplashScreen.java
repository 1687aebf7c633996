/*
 * Covers the screen with a language-specific splash image and a Fade overlay until the user taps.
 * The first render loads the product list from a language-specific XML asset and hands it to the
 * ScrollPhotoProduct. A mouse-up starts the fade. When the fade ends, the control removes itself
 * from the canvas, shows the HomeScreen and calls imposeRelax on the ListProductsView. show must
 * be called to put the splash on the canvas, which the main constructor does.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.controls.GuiBitmapCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;
import eu.velravan.playerandroid.Engine.platformAndroid.LanguageAndroid;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class SplashScreen extends GuiControl {
	
	private GuiBitmapCtrl splash;
	private Fade fadeSplash;
	private boolean xmlLoaded = false;
	
	public SplashScreen() {
		super();
		
		setProfile((GuiControlProfile)console.getByName("BitmapButtonProfile"));
		setPosition(0, 0);
		setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
		setSizing(horizResizeRelative, vertResizeRelative);
		assignName("Splash");
		
		splash = new GuiBitmapCtrl();
		if(new LanguageAndroid().getLanguage().equals("FR")){
			splash.setBitmap("assets/gui/splash_FR");
		}
		else{
			splash.setBitmap("assets/gui/splash_EN");
		}
		
		splash.assignName("splashBitMap");
		splash.setSizing(horizResizeRelative, vertResizeRelative);
		splash.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
		
		// The anonymous Fade subclass ties the end of the fade to hide, so the screen switch waits
		// until the fade has finished.
		fadeSplash = new Fade() {
			
			@Override
			public void onHideEnd() {
				SplashScreen.this.hide();
			}
		};
		fadeSplash.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
		
		addObject(splash);
		// Added after the splash image, so the fade lies on top of it.
		addObject(fadeSplash);
	}
	
	/**
	 *  Adds the splash screen to GuiCanvas
	 */
	public void show(){
		console.getCanvas().addObject(this);
	}
	
	/**
	 *  Removes self from GuiCanvas
	 */
	public void hide()
	{
		console.getCanvas().removeObject(this);
		((HomeScreen)console.getByName("HomeScreen")).show();
		
		((ListProductsView)console.getByName("ListProductsView")).imposeRelax();
	}
	
	@Override
	public void onMouseUp(GuiEvent event) {
		// A mouse-up anywhere on the splash starts the fade; the screen goes away only once
		// onHideEnd fires.
		fadeSplash.startHide();
	}
	
	private void loadXml(){
		try
		{
			ListProductLoader loader = new ListProductLoader();
			
			if(new LanguageAndroid().getLanguage().equals("FR")){
				loader.loadListProducts("assets/config_RA_FR.xml");
			}
			else{
				loader.loadListProducts("assets/config_RA_EN.xml");
			}	
			
			((ScrollPhotoProduct)console.getByName("ScroolPhotoProduct")).setProducts(ListProductLoader.products);
		}
		catch (XmlPullParserException e) {
			console.Error("XML Pull Parser Exception !!!");
			e.printStackTrace();
		}
		catch (IOException e) {
			console.Error("I/O Error while opening xml file !");
			e.printStackTrace();
		}
		// Set even after an exception, so a failed load is not retried, and the scroll keeps
		// whatever product group it already had.
		xmlLoaded = true;
	}
	
	@Override
	public void onRender(Point2I offset, RectI updateRect) {
		super.onRender(offset, updateRect);
		// Loading runs inside the first render, after super.onRender has drawn the splash.
		if(!xmlLoaded){
			loadXml();
		}
	}
}
