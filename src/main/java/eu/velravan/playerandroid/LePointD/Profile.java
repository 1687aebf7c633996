/*
 * Registers the GUI control profiles this package uses, each under a fixed name, with one creation
 * method per profile. The constructor runs all of these methods. Each method builds a
 * GuiControlProfile, names it with assignName, then sets colors, borders, fonts and flags. The
 * private methods keep no reference, while the static text methods also return the profile, which
 * the constructor discards. Controls pick a profile by these names, as the setProfile calls in the
 * other classes of this document do, so those strings must match exactly.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;

public class Profile
{
	public Profile()
	{
		// Calls all 22 creation methods once each; every name assigned below is distinct.
		createDefaultProfile();
		createTooltipProfile();
		createCanvasProfile();
		createControlProfile();
		createControlProfile2();
		createTransparentProfile();
		createBitmapButtonProfile();
		
		createBitmapButtonWhiteProfile();
		
		createToolBarProfile();
		
		createBackgroundWhiteProfile();
		
		createBackgroundOffWhiteProfile();
		
		// The static text creators can also be called on their own; each such call builds a
		// further profile object under the same name.
		createProfileTextWhiteCenter();
		
		createProfileTextNameWhiteCenter();
		
		createProfileTextNameBlackCenter();
		
		createProfileTextCenter();
		
		createProfileTextWhiteLeft();
		
		createProfileTextTop();
		
		createProfileTextTopWhite();
		
		createProfilTextBlackCentrer();
		
		createScrollTransparentProfile();
		
		createBitmapButtonLanguageProfile();
		
		createScrollOffWhiteProfile();
	}
	
	private void createDefaultProfile()
	{
		// Only the name and an all-zero fill are set; every other field keeps the
		// GuiControlProfile default.
		GuiControlProfile defaultProfile = new GuiControlProfile();
		defaultProfile.assignName("GuiDefaultProfile");
		defaultProfile.fillColor = new ColorI(0, 0, 0, 0);
	}

	private void createCanvasProfile()
	{
		GuiControlProfile defaultProfile = new GuiControlProfile();
		defaultProfile.assignName("GuiCanvasProfile");
		defaultProfile.fillColor = new ColorI(0, 0, 0, 0);
	}
	
	private void createTooltipProfile()
	{
		// Sets nothing but the name, so all fields keep their defaults.
		GuiControlProfile defaultProfile = new GuiControlProfile();
		defaultProfile.assignName("GuiTooltipProfile");

	}
	
	private void createControlProfile()
	{
		// Opaque black fill with red border colors, a blue highlight bevel and a dark red low
		// bevel; border is 0 while the thickness is 2.
		GuiControlProfile baseProfile = new GuiControlProfile();
		
		baseProfile.assignName("GuiControlProfile");
		
		baseProfile.fillColor = new ColorI(0, 0, 0, 255);
		baseProfile.border = 0;
		baseProfile.borderColor = new ColorI(255, 0, 0, 255);
		baseProfile.borderThickness = 2;
		baseProfile.bevelColorHL = new ColorI(0, 0, 255, 255);
		baseProfile.borderColorNA = new ColorI(255, 0, 0, 255);
		baseProfile.bevelColorLL = new ColorI(64, 0, 0, 255);
	}
	
	private void createControlProfile2()
	{
		// Same fields as GuiControlProfile, but with a fully transparent fill, black border and
		// bevel colors and thickness 1.
		GuiControlProfile baseProfile = new GuiControlProfile();
		baseProfile.assignName("GuiControlProfile2");
		
		baseProfile.fillColor = new ColorI(0, 0, 0, 0);
		baseProfile.border = 0;
		baseProfile.borderColor = new ColorI(0, 0, 0, 255);
		baseProfile.borderThickness = 1;
		baseProfile.bevelColorHL = new ColorI(0, 0, 0, 255);
		baseProfile.borderColorNA = new ColorI(0, 0, 0, 255);
		baseProfile.bevelColorLL = new ColorI(0, 0, 0, 255);
	}
	
	

	private void createTransparentProfile()
	{
		// ProductScreen and each photo bitmap in ScrollPhotoDescription use this name; the fill
		// alpha is 0 and opaque is false, while the border colors stay opaque black with border 0.
		GuiControlProfile baseProfile = new GuiControlProfile();
		baseProfile.assignName("TransparentProfile");
		
		baseProfile.fillColor = new ColorI(0, 0, 0, 0);
		
		baseProfile.border = 0;
		baseProfile.opaque=false;
		baseProfile.borderColor = new ColorI(0, 0, 0, 255);
		baseProfile.borderThickness = 1;
		baseProfile.bevelColorHL = new ColorI(0, 0, 0, 255);
		baseProfile.borderColorNA = new ColorI(0, 0, 0, 255);
		baseProfile.bevelColorLL = new ColorI(0, 0, 0, 255);
	}
	
	private void createBitmapButtonProfile()
	{
		// Every fill state (normal, disabled, selected, highlighted) and every border and bevel
		// color has alpha 0, opaque is false and modal is true.
		GuiControlProfile baseProfile = new GuiControlProfile();
		baseProfile.assignName("BitmapButtonProfile");
		
		
		baseProfile.opaque = false;

		
		baseProfile.fillColor = new ColorI(0, 0, 0, 0); //fond
		baseProfile.fillColorNA = new ColorI(0, 0, 0, 0); //fond d'un "disabled" button
		
		baseProfile.fillColorSEL = new ColorI(0, 0, 0, 0); //fond selected
		baseProfile.fillColorHL = new ColorI(0, 0, 0, 0);  //fond du bouton quand il est onMouse
		
		
		baseProfile.borderColor = new ColorI(0, 0, 0, 0);
		baseProfile.borderThickness = 0;
		baseProfile.bevelColorHL = new ColorI(0, 0, 0, 0);
		baseProfile.borderColorNA = new ColorI(0, 0, 0, 0);
		baseProfile.bevelColorLL = new ColorI(0, 0, 0, 0);
		baseProfile.modal = true;
	}
	
	private void createBitmapButtonLanguageProfile()
	{
		// Differs from BitmapButtonProfile in being opaque, leaving the selected and highlight
		// fills at their defaults, and setting language; ProductScreen's instruction image uses
		// it.
		GuiControlProfile baseProfile = new GuiControlProfile();
		baseProfile.assignName("BitmapButtonLanguageProfile");
		
		
		baseProfile.opaque = true;

		
		baseProfile.fillColor = new ColorI(0, 0, 0, 0); //fond
		baseProfile.fillColorNA = new ColorI(0, 0, 0, 0); //fond d'un "disabled" button
		
		
		baseProfile.borderColor = new ColorI(0, 0, 0, 0);
		baseProfile.borderThickness = 0;
		baseProfile.bevelColorHL = new ColorI(0, 0, 0, 0);
		baseProfile.borderColorNA = new ColorI(0, 0, 0, 0);
		baseProfile.bevelColorLL = new ColorI(0, 0, 0, 0);
		baseProfile.modal = true;
		
		baseProfile.language=true;
	}
	
	
	private void createBitmapButtonWhiteProfile()
	{
		// Normal and highlighted fills are both opaque white, so hovering gives no color change;
		// the borders are transparent and modal is on.
		GuiControlProfile baseProfile = new GuiControlProfile();
		baseProfile.assignName("BitmapButtonWhiteProfile");
		
		
		baseProfile.fillColor = new ColorI(255, 255, 255, 255); //fond
		baseProfile.fillColorHL = new ColorI(255, 255, 255, 255); //fond du bouton quand il est onMouse
		baseProfile.border = 0;
		baseProfile.opaque = true;
		baseProfile.borderColor = new ColorI(0, 0, 0, 0);
		baseProfile.borderThickness = 0;
		baseProfile.bevelColorHL = new ColorI(0, 0, 0, 0);
		baseProfile.borderColorNA = new ColorI(0, 0, 0, 0);
		baseProfile.bevelColorLL = new ColorI(0, 0, 0, 0);
		baseProfile.modal = true;
	}
	
	private void createToolBarProfile()
	{
		// Opaque and modal, with a transparent fill and opaque black border colors at thickness 0.
		GuiControlProfile baseProfile = new GuiControlProfile();
		baseProfile.assignName("ToolBarProfile");
		
		baseProfile.opaque=true;
		
		baseProfile.border = 0;
		
		baseProfile.fillColor = new ColorI(0, 0, 0, 0);
		baseProfile.borderColor = new ColorI(0, 0, 0, 255);
		baseProfile.borderThickness = 0;
		baseProfile.bevelColorHL = new ColorI(0, 0, 0, 255);
		baseProfile.borderColorNA = new ColorI(0, 0, 0, 255);
		baseProfile.bevelColorLL = new ColorI(0, 0, 0, 255);
		baseProfile.modal = true;
	}
	
	
	private void createBackgroundOffWhiteProfile()
	{
		// Light grey fill (242 per channel) at full alpha; it differs from BackgroundWhiteProfile
		// only in this fill.
		GuiControlProfile baseProfile = new GuiControlProfile();
		baseProfile.assignName("BackgroundOffWhiteProfile");
		baseProfile.fillColor = new ColorI(242, 242, 242, 255);
		
		baseProfile.border = 0;
		baseProfile.opaque=true;
		baseProfile.borderColor = new ColorI(0, 0, 0, 0);
		baseProfile.borderThickness = 0;
		baseProfile.bevelColorHL = new ColorI(0, 0, 0, 0);
		baseProfile.borderColorNA = new ColorI(0, 0, 0, 0);
		baseProfile.bevelColorLL = new ColorI(0, 0, 0, 0);
		
	
	}
	private void createBackgroundWhiteProfile()
	{
		// Opaque pure white fill with transparent borders of thickness 0.
		GuiControlProfile baseProfile = new GuiControlProfile();
		baseProfile.assignName("BackgroundWhiteProfile");
		baseProfile.fillColor = new ColorI(255, 255, 255, 255);
		
		baseProfile.border = 0;
		baseProfile.opaque=true;
		baseProfile.borderColor = new ColorI(0, 0, 0, 0);
		baseProfile.borderThickness = 0;
		baseProfile.bevelColorHL = new ColorI(0, 0, 0, 0);
		baseProfile.borderColorNA = new ColorI(0, 0, 0, 0);
		baseProfile.bevelColorLL = new ColorI(0, 0, 0, 0);
		
	}
	
	
	

	//--------------------------------------------------------- TEXT PROFILE
	
	public static GuiControlProfile createProfileTextWhiteCenter()
	{
		// Size 30, centered, white text on a transparent fill, with both auto-size flags off so
		// the control keeps its set extent.
		GuiControlProfile textProfile = new GuiControlProfile();
		textProfile.assignName("TextProfileWhite");
		textProfile.fontSize=30;
		textProfile.justify = GuiControlProfile.GuiAlignmentType.center;
		textProfile.fontColor = ColorI.WHITE;
		textProfile.fillColor = new ColorI(0,0,0,0);
		textProfile.autoSizeHeight=false;
		textProfile.autoSizeWidth=false;
		

		return textProfile;
	}
	
	
	public static GuiControlProfile createProfileTextNameWhiteCenter()
	{
		// Like TextProfileWhite but at size 50.
		GuiControlProfile textProfile = new GuiControlProfile();
		textProfile.assignName("TextProfileNameWhiteCenter");
		textProfile.fontSize=50;
		textProfile.justify = GuiControlProfile.GuiAlignmentType.center;
		textProfile.fontColor = ColorI.WHITE;
		textProfile.fillColor = new ColorI(0,0,0,0);
		textProfile.autoSizeHeight=false;
		textProfile.autoSizeWidth=false;
		

		return textProfile;
	}
	
	
	public static GuiControlProfile createProfileTextNameBlackCenter()
	{
		// Like TextProfileNameWhiteCenter but with black text.
		GuiControlProfile textProfile = new GuiControlProfile();
		textProfile.assignName("TextProfileNameBlackCenter");
		textProfile.fontSize=50;
		textProfile.justify = GuiControlProfile.GuiAlignmentType.center;
		textProfile.fontColor = ColorI.BLACK;
		textProfile.fillColor = new ColorI(0,0,0,0);
		textProfile.autoSizeHeight=false;
		textProfile.autoSizeWidth=false;
		

		return textProfile;
	}
	
	
	public static GuiControlProfile createProfileTextWhiteLeft()
	{
		// Registered as TextProfile30WhiteLeft, it sets a black font color, left alignment and
		// size 30.
		GuiControlProfile textProfile = new GuiControlProfile();
		textProfile.assignName("TextProfile30WhiteLeft");
		textProfile.fontSize=30;
		textProfile.justify = GuiControlProfile.GuiAlignmentType.left;
		textProfile.fontColor = ColorI.BLACK;
		textProfile.fillColor = new ColorI(0,0,0,0);
		textProfile.autoSizeHeight=false;
		textProfile.autoSizeWidth=false;

		return textProfile;
	}
	
	
	public static GuiControlProfile createProfileTextCenter()
	{
		// Size 50, centered, black text, no auto-sizing.
		GuiControlProfile textProfile = new GuiControlProfile();
		textProfile.assignName("TextProfile50Center");
		textProfile.fontSize=50;
		textProfile.justify = GuiControlProfile.GuiAlignmentType.center;
		textProfile.fontColor = ColorI.BLACK;
		textProfile.fillColor = new ColorI(0,0,0,0);
		textProfile.autoSizeHeight=false;
		textProfile.autoSizeWidth=false;

		return textProfile;
	}
	
	
	public static GuiControlProfile createProfileTextTop()
	{
		// justify is assigned twice, so the later value, top, is the one kept; autoSizeHeight is
		// on and autoSizeWidth off.
		GuiControlProfile textProfile = new GuiControlProfile();
		textProfile.assignName("TextProfile35Top");
		textProfile.fontSize=35;
		textProfile.justify = GuiControlProfile.GuiAlignmentType.center;
		textProfile.fontColor = ColorI.BLACK;
		textProfile.fillColor = new ColorI(0,0,0,0);
		textProfile.justify = GuiControlProfile.GuiAlignmentType.top;
		textProfile.autoSizeHeight=true;
		textProfile.autoSizeWidth=false;
		

		return textProfile;
	}
	
	public static GuiControlProfile createProfilTextBlackCentrer()
	{
		// Size 35, centered, black text; unlike TextProfile50Center, autoSizeHeight is on.
		GuiControlProfile textProfile = new GuiControlProfile();
		textProfile.assignName("ProfilTextBlackCentrer");
		textProfile.fontSize=35;
		textProfile.justify = GuiControlProfile.GuiAlignmentType.center;
		textProfile.fontColor = ColorI.BLACK;
		textProfile.fillColor = new ColorI(0,0,0,0);
		textProfile.autoSizeHeight=true;
		textProfile.autoSizeWidth=false;
		

		return textProfile;
	}
	
	
	public static GuiControlProfile createProfileTextTopWhite()
	{
		// Size 25 white text; as in TextProfile35Top, center is replaced by top, and height
		// auto-sizes.
		GuiControlProfile textProfile = new GuiControlProfile();
		textProfile.assignName("TextProfileTopWhite");
		textProfile.fontSize=25;
		textProfile.justify = GuiControlProfile.GuiAlignmentType.center;
		textProfile.fontColor = ColorI.WHITE;
		textProfile.fillColor = new ColorI(0,0,0,0);
		textProfile.justify = GuiControlProfile.GuiAlignmentType.top;
		textProfile.autoSizeHeight=true;
		textProfile.autoSizeWidth=false;
		

		return textProfile;
	}
	
	
	
	 private void createScrollTransparentProfile()
	    {
	        // Transparent and non-opaque like TransparentProfile, but with transparent border
	        // colors and modal set.
	        GuiControlProfile baseProfile = new GuiControlProfile();
	        baseProfile.assignName("ScrollTransparentProfile");

	        baseProfile.fillColor = new ColorI(0,0,0,0);
	        
	        baseProfile.border = 0;
	        baseProfile.opaque=false;
	        baseProfile.borderColor = new ColorI(0, 0, 0, 0);
	        baseProfile.borderThickness = 1;
	        baseProfile.bevelColorHL = new ColorI(0, 0, 0, 0);
	        baseProfile.borderColorNA = new ColorI(0, 0, 0, 0);
	        baseProfile.bevelColorLL = new ColorI(0, 0, 0, 0);
	        baseProfile.modal = true;
	    }
	    
	 
	 private void createScrollOffWhiteProfile()
		{
			// Opaque grey fill (230 per channel), slightly darker than BackgroundOffWhiteProfile;
			// ScrollPhotoDescription uses it.
			GuiControlProfile baseProfile = new GuiControlProfile();
			baseProfile.assignName("ScrollOffWhiteProfile");
			
			
			baseProfile.fillColor = new ColorI(230, 230, 230, 255);
			
			baseProfile.border = 0;
			baseProfile.opaque=true;
			baseProfile.borderColor = new ColorI(0, 0, 0, 0);
			baseProfile.borderThickness = 0;
			baseProfile.bevelColorHL = new ColorI(0, 0, 0, 0);
			baseProfile.borderColorNA = new ColorI(0, 0, 0, 0);
			baseProfile.bevelColorLL = new ColorI(0, 0, 0, 0);
			baseProfile.modal = true;
		}
	 
	 
	 	
}
