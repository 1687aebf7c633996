/*
 * A device entry managed by RedBook. Only the camera device type does real work: it owns a
 * CameraDrv created in the constructor, and its "tracks" are camera view modes 0 to 11. open,
 * close, play and stop forward to that driver, and mTrack records the playing view, with -1
 * meaning stopped. Other device types return false, 0, null or an empty string, and most of those
 * paths record an error. Errors go to RedBook's static last-error string, so the most recent
 * message from any device or the manager is what RedBook.getLastError returns.
 */
package eu.velravan.playerandroid.Engine.plaform;

import android.graphics.Bitmap;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.platformAndroid.CameraDrv;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;

import java.util.Vector;

public class RedBookDevice extends SimObject {
    /**
     * These view-mode numbers double as track numbers; getTrackCount returns CameraViewValue (11),
     * the highest index, so valid tracks run from 0 to 11.
     */
    public static final int CameraViewYUV               = 0;
    public static final int CameraViewLuminance         = 1;
    public static final int CameraViewChrominanceBlue   = 2;
    public static final int CameraViewChrominanceYellow = 3;
    public static final int CameraViewRGB               = 4;
    public static final int CameraViewRed               = 5;
    public static final int CameraViewGreen             = 6;
    public static final int CameraViewBlue              = 7;
    public static final int CameraViewHSV               = 8;
    public static final int CameraViewHue               = 9;
    public static final int CameraViewSaturation        = 10;
    public static final int CameraViewValue             = 11;

    public String  mDeviceName;      ///< Device name
    public boolean isDirty;          ///< Dirty flag
    public boolean mAcquired;        ///< Have we acquired this device?
     public Vector<SimObject> CallBacks;        ///< List of callback objects
       public InputDeviceTypes deviceType;
     public int ID;              ///< Device ID
          private float       mVolume;        ///< Volume
         /**
          * -1 means nothing is playing; the constructor and every successful stop reset it to -1.
          */
         private int          mTrack;         ///< Track playing
         protected String    mName;

    /**
     * Created only for CameraDeviceType and otherwise left null. renderControl and getPoints use
     * it without checking the type, so they must only be called on camera devices.
     */
    private CameraDrv cameraDrv;



    public RedBookDevice(final InputDeviceTypes deviceType, final String _name, int id, final String _deviceName)
    {
        mVolume       = 0.0f;
        mTrack        = -1;
        this.deviceType      = deviceType;
        mName         = _name;
        isDirty       = false;
        mAcquired     = false;
        mDeviceName   = _deviceName;
        CallBacks = new Vector<SimObject>(0);
        ID            = id;
        // This sim name is what RedBook.getDevice matches against, case-insensitively.
        assignName(_name);
        if(this.deviceType==InputDeviceTypes.CameraDeviceType)
            cameraDrv=new CameraDrv(ID);
    }


    /**
     * The cast requires console.mPlatform to be a platformAndroid; otherwise ClassCastException is
     * thrown before the error is stored.
     */
    private void setLastError(final String err)
    {
        ((platformAndroid)console.mPlatform).getRedBookManager();
        RedBook.setLastError(err);
    }


    public boolean open()
    {
        if(deviceType==InputDeviceTypes.CameraDeviceType) {

            // Closing first means a second open restarts the driver rather than stacking another
            // open; true is returned without checking the driver's outcome.
            cameraDrv.close();
            cameraDrv.open();
            return true;
        }

        return false;
    }

    public boolean close()
    {
        if(deviceType==InputDeviceTypes.CameraDeviceType) {
            cameraDrv.closeCamera();
            return true;
        }
        return false;
    }
    public Bitmap getBitmap(){
        if(deviceType==InputDeviceTypes.CameraDeviceType)
            return cameraDrv.getBitmap();


        return null;
    }

    /**
     * Any current track is stopped first. For non-camera types, that stop clears mTrack, and the
     * method then returns false.
     */
    public boolean play(int track)
    {
        // already playing ? stop it!
        if(isPlaying())
            stop();
        if(deviceType==InputDeviceTypes.CameraDeviceType)
        {
            // The upper bound uses greater-than against getTrackCount (11), so 11 is accepted and
            // 12 is rejected.
            if(track < 0 || track > getTrackCount()) {
                setLastError("Wrong track number : "+track);
                return (false);
            }
            if(!cameraDrv.play(track))
            {
                setLastError("Unable to play Track "+track);
                return (false);
            }
            // mTrack changes only after the driver accepts the track. On failure it keeps whatever
            // the earlier stop left: -1 if stop succeeded.
            mTrack = track;
            return (true);

        }

        return (false);
    }

    public boolean stop()
    {
        // Stopping an idle device counts as success and leaves the driver untouched.
        if(!isPlaying())
        {
            // already not playing
            return (true);
        }

        if(deviceType==InputDeviceTypes.CameraDeviceType) {
            if (!cameraDrv.stop()) {
                setLastError("Unable to stop currentTrack : " + mTrack);
                return (false);
            }
            mTrack = -1;
            return true;
        }


        // Non-camera devices clear the track without any driver call.
        mTrack = -1;
        return (true);
    }

    public boolean isPlaying()
    {
        return (mTrack != -1);
    }

    /**
     * For a camera this is the highest view index rather than a count of views; other types record
     * an error and return 0.
     */
    public int getTrackCount()
    {
        if(deviceType==InputDeviceTypes.CameraDeviceType)
            return CameraViewValue;


       setLastError("Unknown device type (getTrackCount).");
        return (0);
    }

    public void renderControl(){
        cameraDrv.renderControl();


    }
    public Point2I ptA=new Point2I(0,0),ptB=new Point2I(0,0),ptC=new Point2I(0,0),ptD=new Point2I(0,0);
    /**
     * Copies the driver's corner fields into the four points: ptA from (Mxl, myl), ptB from (Mxr,
     * myr), ptC from (mxr, Myr) and ptD from (mxl, Myl). The same Point2I objects are updated in
     * place on each call.
     */
    public void getPoints()
    {

        ptA.set(cameraDrv.Mxl,cameraDrv.myl);
        ptB.set(cameraDrv.Mxr, cameraDrv.myr);
        ptC.set(cameraDrv.mxr, cameraDrv.Myr);
        ptD.set(cameraDrv.mxl, cameraDrv.Myl);
    }

    /**
     * Maps each view-mode constant to a label; any other number records "Track not Available." and
     * returns an empty string.
     */
    public String getTrackName(int track){

        if(deviceType==InputDeviceTypes.CameraDeviceType) {

            if (track == CameraViewYUV)
                return "YUV";
            else
            if (track == CameraViewLuminance)
                return "Luminance";
            else
            if (track == CameraViewChrominanceBlue)
                return "Chrominance Blue";
            else
            if (track == CameraViewChrominanceYellow)
                return "Chrominance Yellow";
            else if (track == CameraViewRGB)
                return "RGB";
            else if (track == CameraViewRed)
                return "Red";
            else if (track == CameraViewGreen)
                return "Green";
            else if (track == CameraViewBlue)
                return "Blue";
            else if (track == CameraViewHSV)
                return "Hue";
            else if (track == CameraViewHue)
                return "Hue";
            else if (track == CameraViewSaturation)
                return "Saturation";
            else if (track == CameraViewValue)
                return "Value";


            setLastError("Track not Available.");
            return "";
        }else{

            setLastError("Unknown device type (getTrackName).");
            return "";
        }
    }

    /**
     * Every path records an error and returns mVolume. For a camera that value is always 0, since
     * setVolume forces it to 0.
     */
    public float getVolume()
    {
        if(deviceType==InputDeviceTypes.CameraDeviceType) {

            setLastError("Unable to get device volume (Wrong Device).");
            return (mVolume);
        }

        setLastError("Unknown device type (getVolume).");
        return (mVolume);
    }

    /**
     * A camera forces the volume to 0 and returns false. Any other type stores the value and
     * returns true, yet still records an error message.
     */
    public boolean setVolume(float volume)
    {
        if(deviceType==InputDeviceTypes.CameraDeviceType) {

            setLastError("Unable to set device volume (Wrong Device).");
            mVolume = 0.0f;
            return false;
        }
        mVolume = volume;
        setLastError("Unknown device type (setVolume).");
        return true;
    }


    public String          getDeviceName  ()
    {
        return mDeviceName;
    }
}
