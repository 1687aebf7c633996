package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.console;

public class GFXVideoMode {
    public Point2I resolution;               ///< Logical screen dimensions
    public int bitDepth;                  ///< Bits per pixel for the video display
    public boolean    fullScreen;                 ///< Fullscreen or windowed
    public boolean landscape; ///< Landscape or portrait
    public int refreshRate;               ///< Rate of refresh (in Hz)
    public int      antialiasLevel;             ///< Number of multisamples (or other AA algorithm) levels for FSAA

    /**
     * Defaults to an 800x600 windowed landscape mode at 32 bits per pixel and 60 Hz, with no
     * antialiasing.
     */
    public GFXVideoMode()
    {
        resolution = new Point2I();
        bitDepth = 32;
        fullScreen = false;
        landscape = true;
        refreshRate = 60;

        resolution.set( 800, 600 );
        antialiasLevel = 0;
    }

/// Returns true if two video mode structs are equivalent.
    public boolean isEqual( final GFXVideoMode other )
    {
        if( other.fullScreen != fullScreen )
            return false;

        if( other.resolution.x != resolution.x || other.resolution.y != resolution.y )
            return false;

        if( other.bitDepth != bitDepth )
            return false;

        if( other.refreshRate != refreshRate )
            return false;

        if( other.antialiasLevel != antialiasLevel )
            return false;

        return true;
    }

    /// Returns true if two video mode structs are not equivalent.
    public boolean isNotEqual( final GFXVideoMode other )
    {
        return !isEqual( other );
    }

    /**
     * Expects the seven words in the order toString writes them, for example "800 600 false 32 60
     * 0 landscape". A non-numeric word throws NumberFormatException. Any word other than "true"
     * means windowed, and any word other than "landscape" means portrait.
     */
    public void parseFromString(String modeString)
    {
        resolution.set(Integer.parseInt(console.getWord(modeString, 0)),Integer.parseInt(console.getWord(modeString, 1)));
        fullScreen = console.getWord(modeString, 2).equalsIgnoreCase("true");
        bitDepth = Integer.parseInt(console.getWord(modeString, 3));
        refreshRate = Integer.parseInt(console.getWord(modeString, 4));
        antialiasLevel = Integer.parseInt(console.getWord(modeString, 5));
        landscape = console.getWord(modeString, 6).equalsIgnoreCase("landscape");
    }

    @Override
    public String toString()
    {
        return resolution.x + " " + resolution.y + " " +
                (fullScreen?"true":"false") + " " +
                bitDepth + " " +
                refreshRate + " " +
                antialiasLevel + " " +
                (landscape?"landscape":"portrait");
    }

}
