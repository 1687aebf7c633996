/*
 * Full-screen page, hidden at first, that shows one product's description. It has a lead image, a
 * scrollable title and body text beside it, and a photo gallery opened on demand.
 * setProductDescription copies a Product's description into these children and refills the
 * gallery. Two buttons swap places to open and close the gallery: the more-pictures button shows
 * it and reveals the close button, and the close button or hidePhoto reverses that.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiBitmapCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiMLTextCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiScrollCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

public class DescriptionProductView extends GuiControl {
    public static final String NAME = "DescriptionProductView";
    private static final int WIDTH_IMAGE = main.WIDTH_SCREEN/3;
    /**
     * The image keeps a 1000:650 aspect; with WIDTH_IMAGE 400 the height is 400*650/1000 = 260.
     * Multiplying before dividing keeps integer precision.
     */
    private static final int HEIGHT_IMAGE = WIDTH_IMAGE*650/1000;

    private GuiBitmapCtrl mImage;
    private ScrollDescriptionText mScrollCtrl;
    private ButtonPhotoProduct mButtonPhotoProduct;
    private ScrollPhotoDescription mScrollPhotoDescription;
    private ButtonClosePhoto mButtonClose;

    public DescriptionProductView()
    {
        setProfile("BackgroundOffWhiteProfile");
        setPosition(0,0);
        setExtent( main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
        setSizing(horizResizeRelative, vertResizeRelative);
        assignName(NAME);
        setVisible(false);

        mImage = new GuiBitmapCtrl();
        mImage.setSizing(horizResizeRelative, vertResizeRelative);
        mImage.setProfile("BitmapButtonProfile");
        // Placed at y 210, so an image 260 tall ends at 470; the more-pictures button below is
        // laid out from this.
        mImage.setPosition(10, 210);
        mImage.setExtent(WIDTH_IMAGE,HEIGHT_IMAGE);
        mScrollCtrl = new ScrollDescriptionText();
        mButtonPhotoProduct = new ButtonPhotoProduct();
        mScrollPhotoDescription = new ScrollPhotoDescription();
        mButtonClose = new ButtonClosePhoto();

        addObject(mImage);
        addObject(mScrollCtrl);
        addObject(mButtonPhotoProduct);
        addObject(mScrollPhotoDescription);
        addObject(mButtonClose);
    }

    /**
     * Precondition: description.images holds at least one path, because the first one becomes the
     * lead image and Vector.get(0) throws on an empty vector.
     */
    public void setProductDescription(Product product)
    {
        DescriptionProduct dataProduct =  product.description;
        mImage.setBitmap(dataProduct.images.get(0));

        // Title and body are read from the description's data fields keyed by FIRST_LINE and BODY.
        mScrollCtrl.titre.setText(dataProduct.getDataField(DescriptionProduct.FIRST_LINE));
        mScrollCtrl.description.setText(dataProduct.getDataField(DescriptionProduct.BODY));

        // The gallery is cleared before refilling so images of a previously shown product do not
        // remain. Every image, the lead one included, is then added in order.
        mScrollPhotoDescription.clear();
        for(String b:(dataProduct.images))
            mScrollPhotoDescription.add(b);
    }

    public void goTop()
    {
        mScrollCtrl.goTop();
    }
    /**
     * Returns the gallery to its closed state, doing the same as the close button, so callers can
     * reset the page from outside.
     */
    public void hidePhoto()
    {
        mScrollPhotoDescription.hide();
        mButtonClose.setVisible(false);
        mButtonPhotoProduct.setVisible(true);
    }



    /**
     * Vertical scroller holding the title across the top and the description to the right of the
     * image.
     */
    private class ScrollDescriptionText extends GuiScrollCtrl {
        public GuiMLTextCtrl titre;
        public GuiMLTextCtrl description;
        public ScrollDescriptionText()
        {
            sens = Sens.VERTICAL;
            setPosition(30,100);
            setExtent( main.WIDTH_SCREEN-160, main.HEIGHT_SCREEN-100-30);
            setSizing(horizResizeRelative, vertResizeRelative);
            setProfile("ScrollTransparentProfile");

            GuiControlProfile profile  = console.getProfile("ProfilTextBlackCentrer");
            titre = new GuiMLTextCtrl();
            titre.setPosition(10,10);
            titre.setExtent( main.WIDTH_SCREEN-20-160, 100);
            titre.setSizing(horizResizeRelative, vertResizeRelative);
            titre.setProfile(profile);
            description = new GuiMLTextCtrl();
            description.setExtent(main.WIDTH_SCREEN-WIDTH_IMAGE-40-160, 100);
            // The description starts 20 past the image width inside the scroller, which sits at x
            // 30. Its left edge is therefore 50 + WIDTH_IMAGE in the page, while the image spans
            // 10 to 10 + WIDTH_IMAGE.
            description.setPosition(20+WIDTH_IMAGE,110);
            description.setSizing(horizResizeRelative, vertResizeRelative);
            description.setProfile("TextProfile35Top");

            addObject(titre);
            addObject(description);
        }
    }

    /**
     * Close control for the gallery, 100 by 100; hidden until the gallery is opened.
     */
    private class ButtonClosePhoto extends GuiBitmapButtonCtrl {
        private static final int SIDE = 100;

        public  ButtonClosePhoto()
        {
            mUseStates = false;
            setProfile("BitmapButtonLanguageProfile");
            setBitmap("assets/gui/close");
            setSizing(horizResizeRelative, vertResizeRelative);
            assignName("ButtonPhoto");
            setExtent(SIDE,SIDE);
            setPosition((0),110);
            setVisible(false);
        }

        @Override
        public void onAction() {
            mScrollPhotoDescription.hide();
            mButtonClose.setVisible(false);
            mButtonPhotoProduct.setVisible(true);
        }
    }

    private class ButtonPhotoProduct extends GuiBitmapButtonCtrl {
        public  ButtonPhotoProduct()
        {
            mUseStates = false;
            setSizing(horizResizeRelative, vertResizeRelative);
            setProfile("BitmapButtonLanguageProfile");
            assignName("ButtonPhoto");
            setExtent(WIDTH_IMAGE,200);
            // Sits 10 below the lead image: 210 + HEIGHT_IMAGE + 10 equals HEIGHT_IMAGE + 220,
            // e.g. 480 for an image 260 tall.
            setPosition(0+10,HEIGHT_IMAGE+200+20);
            setBitmap("assets/gui/more_pictures");
        }

        /**
         * Opens the gallery, shows the close button and hides itself, so after a press only one of
         * the two buttons is visible.
         */
        @Override
        public void onAction() {
            mScrollPhotoDescription.show();
            mButtonClose.setVisible(true);
            setVisible(false);
        }
    }
}
