/*
 * Displays one text string with the profile's border and font colour, and keeps it in step with a
 * bound variable. onWake loads the text from the console variable, onPreRender takes up changes to
 * the variable before rendering, and setText writes the text back. autoResize sets the extent from
 * the font metrics when the profile asks for it.
 */
package eu.velravan.playerandroid.Engine.gui.controls;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GFont;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiContainer;
import eu.velravan.playerandroid.Engine.gui.core.GuiDefaultControlRender;

public class GuiTextCtrl extends GuiContainer {
	protected String mText;

	public GuiTextCtrl() {
		this.mText = "";
	}

	@Override
	public boolean onAdd() {
		if (!super.onAdd()) {
			return false;
		}

		return true;
	}

	@Override
	protected void inspectPostApply() {

		super.inspectPostApply();

		// Re-reads the text from the variable after inspector edits are applied.
		setText(getVariable());
	}

	@Override
	public boolean onWake() {
		if (!super.onWake()) {
			return false;
		}

		if (mProfile == null) {
			console.Error("GuiTextCtrl::onWake() - no valid profile");
			return false;
		}

		// If we're linked to a variable, load the value
		if (!mConsoleVariable.equals("")) {
			String textVariable = console.getVariable(mConsoleVariable);
			// A variable that is not set leaves the current text unchanged.
			if (textVariable != null) {
				setScriptValue(textVariable);
			}
		}

		autoResize();

		return true;
	}

	void autoResize() {
		if (mProfile.autoSizeWidth || mProfile.autoSizeHeight) {
			String tag = mProfile.fontCharset;

			Point2I newExtent = getExtent();

			if (mProfile.autoSizeWidth) {
				// The width is measured with a font built from the profile's charset and size at
				// weight 0.
				GFont font = new GFont();
				font.fontFace = mProfile.fontCharset;
				font.setFontSize(mProfile.fontSize);
				font.fontWeight = 0;
				newExtent.x = font.getStrWidth(mText);
			}

			if (mProfile.autoSizeHeight) {
				// The height is the font size plus 4, so a size of 14 gives 18.
				newExtent.y = mProfile.fontSize + 4;
			}

			setExtent(newExtent);
		}
	}

	public void setText(String txt) {
		// Without a profile the call is ignored entirely, including the write to the variable.
		if (mProfile == null) {
			return;
		}

		// Null keeps the previous text, but it is still written back to the variable and the
		// control still resizes.
		if (txt != null) {
			mText = txt;
		}

		setVariable(mText);
		setUpdate();
		autoResize();
	}

	public String getText() {
		return mText;
	}

	@Override
	public void onPreRender() {
		super.onPreRender();

		String tvar = getVariable();
		// A null or empty variable never replaces the text, so a variable cleared to "" leaves the
		// old text on screen.
		if (tvar != null && !tvar.equals("") && !mText.equals(tvar)) {
			setText(tvar);
		}
	}

	@Override
	public void onRender(Point2I offset, RectI updateRect) {
		super.onRender(offset, updateRect);
		GuiDefaultControlRender.renderBorder(new RectI(offset, getExtent()),
				mProfile);
		GLESDevice.GFX.getDrawUtil().setBitmapModulation(mProfile.fontColor);
		// The text is drawn before the children, so the children appear on top of it.
		renderJustifiedText(offset, getExtent(), mText);

		renderChildControls(offset, updateRect);
	}

	@Override
	public String getScriptValue() {
		return getText();
	}

	@Override
	public void setScriptValue(String value) {
		setText(value);
	}
}
