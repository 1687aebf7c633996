/*
 * Starts the GUI: stores the screen size in static fields, then creates a material named
 * "NoMaterial", the canvas, the input action map and the three screens, and finally shows the
 * splash screen. The size fields are set first because other classes read them, some in static
 * constants fixed when those classes are first initialized. dumpRoot logs the object with id 0 and
 * two levels of its children.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.Materials.Material;
import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.core.GuiCanvas;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;

/**
 * Platform indépendent-Pôint.D Main Method
 * This class defines a instance of the point.D GUI
 */
public class main {

	/**
	 * Set by the main constructor and read by the screens' layout code; both fields hold 0 until
	 * then.
	 */
	public static int HEIGHT_SCREEN;
	public static int WIDTH_SCREEN;
	
	private Profile mProfil;
	// ============================================================================
	// Datas
	// ============================================================================
	private ActivityActionMap map;
	private HomeScreen homeScreen;
	private ProductScreen productScreen;
	private SplashScreen splashScreen;
	
	// ============================================================================
	// Constructors & Destructor
	// ============================================================================
	/**
	 * Basic Constructor
	 */
	public main(int height, int width) {
		// Must run before any screen is built. Constants such as ScrollPhotoProduct's image side
		// and ScrollValuesField's row height read these fields when their classes first load, and
		// a later change does not reach them. The parameter order is height, then width.
		HEIGHT_SCREEN = height;
		WIDTH_SCREEN = width;
		mProfil = new Profile();
		Material noMaterial = new Material("NoMaterial");
		noMaterial.setDiffuseMap("assets/core/NoMaterial");
		
		GuiCanvas canvas = new GuiCanvas(((platformAndroid)console.mPlatform).getActivity());
		canvas.assignName("canvas");
		canvas.setProfile("GuiCanvasProfile");
				
		// input initialisation
		map = new ActivityActionMap();
		homeScreen = new HomeScreen();
		productScreen = new ProductScreen();
		// The splash is created and shown last, after the HomeScreen and ProductScreen exist,
		// because hiding the splash looks up the HomeScreen by name.
		splashScreen = new SplashScreen();
		splashScreen.show();
	}

	// ============================================================================
	// Private Methods
	// ============================================================================
	
	/**
	 * Lists all objects contained by # 0
	 */
	private void dumpRoot() {
		SimGroup root = (SimGroup)console.getById(0);
		int nb = root.getCount();
		console.Log(root.getName());
		for (int i = 0; i < nb; i++) {
			String name = root.getObject(i).getName();
			console.Log("+ " + name+" : "+root.getObject(i).getClassName());
			// Only children with a non-empty name are opened, and each such child must be a
			// SimGroup for the cast to succeed.
			if(!name.equalsIgnoreCase("")){
				SimGroup child = (SimGroup)root.getObject(i);
				int n = child.getCount();
				for (int j = 0; j < n; j++) {
					console.Log("|  + " + child.getObject(j).getName()+" : "+child.getObject(j).getClassName());
				}
			}
		}
	}
}
