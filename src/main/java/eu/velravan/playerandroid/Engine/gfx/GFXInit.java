/*
 * Sets up the graphics layer once per run and picks a rendering adapter. init fills the shared
 * static smAdapters list through the platform by calling enumerateAdapters, then logs each
 * adapter's kind, name, shader model and video modes. chooseAdapter, getAdapterOfType and the
 * accessors that read index 0 all use that same list, so enumerateAdapters must have run before
 * them. createDevice turns a chosen adapter into a GFXDevice through the adapter's creation
 * delegate and has the device read its video modes. cleanup empties the list.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;

import java.util.Vector;

public class GFXInit
{


   /// Explicit init.
   public static void init()
   {
      /// The init occurs ONCE per application.
      if (doneOnce)
      {
         return;
      }
      // The flag is set before any work, so a second call returns at once even if enumeration
      // found nothing.
      doneOnce = true;

      console.Log( "GFX Init:" );
      // Prepare the adapters list and read display devices details...
      enumerateAdapters();

      // Report all found adapters and their details
      {
         Vector<GFXAdapter> adapterList = getAdapters();
         // An empty list is only logged; the report still runs and prints a count of zero.
         if( adapterList.size() == 0 )
         {
            console.Error( "Could not find a display adapter" );
         }

         _GFXInitReportAdapters( adapterList );
      }

      console.Log( "" );
   }


   private static void    _GFXInitReportAdapters( Vector<GFXAdapter> adapterList )
   {
      // The count comes from smAdapters while the loop walks the list passed in; init passes
      // smAdapters itself, so the two agree.
      console.Log( "  " + getAdapterCount() + " Devices found" );
      
      for( int i = 0; i < adapterList.size(); i++ )
      {
         GFXAdapter adapter = adapterList.get( i );

         switch( adapter.mType )
         {
            case Direct3D9:
            {
               console.Log( "   Direct 3D (version 9.x) device found" );
               break;
            }

            case OpenGL:
            {
               console.Log( "   OpenGL device found" );
               break;
            }

            case NullDevice:
            {
               console.Log( "   Null device found" );
               break;
            }

            case Direct3D8:
            {
               console.Log( "   Direct 3D (version 8.1) device found" );
               break;
            }

            case OpenGLES:
            {
               console.Log( "   OpenGL ES device found" );
               break;
            }

            case OpenGLVR:
            {
               console.Log( "   OpenGL ES with VR capabilities device found" );
               break;
            }

            default:
            {
               console.Log( "   Unknown device found" );
               break;
            }
         }

         console.Log( "      Adapter Name : " + adapter.mName );
         console.Log( "      Pixel Shader : " + adapter.mShaderModel );
         console.Log( "      Available video modes : " );


         for( int j = 0; j < adapter.mAvailableModes.size(); j++ )
         {
            console.Log( "       * " + adapter.mAvailableModes.get( j ).toString() );
         }

      }
   }


    public static void cleanup() 
    {
		// Removes entries from the front until none remain, so a later direct call to
		// enumerateAdapters can fill the list again; doneOnce is not reset, so init still returns
		// at once.
		while (smAdapters.size() != 0)
		smAdapters.remove(0);
    }

    public static GFXDevice  createDevice( GFXAdapter adapter ) 
    {
       console.Log("Attempting to create GFX device: " +  adapter.getName());
        
       // The delegate is looked up with the adapter's own index; a null result is logged and
       // returned as is.
       GFXDevice d = (adapter.mCreateDeviceInstanceDelegate).get(adapter.mIndex);
        
       if(d != null)
       {
    	   console.Log("Device created, setting adapter and enumerating modes");
	    	   
    	   //Now set the adapter for the device object and have it read out the video modes
    	   d.setAdapter( adapter );
    	   // setAdapter runs first, so the device already holds its adapter when it enumerates
    	   // modes.
    	   d.enumerateVideoModes();
    	   d.getVideoModeList();
       }
       else
    	   console.Error("Failed to create GFX device");
        
	    // A null d fails instanceof, so only a real GLESDevice gets this extra step, after its
	    // modes have been read.
	    if(d instanceof GLESDevice)
	    	((GLESDevice)d).createDevice();
	    
	    return d;
	}

    static private boolean  doneOnce;

    /// Adapters found on the system
    static private Vector<GFXAdapter> smAdapters = new Vector<GFXAdapter>(0);

	public static void enumerateAdapters() {
		
	      // A non-empty list means enumeration already ran, so it warns and keeps the existing
	      // entries instead of asking the platform again.
	      if( smAdapters.size() != 0 ) 
	      {
	          console.Warn( "GFXInit::enumerateAdapters - already have a populated adapter list, aborting re-analysis." );
	          return;
	      }

	      // Let the platform fill in the available adapters
	      console.mPlatform.getAdapters( smAdapters );
	}

	public static Vector<GFXAdapter> getAdapters() {
	  return smAdapters;
	}

	public static int getAdapterCount() {
		return smAdapters.size();
	}

	public static GFXAdapter chooseAdapter(GFXAdapterType prefferedRenderer) 
	{
		  // The chain tries the preferred type, then OpenGL, then NullDevice. For example, asking
		  // for OpenGLES when the list holds only a NullDevice adapter gives null, then null for
		  // OpenGL, then the NullDevice entry. When OpenGL itself was requested, the second lookup
		  // is skipped because it would repeat the first.
		  GFXAdapter outAdapter = getAdapterOfType(prefferedRenderer);

	      // If we didn't find the adapter fallback on using OpenGL.
	      if (outAdapter == null && prefferedRenderer != GFXAdapterType.OpenGL)
	      {
	         console.Error( "The requested renderer, " + getAdapterNameFromType(prefferedRenderer) + ", doesn't seem to be available. Trying the default, OpenGL." );
	         outAdapter = getAdapterOfType(GFXAdapterType.OpenGL);
	      }

	      // If nothing was found use the null device.
	      if (outAdapter == null)
	      {
	         console.Error( "The OpenGL renderer doesn't seem to be available. Trying the GFXNulDevice." );
	         outAdapter = getAdapterOfType(GFXAdapterType.NullDevice);
	      }

	      // Make sure a device was found.
	      console.AssertFatal(outAdapter != null, "There is no rendering device available whatsoever.");

		return outAdapter;
	}

	/**
	 * Returns the first adapter whose type matches, or null if none matches.
	 */
	public static GFXAdapter getAdapterOfType(GFXAdapterType type) 
	{
	     // This is a linear scan in list order; an empty list yields null at once.
	     for( int i=0; i<smAdapters.size(); i++ )
	    	 if(smAdapters.get(i).mType == type)
	           return smAdapters.get(i);

	      return null;
	}

	public static String getAdapterNameFromType(GFXAdapterType type) 
	{
    String[] adapterNames = 
    {
      "OpenGL" ,
      "D3D9",
      "D3D8",
      "NullDevice",
      "Xenon",
      "OpenGLES",
      "OpenGLVR"
    };

    if (type == GFXAdapterType.OpenGL )
      return adapterNames[0];
    else if (type == GFXAdapterType.Direct3D9)
      return adapterNames[1];
    else if (type == GFXAdapterType.Direct3D8)
      return adapterNames[2];
    else if (type == GFXAdapterType.NullDevice)
      return adapterNames[3];
    else if (type == GFXAdapterType.Direct3D8)
      return adapterNames[4];
    else if (type == GFXAdapterType.OpenGLES)
      return adapterNames[5];
    else if (type == GFXAdapterType.OpenGLVR)
      return adapterNames[6];
    else
    {
      // Unmatched types, including null, are logged and answered with the OpenGLES name, the same
      // default that getAdapterTypeFromName uses.
      console.Error( "GFXInit::getAdapterNameFromType - Invalid renderer type, defaulting to OpenGLES" );

      return adapterNames[5];
    }
  }

	public static GFXAdapterType getAdapterTypeFromName(String name) 
	{
    String[] adapterNames = 
     {
          "OpenGL" ,
          "D3D9",
          "D3D8",
          "NullDevice",
          "Xenon",
          "OpenGLES",
	      "OpenGLVR"
      };

	    // Matching ignores case, so "opengles" and "OPENGLES" both give OpenGLES; a null name
	    // throws NullPointerException on this first call.
	    if ( name.equalsIgnoreCase(adapterNames[0]) )
	      return GFXAdapterType.OpenGL;
	    else if ( name.equalsIgnoreCase( adapterNames[1]) )
	      return GFXAdapterType.Direct3D9;
	    else if ( name.equalsIgnoreCase(adapterNames[2]) )
	      return GFXAdapterType.Direct3D8;
	    else if ( name.equalsIgnoreCase(adapterNames[3]) )
	      return GFXAdapterType.NullDevice;
	    else if ( name.equalsIgnoreCase(adapterNames[4]) )
	      return GFXAdapterType.Direct3D8;
	    else if ( name.equalsIgnoreCase(adapterNames[5]) )
	      return GFXAdapterType.OpenGLES;
	    else if ( name.equalsIgnoreCase(adapterNames[6]) )
	      return GFXAdapterType.OpenGLVR;
	    else
        {
	      // An unmatched name is logged and mapped to OpenGLES rather than failing.
	      console.Error( "GFXInit::getAdapterTypeFromName - Invalid renderer type, defaulting to OpenGLES" );

	      return GFXAdapterType.OpenGLES;
        }
  }
	
	public static GFXVideoMode getDesktopResolution()
	{
	     // Takes the first mode of the first adapter; an empty adapter list makes Vector.get throw
	     // ArrayIndexOutOfBoundsException.
	     return smAdapters.get(0).mAvailableModes.get(0);
	}

	public static GFXVideoMode getInitialVideoMode()
	{
		// Returns the same element as getDesktopResolution, so both callers share one GFXVideoMode
		// object.
		return smAdapters.get( 0 ).mAvailableModes.get(0);
	}
	public static GFXAdapter  getBestAdapterChoice()
    {
       // Returns the first enumerated adapter whatever its type; unlike chooseAdapter, it applies
       // no preference or fallback.
       return smAdapters.get(0);
    }
}
