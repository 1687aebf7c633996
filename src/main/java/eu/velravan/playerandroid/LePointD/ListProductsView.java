/*
 * Full-screen transparent container registered under NAME, holding a product-type bar and a
 * scrolling product photo panel.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

public class ListProductsView extends GuiControl {
	private BarTypeProduct mBarTypeProduct;
	public final static String NAME = "ListProductsView";
	private ScrollPhotoProduct mScrollPhotoProduct;

	public ListProductsView() {
		setProfile("TransparentProfile");
		setPosition(0, 0);
		setExtent(main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
		setSizing(horizResizeRelative, vertResizeRelative);
		assignName(NAME);
		mScrollPhotoProduct = new ScrollPhotoProduct();
		mBarTypeProduct = new BarTypeProduct();
		addObject(mBarTypeProduct);
		addObject(mScrollPhotoProduct);
	}

	/**
	 * Clears the stash and share flags and sets relax on the photo panel, then refreshes the bar's
	 * buttons and the panel so that both reflect the new flags.
	 */
	public void imposeRelax() {
		mScrollPhotoProduct.setStash(false);
		mScrollPhotoProduct.setRelax(true);
		mScrollPhotoProduct.setShare(false);
		mBarTypeProduct.updateStateButton();
		mScrollPhotoProduct.update();
	}
}
