/*
 * Static facade over the engine. It holds the platform used for logging, time, files and shutdown,
 * owns the single SimManager, and looks up registered objects by id or name. It also keeps a
 * global table of string variables with int and float views, path and word helpers, and shortcuts
 * into the GLES device. Call init with the platform before initSimulation; the platform calls
 * depend on init.
 */
package eu.velravan.playerandroid.Engine.console;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Scene.SceneManager;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GFXInit;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gui.GuiControlProfile;
import eu.velravan.playerandroid.Engine.gui.core.GuiCanvas;
import eu.velravan.playerandroid.Engine.gui.gui3d.guiTSControl;
import eu.velravan.playerandroid.Engine.plaform.Platform;
import eu.velravan.playerandroid.Engine.plaform.RedBook;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;
import eu.velravan.playerandroid.Engine.renderinstance.GLRenderer;
import eu.velravan.playerandroid.Engine.renderinstance.Renderer;

import java.util.Vector;

public class console
{
    public SceneManager gClientSceneGraph;
    public SceneManager gServerSceneGraph;
    public static Platform mPlatform;
    private static SimManager simManager = new SimManager();
    private static Vector<field> pVars = new Vector<field>(0);

    /**
     * Must run before initSimulation, since initRoot creates the root group that Sim later fetches
     * as id 0.
     */
    public static void init(platformAndroid p)
    {
        mPlatform = p;
        simManager.initRoot();
    }

    public static void initSimulation()
    {
        simManager.initSim();
    }

    public static void quit()
    {
        mPlatform.forceShutdown(0);
    }

    public static SimObject getById(int id)
    {
        // Ids are list indices: an unregistered id gives null, and an id past the list throws
        // IndexOutOfBoundsException.
        return (SimObject)simManager.ObjectList.get( id );
    }

    public static SimObject getByName(String name)
    {
        // Linear scan for the first live object with exactly this name; name must not be null,
        // because equals is called on it.
        int size = simManager.ObjectList.size();
        for(int i=0;i<size;i++)
        {
            if(simManager.ObjectList.get( i ) != null && name.equals(((SimObject)simManager.ObjectList.get( i )).getName()))
            {
                return (SimObject)simManager.ObjectList.get( i );
            }
        }
        return null;
    }

    public static boolean isObject(String name)
    {
        if(getByName( name )!=null)
        {
            return true;
        }
        return false;
    }

    public static GuiCanvas getCanvas()
    {
        // Throws ClassCastException if the object named "canvas" is not a GuiCanvas.
        return (GuiCanvas) getByName("canvas");
    }

    public static void Log(String instr)
    {
        mPlatform.Log( instr );
    }

    public static void Warn(String instr)
    {
        mPlatform.Warn( instr );
    }

    public static void Error(String instr)
    {
        mPlatform.Error( instr );
    }

    public static void MessageBox(String instr)
    {

    }

    public static void setVariable(String Name, String value)
    {
        // Variable names match case-insensitively, unlike SimObject data fields; setting an
        // existing name replaces its value.
        int size = pVars.size();
        for (int i = 0; i < size; i++)
        {
            if (pVars.get(i).Field.equalsIgnoreCase(Name))
            {
                pVars.get(i).ValueOf = value;
                return;
            }
        }
        field entry = new field();
        entry.Field = Name;
        entry.ValueOf = value;
        pVars.addElement(entry);
    }

    public static String getVariable(String Name)
    {
        int size = pVars.size();
        for (int i = 0; i < size; i++)
        {
            if (pVars.get(i).Field.equalsIgnoreCase(Name))
            {
                return pVars.get(i).ValueOf;
            }
        }
        return "";
    }

    public static void setIntVariable(String name, int value)
    {
        setVariable(name, String.valueOf(value));
    }

    public static int getIntVariable(String name)
    {
        // An unset variable reads as "", which makes parseInt throw NumberFormatException;
        // getFloatVariable behaves the same.
        return Integer.parseInt(getVariable(name));
    }

    public static void setFloatVariable(String name, float value)
    {
        setVariable(name, String.valueOf(value));
    }

    public static float getFloatVariable(String name)
    {
        return Float.parseFloat(getVariable(name));
    }

    public static void AssertFatal(boolean condition, String message)
    {
        // Logs the message through the platform, then ends the process with status 0.
        if (condition == false)
        {
            console.Error(message);
            System.exit(0);
        }
    }

    public static SimManager getSimManager()
    {
        return  simManager;
    }

    public static boolean isFile(String filename)
    {
        return mPlatform.isFile( filename );
    }

    public static String getExtension(String filename)
    {
        String extension = "";
        String f = getFileName(filename);

        // Works on the name after the last slash: "/a/b.tar.gz" gives "b.tar.gz" and then "gz",
        // while a leading dot as in "/a/.cfg" gives "".
        int i = f.lastIndexOf('.');

        if( i > 0 )
        {
            extension = f.substring( i + 1 );
        }

        return extension;
    }

    public static String getFileName(String filename)
    {
        String name = "";

        // Only a slash past index 0 counts, so "/a/b.txt" gives "b.txt", but "b.txt" and "/b.txt"
        // both give "".
        int i = filename.lastIndexOf( '/' );

        if( i > 0 )
        {
            name = filename.substring( i + 1 );
        }

        return name;
    }

    public static String getFilePath(String filename)
    {
        int i = filename.lastIndexOf( '/' );

        // "/a/b.txt" yields "/a"; a path with no slash past index 0 yields "".
        return i > 0 ? filename.substring( 0, i ) : "";
    }

    public static String getFileBase(String filename)
    {
        String base = "";
        String f = getFileName(filename);

        // Searches the whole path for the dot, so "/a/b.txt" gives "/a/b" and "/x.d/b" gives "/x";
        // with no dot the bare file name is returned.
        int i = filename.lastIndexOf( '.' );

        if( i > 0 )
        {
            base = filename.substring( 0, i );
        }
        else
        {
            base = f;
        }

        return base;
    }

    public static int getWordCount(String string)
    {
        // Leading whitespace adds an empty first token: "  hi there" counts 3, and "" counts 1.
        return string.split("\\s+").length;
    }

    public static String getWord(String string, int count)
    {
        // count is a zero-based index into the same split; an index past the end throws
        // ArrayIndexOutOfBoundsException.
        return string.split("\\s+")[count];
    }

    public static RedBook getRedBookManager()
    {
        return mPlatform.getRedBookManager();
    }

    public static long getCurrentTime()
    {
        return mPlatform.getTime();
    }

    public static GuiControlProfile getProfile(String profileName)
    {
        return (GuiControlProfile)console.getByName( profileName );
    }

    public static Point2I getResolution()
    {
        return GFXInit.getDesktopResolution().resolution;
    }

    public static void drawLine(Point2I start,Point2I end,ColorI color)
    {
        GLESDevice.GFX.getDrawUtil().drawLine(start,end,color);
    }

    public static guiTSControl getGL()
    {
        // Casts GLESDevice.GFX to GLESDevice; the renderer getters below both go through this
        // call.
        return ((GLESDevice)GLESDevice.GFX).getGLES();
    }

    public static GLRenderer getRenderer()
    {
        return getGL().getRenderer();
    }

    public static Renderer getInstanceRenderer()
    {
        return getGL().getInstanceRenderer();
    }

    public static int BIT(int x)
    {
        // BIT(3) is 8; Java uses only the low five bits of the shift count, so BIT(32) is 1.
        return ( 1 << (x) );
    }

}
