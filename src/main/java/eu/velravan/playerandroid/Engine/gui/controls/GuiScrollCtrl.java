/*
 * Scrolls its child controls by dragging. A press records the pointer, each move adds to a
 * smoothed velocity, and each render clamps that velocity so the children's outer edges stay
 * within the control, moves every child by it, and lets it fade once the pointer is released.
 * findHitControl always returns this control, so all input comes here. The child under the pointer
 * gets onAction on release if it is hit again and the pointer never went more than 50 from where
 * it was pressed. forceRefreshView and stopRefreshView bracket the drag.
 */
package eu.velravan.playerandroid.Engine.gui.controls;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;

public class GuiScrollCtrl extends GuiControl {

	/**
	 * Child found under the pointer by the last findHitControl call.
	 */
	private GuiControl mHitGuiControl;
	/**
	 * Child that may receive a tap action on release; set to null once the drag goes too far.
	 */
	private GuiControl mMouseDownGuiControl;
	public static enum Sens {VERTICAL, HORIZONTAL, BOTH}
	public Sens sens = Sens.BOTH;
	/**
	 * Last pointer position; null when no press is active, which lets onRender start the slowdown.
	 */
	private Point2I mCur;
	/**
	 * Displacement applied to the children on every render; null until the first move and reset on
	 * sleep or hide.
	 */
	private Point2I mVitesse;
	private Point2I mPointStart;

	public GuiScrollCtrl() {
	}
	@Override
	public void onMouseDown(GuiEvent event) {
		((AndroidDraw)GLESDevice.GFX.getDrawUtil()).forceRefreshView();
		mCur = event.mousePoint;
		mPointStart = mCur;
		if (getCount()==0) return;
		if (mVitesse != null) {
			// A new press cuts any carried momentum to a tenth.
			mVitesse.x *=0.10;
            mVitesse.y *=0.10;
		}
		searchComponent();
		// A press on the scroll control itself is never a tap target.
		if (mHitGuiControl != null && !mHitGuiControl.equals(this))
			mMouseDownGuiControl = mHitGuiControl;
		else
			mMouseDownGuiControl =null;
	}
	
	protected GuiControl mLeftMostComponent = null;
	protected GuiControl mRightMostComponent = null;
	protected GuiControl mTopMostComponent = null;
	protected GuiControl mBotMostComponent = null;
	/**
	 * Finds the children with the smallest left edge, the largest right edge, the smallest top and
	 * the largest bottom. The first child seeds all four, and on a tie the earlier child is kept.
	 */
	protected void searchComponent() {
		int count = getCount();
		if (count == 0) {
			mLeftMostComponent = null;
			mRightMostComponent = null;
			mTopMostComponent = null;
			mBotMostComponent = null;
			return;
		} 
        mLeftMostComponent = (GuiControl) getObject(0);
        mRightMostComponent = mLeftMostComponent;
        mTopMostComponent = mLeftMostComponent;
        mBotMostComponent = mLeftMostComponent;

        for (int i = 1 ; i < count ; i++ ) {
           GuiControl gc = (GuiControl) getObject(i);
           if (gc.getPosition().x < mLeftMostComponent.getPosition().x) {
               mLeftMostComponent = gc;
           }
           if (gc.getPosition().x + gc.getExtent().x > mRightMostComponent.getExtent().x +mRightMostComponent.getPosition().x) {
               mRightMostComponent = gc;
           }
           if (gc.getPosition().y  < mTopMostComponent.getPosition().y ) {
               mTopMostComponent = gc;
           }
           if (gc.getPosition().y + gc.getExtent().y > mBotMostComponent.getExtent().y + mBotMostComponent.getPosition().y ) {
               mBotMostComponent = gc;
           }
        }
	}
	
	@Override
	public void onMouseUp(GuiEvent event) {
		if (mHitGuiControl.equals(mMouseDownGuiControl)) {
			mHitGuiControl.onAction();
		}
		mCur =null;
		((AndroidDraw)GLESDevice.GFX.getDrawUtil()).stopRefreshView();
	}
	/**
	 * Zeroes the locked axis, then clamps each axis in place on the given point. If the content
	 * already fits, that axis does not move. Otherwise the delta is cut so no gap opens at either
	 * side: with a width of 200, the left child at x = -30 and delta.x = 50, -30 + 50 = 20 > 0, so
	 * the delta becomes 30 and the left edge stops at 0.
	 */
	private Point2I filterDelta(Point2I delta) {
        if( Sens.HORIZONTAL == this.sens) {
            delta.y=0;
        } else if( Sens.VERTICAL == this.sens) {
            delta.x=0;
        }
        if ( delta.x != 0) {
            if((mLeftMostComponent.getPosition().x >= 0)
            		&&(mRightMostComponent.getPosition().x+mRightMostComponent.getExtent().x <= getExtent().x))
                delta.x=0;
            else if( ( mLeftMostComponent.getPosition().x+delta.x)  > 0)
                delta.x = -mLeftMostComponent.getPosition().x;
            else  if( (mRightMostComponent.getPosition().x+mRightMostComponent.getExtent().x+ delta.x) < getExtent().x)
                delta.x = getExtent().x-mRightMostComponent.getPosition().x-mRightMostComponent.getExtent().x;
        }
        if ( delta.y != 0) {
        	if((mTopMostComponent.getPosition().y >= 0)
        			&& (mBotMostComponent.getPosition().y + mBotMostComponent.getExtent().y <= getExtent().y))
        		delta.y=0;
        	else if ( (mTopMostComponent.getPosition().y +delta.y) > 0)
                delta.y = -mTopMostComponent.getPosition().y;
        	else  if( (mBotMostComponent.getPosition().y + mBotMostComponent.getExtent().y + delta.y) < getExtent().y )
                delta.y = getExtent().y-mBotMostComponent.getPosition().y-mBotMostComponent.getExtent().y;
        }

        return delta;
	}

	private void moveComponent(Point2I vitesse) {
		int count = getCount();
		// Zero velocity skips the loop over the children.
		if (vitesse.x == 0 && vitesse.y == 0)
			return;
		for (int i=0 ; i<count ; i++) {
			GuiControl gc = (GuiControl) getObject(i);
			Point2I pos = gc.getPosition();
			pos = pos.add(vitesse);
			gc.setPosition(pos);
		}
	}

	@Override
	public void onMouseMove(GuiEvent event) {
		// A move with no press recorded is treated as the start of a press.
		if (mCur==null) {
			onMouseDown(event);
		}
		if (getCount()==0) return;
		Point2I delta = event.mousePoint.substract(mCur);
		Point2I distance = event.mousePoint.substract(mPointStart);
		// Moving more than 50 from the press point turns the gesture into a scroll, and no tap
		// action follows.
		if (distance.len()>50) {
			mMouseDownGuiControl =null;
		}
		if (mVitesse != null) {
			// Smoothing: the new velocity is (old + delta) / 1.7, so old 10 with delta 7 gives 10.
			// A steady delta d per event settles near d / 0.7, about 1.43 d.
			mVitesse = mVitesse.add(delta);
			mVitesse.x /=1.7;
            mVitesse.y /=1.7;
		} else {
			mVitesse = delta;
		}
		mCur = event.mousePoint;
	}

	@Override
	public void onSleep() {
		super.onSleep();
		// Momentum is dropped so the content does not start moving again when the control wakes.
		mVitesse =null;
	}
	@Override
	public void setVisible(boolean value) {
		super.setVisible(value);
		if (!value) {
			mVitesse =null;
		}
	}
	@Override
	public void onRender(Point2I offset, RectI updateRect) {
		super.onRender(offset, updateRect);
		if (mVitesse != null) {
			// While pressed, the velocity is applied on every frame without decay; after release
			// it shrinks by 5% per frame.
			mVitesse = filterDelta(mVitesse);
			moveComponent(mVitesse);
			if (mCur==null) {
				mVitesse.x *=0.95;
	            mVitesse.y *=0.95;
			}
		}
	}
	
	@Override
	public GuiControl findHitControl(Point2I pt, int initialLayer) {
		// Records the child under the point and returns this control, so the events come here.
		mHitGuiControl = super.findHitControl(pt, initialLayer);
		return this;
	}
	
	public void goTop() {
		searchComponent();
		// Shifts every child so the topmost one sits at y = 0; goLeft does the same on x.
		moveComponent(new Point2I(0,-mTopMostComponent.getPosition().y));
	}

	public void goLeft() {
		searchComponent();
		moveComponent(new Point2I(-mLeftMostComponent.getPosition().x,0));
	}
}
