/*
 * A side panel slides in from the left, with up to three round attribute buttons stacked
 * vertically and a ScrollValuesField listing the values of the chosen attribute group. onRender
 * drives the animation: the position is worked out from the time since mStartTime, so the panel
 * slides in over TIME_MENU_CHANGE, stays for TIME_MENU_VISIBLE, then hides by itself. Tapping a
 * button makes it the only inactive one and pushes its group into the values field. The
 * "ButtonMenuAttributes" control is fetched by name to mirror the shown state, and view refresh is
 * forced on each change and stopped once the animation settles.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiMLTextCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;

public class MenuAttributesProduct extends GuiControl {

    public static final String NAME = "MenuAttributesProduct";

    public static final int SIDE_BUTTON_FIELD = 150;
    /**
     * The values field plus one button column, e.g. MAX_WIDTH 400 gives 550.
     */
    public static final int WIDTH = ScrollValuesField.MAX_WIDTH + SIDE_BUTTON_FIELD;
    /**
     * 5 minutes, 300000 ms, counted after the 200 ms slide-in.
     */
    private static final long TIME_MENU_VISIBLE = 5 * 60000;

    private static final long TIME_MENU_CHANGE = 200;

    private boolean mShow = false;
    private ButtonTitleField[] mButtonTitleFields;
    private ScrollValuesField mScrollValuesField;
    private long mStartTime;



    public MenuAttributesProduct() {

        setProfile("TransparentProfile");
        setSizing(horizResizeRelative, vertResizeRelative);
        setExtent(WIDTH,main.HEIGHT_SCREEN);
        // Starts fully off screen to the left.
        setPosition(-WIDTH,0);
        // All three slots exist from the start, hidden and inactive, named "ButtonTitleField 0" to
        // "ButtonTitleField 2"; setAttributesProduct decides which are shown.
        mButtonTitleFields = new ButtonTitleField[3];
        for(int i=0; i<3; i++){
            mButtonTitleFields[i] = new ButtonTitleField();
            mButtonTitleFields[i].setActive(false);
            mButtonTitleFields[i].setVisible(false);
            mButtonTitleFields[i].assignName("ButtonTitleField "+i);
            mButtonTitleFields[i].setSizing(horizResizeRelative, vertResizeRelative);
            mButtonTitleFields[i].setConsoleVariable(mButtonTitleFields[i].getName()+" text");
            addObject(mButtonTitleFields[i]);
        }


        mScrollValuesField = new ScrollValuesField();
        addObject(mScrollValuesField);

        assignName(NAME);

    }

    public void changeVisibility(){
        if(mShow)
            hideMenu();
        else
            showMenu();
    }


    public void restartTimer(){
        mStartTime=console.getCurrentTime();
    }

    /**
     * Backdates the start by TIME_MENU_CHANGE, so t begins at 200: the slide is skipped and the
     * full 5-minute visible period restarts.
     */
    public void restartTimerVisible(){
        mStartTime=console.getCurrentTime()-TIME_MENU_CHANGE;
    }

    public void showMenu(){
        restartTimer();
        ((AndroidDraw)GLESDevice.GFX.getDrawUtil()).forceRefreshView();
        ((ARView.ButtonMenuAttributes) console.getByName("ButtonMenuAttributes")).setStateOn(true);
        // Matches the animation's position at t = 0.
        setPosition(-getExtent().x + 1,0);
        mShow=true;
        // Reset to 0 so the settled state (1) differs once, which stops the refresh again.
        mMenuCurrentState=0;
    }

    public void hideMenu(){
        mShow=false;
        ((ARView.ButtonMenuAttributes) console.getByName("ButtonMenuAttributes")).setStateOn(false);
        restartTimer();
        ((AndroidDraw)GLESDevice.GFX.getDrawUtil()).forceRefreshView();
        mMenuCurrentState=0;
    }

    public boolean isShow(){
        return mShow;
    }

    @Override
    public void onRender(Point2I offset, RectI updateRect) {
        super.onRender(offset, updateRect);
        animationMenu();

    }

    private int mMenuStateChanged;
    private int mMenuCurrentState;
    /**
     * With width 400 and t = 100, showing gives -399 + (int)(399*100/200) = -200 and hiding gives
     * -(int)(400*100/200) = -200: halfway in both directions.
     */
    private void animationMenu(){
        long t = console.getCurrentTime() - mStartTime;
        int width = getExtent().x;

        // 0 while sliding and 1 once settled; only a change from mMenuCurrentState stops the
        // refresh.
        mMenuStateChanged=0;
        if(mShow){
            if(t < MenuAttributesProduct.TIME_MENU_CHANGE){
                setPosition(-width+1 + (int)((width-1.)*t/MenuAttributesProduct.TIME_MENU_CHANGE),0);
            }
            else if(t < MenuAttributesProduct.TIME_MENU_CHANGE+MenuAttributesProduct.TIME_MENU_VISIBLE){
                setPosition(0,0);
                mMenuStateChanged=1;
            }
            else{
                // Reached after 200 + 300000 ms; hideMenu restarts the timer, so the slide-out
                // follows.
                hideMenu();
            }
        }
        else{
            if(t < MenuAttributesProduct.TIME_MENU_CHANGE){
                setPosition(-(int)((double)width*t/MenuAttributesProduct.TIME_MENU_CHANGE),0);
            }
            else{
                setPosition(-width,0);
                mMenuStateChanged=1;
            }
        }

        if(mMenuStateChanged != mMenuCurrentState){
            ((AndroidDraw)GLESDevice.GFX.getDrawUtil()).stopRefreshView();
            mMenuCurrentState=mMenuStateChanged;
        }

    }

    public void setAttributesProduct(Product p){
        SimGroup attrGroup = p.attributes;
        int i=0;
        // At most three attributes are shown, e.g. five groups show only the first three.
        if(attrGroup!=null)
            i=Math.min(attrGroup.getCount(), 3);
        // A null or empty attribute group hides the values field and every button.
        if(i==0){
            mScrollValuesField.setVisible(false);
            for(; i<3; i++){
                mButtonTitleFields[i].setVisible(false);
                mButtonTitleFields[i].setActive(false);
            }
        }
        else{
            mScrollValuesField.setVisible(true);
            repositionButton(i, attrGroup);
            // Hides whatever slots are left after the n used ones.
            for(; i<3; i++){
                mButtonTitleFields[i].setVisible(false);
                mButtonTitleFields[i].setActive(false);
            }
            imposeFirstAttribute();
        }
    }

    private void repositionButton(int n, SimGroup attrGroup){
        // H is one n-th of the height. For n == 1 the button is centred. Otherwise, for height 900
        // and buttons 150 high, H = 300 and the tops are 150, 375 and 600.
        int H=(getExtent().y-0)/n;
        for(int i=0; i<n; i++){

            if(n==1)
                mButtonTitleFields[i].setPosition(0,H/2-mButtonTitleFields[i].getExtent().y/2+0);
            else
                mButtonTitleFields[i].setPosition(0,(H/2+H*i-mButtonTitleFields[i].getExtent().y/2*i+0
                        ));
            // Every child of the group must be an AttributesGroup, or the cast throws.
            mButtonTitleFields[i].setAttributesGroup((AttributesGroup) attrGroup.getObject(i));
            mButtonTitleFields[i].setVisible(true);
            mButtonTitleFields[i].setActive(true);
        }
    }

    /**
     * Called only when at least one button was filled, so button 0 has a group.
     */
    public void imposeFirstAttribute(){
        //On veut attendre l'allocation de l'engine du bouton si necessaire
        if(!mButtonTitleFields[0].mBackground.mAwake){
            mButtonTitleFields[0].mBackground.onWake();
        }
        mButtonTitleFields[0].imposeValue();
    }

    /**
     * An inner class, so it reaches the outer mButtonTitleFields and mScrollValuesField directly.
     */
    public class ButtonTitleField extends GuiControl{

        public static final String NAME = "ButtonTitleField";

        private GuiBitmapButtonCtrl mBackground;
        private GuiMLTextCtrl mText;
        private GuiControlProfile mProfileText;
        private AttributesGroup mAttributesGroup;

        public ButtonTitleField(){
            setProfile((GuiControlProfile)console.getByName("BitmapButtonProfile"));
            setExtent(SIDE_BUTTON_FIELD,SIDE_BUTTON_FIELD);
            setSizing(horizResizeRelative, vertResizeRelative);

            mBackground = new GuiBitmapButtonCtrl();
            mBackground.setPosition(0,0);
            mBackground.setExtent(SIDE_BUTTON_FIELD, SIDE_BUTTON_FIELD);
            mBackground.setSizing(horizResizeRelative, vertResizeRelative);
            mBackground.setBitmap("assets/gui/button/buttonRond/rond");

            mText = new GuiMLTextCtrl();
            mProfileText = Profile.createProfileTextWhiteCenter();
            mProfileText.assignName("ProfileButtonAttribute");
            mText.setProfile(mProfileText);
            mText.setPosition(0,0);
            mText.setExtent(SIDE_BUTTON_FIELD,SIDE_BUTTON_FIELD);
            mText.setSizing(horizResizeRelative, vertResizeRelative);


            addObject(mBackground);
            addObject(mText);
        }

        public void setAttributesGroup(AttributesGroup attrGroup){
            mAttributesGroup = attrGroup;
            // attrGroup must not be null, since its "displayName" field is read at once.
            mText.setText(mAttributesGroup.getDataField("displayName"));
        }

        @Override
        public void onMouseUp(GuiEvent event) {
            // The selected button is inactive, so tapping it again does nothing.
            if(!isActive())
                return;
            imposeValue();
            restartTimerVisible();
            ((AndroidDraw)GLESDevice.GFX.getDrawUtil()).refreshView();
        }


        public void imposeValue(){
            // Only one button is selected at a time: all three are made active, then this one
            // inactive, which greys the others and blackens this one.
            for(int i=0; i<3;i++)
                mButtonTitleFields[i].setActive(true);
            setActive(false);
            mScrollValuesField.setValues(mAttributesGroup);
        }

        @Override
        public void setActive(boolean onoff) {

            super.setActive(onoff);
            // Returns early while mProfileText is still null; after that, the text colour follows
            // the active state.
            if(mProfileText == null)
                return;
            if(onoff)
                mProfileText.fontColor = ColorI.GREY;
            else
                mProfileText.fontColor = ColorI.BLACK;
        }


    }
}
