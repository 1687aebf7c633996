/*
 * Keeps RedBookDevice children in a SimGroup under the name "RedBookManager" and forwards
 * per-device calls to them by name. Each of open, close, play, stop, getTrackCount, getVolume and
 * setVolume looks the device up with getDevice. On an unknown name it reports through setLastError
 * and returns false, 0 or 0.0f. setLastError writes to the console error log and to a static
 * last-error string that RedBookDevice also writes to. Devices must be added with installDevice
 * before any of these name lookups can succeed.
 */
package eu.velravan.playerandroid.Engine.plaform;

import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.console;

public class RedBook extends SimGroup{

    /**
     * Set once to 0 in the constructor and never changed.
     */
    public final int PlayFinished;
    /**
     * Static, so one value is shared by every manager and device; each error overwrites it, and
     * nothing here clears it.
     */
    private static String smLastError = "";

    public RedBook()
    {
        PlayFinished = 0;
        // Runs from the constructor, so the group has its name as soon as it is built.
        init();
    }
    public static void handleCallback(int error)
    {

    }
    public static void destroy()
    {

    }

    public void init() {
        assignName("RedBookManager");
    }

    /**
     * Adds the device as a child and logs both its sim name and its device name.
     */
    public void installDevice(RedBookDevice d)
    {
        addObject(d);
        console.Log("  "+d.getName()+" RedBook device created. - "+d.getDeviceName());
    }
    public int              getDeviceCount()
    {
        return (getCount());
    }
    /**
     * Rejects indexes outside 0 to count-1, logging an error and returning an empty string.
     */
    public String          getDeviceName  (int i)
    {
      if(i < 0 || i >= getCount())
       {
         console.Error("Invalid device number");
         return "";
       }
      // The cast assumes every child is a RedBookDevice; any other child type here would throw
      // ClassCastException.
      return  ((RedBookDevice)getObject(i)) .getDeviceName();
    }
    public static void            setLastError   (final String /*@in@*/ err)
    {
        console.Error(err);
        smLastError = err;
    }
    public static String          getLastError   ()
    {

           return smLastError;
    }

    /**
     * Scans children in order and returns the first whose name matches, ignoring case. With
     * duplicate names, later devices are never reached. It returns null when none match, including
     * when name is null, since equalsIgnoreCase(null) is false.
     */
    public RedBookDevice getDevice(final String /*@in@*/ name)
    {
        int Count = getCount();
        for(int i = 0; i < Count; i++)
        {
            if((getObject(i).getName().equalsIgnoreCase(name) == true))
            {
                return (RedBookDevice)(getObject(i));
            }
        }

        return (null);
    }

    public boolean open(final String /*@in@*/ device)
    {
        RedBookDevice pDevice = getDevice(device);
        if(pDevice == null)
        {
            setLastError("Unable to open device "+device+" (unknown device).");
            return (false);
        }
        console.Log("Opening device "+device+" - "+pDevice.getDeviceName());
        return pDevice.open();
    }

    public boolean close(final String /*@in@*/ device)
    {
        RedBookDevice pDevice = getDevice(device);
        if(pDevice == null)
        {
            setLastError("Unable to close device "+device+" (unknown device).");
            return (false);
        }
        console.Log("Closing device "+device+" - "+pDevice.getDeviceName());
        return pDevice.close();
    }

    public boolean play(final String /*@in@*/ device, int track)
    {
        RedBookDevice pDevice = getDevice(device);
        if(pDevice == null)
        {
            setLastError("Unable to play device "+device+" (unknown device).");
            return (false);
        }
        // Unlike open and close, play does not log the call before forwarding it.
        return pDevice.play(track);
    }

    public boolean stop(final String /*@in@*/ device)
    {
        RedBookDevice pDevice = getDevice(device);
        if(pDevice == null)
        {
           setLastError("Unable to stop device " + device + " (unknown device).");
            return false;
        }
        return pDevice.stop();
    }

    public int getTrackCount(final String /*@in@*/ device)
    {
        RedBookDevice pDevice = getDevice(device);
        if(pDevice == null)
        {
            setLastError("Unable to get track count for device "+device+" (unknown device).");
            return (0);
        }
        return pDevice.getTrackCount();
    }

    /**
     * An unknown device yields 0.0f; otherwise the device's stored volume is returned.
     */
    public float getVolume(final String /*@in@*/ device, float volume)
    {
        RedBookDevice pDevice = getDevice(device);
        if(pDevice == null)
        {
            setLastError("Unable to get volume for device "+device+" (unknown device).");
            return (0.0f);
        }
        return pDevice.getVolume();
    }

    public boolean setVolume(final String /*@in@*/ device, float volume)
    {
        RedBookDevice pDevice = getDevice(device);
        if(pDevice == null)
        {
           setLastError("Unable to set volume for device " + device + " (unknown device).");
            return (false);
        }
        return pDevice.setVolume(volume);
    }


}
