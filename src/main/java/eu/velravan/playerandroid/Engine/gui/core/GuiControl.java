/*
 * Base GUI element of a control tree built on SimGroup, where a control's children are the members
 * of its group. Each control keeps its bounds in its parent's coordinates, a profile for look and
 * behaviour, and awake, visible and active flags. Layout flows down through resize, which clamps
 * to the minimum extent and passes the old and new rects to every child's parentResized, where
 * each child applies its own sizing modes. Waking and sleeping run depth-first, children before
 * the parent, and pair profile load counts with onWake and onSleep. Input is hit-tested over
 * children from last to first, unhandled key, wheel, move and gamepad events bubble to the parent,
 * and keyboard focus is tracked in mFirstResponder fields along the parent chain together with the
 * canvas.
 */
package eu.velravan.playerandroid.Engine.gui.core;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.Sim;
import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GFXCullMode;
import eu.velravan.playerandroid.Engine.gfx.GFXStateBlock;
import eu.velravan.playerandroid.Engine.gfx.GFXStateBlockDesc;
import eu.velravan.playerandroid.Engine.gfx.GFont;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.plaform.InputActionType;
import eu.velravan.playerandroid.Engine.plaform.InputDevice;
import eu.velravan.playerandroid.Engine.plaform.InputEventInfo;

import java.util.Vector;

public class GuiControl extends SimGroup {
/**
 * Fills in defaults and then calls onAdd, so a control joins a group and gets a profile as soon as
 * it is constructed. The minimum extent set here, 8 by 2, replaces the field initializer's 8 by 8.
 */
public GuiControl(){
    mNotifyChildrenResized = true;
    mLayer = 0;
    mBounds = new RectI(0,0,64,64);
    mMinExtent = new Point2I(8,2);
    mProfile = null;
    mFirstResponder = null;

    mVisible = true;
    mActive = true;
    mAwake = false;

    mHorizSizing = horizResizeRight;
    mVertSizing = vertResizeBottom;
    mTooltipProfile = null;
    mTipHoverTime = 1000;

    mIsContainer = false;

    mCanResize = true;
    mCanHit = true;

    mConsoleVariable = "";
    mConsoleCommand = "";

    mLastTime = console.getCurrentTime();
    setActive(true);
    setVisible(true);

    onAdd();
}

   public void addGuiControl(GuiControl control){
       Add(control);
   }


public void setProfile(GuiControlProfile profile){
    mProfile = profile;
}

public void setProfile(String name){
    // The console lookup result is cast straight to a profile, so a name that resolves to an
    // object of another class fails with a ClassCastException.
    setProfile((GuiControlProfile) console.getByName(name));
}

/**
 * Searches depth-first in child order through controlIsChild, so it is true when child sits at any
 * depth below this control, not only directly under it.
 */
public boolean ControlIsChild(GuiControl child){
    for(int i = 0; i<getCount();i++){
        GuiControl con = (GuiControl) getObject(i);

        if(con==child ||con.controlIsChild(child))
            return true;

    }
    return false;
}


public GuiControl findHitControl(Point2I pt){
    // Delegates to the two-int overload, which returns null in this class.
    return findHitControl(pt.x,pt.y);
}


public double   getAspect(){
    // The division is done in double, so a zero height gives Infinity, or NaN when the width is
    // also zero, rather than throwing.
    return ((double)mBounds.extent.x)/((double)mBounds.extent.y);
};

public Point2I getCenter(){
    // Integer halves truncate: point (10,10) with extent (5,5) gives a center of (12,12).
    return new Point2I(mBounds.point.x + mBounds.extent.x / 2, mBounds.point.y + mBounds.extent.y / 2);
}

public Point2I getExtent() {return mBounds.extent;}
public Point2I getPosition() {return mBounds.point;}
public RectI getBounds() {return mBounds;}

public RectI getGlobalBounds(){
    // Starts from a new rect holding the local bounds, then swaps its point for this control's
    // origin in root coordinates. The extent is unchanged.
    RectI bounds = new RectI();
    bounds.set(getBounds());
    bounds.point = localToGlobalCoord(new Point2I(0,0));
    return bounds;
}

public Point2I getMinExtent() {return mMinExtent;}
public void setMinExtent(Point2I minExtent) {mMinExtent = minExtent;}


int  getLeft() {return mBounds.point.x;};
int  getTop() {return mBounds.point.y;};
protected int getWidth() {return mBounds.extent.x;};
protected int getHeight() {return mBounds.extent.y;};

int getHorizSizing() {return mHorizSizing;};
int getVertSizing() {return mVertSizing;};

public boolean isVisible() { return mVisible; }
   public boolean isHidden(){return !isVisible();}
   public void setHidden(boolean hidden){setVisible(!hidden);}
   public void setCanHit(boolean canHit){mCanHit = canHit;}
public boolean isActive() { return mActive; }
public boolean isAwake() { return mAwake; }

public GuiCanvas getRoot(){
    return console.getCanvas();
}

public void setActive(boolean value){
    // Returns at once when the state already matches, which stops the recursive cascade at
    // children that are already in the requested state.
    if(mActive==value)
        return;

    mActive = value;


    // Deactivation drops any keyboard focus held through this control.
    if(!mActive)
        clearFirstResponder();

    if(mVisible && mAwake)
        setUpdate();

    onActive(mActive);
    GuiControl pChild;

    // Every descendant is set to the same state, each also running its own onActive callback.
    for(int i = 0 ; i<getCount();i++){
        pChild=(GuiControl)getObject(i);
        if(pChild!=null)
            pChild.setActive(mActive);
    }

}



public boolean pointInControl(int x, int y){
    // The comparisons are strict, so the edges themselves miss: with bounds at (10,10) size
    // (20,20), x=10 fails here but passes the Point2I overload, which includes the left and top
    // edges.
    return( x > mBounds.point.x && x < mBounds.point.x + mBounds.extent.x &&
            y > mBounds.point.y && y < mBounds.point.y + mBounds.extent.y);
}

public GuiControl getControl(int x, int y){
    // The same x and y are passed unchanged to every level and each control tests them against its
    // own bounds. Children are tried first in index order, so the deepest match wins, and an
    // inactive control hides its whole subtree.
    if(!isActive())
        return null;

    int ownerCount = getCount();
    for(int i = 0 ; i<ownerCount;i++){
        GuiControl control = (GuiControl)getObject(i);

        GuiControl ret =  control.getControl(x,y);
        if(ret!=null)
            return ret;
    }


    if(!pointInControl(x,y))
        return null;

    return this;
}



public void setVisible(boolean value){

    mVisible = value;
    // Every child gives up any focus reference to itself, whichever way visibility changes.
    for (int i = 0; i< getCount(); i++){
        GuiControl child =(GuiControl) getObject(i);
        child.clearFirstResponder();
    }

    GuiControl parent = getParent();
    if(parent != null ){
        // The parent hears about visibility changes through childResized as well as about real
        // size changes.
        parent.childResized(this);

        if(parent.isVisible()&& parent.isAwake()){
            if(isVisible() && !isAwake()){

                awaken();

            }
        }

    }
    onVisible(mVisible);
}


public boolean  setBounds(RectI bounds){
    // Returns only whether the extent changed, as resize does; a pure move returns false.
    return resize(bounds.point, bounds.extent);
};

public void setBounds(int x, int y, int width, int height){
    setBounds(new RectI(x,y,width,height));
}

public boolean setPosition(Point2I newPosition){
    return resize(newPosition, mBounds.extent);
};

public void setPosition(int x, int y){
    setPosition(new Point2I(x,y));
}

public boolean setExtent(Point2I newExtent){
    return resize(mBounds.point, newExtent);
};

public void setExtent(int x, int y){
    setExtent(new Point2I(x,y));
}

 public void setLeft(int newLeft){
    resize(new Point2I(newLeft,mBounds.point.y), mBounds.extent);
};

 public void setTop(int newTop){
    resize(new Point2I(mBounds.point.x,newTop), mBounds.extent);
};

 public void setWidth(int newWidth){
    resize(mBounds.point, new Point2I(newWidth,mBounds.extent.y));
};

 public void setHeight(int newHeight){
    resize(mBounds.point,new Point2I(mBounds.extent.x,newHeight));
};

public void setSizing(int horz, int vert){
    mHorizSizing = horz;
    mVertSizing = vert;
}

public boolean resize(Point2I newPosition, Point2I newExtent){
    // Clamps before comparing: with a minimum of (8,2), a request for (4,50) becomes (8,50), so
    // asking for a size below the minimum can still leave the bounds unchanged.
    Point2I actualMinExtent = getMinExtent();
    newExtent = new Point2I(Math.max(actualMinExtent.x, newExtent.x), Math.max(actualMinExtent.y, newExtent.y));

    RectI oldBounds = new RectI();
    oldBounds.set(getBounds());

    boolean boundsChanged = true;
    boolean extentChanged = true;
    boolean positionChanged = true;
    if(oldBounds!= null){
        extentChanged = !newExtent.equals(oldBounds.extent);
        positionChanged = !newPosition.equals(oldBounds.point);
        boundsChanged = extentChanged || positionChanged;
    }

    if (boundsChanged){

        if(positionChanged){
            // The position is applied first, so the parentResized and childResized calls below
            // already see the new point.
            mBounds.point = newPosition;
        }

        if (extentChanged) {
            // On a size change, children get the full old and new rects, then the parent is told
            // through childResized. setUpdate runs before and after these notifications.
            setUpdate();

            mBounds.extent.set(newExtent);

            // A control with mNotifyChildrenResized cleared keeps its children's bounds fixed when
            // it changes size.
            if(mNotifyChildrenResized){
                for(int i = 0;i!= getCount(); i++){
                    GuiControl child = ((GuiControl)getObject(i));
                    child.parentResized(new RectI(oldBounds.point,oldBounds.extent),new RectI(newPosition,newExtent));
                }
            }
            

            GuiControl parent = getParent();
            if(parent != null )
                parent.childResized(this);

            setUpdate();
        }
    }

    // Returns false for a move that keeps the size, even though mBounds.point was updated.
    return extentChanged;
}

public void parentResized(RectI oldParentRect, RectI newParentRect){
    // Works on copies of position and extent, then applies them through resize. Sizing modes with
    // no branch here, such as right, bottom and the window-relative ones, keep the copies
    // unchanged, so the control keeps its offset from the parent's left or top edge.
    Point2I newPosition = new Point2I(getPosition());
    Point2I newExtent = new Point2I(getExtent());

    // A parent widening from 100 to 160 gives deltaX = 60; the width mode adds it to the extent,
    // the left mode adds it to the x position.
    int deltaX = (newParentRect.extent.x - oldParentRect.extent.x);
    int deltaY = (newParentRect.extent.y - oldParentRect.extent.y);

    if(mHorizSizing == horizResizeCenter)
    {
        // Recenters using the current width: a parent 200 wide and a child 50 wide give x = 75.
        newPosition.x = (newParentRect.extent.x - getWidth() ) >>1;
    }
    else if(mHorizSizing == horizResizeWidth)
    {
        newExtent.x += deltaX;
    }
    else if(mHorizSizing == horizResizeLeft)
    {
        // Moving by the delta keeps the distance to the parent's right edge constant.
        newPosition.x += deltaX;
    }
    else if(mHorizSizing == horizResizeRelative)
    {
        //don't handle the divide by 0
        if(oldParentRect.extent.x != 0)
        {
            // Position and width scale by the parent's width ratio and are rounded: x=20 and width
            // 40 in a parent going from 100 to 300 become x=60 and width 120. A zero old width
            // skips the scaling.
            int leftMargin = 0;
            int rightMargin = 0;

            //first calculate what the right and left margins are
            leftMargin = Math.round( ((float)(newPosition.x) / ((float)(oldParentRect.extent.x))) * newParentRect.extent.x);
            rightMargin = Math.round( ((float)(newExtent.x) / ((float)(oldParentRect.extent.x))) * newParentRect.extent.x);

            //now set the new position and extent
            newPosition.x = leftMargin;
            newExtent.x = rightMargin;
        }
    }

    if(mVertSizing == vertResizeCenter)
    {
        // Same centering as horizontally: a parent 100 high and a control 30 high give y = 35.
        newPosition.y = (newParentRect.extent.y - getHeight() ) >>1;
    }
    else if(mVertSizing == vertResizeHeight)
    {
        newExtent.y += deltaY;
    }
    else if(mVertSizing == vertResizeTop)
    {
        newPosition.y += deltaY;
    }
    else if(mVertSizing == vertResizeRelative)
    {
        //don't handle the divide by 0
        if(oldParentRect.extent.y != 0)
        {
            // Scales like the horizontal case, with the parent's old height as divisor and the
            // same guard for zero.
            int topMargin = 0;
            int bottomMargin = 0;

            //first calculate what the top and bottom margins are
            topMargin = Math.round( ((float)(newPosition.y) / ((float)(oldParentRect.extent.y))) * newParentRect.extent.y);
            bottomMargin = Math.round(    ((float)(newExtent.y) / ((float)(oldParentRect.extent.y))) * newParentRect.extent.y);

            //now set the new position and extent
            newPosition.y = topMargin;
            newExtent.y = bottomMargin;
        }
    }

    Point2I minExtent = getMinExtent();
    // When either computed dimension falls below the minimum, nothing is applied, position
    // included. A 50-wide child in width mode whose parent shrinks by 60 gets -10 and stays where
    // it is.
    if( newExtent.x >= minExtent.x && newExtent.y >= minExtent.y)
        resize(newPosition, newExtent);
}

public Point2I localToGlobalCoord( Point2I src )
{
    // Adds the positions of this control and every GuiControl ancestor. A point (1,1) in a control
    // at (5,5), whose parent sits at (10,20), maps to (16,26). The walk stops where getParent
    // returns null.
    Point2I pt = src.add(getPosition());
    GuiControl walk = getParent();

    while( walk != null )
    {
        pt = pt.add(walk.getPosition());
        walk = walk.getParent();
    }

    return pt;
}


public Point2I globalToLocalCoord( Point2I src )
{
    // Reverse of localToGlobalCoord: subtracts the same chain of positions, so the two round-trip.
    Point2I pt = src.substract( getPosition() );
    GuiControl walk = getParent();

    while( walk != null )
    {
        pt = pt.substract(walk.getPosition());
        walk = walk.getParent();
    }

    return pt;
}



public boolean cursorInControl() {

    GuiCanvas root = getRoot();
    if( root == null )
        return false;
    Point2I cursorPos = root.getCursorPos();
    Point2I ext = getExtent();
    Point2I upperL = localToGlobalCoord( new Point2I(0,0) );
    Point2I    lowerR = new Point2I( upperL.add( ext ) );
    return ( cursorPos.x >= upperL.x
            && cursorPos.y >= upperL.y
            && cursorPos.x < lowerR.x
            && cursorPos.y < lowerR.y );
}

public boolean pointInControl(Point2I p){
    RectI bounds = getBounds();

    // Offsets from the control's origin make the box half-open: x in [left, left+width) and y in
    // [top, top+height).
    int offX = p.x - bounds.point.x;
    int offY = p.y - bounds.point.y;

    return (offX >= 0 && offY >= 0 && offX < bounds.extent.x && offY < bounds.extent.y);
}

public void getScrollLineSizes(Point2I out){
    // Always reports 30 by 30 into the caller's point, whatever the control's size.
    out.set(new Point2I(30,30));
}


public boolean addObject(SimObject object){

    // Any SimObject that is not a GuiControl fails this cast with a ClassCastException.
    GuiControl child = (GuiControl) object;
    console.AssertFatal(child != null,
            "GuiControl::addObject() - cannot add non-GuiControl as child of GuiControl");

    super.addObject(object);

    // A child must still be asleep when added; it is woken only when this control is already
    // awake, which keeps awake children under awake parents.
    console.AssertFatal(!child.isAwake(),
            "GuiControl::addObject: object is already awake before add");

    if(mAwake)
        child.awaken();

    GuiControl ctrl = child.getParent();
    // The callback goes to the parent as reported after the add, and the child is already a member
    // when it runs.
    if(ctrl != null)
        ctrl.onChildAdded(child);

    return true;
};

public boolean removeObject(SimObject object)
{
    // Sleeps the child while it is still a member, and calls onChildRemoved before the group
    // removal, so the callback still sees the child in the list.
    GuiControl ctrl = (GuiControl) object;
    if (mAwake && ctrl.isAwake())
        ctrl.sleep();
    onChildRemoved(ctrl);
    return super.removeObject( object );
}

public GuiControl getParent(){
    SimObject parent = super.getParent();
    // A parent whose class name is "SimGroup", compared without regard to case, counts as no
    // parent. Walks that climb through getParent, such as coordinate conversion and focus
    // clearing, therefore stop at such a group.
    if(parent != null && ! parent.getClassName().equalsIgnoreCase("SimGroup")){
        return (GuiControl) parent;
    }
    else{
        return null;
    }
}


public void onGroupRemove(){
    // When this control holds a focus reference it clears that one. Otherwise it asks the canvas
    // and clears the canvas's first responder if it lies inside this group. The control is then
    // put to sleep.
    if (mFirstResponder != null) {
        mFirstResponder.clearFirstResponder();
    }
    else {
        GuiCanvas root = getRoot();
        if ( root != null ) {
            GuiControl firstResp = root.getFirstResponder();
            if ( firstResp != null && firstResp.isChildOfGroup( this ) )
                firstResp.clearFirstResponder();
        }
    }

    if( isAwake() )
        sleep();
}

public void onRender(Point2I offset, RectI updateRect){

    // Draws in screen space at offset: a fill when the profile is opaque, a border when its width
    // is positive, then the children on top. mProfile must be set.
    RectI r = new RectI( offset, getExtent() );

    if ( mProfile.opaque ) {

        GLESDevice.GFX.getDrawUtil().drawRectFill( r, mProfile.fillColor);
    }

    if ( mProfile.border > 0 )
        GuiDefaultControlRender.renderBorder( r, mProfile);

    // Render Children
    renderChildControls( offset, updateRect );
}

public void renderChildControls(Point2I offset, RectI updateRect){
    // Saves the current clip rect so it can be restored after the loop; otherwise the last child's
    // clip would still be in force for the caller.
    RectI clipRect = GLESDevice.GFX.getClipRect();
    for( int i=0; i<getCount(); i++)
    {
        GuiControl child = (GuiControl) getObject(i);

        // Hidden children are skipped along with their whole subtree.
        if ( !child.mVisible ) continue;
        Point2I childPosition = offset.add( child.getPosition() );
        // The clip is one pixel larger than the child's extent in each direction, and the child is
        // drawn only when that rect intersects the update rect.
        RectI childClip = new RectI( childPosition, child.getExtent().add( new Point2I(1,1) ) );

        if ( childClip.intersect( updateRect ) )
        {
            GLESDevice.GFX.setClipRect( childClip );
            // The default GUI state block is set again before each child, so every child starts
            // from it whatever the previous child changed.
            GLESDevice.GFX.setStateBlock( mDefaultGuiSB );
            child.onRender( childPosition, childClip );
        }
    }

    GLESDevice.GFX.setClipRect( clipRect );
}


public void setUpdateRegion(Point2I pos, Point2I ext){
    // Turns a local point into root coordinates before handing the region to the canvas; without a
    // canvas nothing happens.
    Point2I cpos = localToGlobalCoord(pos);
    GuiCanvas root = getRoot();
    if(root != null)
        root.addUpdateRegion(cpos,ext);
}


void awaken(){
    // Wakes visible sleeping children first, then this control, so a parent's onWake runs with its
    // visible subtree already awake. Hidden children stay asleep.
    if(mAwake)
        return;

    for (int i=0; i < getCount(); i++)  {
        GuiControl pChild = (GuiControl) getObject(i);
        if (pChild.isVisible() && !pChild.isAwake())
            pChild.awaken();
    }

    boolean failedAwake = false;
    if(!mAwake){
        if(!onWake())
            failedAwake = true;
    }
    // An onWake that returns false leaves the control marked asleep.
    if(failedAwake)
        mAwake = false;
}
public boolean onWake(){

    console.AssertFatal(!mAwake, "GuiControl::onWake() - control is already awake");
    if(mAwake)
        return true;

    // mAwake must be set before findFirstTabable below, since that search returns null for a
    // control that isn't awake.
    mAwake = true;

    GuiCanvas root = getRoot();
    GuiControl parent = getParent();

    // Takes the parent's layer unless the parent is the canvas itself.
    if(parent!= null && parent!=root)
        mLayer = parent.mLayer;

    if(mFirstResponder == null)
        mFirstResponder = findFirstTabable();

    // Both profiles gain a load count while the control is awake; onSleep gives them back.
    mProfile.incLoadCount();
    mTooltipProfile.incLoadCount();
    return true;
}

public void sleep(){
    // Sleeps awake children first, then runs onSleep for this control, mirroring the order of
    // awaken.
    if(!mAwake)
        return;

    for (int i=0; i < getCount(); i++)  {
        GuiControl gc = (GuiControl) getObject(i);
        if (gc.isAwake())
            gc.sleep();
    }

    if(mAwake)
        onSleep();
}

public void onSleep(){
    // Releases focus and any mouse lock held by this control, and returns both profile load
    // counts. mAwake is cleared last.
    console.AssertFatal(mAwake, "GuiControl::onSleep() - control is already asleep");
    if(!mAwake)
        return;

    clearFirstResponder();
    mouseUnlock();
    mProfile.decLoadCount();
    mTooltipProfile.decLoadCount();
    mAwake = false;
}

void preRender(){

    if( !mAwake )
        return;

    for (int i=0; i < getCount(); i++)
    {
        GuiControl gc = (GuiControl) getObject(i);
        gc.preRender();
    }

    onPreRender();

}
public void onPreRender(){

}

public void onRemove(){
    // Sleeps first, so load counts are returned before the use counts are released and both
    // profile references are cleared.
    if(mAwake)
        sleep();

    if(mProfile != null){
        mProfile.decUseCount();
        mProfile = null;
    }
    if(mTooltipProfile != null){
        mTooltipProfile.decUseCount();
        mTooltipProfile = null;
    }
    clearFirstResponder();
    super.onRemove();
}

public boolean onAdd(){
// Registers the control and chooses its profiles. With no add group set it joins the GUI group
// from Sim.getGuiGroup.
if( ! super.onAdd() )
    return false;

    // The container flag is set only when the reported class name is exactly "GuiControl",
    // ignoring case, so controls reporting another class name keep it false.
    if(getClassName().equalsIgnoreCase("GuiControl"))
        mIsContainer = true;

    if (mAddGroup== null) {
        mAddGroup = Sim.getGuiGroup();
    }
    mAddGroup.addObject(this);

    // set a profile if none was given
    if (mProfile== null) {
        // Looks for an object named after the class plus "Profile", e.g. "GuiControlProfile" for a
        // plain control, before falling back to GuiDefaultProfile below.
        String className = getClassName();
        if(!className.isEmpty()){
            SimObject  profile = Sim.findObject(className+"Profile");
            if (profile != null)
                setControlProfile((GuiControlProfile)profile);
        }
    }

    if (mProfile== null) {
        SimObject  profile = Sim.findObject("GuiDefaultProfile");
        console.AssertFatal(profile != null, "GuiControl::onAdd() unable to find specified profile and GuiDefaultProfile does not exist!");
        setControlProfile((GuiControlProfile)profile);
    }

    // The tooltip profile comes only from the object named GuiTooltipProfile, and is asserted to
    // exist.
    if (mTooltipProfile == null) {

        SimObject  profile = Sim.findObject("GuiTooltipProfile");
        console.AssertFatal(profile != null, "GuiControl::onAdd() unable to find specified tooltip profile and GuiTooltipProfile does not exist!");
        setTooltipProfile((GuiControlProfile)profile);
    }


    // Each control builds its own state block with culling off and depth testing off.
    // renderChildControls sets it before drawing each child.
    GFXStateBlockDesc defaultGuiSBDesc = new GFXStateBlockDesc();
    defaultGuiSBDesc.cullDefined = true;
    defaultGuiSBDesc.cullMode = GFXCullMode.GFXCullNone;
    defaultGuiSBDesc.zDefined = true;
    defaultGuiSBDesc.zEnable = false;

    mDefaultGuiSB = GLESDevice.GFX.createStateBlock(defaultGuiSBDesc);

    return true;

}

public void onDeleteNotify(SimObject object){
    // When a profile in use is deleted, the control switches to GuiDefaultProfile. If the deleted
    // object is the default itself, the field is just set to null.
    if (object == mProfile)
    {
        SimObject obj = Sim.findObject("GuiDefaultProfile");
        if (obj == mProfile)
        {
            mProfile = null;
        }
        else
        {
            setControlProfile((GuiControlProfile)obj);
        }
    }

    if (object  == mTooltipProfile)
    {
        // The tooltip profile also falls back to GuiDefaultProfile, not to GuiTooltipProfile.
        SimObject obj = Sim.findObject("GuiDefaultProfile");
        if (obj  == mTooltipProfile)
        {
            mTooltipProfile = null;
        }
        else
        {
            setTooltipProfile((GuiControlProfile)obj);
        }
    }
}

///On resize notification
public void childResized(GuiControl child){

}

    public void setConsoleVariable(String cmd){
        mConsoleVariable = cmd;
    }
    public void setConsoleCommand(String cmd){
        mConsoleCommand = cmd;
    }

    public void setVariable(String value){
        // An empty variable name means no binding, so the three setters do nothing.
        if(!mConsoleVariable.isEmpty())
            console.setVariable(mConsoleVariable, value);
    }
    public void setIntVariable(int value){
        if(!mConsoleVariable.isEmpty())
            console.setIntVariable(mConsoleVariable, value);
    }
    public void setFloatVariable(float value){
        if(!mConsoleVariable.isEmpty())
            console.setFloatVariable(mConsoleVariable, value);
    }


    public String getVariable(){
        // Without a binding, the string getter returns null and the numeric getters return 0.
        if(!mConsoleVariable.isEmpty())
            return console.getVariable(mConsoleVariable);

        return null;
    }

    public int getIntVariable(){
        if(!mConsoleVariable.isEmpty())
            return console.getIntVariable(mConsoleVariable);

        return 0;
    }
    public float getFloatVariable(){
        if(!mConsoleVariable.isEmpty())
            return console.getFloatVariable(mConsoleVariable);

        return 0;
    }

    // walks children from topmost to bottom; stops at the first modal hit
    public GuiControl findHitControl(Point2I pt, int initialLayer){
        // Children are visited from the last index down to the first.
        int count = getCount();
        while(count != 0){
            count--;
            GuiControl ctrl = (GuiControl) getObject(count);
            // A positive initialLayer skips children on a higher layer. Hidden, unhittable and
            // missed children are skipped too.
            if((initialLayer >= 0 && ctrl.mLayer > initialLayer) || !ctrl.mVisible || !ctrl.mCanHit || !ctrl.pointInControl(pt))
                continue;

            // The point is moved into the child's own coordinates, and deeper levels get no layer
            // limit. A child that reaches this call has mCanHit set, so the recursion returns at
            // least that child, never null.
            GuiControl hitCtrl = ctrl.findHitControl(pt.substract(ctrl.getPosition()), -1);
            // Only a hit whose profile is modal ends the search. Non-modal hits are passed over
            // and lower children are tried next.
            if(hitCtrl.mProfile.modal)
                return hitCtrl;
        }

        // With no modal hit, the control itself is the answer when it can be hit, and null
        // otherwise.
        if(mCanHit)
            return this;
        return null;
    }

    public void processEvent(InputDevice device){
        // The device point is used in this control's coordinates. A press goes to onMouseDown, a
        // release to onMouseUp and a move to onMouseMove on the control hit; other actions are
        // ignored.
        Point2I point = device.getPoint2I();
        GuiControl ctrl = findHitControl(point, -1);
        GuiEvent event = new GuiEvent();
        event.mousePoint = point;
        if(device.LastAction == InputActionType.SI_MAKE)
            ctrl.onMouseDown(event);
        else if(device.LastAction == InputActionType.SI_BREAK)
            ctrl.onMouseUp(event);
        else if(device.LastAction == InputActionType.SI_MOVE)
            ctrl.onMouseMove(event);
    }

    public boolean findHitControls(RectI rect, Vector<GuiControl> outResult, int checkFlags, int layer, int depth){
        // rect arrives in this control's local coordinates and is moved into each child's space on
        // the way down. Hits are added to outResult, and the return value tells whether anything
        // in this subtree was added.
        if(!mVisible)
            return false;
        if(!mCanHit && (checkFlags & HIT_NoCanHitNoRecurse) != 0)
            return false;

        boolean visible = mVisible;
        boolean testSelf;
        if((checkFlags & HIT_FullBoxOnly) != 0){
            // A copy of rect is moved into the parent's space, so the caller's rect stays as it is.
            RectI rectInParentSpace = new RectI(rect.point.add(getPosition()), rect.extent);
            // Under HIT_FullBoxOnly the control counts only if the rect covers it completely;
            // otherwise it counts whenever it can be hit.
            testSelf = visible & rectInParentSpace.contains(getBounds());
        }
        else
            testSelf = visible & mCanHit;

        // With HIT_ParentPreventsChildHit, a matching control below the starting one is added
        // alone and its children are not searched. The depth check keeps the starting control from
        // ending its own search.
        if(testSelf && (checkFlags & HIT_ParentPreventsChildHit) != 0 && depth > 0){
            outResult.addElement(this);
            return true;
        }

        int count = getCount();
        boolean haveFoundChild = false;
        while(count != 0){
            count--;
            GuiControl child = (GuiControl) getObject(count);
            // The layer limit applies only to this call's direct children; deeper calls pass -1.
            // Children whose bounds miss the rect are skipped.
            if((layer < 0 || child.mLayer <= layer) && child.getBounds().overlaps(rect)){
                RectI childRect = new RectI(rect.point.substract(child.getPosition()), rect.extent);
                if(child.findHitControls(childRect, outResult, checkFlags, -1, depth + 1))
                    haveFoundChild = true;
            }
        }

        // Without HIT_AddParentHits, a control with a matching child is left out of the results.
        // With the flag, both are added, children first.
        if((haveFoundChild && (checkFlags & HIT_AddParentHits) == 0) || !testSelf)
            return haveFoundChild;

        outResult.addElement(this);
        return true;
    }

    public void mouseLock(GuiControl lockingControl){
        // Locks and unlocks go through the canvas, which tracks a single locked control; with no
        // canvas these calls do nothing.
        GuiCanvas root = getRoot();
        if(root != null)
            root.mouseLock(lockingControl);
    }

    protected void mouseLock(){
        GuiCanvas root = getRoot();
        if(root != null)
            root.mouseLock(this);
    }

    protected void mouseUnlock(){
        GuiCanvas root = getRoot();
        if(root != null)
            root.mouseUnlock(this);
    }

    public boolean isMouseLocked(){
        GuiCanvas root = getRoot();
        // True only when the canvas reports this exact control as the locked one.
        return root != null && root.getMouseLockedControl() == this;
    }

    public void onMouseDown(GuiEvent event){

    }

    public void onMouseUp(GuiEvent event){

    }

    public void onRightMouseDown(GuiEvent event){

    }

    public void onRightMouseUp(GuiEvent event){

    }

    public void onRightMouseDragged(GuiEvent event){

    }

    public void onMiddleMouseDown(GuiEvent event){

    }

    public void onMiddleMouseUp(GuiEvent event){

    }

    public void onMiddleMouseDragged(GuiEvent event){

    }


    public void onMouseMove(GuiEvent event){
        // Moves bubble up to the parent only while this control is visible and awake.
        if(mVisible && mAwake )
        {
            GuiControl parent = getParent();
            if(parent != null)
                parent.onMouseMove(event);
        }
    }

    public void onMouseDragged(GuiEvent event){

    }

    public void onMouseEnter(GuiEvent event){

    }

    public void onMouseLeave(GuiEvent event){

    }

    public boolean onMouseWheelUp(GuiEvent event){
        // Bubbles to the parent while visible and awake and returns its answer. The top control
        // returns false. A hidden or sleeping control returns true.
        if(mVisible && mAwake )
        {
            GuiControl parent = getParent();
            if(parent != null)
                return parent.onMouseWheelUp(event);
            else
                return false;
        }
        return true;
    }

    public boolean onMouseWheelDown(GuiEvent event){
        if(mVisible && mAwake)
        {
            GuiControl parent = getParent();
            if(parent != null)
                return parent.onMouseWheelDown(event);
            else
                return false;
        }
        return true;
    }

    // GAMEPAD
    public boolean onGamepadButtonDown( GuiEvent event)
    {
        // Gamepad buttons are handled as key presses, so they follow the key bubbling below.
        return onKeyDown( event );
    }

    public boolean onGamepadButtonUp( GuiEvent event )
    {
        return onKeyUp( event );
    }

    public boolean onGamepadAxisUp( GuiEvent event )
    {
        // Each axis and trigger event bubbles to the parent, ending with false at the top of the
        // chain.
        GuiControl parent = getParent();

        if ( parent != null )
            return parent.onGamepadAxisUp( event );

        return false;
    }

    public boolean onGamepadAxisDown(GuiEvent event)
    {
        GuiControl parent = getParent();

        if ( parent != null )
            return parent.onGamepadAxisDown( event );

        return false;
    }

    public boolean onGamepadAxisLeft( GuiEvent event )
    {
        GuiControl parent = getParent();

        if ( parent != null )
            return parent.onGamepadAxisLeft( event );

        return false;
    }

    public boolean onGamepadAxisRight( GuiEvent event )
    {
        GuiControl parent = getParent();

        if ( parent != null )
            return parent.onGamepadAxisRight( event );

        return false;
    }

    public boolean onGamepadTrigger( GuiEvent event )
    {
        GuiControl parent = getParent();

        if ( parent != null )
            return parent.onGamepadTrigger( event );

        return false;
    }

    public GuiControl  findHitControl(int x,int y){
        return null;
    };

    public boolean onInputEvent(InputEventInfo info){
        return false;
    };

    public void getCursor(GuiCursor curs, boolean fLock, GuiEvent event){

    };

    void inspectPreApply(){

    };

    protected void inspectPostApply(){
        // Re-runs the wake cycle on this control only, through onSleep and onWake directly,
        // without touching children, and keeps the container flag across it. A control reporting
        // the class name "GuiCanvas" is left alone.
        if (mAwake && !getClassName().equalsIgnoreCase( "GuiCanvas" ))
        {
            boolean isContainer = mIsContainer;
            onSleep();
            onWake();
            mIsContainer = isContainer;
        }
    };

    public String getScriptValue(){
        return null;
    }

    public void setScriptValue(String val){

    };

    public void setPositionGlobal(int x, int y){

    };

    String evaluate(String command){
        return "";
    }

    String    execConsoleCallback() {
        // An empty command yields an empty string without calling evaluate.
        if(!mConsoleCommand.isEmpty())
            return evaluate(mConsoleCommand);

        return "";
    }


    public GuiControl findFirstTabable(){
        // Searches depth-first in child order for the first awake, visible control whose profile
        // has tab set. Descendants come before this control. Each level that finds a match in a
        // child stores it as its own mFirstResponder.
        if( !mAwake || !mVisible )
            return null;

        for(int i=0;i<getCount();i++){
            GuiControl pChild = (GuiControl)getObject(i);
            GuiControl pFirst = pChild.findFirstTabable();
            if( pFirst != null)
            {
                mFirstResponder = pFirst;
                return pFirst;
            }
        }

        if( mProfile != null && mProfile.tab && mAwake && mVisible)
            return this;

        return null;
    }

    /**
     * Shared by every control; the tab walks below keep their progress here, so each walk must
     * start with its first-call flag set.
     */
    static GuiControl smPrevResponder = null;
    static GuiControl smCurResponder = null;

    public GuiControl findLastTabable(boolean first){
        // Walks the subtree in pre-order, each tabable control overwriting smPrevResponder, so the
        // last one visited wins. Each level stores the value current when it finishes in
        // mFirstResponder. Unlike the other searches, this one ignores mActive.
        if( !mAwake || !mVisible )
            return null;

        if( first ) smPrevResponder = null;
        if ( mProfile.tab )
            smPrevResponder = this;

        for(int i=0; i<getCount(); i++){
            ((GuiControl)getObject(i)).findLastTabable(false);
        }

        mFirstResponder = smPrevResponder;
        return smPrevResponder;
    }

    public GuiControl findPrevTabable(GuiControl curResp, boolean firstCall){
        // Walks in pre-order, recording the latest active tabable control in smPrevResponder until
        // curResp is reached, then returns that record. When curResp is the first tabable control,
        // the result is null; if curResp is not in the subtree, every level stops with null.
        if( !mAwake || !mVisible )
            return null;

        if (firstCall)
            smPrevResponder = null;

        if( curResp == this )
            return smPrevResponder;

        if ( mProfile.tab && mAwake && mVisible && mActive )
            smPrevResponder = this;

        GuiControl      ctrl = null;
        for(int i=0; i!=getCount(); i++)
        {
            ctrl = ((GuiControl)getObject(i)).findPrevTabable(curResp, false);
            if(ctrl!=null)
                break;
        }
        // Every level on the search path stores the result, null included, as its own
        // mFirstResponder.
        mFirstResponder = ctrl;

        return ctrl;
    }

    public GuiControl findNextTabable(GuiControl curResp, boolean firstCall){
        // Walks in pre-order. Reaching curResp sets smCurResponder, and the next active tabable
        // control visited after that is returned. Because curResp's own children are visited after
        // it, a child of curResp can come next.
        if( !mAwake || !mVisible )
            return null;

        if (firstCall)
            smCurResponder = null;

        if( curResp == this )
            smCurResponder = this;
        else if( smCurResponder != null && mProfile.tab && mAwake && mVisible && mActive )
            return this;

        GuiControl      ctrl = null;
        for(int i=0; i!=getCount(); i++)
        {
            ctrl = ((GuiControl)getObject(i)).findNextTabable(curResp, false);
            if(ctrl!=null)
                break;
        }

        mFirstResponder = ctrl;

        return ctrl;
    }

    public boolean controlIsChild (GuiControl child){
        for (int i=0; i<getCount(); i++)
        {
            GuiControl ctrl = (GuiControl) getObject(i);
            if (ctrl == child || ctrl.controlIsChild(child))
                return true;
        }
        return false;
    }

    public void makeFirstResponder(boolean value)
    {
        if(value)
            setFirstResponder();
        else
            clearFirstResponder();
    }

    public boolean isFirstResponder()
    {
        GuiCanvas root = getRoot();
        if(root == null)
            return false;
        return root.getFirstResponder() == this;
    }

    public void setFirstResponder(GuiControl firstResponder)
    {
        // A control whose profile lacks canKeyFocus is refused. Null is always accepted and clears
        // the reference on this control and all its ancestors.
        if(firstResponder != null && !firstResponder.mProfile.canKeyFocus)
            return;

        mFirstResponder = firstResponder;

        // The same control is stored on every ancestor up the chain, so each level knows which
        // descendant holds focus.
        if(getParent() != null)
            getParent().setFirstResponder(firstResponder);
    }

    protected void setFirstResponder()
    {
        // Asks the parent to record this control; it needs to be awake, visible, able to take key
        // focus, and to have a parent.
        if(mAwake && mVisible)
        {
            GuiControl parent = getParent();
            if(mProfile.canKeyFocus && parent != null)
                parent.setFirstResponder(this);
        }
    }

    void clearFirstResponder()
    {
        // When the canvas reports this control as first responder, a null is pushed up from the
        // parent. Otherwise only references to this control are removed, in its own field and in
        // its ancestors'. A control without a parent does nothing.
        if(getParent() == null)
            return;

        if(isFirstResponder())
            getParent().setFirstResponder(null);
        else
        {
            for(GuiControl walk = this; walk != null; walk = walk.getParent())
            {
                if(walk.mFirstResponder == this)
                    walk.mFirstResponder = null;
            }
        }
    }

    GuiControl getFirstResponder(){
        return mFirstResponder;
    }

    public void onLoseFirstResponder(){
        setUpdate();
    }

    public void onGainFirstResponder(){
        setUpdate();
    }

    public boolean onKeyDown(GuiEvent event){
        // Unhandled keys bubble to the parent; the top of the chain returns false.
        GuiControl parent = getParent();
        if(parent!=null)
            return parent.onKeyDown(event);
        return false;
    }

    public boolean onKeyUp(GuiEvent event){
        GuiControl parent = getParent();
        if(parent!=null)
            return parent.onKeyUp(event);
        return false;
    }

    public boolean onKeyRepeat(GuiEvent event){
        // Repeats take the same path as key presses.
        return onKeyDown(event);
    }

    GuiControlProfile getTooltipProfile(){
        return mTooltipProfile;
    }

    public void setTooltipProfile(GuiControlProfile profile){
        console.AssertFatal(profile != null, "GuiControl::setTooltipProfile: invalid profile");
        if(profile == mTooltipProfile)
            return;

        boolean firstTime = mTooltipProfile == null;

        // The use count is held for as long as a profile is assigned; the load count only while
        // the control is awake. Both are moved from the old profile to the new one.
        if(mTooltipProfile != null)
            mTooltipProfile.decUseCount();

        if(mAwake && mTooltipProfile != null)
            mTooltipProfile.decLoadCount();

        mTooltipProfile = profile;
        mTooltipProfile.incUseCount();

        if(mAwake)
            mTooltipProfile.incLoadCount();

        // Replacing an existing profile on an awake control puts it to sleep and wakes it again.
        // The first assignment does not.
        if(mAwake && !firstTime){
            sleep();
            awaken();
        }
    }

    GuiControlProfile getControlProfile(){
        return mProfile;
    }

    public void setControlProfile(GuiControlProfile profile){
        // Same count handling as setTooltipProfile, applied to the main profile.
        console.AssertFatal(profile != null, "GuiControl::setControlProfile: invalid profile");
        if(profile == mProfile)
            return;

        boolean firstTime = mProfile == null;

        if(mProfile != null)
            mProfile.decUseCount();

        if(mAwake && mProfile != null)
            mProfile.decLoadCount();

        mProfile = profile;
        mProfile.incUseCount();

        if(mAwake)
            mProfile.incLoadCount();

        // The new profile's load count was already raised above. The sleep/awaken pair lowers and
        // raises it once more, so it stays balanced.
        if(mAwake && !firstTime){
            sleep();
            awaken();
        }
    }

    boolean setProfileProt(SimObject object, String data, String value){
        GuiControl ctrl = (GuiControl) object;
        // Applies the profile only when the name resolves, and returns false in both cases.
        GuiControlProfile profile = (GuiControlProfile) Sim.findObject(value);
        if(profile == null)
            return false;

        ctrl.setControlProfile(profile);
        return false;
    }

    boolean setTooltipProfileProt(SimObject object, String data, String value){
        GuiControl ctrl = (GuiControl) object;
        GuiControlProfile profile = (GuiControlProfile) Sim.findObject(value);
        if(profile == null)
            return false;

        ctrl.setTooltipProfile(profile);
        return false;
    }

    public void onAction(){
        if(!mActive)
            return;
    }

    protected void messageSiblings(int message){
        GuiControl parent = getParent();
        if(parent == null)
            return;

        // Sends the message to every other child of this control's parent; a control with no
        // parent sends nothing.
        for(int i = 0; i != parent.getCount(); i++){
            GuiControl sibling = (GuiControl) parent.getObject(i);
            if(sibling != this)
                sibling.onMessage(this, message);
        }
    }

    protected void renderJustifiedText(Point2I offset, Point2I extent, String text){
        // Lays out one line in a font built from the profile's charset and size. A box 100 wide
        // with text 40 wide starts at x=30 when centered, 60 when right-aligned.
        GFont font = new GFont();
        font.fontFace = mProfile.fontCharset;
        font.setFontSize(mProfile.fontSize);
        font.fontWeight = 0;

        int fontHeight = font.getFontSize();
        int textWidth = font.getStrWidth(text);
        // Both axes read the same justify field. A right or left value centers the text
        // vertically, and a top or bottom value centers it horizontally.
        Point2I start = new Point2I(0,0);

        // horizontal alignment; text wider than the box starts at the left edge
        if(textWidth > extent.x)
            start.x = 0;
        else if(mProfile.justify == GuiControlProfile.GuiAlignmentType.right)
            start.x = extent.x - textWidth;
        else if(mProfile.justify == GuiControlProfile.GuiAlignmentType.left)
            start.x = 0;
        else
            start.x = (extent.x - textWidth) / 2;

        // vertical alignment; text taller than the box is centered around it
        if(fontHeight > extent.y)
            start.y = 0 - (fontHeight - extent.y) / 2;
        else if(mProfile.justify == GuiControlProfile.GuiAlignmentType.top)
            start.y = 0;
        else if(mProfile.justify == GuiControlProfile.GuiAlignmentType.bottom)
            start.y = extent.y - fontHeight;
        else
            start.y = (extent.y - fontHeight) / 2;

        // The start point is relative to the box and is shifted by offset into screen space before
        // drawing. A font taller than the box, e.g. 30 in 20, starts at y=-5.
        GLESDevice.GFX.getDrawUtil().drawText(font, start.add(offset), text, mProfile.fontColor, 0, 0.0F);
    }

    public void setFadeAmount(float amount){
        fade_amt = amount;
    }

    public boolean acceptsAsChild(SimObject object){
        return object != null;
    }

    public void onActive(boolean value){

    }

    public void onChildAdded(GuiControl child){

    }

    public void onChildRemoved(GuiControl child){

    }

    public void onMessage(GuiControl sender, int message){

    }

    public void onVisible(boolean value){

    }

    public void setUpdate(){

    }

    /**
     * Set to the console's current time when the control is constructed.
     */
    protected long mLastTime = 0;

    protected GuiControlProfile mProfile = null;
    GuiControlProfile mTooltipProfile;
    boolean mSetFirstResponder;

    String mTooltip;
    String mAltConsoleCommand;
    String mConsoleCommand;
    String mAcceleratorKey;
    protected String mConsoleVariable;

    GFXStateBlock mDefaultGuiSB;


    /**
     * Horizontal sizing modes used by parentResized; the constructor picks horizResizeRight, which
     * keeps the left offset fixed.
     */
    public final int horizResizeRight = 0;
    public final int horizResizeWidth = 1;
    public final int horizResizeLeft = 2;
    public final int horizResizeCenter = 3;
    public final int horizResizeRelative = 4;
    public final int horizResizeWindowRelative = 5;

    /**
     * Vertical sizing modes with the same numbering; the constructor picks vertResizeBottom, which
     * keeps the top offset fixed.
     */
    public final int vertResizeBottom = 0;
    public final int vertResizeHeight = 1;
    public final int vertResizeTop = 2;
    public final int vertResizeCenter = 3;
    public final int vertResizeRelative = 4;
    public final int vertResizeWindowRelative = 5;

    protected RectI mBounds  = new RectI();
    /**
     * Focus reference kept on every ancestor of the focused control by setFirstResponder and
     * cleared by clearFirstResponder.
     */
    GuiControl mFirstResponder;

    Point2I mMinExtent = new Point2I(8, 8);

    boolean mCanHit;
    public boolean mActive;
    public boolean mAwake;

    boolean mVisible;
    int mTipHoverTime;

    /**
     * Flags for findHitControls, one bit each, that can be combined with bitwise or.
     */
    public final int HIT_FullBoxOnly = console.BIT(0);
    public final int HIT_ParentPreventsChildHit = console.BIT(1);
    public final int HIT_AddParentHits = console.BIT(2);
    public final int HIT_NoCanHitNoRecurse = console.BIT(3);

    boolean mNotifyChildrenResized = true;

    /**
     * Group that onAdd joins; the GUI group from Sim.getGuiGroup is used when it is null.
     */
    SimGroup mAddGroup;
    /**
     * Checked against the layer limits in hit testing; onWake copies it from the parent unless the
     * parent is the canvas.
     */
    int mLayer;

     protected float  fade_amt;

    int mHorizSizing;
    int mVertSizing;

    boolean mIsContainer;

    boolean mCanResize;

}
