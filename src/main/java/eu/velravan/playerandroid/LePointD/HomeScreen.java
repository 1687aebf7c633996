/*
 * Full-screen home page hosting the LePointD view, the product list view, a menu toggle button,
 * the home menu and a Fade overlay. show attaches it to the canvas, fades it in, has the menu
 * select the product list and refreshes the registered BarTypeProduct. Leaving goes through
 * startHide: the overlay fades to white, and its onHideEnd calls hide, which detaches this screen
 * and shows the control registered as ProductScreen.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

public class HomeScreen  extends GuiControl {
    public static final String NAME = "HomeScreen";

    private LePointDView mLePointDView;
    private ListProductsView mListProductView;
    private ButtonHomeMenu mButtonHomeMenu;
    private MenuHome mMenuHome;
    private Fade mFade;

    public HomeScreen()
    {
        setProfile("BackgroundOffWhiteProfile");
        setPosition(0,0);
        setExtent( main.WIDTH_SCREEN, main.HEIGHT_SCREEN);
        setSizing(horizResizeRelative, vertResizeRelative);
        assignName(NAME);

        mLePointDView = new LePointDView();
        mListProductView = new ListProductsView();
        mButtonHomeMenu = new ButtonHomeMenu();
        mMenuHome = new MenuHome();
        // Overriding onHideEnd ties the end of the fade-out to hide, so the screen is removed only
        // once the white overlay is fully opaque.
        mFade = new Fade() {
            @Override
            public void onHideEnd() {
                HomeScreen.this.hide();
            }
        };
        // Fade sets no extent of its own, so it is sized here to cover the whole screen.
        mFade.setExtent( main.WIDTH_SCREEN, main.HEIGHT_SCREEN);

        addObject(mLePointDView);
        addObject(mListProductView);
        addObject(mButtonHomeMenu);
        addObject(mMenuHome);
        addObject(mFade);
    }

    /**
     * Requires a BarTypeProduct registered under its NAME, whose buttons are resynced each time
     * the screen appears.
     */
    public void show()
    {
        console.getCanvas().addObject(this);
        mFade.startShow();
        mMenuHome.imposeListProductView();

        ((BarTypeProduct)console.getByName(BarTypeProduct.NAME)).updateStateButton();
    }

    public void hide()
    {
        console.getCanvas().removeObject(this);
        ((ProductScreen)console.getByName("ProductScreen")).show();
    }

    class ButtonHomeMenu extends GuiBitmapButtonCtrl {
        public static final String NAME = "buttonHomeMenu";
        public static final int SIDE = 125;

        private ButtonHomeMenu() {
            assignName(NAME);
            setProfile((GuiControlProfile)console.getByName("BitmapButtonProfile"));
            setSizing(horizResizeRelative, vertResizeRelative);
            // Top-right corner: x is the screen width minus the 125-wide side.
            setPosition(main.WIDTH_SCREEN- SIDE,0);
            setExtent(SIDE, SIDE);
            setBitmap("assets/gui/button/buttonMenuGris/menuGris");
        }

        @Override
        public void onAction() {
            console.Log("onAction" + getName());
            mMenuHome.changeVisibility();
        }
    }

    public void startHide()
    {
        mFade.startHide();
    }

    /**
     * This method and showListProductView keep the two content views mutually exclusive.
     */
    public void showLePointDView()
    {
        mLePointDView.setVisible(true);
        mListProductView.setVisible(false);
    }
    public void showListProductView()
    {
        mLePointDView.setVisible(false);
        mListProductView.setVisible(true);
    }
}
