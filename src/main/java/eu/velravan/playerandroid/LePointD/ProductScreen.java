/*
 * Builds a full-screen product page that stacks an AR/3D view, a description view, a toolbar, a
 * product menu, a tap-to-dismiss instruction image and a fade overlay. It switches between the two
 * views by toggling visibility and the menu buttons' active states. setProduct must run before
 * showARView, because showARView calls changeMaterials on the stored product. show attaches the
 * screen to the canvas, starts the fade and resets to the description view. startHide runs the
 * fade out, and the fade's end callback calls hide, which detaches the screen, deactivates the
 * renderer and shows the control named HomeScreen.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Shapes.MSStatic;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;

public class ProductScreen extends GuiControl 
{
	public static final String NAME = "ProductScreen";
	
	/**
	 * Null until setProduct is called; showARView and getProduct read it.
	 */
	private Product mProduct;
	/**
	 * Both flags start true and change only through the setters below; nothing in this class reads
	 * them except the accessors.
	 */
	private boolean mShowInstructionGP;
	private boolean mShowInstructionIT;
	
	private DescriptionProductView mDescriptionProductView;
	private ARView mARView;
	private ToolBar mToolBar;
	private MenuProduct mMenuProduct;
	private ImageInstruction mImageInstruction;
	private Fade mFade;
	
	public ProductScreen()
	{
		setProfile("TransparentProfile");
		setPosition(0, 0);
		setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
		this.setSizing(horizResizeRelative, vertResizeRelative);
		
		assignName(NAME);		
		
		mShowInstructionGP=true;
		mShowInstructionIT=true;
		
		
		mDescriptionProductView = new DescriptionProductView();
		mARView = new ARView();
		mToolBar = new ToolBar();
		mMenuProduct = new MenuProduct();
		mImageInstruction = new ImageInstruction();
		
		
		// Anonymous subclass whose end-of-fade callback calls hide, so startHide reaches hide only
		// after the fade finishes, not at once.
		mFade  = new Fade(){public void onHideEnd(){ProductScreen.this.hide();}};
		mFade.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
		// Starts hidden; showInstruction reveals it, and a tap on it hides it again.
		mImageInstruction.setVisible(false);
		
		
		// Children are added in this order, with the instruction image and the fade last.
		this.addObject(mARView);
		this.addObject(mDescriptionProductView);
		this.addObject(mToolBar);
		this.addObject(mMenuProduct);
		this.addObject(mImageInstruction);
		this.addObject(mFade);
	}
	
	
	public void showARView()
	{
		mARView.show();
		mARView.setVisible(true);
		mDescriptionProductView.setVisible(false);
		
		// In manual mode the AR button stays active and the 3D button inactive, the instruction
		// button is hidden and the toolbar goes grey; otherwise the trackers are reset first, the
		// two buttons flip, the instruction button appears and the toolbar goes white.
		if(mARView.isManuel())
		{
				mMenuProduct.mButtonARViewFurniture.setActive(true);
				mMenuProduct.mButtonD3ViewFurniture.setActive(false);
				
				mMenuProduct.mButtonInstructionFurniture.setVisible(false);
				
				mARView.HideTrackerInformation();
				mToolBar.setProfilTransparent(true, "Grey");
		}
		else
		{
			console.getInstanceRenderer().ResetVuforiaTrackers();
			mARView.HideTrackerInformation();
		
			mMenuProduct.mButtonARViewFurniture.setActive(false);
			mMenuProduct.mButtonD3ViewFurniture.setActive(true);
		
			mMenuProduct.mButtonInstructionFurniture.setVisible(true);
						
			mToolBar.setProfilTransparent(true, "White");
		}
				
		mMenuProduct.mButtonDescriptionFurniture.setActive(true);
		
		
		// Throws if setProduct has not been called yet, since mProduct is still null.
		mProduct.changeMaterials();
	}
	
	
	public void showDescriptionProduct()
	{
		
		mDescriptionProductView.setVisible(true);
		mARView.setVisible(false);
		
		// Both view buttons become active and the description button inactive, the reverse of what
		// showARView leaves for the description button.
		mMenuProduct.mButtonARViewFurniture.setActive(true);
		mMenuProduct.mButtonD3ViewFurniture.setActive(true);
		mMenuProduct.mButtonDescriptionFurniture.setActive(false);
		
		
		mMenuProduct.mButtonInstructionFurniture.setVisible(false);
		
		mDescriptionProductView.goTop();
		mDescriptionProductView.hidePhoto();
		
	
		mToolBar.setProfilTransparent(false, "");
		
	}
	
	public void showInstruction()
	{
		mImageInstruction.setVisible(true);
	}
	
	
	private class ImageInstruction extends GuiBitmapButtonCtrl
	{
		public ImageInstruction()
		{
			mUseStates = false;
			this.setSizing(horizResizeRelative, vertResizeRelative);
			
			this.setPosition(0, 0);
			this.setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
			
			this.setProfile("BitmapButtonLanguageProfile");
			
			
			this.setBitmap("assets/gui/instruction");
			
		}
		
		/**
		 * Hides the overlay, re-activates the control registered as ButtonInstructionFurniture and
		 * asks the draw utility to refresh; the cast fails if that name is bound to another type.
		 */
		public void onMouseDown(GuiEvent event) 
		{
			this.setVisible(false);
			((MenuProduct.ButtonInstructionFurniture) console.getByName("ButtonInstructionFurniture")).setActive(true);
			
			((AndroidDraw)GLESDevice.GFX.getDrawUtil()).refreshView();
			
		}
	}
	
	
	public boolean doShowInstructionGP()
	{
		return mShowInstructionGP;
	}
	
	public boolean doShowInstructionIT()
	{
		return mShowInstructionIT;
	}
	
	
	public void setShowInstructionGP(boolean a_Value)
	{
		mShowInstructionGP=a_Value;
	}
	
	public void setShowInstructionIT(boolean a_Value)
	{
		mShowInstructionIT=a_Value;
	}
	
	public void show()
	{
		//on ajoute l'element
		console.getCanvas().addObject(this);	
		
		mFade.startShow();
		
		
		mARView.setManuel(false); // par defaut on affiche la vue 3d et non ar
		this.showDescriptionProduct(); // par defaut on affiche la description produit
		mMenuProduct.showMenu(); //on affiche le menu
		
		
	}
	
	
	/**
	 * Reached directly or through the fade's end callback; the toolbar is set transparent with an
	 * empty color name before the screen leaves the canvas.
	 */
	public void hide()
	{
		mToolBar.setProfilTransparent(true, "");
		console.getCanvas().removeObject(this);
		console.getRenderer().setActive(false);
		
		((HomeScreen) console.getByName("HomeScreen")).show();
	}
	
	
	public void startHide()
	{
		mFade.startHide();
	}
	
	

	public void setProduct(Product a_Product) 
	{
		mProduct = a_Product;
		mARView.setProduct(mProduct);
		
		// Read before the flag is overwritten below, so the later test compares the previous
		// product's placement with the new one.
		boolean wasOnWall = MSStatic.is_on_wall;
		
		
		// The title is displayName, then " by ", then the designer entry looked up with the
		// product's id_designer field.
		mToolBar.setTitle(a_Product.getDataField("displayName")+" by "+ListProductLoader.designerElement.getDataField(a_Product.getDataField("id_designer")));
		
		mDescriptionProductView.setProductDescription(a_Product);
		
		
		// Any value other than the exact string "true" counts as floor placement and selects the
		// instruction_sol bitmap.
		if(a_Product.getDataField("is_on_wall").equals("true"))
		{
			MSStatic.is_on_wall=true;
			mImageInstruction.setBitmap("assets/gui/instruction");
		}
		else
		{
			MSStatic.is_on_wall=false;
			mImageInstruction.setBitmap("assets/gui/instruction_sol");
		}
		
		
		// les trackers ne changent que si le type de pose (mur/sol) change
		if( a_Product.getDataField("is_on_wall").equals("true") != wasOnWall)
		{
			// Example: previous product on the floor (wasOnWall false) and new field "true" gives
			// true != false, so the trackers switch; two wall products in a row skip this call.
			console.getInstanceRenderer().onSwitchTrackers(MSStatic.is_on_wall);
		}
	}
	
	public Product getProduct()
	{
		return  mProduct;
	}


	
	 public GuiControl findHitControl(Point2I offset, int initialLayer) 
	 {
		 // While the AR view reports rotation, every hit on this screen goes to the AR view,
		 // whatever the offset or layer.
		 if(mARView.isRotate())
		 {
			return mARView;
		 }
		 
		 return super.findHitControl(offset, initialLayer);
	 }
	
	
}
