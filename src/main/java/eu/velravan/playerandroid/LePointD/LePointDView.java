/*
 * Panel, hidden at first, with a square image on the left and a vertically scrolling title and
 * body text. It is filled through setImage, setFirstLine and setBody. Each setter only forwards
 * its value to one child, so they may be called in any order once the view exists.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.controls.GuiBitmapCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiMLTextCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiScrollCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

public class LePointDView extends GuiControl {
    public static final String NAME = "LePointDView";
    private static final int WIDTH_IMAGE = main.WIDTH_SCREEN/3;
    /**
     * Square image: a screen width of 900 gives 300 by 300, placed at (10, 160).
     */
    private static final int HEIGHT_IMAGE = WIDTH_IMAGE;

    private GuiBitmapCtrl mImage;
    private ScrollDescriptionText mScrollCtrl;

    public LePointDView()
    {
        setProfile("TransparentProfile");
        setPosition(0,0);
        setExtent( main.WIDTH_SCREEN-200, main.HEIGHT_SCREEN-200);
        setSizing(horizResizeRelative, vertResizeRelative);
        assignName(NAME);
        setVisible(false);

        mImage = new GuiBitmapCtrl();
        mImage.setSizing(horizResizeRelative, vertResizeRelative);
        mImage.setProfile("BitmapButtonProfile");
        mImage.setPosition(10, 160);
        mImage.setExtent(WIDTH_IMAGE,HEIGHT_IMAGE);
        mScrollCtrl = new ScrollDescriptionText();

        addObject(mImage);
        addObject(mScrollCtrl);
    }

    public void setImage(String bitmapPath)
    {
        mImage.setBitmap(bitmapPath);
    }

    public void setFirstLine(String text)
    {
        mScrollCtrl.firstLine.setText(text);
    }
    public void setBody(String text)
    {
        mScrollCtrl.body.setText(text);
    }

    /**
     * Vertical scroller holding the title at the top and the body to the right of the image. The
     * body begins at y 110, just under the title, which is 100 tall.
     */
    private class ScrollDescriptionText extends GuiScrollCtrl {
        public GuiMLTextCtrl firstLine;
        public GuiMLTextCtrl body;
        public ScrollDescriptionText()
        {
            sens = Sens.VERTICAL;
            setPosition(20,20);
            setExtent( main.WIDTH_SCREEN-160, main.HEIGHT_SCREEN-50);
            setSizing(horizResizeRelative, vertResizeRelative);
            setProfile("ScrollTransparentProfile");

            GuiControlProfile profile  = console.getProfile("ProfilTextBlackCentrer");
            firstLine = new GuiMLTextCtrl();
            firstLine.setPosition(10,10);
            // The title spans the scroller width less 10 on each side, matching its x offset of
            // 10.
            firstLine.setExtent( main.WIDTH_SCREEN-20-160, 100);
            firstLine.setSizing(horizResizeRelative, vertResizeRelative);
            firstLine.setProfile(profile);
            body = new GuiMLTextCtrl();
            body.setExtent(main.WIDTH_SCREEN-WIDTH_IMAGE-40-160, 100);
            // The body starts at 20 + WIDTH_IMAGE within the scroller, which sits at x 20. Its
            // left edge is therefore 40 + WIDTH_IMAGE, just right of the image spanning 10 to 10 +
            // WIDTH_IMAGE.
            body.setPosition(20+WIDTH_IMAGE,110);
            body.setSizing(horizResizeRelative, vertResizeRelative);
            body.setProfile("TextProfile35Top");

            addObject(firstLine);
            addObject(body);
        }
    }
}
