/*
 * Implements push, check and radio button behaviour on top of GuiControl. Mouse and accelerator
 * input set mDepressed, and a release while still depressed runs onAction. onAction flips a check
 * button, or switches a radio button on and messages its siblings with the radio group number,
 * then writes the state to the console variable if one is set. A radio button receiving that group
 * number in onMessage stays on only if it was the sender. The mouse lock taken in onMouseDown lets
 * enter and leave events press and release the button during a held drag.
 */
package eu.velravan.playerandroid.Engine.gui.buttons;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;
import eu.velravan.playerandroid.Engine.gui.core.GuiEvent;

public class GuiButtonBaseCtrl extends GuiControl {

	protected String mButtonText;
	protected boolean mDepressed = false;
	protected boolean mMouseOver = false;

	protected boolean mStateOn = false;
	protected int mRadioGroup = -1;

	protected ButtonType mButtonType = ButtonType.ButtonTypePush;
	protected Point2I mMouseDownPoint;
	protected boolean mUseMouseEvents = false;
	protected boolean mMouseDragged = false;

	public void setText(String txt) {
		mButtonText = txt;
	}

	public String getText() {
		return mButtonText;
	}

	public enum ButtonType {
		ButtonTypePush, ButtonTypeCheck, ButtonTypeRadio
	};

	/**
	 * Inactive buttons ignore this and push buttons never store a state; a radio button messages
	 * its group before setting its own state.
	 */
	void setStateOn(boolean stateOn) {
		if (!mActive) {
			return;
		}
		if (mButtonType == ButtonType.ButtonTypeCheck) {
			mStateOn = stateOn;
		} else if (mButtonType == ButtonType.ButtonTypeRadio) {
			messageSiblings(mRadioGroup);
			mStateOn = stateOn;
		}
	}

	/**
	 * A key press only marks the button as pressed; the action fires on the matching release.
	 */
	public void acceleratorKeyPress(int modifier) {
		if (!mActive) {
			return;
		}
		mDepressed = true;
		if (mProfile.tab) {
			setFirstResponder();
		}
	}

	public void acceleratorKeyRelease(int modifier) {
		if (!mActive) {
			return;
		}
		if (mDepressed) {
			mDepressed = false;
			onAction();
		}
	}

	@Override
	public void setActive(boolean value) {
		super.setActive(value);
		// After the base call, mDepressed is the inverse of mActive, so an inactive button is
		// drawn pressed and reactivating it releases it.
		mDepressed = !mActive;
	}
	@Override
	public void onMouseDown(GuiEvent event) {
		if (!mActive) {
			return;
		}
		if (mProfile.canKeyFocus) {
			setFirstResponder();
		}
		// Stored so onMouseDragged can measure how far the pointer has moved since the press.
		mMouseDownPoint = event.mousePoint;
		mMouseDragged = false;
		mouseLock();
		mDepressed = true;
	}

	@Override
	public void onMouseEnter(GuiEvent event) {
		// While the lock is held, re-entering presses the button again, so releasing inside still
		// fires the action.
		if (isMouseLocked()) {
			mDepressed = true;
			mMouseOver = true;
		} else {
			mMouseOver = true;
		}
	}

	@Override
	public void onMouseLeave(GuiEvent event) {
		if (isMouseLocked()) {
			// Leaving with the lock held releases the button, so a release outside the button does
			// nothing.
			mDepressed = false;
		}

		mMouseOver = false;
	}

	@Override
	public void onMouseUp(GuiEvent event) {
		// The unlock comes before the active check, so an inactive button never keeps the lock.
		mouseUnlock();
		if (!mActive) {
			return;
		}

		if (mDepressed) {
			onAction();
		}

		mDepressed = false;
		mMouseDragged = false;
	}

	@Override
	public void onRightMouseUp(GuiEvent event) {
		super.onRightMouseUp(event);
	}

	@Override
	public void onMouseDragged(GuiEvent event) {
		// Only with mUseMouseEvents set, and only until the first time an offset above 2 on either
		// axis from the press point marks the press as a drag.
		if (mUseMouseEvents && !mMouseDragged) {
			Point2I delta = new Point2I(mMouseDownPoint);
			delta.substract(event.mousePoint);
			if (Math.abs(delta.x) > 2 || Math.abs(delta.y) > 2) {
				mMouseDragged = true;
			}
		}
		super.onMouseDragged(event);
	}

	@Override
	public boolean onKeyDown(GuiEvent event) {
		if (!mActive) {
			// An inactive button returns true without passing the key to the base handler.
			return true;
		}

		return super.onKeyDown(event);
	}

	@Override
	public boolean onKeyUp(GuiEvent event) {
		if (!mActive) {
			return true;
		}

		return super.onKeyUp(event);
	}

	@Override
	public void setScriptValue(String value) {
		// The state is set by "true", in any case, or by "1" as getScriptValue gives it. Any other
		// text, including null, clears it.
		mStateOn = Boolean.parseBoolean(value) || "1".equals(value);

		if (mConsoleVariable != null) {
			// The console variable gets "true" or "false", while getScriptValue reports "1" or
			// "0".
			console.setVariable(mConsoleVariable, "" + mStateOn);
		}
	}

	@Override
	public String getScriptValue() {
		return mStateOn ? "1" : "0";
	}

	@Override
	public void onAction() {
		if (!mActive) {
			return;
		}
		if (mButtonType == ButtonType.ButtonTypeCheck) {
			// XOR with true flips the state: on becomes off and off becomes on.
			mStateOn = mStateOn ^ true;
		} else if (mButtonType == ButtonType.ButtonTypeRadio) {
			// Unlike setStateOn, the state is set before the siblings are messaged.
			mStateOn = true;
			messageSiblings(mRadioGroup);
		}
		if (mConsoleVariable != null) {
			console.setVariable(mConsoleVariable, "" + mStateOn);
		}
		// The base action runs after the state and the console variable are updated.
		super.onAction();
	}

	@Override
	public void onMessage(GuiControl sender, int msg) {
		super.onMessage(sender, msg);

		// Only radio buttons whose group number equals the message react; each one writes its own
		// state to its console variable.
		if (mRadioGroup == msg) {
			if (mButtonType == ButtonType.ButtonTypeRadio) {
				mStateOn = sender == this;
				if (mConsoleVariable != null) {
					console.setVariable(mConsoleVariable, "" + mStateOn);
				}
			}
		}
	}
}
