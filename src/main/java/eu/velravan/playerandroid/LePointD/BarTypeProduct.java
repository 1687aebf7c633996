/*
 * Builds a bottom bar of three side-by-side bitmap buttons that pick one of three product modes
 * (relax, stash, share) on the control registered as ScroolPhotoProduct. A press marks its own
 * button inactive and the other two active. It then sets exactly one matching flag on that control
 * and calls its update. updateStateButton works in the other direction, copying the control's
 * current flags back onto the buttons.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;

public class BarTypeProduct extends GuiControl {
    public static final String NAME = "BAR_TYPE_FURNITURE";

    /**
     * Each button gets a third of the screen width; the division happens on integers before
     * widening to double, so a width of 1000 gives 333.0.
     */
    private static final double WIDTH_BUTTON = main.WIDTH_SCREEN/3;
    /**
     * Buttons are half as tall as they are wide: 333.0 / 2 truncates to 166, which is also the bar
     * height.
     */
    public static final int HEIGHT = (int)(WIDTH_BUTTON/2);

    private ButtonRelax mButtonRelax;
    private ButtonStash mButtonStash;
    private ButtonShare mButtonShare;

    public BarTypeProduct()
    {
        setProfile((GuiControlProfile)console.getByName("TransparentProfile"));
        // Anchored to the bottom edge: y is the screen height minus the bar height.
        setPosition(0,main.HEIGHT_SCREEN -HEIGHT);
        setExtent(main.WIDTH_SCREEN,HEIGHT);
        setSizing(horizResizeRelative, vertResizeRelative);
        assignName(NAME);

        mButtonRelax = new ButtonRelax();
        mButtonStash = new ButtonStash();
        mButtonShare = new ButtonShare();

        addObject(mButtonRelax);
        addObject(mButtonStash);
        addObject(mButtonShare);
    }

    /**
     * Syncs button state from ScroolPhotoProduct: a button is active exactly when its flag there
     * is false, so the current mode's button is the one left inactive. A control must be
     * registered under that name, because the lookup result is dereferenced directly.
     */
    public void updateStateButton()
    {
        ScrollPhotoProduct scrollPhotoProduct = ((ScrollPhotoProduct)console.getByName("ScroolPhotoProduct"));
        mButtonRelax.mActive =  !scrollPhotoProduct.getRelax();
        mButtonShare.mActive =  !scrollPhotoProduct.getShare();
        mButtonStash.mActive =  !scrollPhotoProduct.getStash();
    }

    /**
     * Left third of the bar; selects the relax mode.
     */
    private class ButtonRelax extends GuiBitmapButtonCtrl {
        ButtonRelax() {
            assignName("ButtonRelax");
            setProfile((GuiControlProfile)console.getByName("BitmapButtonLanguageProfile"));
            setBitmap("assets/gui/button/buttonCanape/menu_canape");

            setSizing(horizResizeRelative, vertResizeRelative);
            setPosition(0,0);
            setExtent((int)WIDTH_BUTTON,HEIGHT);
        }

        @Override
        public void onMouseDown(GuiEvent event) {
            super.onMouseDown(event);
            console.Log("onMouseDown " +getName());
            // The pressed button goes inactive and the other two active. The three setters below
            // then leave only the relax flag true before update is called on the product scroller.
            mButtonRelax.setActive(false);
            mButtonShare.setActive(true);
            mButtonStash.setActive(true);
            ScrollPhotoProduct scrollPhotoProduct = ((ScrollPhotoProduct)console.getByName("ScroolPhotoProduct"));
            scrollPhotoProduct.setRelax(true);
            scrollPhotoProduct.setShare(false);
            scrollPhotoProduct.setStash(false);
            scrollPhotoProduct.update();
        }

    }
    /**
     * Middle third of the bar; selects the stash mode.
     */
    private class ButtonStash extends GuiBitmapButtonCtrl {
        ButtonStash() {
            assignName("ButtonStash");
            setProfile((GuiControlProfile)console.getByName("BitmapButtonLanguageProfile"));
            setBitmap("assets/gui/button/buttonRangement/menu_rangement");

            setSizing(horizResizeRelative, vertResizeRelative);
            // The middle slot starts one button width in, e.g. x = 333 for a width of 1000.
            setPosition((int)WIDTH_BUTTON,0);
            setExtent((int)WIDTH_BUTTON,HEIGHT);
        }

        @Override
        public void onMouseDown(GuiEvent event) {
            super.onMouseDown(event);
            console.Log("onMouseDown " +getName());
            mButtonRelax.setActive(true);
            mButtonShare.setActive(true);
            mButtonStash.setActive(false);
            ScrollPhotoProduct scrollPhotoProduct = ((ScrollPhotoProduct)console.getByName("ScroolPhotoProduct"));
            scrollPhotoProduct.setRelax(false);
            scrollPhotoProduct.setShare(false);
            scrollPhotoProduct.setStash(true);
            scrollPhotoProduct.update();
        }
    }
    /**
     * Right third of the bar; selects the share mode.
     */
    private class ButtonShare extends GuiBitmapButtonCtrl {
        ButtonShare() {
            assignName("ButtonShare");
            setProfile((GuiControlProfile)console.getByName("BitmapButtonLanguageProfile"));
            setBitmap("assets/gui/button/buttonTable/menu_table");

            setSizing(horizResizeRelative, vertResizeRelative);
            // The cast is applied after multiplying, so 333.0 * 2 gives x = 666.
            setPosition((int)(WIDTH_BUTTON*2),0);
            setExtent((int)WIDTH_BUTTON,HEIGHT);
        }

        @Override
        public void onMouseDown(GuiEvent event) {
            super.onMouseDown(event);
            console.Log("onMouseDown " +getName());
            mButtonRelax.setActive(true);
            mButtonShare.setActive(false);
            mButtonStash.setActive(true);
            ScrollPhotoProduct scrollPhotoProduct = ((ScrollPhotoProduct)console.getByName("ScroolPhotoProduct"));
            scrollPhotoProduct.setRelax(false);
            scrollPhotoProduct.setShare(true);
            scrollPhotoProduct.setStash(false);
            scrollPhotoProduct.update();
        }
    }
}
