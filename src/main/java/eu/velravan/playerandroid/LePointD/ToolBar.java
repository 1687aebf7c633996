/*
 * Draws a 100 px top bar with a back button on the left, a menu button on the right and the
 * product title between them. The title starts one bar height above the bar, and
 * animationNameProduct slides it in or out over time. setProfilTransparent switches the bar
 * between two looks: transparent with white or grey icons, or opaque off-white with grey icons and
 * a black title. Its transparent flag also decides whether the title slides. The back button turns
 * rendering off, refreshes the view, starts hiding the ProductScreen and rebuilds the
 * ScrollPhotoProduct row.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiTextCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

public class ToolBar extends GuiControl{

	public static final String NAME = "ToolBar";
	/**
	 * Serves both as the bar's height and as the side of both square buttons.
	 */
	static final int HEIGHT_BAR = 100;
	private ButtonMenuFurniture mButtonMenuFurniture; 
	private GuiNameFurniture mNameFurniture;
	private ButtonBack mButtonBack;
	/**
	 * Read by animationNameProduct: the title slides only while this flag is true.
	 */
	private boolean mProfilTransparent;
	
	public ToolBar() {
		super();
		
		setPosition(0, 0);
		setExtent(main.WIDTH_SCREEN, HEIGHT_BAR);
		
		setSizing(horizResizeRelative, vertResizeRelative);		
		setProfile("TransparentProfile");
		mProfilTransparent = true;

		mButtonMenuFurniture = new ButtonMenuFurniture();
		mNameFurniture = new GuiNameFurniture();
		mButtonBack = new ButtonBack();
		
		addObject(mButtonMenuFurniture);
		addObject(mButtonBack);
		addObject(mNameFurniture);
		assignName(NAME);
	}
	
	public void setTitle(String title) {
		mNameFurniture.setText(title);
	}
	
	//============================================================================
    // Class : ButtonMenuFurniture
    //============================================================================
	    private class ButtonMenuFurniture extends GuiBitmapButtonCtrl
	    {
	        // ============================================================================
	        // Constructors @ Destructor
	        // ============================================================================
	        /**
	         * Basic Constructor
	         */
	        public ButtonMenuFurniture()
	        {
	            super();
	            
	            assignName("ButtonMenuFurniture");
	            setProfile((GuiControlProfile) console.getByName("BitmapButtonProfile"));
	            setSizing(horizResizeRelative, vertResizeRelative);
	            // Right-aligned: the button's left edge is one button width in from the screen's
	            // right edge.
	            setPosition(main.WIDTH_SCREEN-HEIGHT_BAR, 0);
	            setExtent(HEIGHT_BAR, HEIGHT_BAR);
	            setBitmap("assets/gui/button/buttonMenu/menu");
	        }

	        // ============================================================================
	        // Publics Methods
	        // ============================================================================
	        @Override
	        public void onAction() {
	            console.Log("onAction " + getName());
	            
	            ((MenuProduct)console.getByName("MenuProduct")).changeVisibility();
	        }
	    }
  
	    //============================================================================
	    // Class : GuiNameFurniture
	    //============================================================================
	        private class GuiNameFurniture extends GuiTextCtrl
	        {
	            // ============================================================================
	            // Constructors @ Destructor
	            // ============================================================================
	            /**
	             * Basic Constructor
	             */
	            public GuiNameFurniture()
	            {
	                super();
	                assignName("GuiNameFurniture");
	                setProfile((GuiControlProfile)console.getByName("TextProfileNameWhiteCenter"));
		            setSizing(horizResizeRelative, vertResizeRelative);
		            // Starts a full bar height above its resting place and fills the space between
		            // the two buttons, e.g. a 1280 px screen gives a width of 1080 starting at x =
		            // 100.
		            setPosition(HEIGHT_BAR, -HEIGHT_BAR);
		            setExtent(main.WIDTH_SCREEN-(2*HEIGHT_BAR), HEIGHT_BAR);
	            }
	        }
	        
	        /**
	         * elapsedTime is measured against a 200 half time. Going forward on a transparent
	         * bar, the title slides from 0 up to -height; otherwise it slides back down to 0. With
	         * height 100 and elapsedTime 50, it sits at -25 forward and -75 back.
	         */
	        public void animationNameProduct(boolean back, long elapsedTime) {
	        	long halfTime = 200;
	        	// The else branch covers both going back and an opaque bar. On an opaque bar, the
	        	// title goes straight to 0 in either direction.
	        	if(!back && mProfilTransparent)
	        	{
	        		// Once elapsedTime reaches 200, the title is pinned at -height, and later
	        		// calls keep it there.
	        		if(elapsedTime < halfTime)
	        		{
	        			double t = (double)elapsedTime/(double)halfTime;
		        		int y = -getExtent().y;
		        		int destY = (int)(y*t);
		        		mNameFurniture.setPosition(mNameFurniture.getPosition().x, destY);
	        		}
	        		else
	        		{
	        			int y = -getExtent().y;
	        			mNameFurniture.setPosition(mNameFurniture.getPosition().x, y);
	        		}
	        	}
	        	else
	        	{
	        		// Uses <= where the forward branch uses <; at exactly 200, this path gives 0,
	        		// the same as the final else.
	        		if(elapsedTime <= halfTime && mProfilTransparent)
	        		{
	        			double t = 1-(double)elapsedTime/(double)halfTime;
		        		int y = -getExtent().y;
		        		int destY = (int)(y*t);
		        		mNameFurniture.setPosition(mNameFurniture.getPosition().x, destY);
	        		}
	        		else
	        		{
	        			mNameFurniture.setPosition(mNameFurniture.getPosition().x, 0);
	        		}
	        	}
	        }
	      //============================================================================
		    // Class : ButtonBack
	      //============================================================================
		        private class ButtonBack extends GuiBitmapButtonCtrl
		        {
		            // ============================================================================
		            // Constructors @ Destructor
		            // ============================================================================
		            /**
		             * Basic Constructor
		             */
		            public ButtonBack()
		            {
		                super();
		                
		                mUseStates = false;
		                assignName("ButtonBack");
		                setProfile((GuiControlProfile) console.getByName("BitmapButtonProfile"));
		                setSizing(horizResizeRelative, vertResizeRelative);
		                setPosition(0, 0);
		                setExtent(HEIGHT_BAR, HEIGHT_BAR);
		                setBitmap("assets/gui/button/back_blanc");
		            }

		            // ============================================================================
		            // Publics Methods
		            // ============================================================================
		            @Override
		            public void onAction() {
		                console.Log("onAction " + getName());
		                
		                // With the renderer off, the value buttons in ScrollValuesField ignore
		                // taps from here on.
		                console.getRenderer().setActive(false);
		                ((AndroidDraw)GLESDevice.GFX.getDrawUtil()).refreshView();
		                ((ProductScreen)console.getByName("ProductScreen")).startHide();
		                
		                ScrollPhotoProduct scroll = (ScrollPhotoProduct)console.getByName(ScrollPhotoProduct.NAME);
		                // Rebuilds the product row from the current flags and group. setProducts
		                // must already have run, because update reads the group without a null
		                // check.
		                scroll.update();
		            }
		        }
		        
		        /**
		         * change le profil de la bar
		         * @param transparent
		         * @param color
		         */
		    public void setProfilTransparent(boolean transparent, String color) {
		    	// Stored before the profile change, so the next animationNameProduct call sees the
		    	// new mode.
		    	mProfilTransparent = transparent;
		    	if(transparent){
		    		setProfile("TransparentProfile");
		    		// color is read only when transparent, and it must not be null in this branch.
		    		// Any color other than "White", in any letter case, gets the grey icons.
		    		if(color.equalsIgnoreCase("White")){
		    			mButtonBack.setBitmap("assets/gui/button/back_blanc");
		    			mButtonMenuFurniture.setBitmap("assets/gui/button/buttonMenu/menu");
		    		}
		    		else{
		    			mButtonBack.setBitmap("assets/gui/button/back_gris");
		    			mButtonMenuFurniture.setBitmap("assets/gui/button/buttonMenuGris/menuGris");
		    		}
		    		mNameFurniture.setProfile("TextProfileNameWhiteCenter");
		    	}
		    	else{
		    		// The opaque look ignores color and always uses grey icons with a black title.
		    		setProfile("BackgroundOffWhiteProfile");
		    		mButtonBack.setBitmap("assets/gui/button/back_gris");
		    		mButtonMenuFurniture.setBitmap("assets/gui/button/buttonMenuGris/menuGris");
		    		mNameFurniture.setProfile("TextProfileNameBlackCenter");
		    	}
		    	
		    	
		    }
}
