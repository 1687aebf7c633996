/*
 * Holds Android platform state in public fields: the activity and its saved bundle, desktop size,
 * pixel depth and DPI, sensor handles, and an input processor created with each instance.
 * androidInput, mRedBook and currentTime are static, so every instance shares them.
 */
package eu.velravan.playerandroid.Engine.platformAndroid;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import eu.velravan.playerandroid.Engine.plaform.InputManager;
import eu.velravan.playerandroid.Engine.plaform.RedBook;
import eu.velravan.playerandroid.Engine.windowManager.Android.IProcessInput;

import java.util.List;

public class AndroidPlatState {
    public static InputManager androidInput;
    public static RedBook mRedBook;

    public Bundle bundle;
    public static long currentTime;
    public Activity activity;

    /**
     * Starts at 24 bits per pixel unless other code overwrites it.
     */
    public int desktopBitsPixel=24;
    public int desktopWidth;
    public int desktopHeight;
    public int desktopClientWidth;
    public int desktopClientHeight;
    public float desktopClientStretch;
    boolean backgrounded;
    public float XDPI;
    public float YDPI;
    public SensorManager sensorManager;
    List fileList;

    String currentDirectory;

    public IProcessInput InputInterface=new IProcessInput();

    public List<Sensor> SensorList;
    public Sensor gyroscope0;
    public Sensor accelerometer0;
    public Sensor magnetometer0;

    long sleepTicks;

}
