/*
 * Lists the values of one attribute group as a vertical column of buttons and marks the selected
 * value with a check image. setValues removes the previous rows and builds or reuses one row per
 * attribute: an image button for color, texture or image groups, and a wide text button for text
 * groups. It then places the check over the row whose index matches the group's "default" field.
 * Tapping a row moves the check, writes the row's index back to "default", makes the
 * ProductScreen's product change its materials and restarts the attribute menu's timer. Rows are
 * looked up by name through the console, so the same control can return on later calls.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.buttons.GuiBitmapButtonCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiBitmapCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiMLTextCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiScrollCtrl;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

public class ScrollValuesField extends GuiScrollCtrl {
	
	public final static String NAME = "ScrollValuesField";
	
	private AttributesGroup mAttributesGroup;
	
	private GuiBitmapButtonCtrl mCheck;
	
	private final static double NUMBER_VALUE_DISPLAY = 5.5;
	
	/**
	 * The screen height is split into 5.5 row slots, e.g. 1100 / 5.5 = 200, which makes MAX_WIDTH
	 * 400, the width of a text row. The value is fixed when the class is first initialized, so
	 * main.HEIGHT_SCREEN must be set before then.
	 */
	private static int HEIGHT_BUTTON = (int) (main.HEIGHT_SCREEN / NUMBER_VALUE_DISPLAY);
	
	public final static int MAX_WIDTH = HEIGHT_BUTTON*2;
	
	public ScrollValuesField()
	{
		setSizing(horizResizeRelative, vertResizeRelative);
		setProfile("ScrollTransparentProfile");
		sens = Sens.VERTICAL;
		setPosition(150, 0);
		setExtent(MAX_WIDTH, main.HEIGHT_SCREEN);
		
		mCheck = new GuiBitmapButtonCtrl();
		mCheck.setBitmap("assets/gui/button/buttonCheck/check");
		mCheck.setSizing(horizResizeRelative, vertResizeRelative);
		mCheck.setExtent(HEIGHT_BUTTON, HEIGHT_BUTTON);
		// Parked off screen until setValues places it. It stays a child across calls because
		// deleteButton skips it.
		mCheck.setPosition(-1000, -1000);
		addObject(mCheck);
		
		assignName(NAME);
	}
	
	public void setValues(AttributesGroup group)
	{
		mAttributesGroup = group;
		
		int nombreDeFields = group.getCount();
		// The "default" field must hold an integer; a non-numeric value makes parseInt throw
		// before any row changes. An index outside 0..count-1 places no check, and the check stays
		// where it was.
		int indexSelect = Integer.parseInt(group.getDataField("default"));
		GuiControl row;

		deleteButton();

		int offsetScroll = 0;
		// Short lists are pushed down by a third of the unused canvas height; lists that fill the
		// canvas start at 0. Example: a canvas of 1100, rows of 200 and three values give 600 <
		// 1100, an offset of (1100-600)/3 = 166, and rows at 166, 366 and 566.
		if(mCheck.getExtent().y*nombreDeFields < console.getCanvas().getExtent().y)
			offsetScroll = (console.getCanvas().getExtent().y - mCheck.getExtent().y*nombreDeFields)/3;
		
		for(int i = 0; i < nombreDeFields; i++)
		{
			row = createComponent(i);
			row.setPosition(0, mCheck.getExtent().y*i + offsetScroll);
			row.setSizing(horizResizeRelative, vertResizeRelative);

			if(indexSelect == i)
			{
				if(mAttributesGroup.getDataField("type").equals("text"))
				{
					// Text rows are twice the check's width, so the half-width offset puts the
					// check over the right half. Image rows are the check's size and get the check
					// directly on top.
					mCheck.setPosition(row.getPosition().x + row.getExtent().x*1/2, row.getPosition().y);
				}
				else
				{
					mCheck.setPosition(row.getPosition().x, row.getPosition().y);
				}
			}
			
			addObject(row);
		}
		mCheck.mAwake = false;
		addObject(mCheck);
	}
	
	private void deleteButton() {
		
		int nombreDeFields = getCount();
		SimObject obj;
		
		// Walks from the end so that removing a child does not shift the indices still to visit.
		for(int i = nombreDeFields-1; i > -1; i--)
		{
			obj = getObject(i);
			if(!obj.equals(mCheck)){
				removeObject(obj);
			}
		}		
	}
	
	private GuiControl createComponent(int index)
	{
		GuiControl control;
		String type = mAttributesGroup.getDataField("type");
		
		String name = "button" +mAttributesGroup.getName()+"_"+mAttributesGroup.getAttribute(index).getName();
		// Reuses a control already registered under this name, which joins the group's and the
		// attribute's names. In that case the earlier control's settings are kept and nothing new
		// is created.
		control = (GuiControl) console.getByName(name);
		if(control != null){
			return control;
		}
		
		// The group type must be color, texture, image or text; any other type reaches assignName
		// with control still null.
		if(type.equals("color") || type.equals("texture") || type.equals("image"))
		{
			ButtonValueImage img = new ButtonValueImage();
			control = img;
			// mIndexAttribute is the index written to "default" when the row is tapped.
			img.mIndexAttribute = index;
			img.setBitmap(mAttributesGroup.getAttribute(index).getDataField("img"));
			img.setExtent(mCheck.getExtent().x, mCheck.getExtent().y);
		}
		else if(type.equals("text"))
		{
			ButtonValueText text = new ButtonValueText();
			control = text;
			text.mIndexAttribute = index;
			text.setExtent(mCheck.getExtent().x*2, mCheck.getExtent().y);
			text.setText(mAttributesGroup.getAttribute(index).getDataField("displayName"));
		}
		control.assignName(name);
		
		return control;
	}

	private class ButtonValueImage extends GuiBitmapButtonCtrl
	{
		
		public int mIndexAttribute;
		
		public ButtonValueImage(){
			super();
			mUseStates = false;
			setProfile((GuiControlProfile) console.getByName("BitmapButtonProfile"));
			setSizing(horizResizeRelative, vertResizeRelative);
			setExtent(HEIGHT_BUTTON, HEIGHT_BUTTON);
		}
		@Override
		public void onAction() {
			// Taps are ignored while the renderer is inactive, which ToolBar's back button causes.
			if(!console.getRenderer().isActive())
				return;
			mCheck.setPosition(getPosition().x, getPosition().y);
			// Storing the index in the group lets a later setValues on the same group show the
			// same selection.
			mAttributesGroup.setDataField("default", String.valueOf(mIndexAttribute));
			((ProductScreen)console.getByName("ProductScreen")).getProduct().changeMaterials();
			((MenuAttributesProduct)console.getByName("MenuAttributesProduct")).restartTimerVisible();
		}
	}
	
	private class ButtonValueText extends GuiControl
	{

		private GuiBitmapCtrl mBackground;
		private GuiMLTextCtrl mText;
		public int mIndexAttribute;
		public ButtonValueText(){
			super();
			setProfile((GuiControlProfile) console.getByName("BitmapButtonProfile"));
			setSizing(horizResizeRelative, vertResizeRelative);
			setExtent(HEIGHT_BUTTON*2, HEIGHT_BUTTON);
			
			mBackground = new GuiBitmapCtrl();
			mBackground.setPosition(0, 0);
			mBackground.setExtent(getExtent().x, getExtent().y);
			mBackground.setSizing(horizResizeRelative, vertResizeRelative);
			mBackground.setBitmap("assets/gui/empty_ovale");
			
			mText = new GuiMLTextCtrl();
			mText.setPosition(getExtent().x/10, 0);
			// Text starts a tenth of the row width in and is 17/15 of the row width wide, e.g. x =
			// 40 and width 453 for a 400 px row.
			mText.setExtent((int)(getExtent().x*17./15.), getExtent().y);
			mText.setSizing(horizResizeRelative, vertResizeRelative);
			mText.setProfile("TextProfile30WhiteLeft");
			
			addObject(mBackground);
			addObject(mText);
		}
		
		@Override
		public void onAction() {
			if(!console.getRenderer().isActive())
				return;
			// Uses the same half-width offset that setValues applies to text groups, so the check
			// lands where a rebuild would put it.
			mCheck.setPosition(getPosition().x + getExtent().x*1/2, getPosition().y);
			mAttributesGroup.setDataField("default", String.valueOf(mIndexAttribute));
			((ProductScreen)console.getByName("ProductScreen")).getProduct().changeMaterials();
			((MenuAttributesProduct)console.getByName("MenuAttributesProduct")).restartTimerVisible();
		}
		
		public void setText(String text)
		{
			mText.setText(text);
		}
	}
}
