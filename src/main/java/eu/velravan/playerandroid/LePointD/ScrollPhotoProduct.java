/*
 * Shows a horizontally scrolling row of product buttons built from a product group and filtered by
 * three category flags. setProducts supplies the group, and update rebuilds the row: it removes
 * every child, then creates one ButtonProduct for each product whose category list matches an
 * enabled flag, sized and placed from the canvas height. Tapping a button swaps its image for a
 * language-specific loader image. On the second render after the tap, the button passes its
 * product to the ProductScreen and starts hiding the HomeScreen. Other code finds this control
 * through the name registered from NAME.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiScrollCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiTextCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiCanvas;
import eu.velravan.playerandroid.Engine.platformAndroid.LanguageAndroid;

import java.util.Vector;

public class ScrollPhotoProduct extends GuiScrollCtrl {
	
	/**
	 * Registered by the constructor. SplashScreen looks this control up by the same literal
	 * string, so the two strings must stay identical.
	 */
	public final static String NAME = "ScroolPhotoProduct";
	
	private SimGroup mProducts;
	
	/**
	 * Only the relax flag starts enabled, so a fresh instance shows only products in category "1"
	 * until the setters change the flags.
	 */
	private boolean mRelax = true;
	
	private boolean mStash = false;
	
	private boolean mShare = false;
	
	/**
	 * Static final, so it is computed once, when the class is first initialized.
	 * main.HEIGHT_SCREEN must already hold the screen height by then, which the main constructor
	 * arranges. Example: a screen height of 1000 and a bar height of 200 give 675.
	 */
	private final static int SIDE_IMAGE_PRODUCT = main.HEIGHT_SCREEN - BarTypeProduct.HEIGHT - 125;
	
	/**
	 * Default Constructor
	 */
	public ScrollPhotoProduct() {
		super();
		
		setProfile("ScrollTransparentProfile");
		setPosition(0, 0);
		setSizing(horizResizeRelative, vertResizeRelative);
		setExtent(main.WIDTH_SCREEN - 130, main.HEIGHT_SCREEN - BarTypeProduct.HEIGHT);
		assignName(NAME);
		sens = Sens.HORIZONTAL;
	}
	
	public void setRelax(boolean relax){
		mRelax = relax;
	}
	
	public void setStash(boolean stash) {
		mStash = stash;
	}
	
	public void setShare(boolean share) {
		mShare = share;
	}
	
	public void setProducts(SimGroup products){
		mProducts = products;
	}
	
	/**
	 * Precondition: setProducts has been called, because mProducts.getCount() is read without a
	 * null check. Children are removed first in every case, so an empty group leaves an empty row.
	 */
	public void update() {
		// vide la liste
		while(getCount()!=0){
			// Always removes index 0 until no child is left, so shifting indices never skip a
			// child.
			removeObject(getObject(0));
		}
		
		int nb = mProducts.getCount();
		
		if(nb == 0) return;
		
		GuiCanvas root = console.getCanvas();
		// ind counts only the products that are shown, so hidden products leave no gap in the row.
		int ind = 0;
		
		for (int i = 0; i < nb; i++) {
			
			Product product = (Product)mProducts.getObject(i);
			if(productShow(product)){
				ButtonProduct b = new ButtonProduct(product);
				// sp is read before the resize below, so it comes from the constructor's
				// SIDE_IMAGE_PRODUCT extent, e.g. 675/35 = 19 with integer division.
				int sp = b.getExtent().x/35;
				addObject(b);
				b.setExtent((int)(root.getExtent().y*0.5), (int)(root.getExtent().y*0.5));
				// Buttons are squares half the canvas height wide, placed at x = sp +
				// ind*(side+sp) and 20% of the way down. Example: a canvas height of 800 and sp of
				// 19 give a side of 400 and x = 19, 438, 857 for the first three buttons.
				b.setPosition((b.getExtent().x+sp)*ind + sp, (int)(root.getExtent().y*0.2));
				b.setVisible(true);
				ind++;
			}
		}
	}
	
	/**
	 * A product shows when any of its category ids "1", "2" or "3" has its flag set. A product in
	 * several categories needs only one enabled flag, and a product with none of these ids never
	 * shows.
	 */
	private boolean productShow(Product product) {
		Vector<String> vCat = product.idCategory;
		
		if(vCat.contains("1") && mRelax)
			return true;
		if(vCat.contains("2") && mStash)
			return true;
		if(vCat.contains("3") && mShare)
			return true;
		
		return false;
	}
	
	public boolean getRelax() {
		return mRelax;
	}
	
	public boolean getShare() {
		return mShare;
	}
	
	public boolean getStash() {
		return mStash;
	}
	
	//============================================================================
	// Class : ButtonProduct
	//============================================================================
	private class ButtonProduct extends GuiBitmapButtonCtrl {
		// ============================================================================
		// Datas
		// ============================================================================
		public Product product;
		private GuiTextCtrl name;
		private GuiTextCtrl price;
		
		/**
		 * changeConfig and step form a two-frame hand-off: onAction sets changeConfig and resets
		 * step, and onRender advances step.
		 */
		private boolean changeConfig = false;
		private int step = 0; // step animation
		// ============================================================================
		// Constructors @ Destructor
		// ============================================================================
		/**
		 * Basic Constructor
		 */
		public ButtonProduct(Product p) {
			super();
			mUseStates = false;
			setBitmap(p.getDataField("image"));
			setSizing(horizResizeRight, vertResizeBottom);
			setProfile("BitmapButtonProfile");
			assignName("button"+p.getDataField("displayName"));
			setExtent(SIDE_IMAGE_PRODUCT, SIDE_IMAGE_PRODUCT);

			// nom produit
			name = new GuiTextCtrl();
			// Name and price sit at 2/3 and 5/6 of the image side, e.g. y = 450 and 562 for a side
			// of 675.
			name.setPosition(0, (int)(2*SIDE_IMAGE_PRODUCT/3.));
			name.setExtent(SIDE_IMAGE_PRODUCT, 50);
			name.setProfile((GuiControlProfile)console.getByName("TextProfileTopWhite"));
			name.setSizing(horizResizeRelative, vertResizeRelative);
			name.setText(p.getDataField("displayName"));
			
			// prix produit
			price = new GuiTextCtrl();
			price.setPosition(0, (int)(5*SIDE_IMAGE_PRODUCT/6.));
			price.setExtent(SIDE_IMAGE_PRODUCT, 50);
			price.setProfile((GuiControlProfile)console.getByName("TextProfileTopWhite"));
			price.setSizing(horizResizeRelative, vertResizeRelative);
			price.setText(p.getDataField("price")+p.getSymbolUnit());
			addObject(price);
			
			addObject(name);
			product = p;
		}
		
		// ============================================================================
		// Publics Methods
		// ============================================================================
		@Override
		public void onAction() {
			console.Log("ICI onMouseUp "+getName());
			
			// Any language other than "FR" gets the English loader image.
			if(new LanguageAndroid().getLanguage().equals("FR")){
				setBitmap("assets/gui/loader_FR");
			}
			else{
				setBitmap("assets/gui/loader_EN");
			}
			
			// Only flags the switch; the screen change happens later, in onRender.
			changeConfig = true;
			step = 0;
		}
		
		@Override
		public void onRender(Point2I offset, RectI updateRect) {
			super.onRender(offset, updateRect);
			// changement de configuration
			if(changeConfig){
				// The first render after the tap only advances step. This keeps the loader bitmap,
				// drawn by super.onRender, on screen for at least one frame before the switch on
				// the next render.
				if(step == 0){
					step = 1;
				}
				else if(step == 1){
					((ProductScreen)console.getByName("ProductScreen")).setProduct(product);
					((HomeScreen)console.getByName("HomeScreen")).startHide();
					// Clearing the flag makes the switch run once per tap; a new tap resets step
					// to 0 and starts over.
					changeConfig = false;
				}
			}
		}
	}
}
