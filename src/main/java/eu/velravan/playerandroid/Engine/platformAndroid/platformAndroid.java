/*
 * Connects the engine's Platform layer to an Android Activity. init keeps the activity and bundle
 * in one static AndroidPlatState and fills it in a fixed order: CPU details from /proc/cpuinfo,
 * display size, the volume and asset file lists, cameras, then sensors and input devices. The
 * order matters because later steps read values that earlier ones stored in that state. Almost
 * every other method reads the same static state, so init has to run first. onResume and onPause
 * attach and detach the motion sensor listeners, which pass readings to the current input
 * interface. Time comes from the wall clock, from elapsed real time, or from a virtual counter
 * that only advanceTime moves.
 */
package eu.velravan.playerandroid.Engine.platformAndroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GFXAdapter;
import eu.velravan.playerandroid.Engine.gfx.GFXAdapterType;
import eu.velravan.playerandroid.Engine.gfx.GFXVideoMode;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.gfx.VR.VRDevice;
import eu.velravan.playerandroid.Engine.plaform.FileInfo;
import eu.velravan.playerandroid.Engine.plaform.FileTime;
import eu.velravan.playerandroid.Engine.plaform.InputDevice;
import eu.velravan.playerandroid.Engine.plaform.InputDeviceTypes;
import eu.velravan.playerandroid.Engine.plaform.InputEventType;
import eu.velravan.playerandroid.Engine.plaform.InputManager;
import eu.velravan.playerandroid.Engine.plaform.InputObjectInstances;
import eu.velravan.playerandroid.Engine.plaform.LocalTime;
import eu.velravan.playerandroid.Engine.plaform.Platform;
import eu.velravan.playerandroid.Engine.plaform.Processor;
import eu.velravan.playerandroid.Engine.plaform.RedBook;
import eu.velravan.playerandroid.Engine.plaform.RedBookDevice;
import eu.velravan.playerandroid.Engine.plaform.VolumeInformation;
import eu.velravan.playerandroid.Engine.plaform.nativeDialogs.msgBox;
import eu.velravan.playerandroid.Engine.windowManager.Android.AndroidWindowManager;
import eu.velravan.playerandroid.Engine.windowManager.Android.IProcessInput;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class platformAndroid extends Platform {

	/**
	 * Rebuilt from scratch by each getVolumeInformationList call, so repeated calls replace the
	 * two volumes instead of adding duplicates.
	 */
	private Vector<VolumeInformation> PVolumeInformation = new Vector<VolumeInformation>(0);

	/**
	 * Shared by every instance because it is static; init assigns a new object, so calling init
	 * again discards the earlier activity, sensors and input devices for all users.
	 */
	private static AndroidPlatState PlatState;

	/**
	 * Becomes true only as the last step of init, after every subsystem has been set up.
	 */
	public static boolean sgQueueEvents;

	public static AndroidWindowManager windowManager = new AndroidWindowManager();

	public static AndroidPlatState getPlatformState() { return PlatState;}

	/**
	 * Stays null until getVolumeInformationList assigns it from the activity's resources; the
	 * asset listing code depends on that having happened.
	 */
	public static AssetManager assetManager;

	/**
	 * Each formatter reads the same Date object, so all six fields describe one instant in the
	 * device's default time zone. The year is stored minus 1900, while month and day keep their
	 * printed 1-based values. Weekday, year day and daylight saving are not computed and are fixed
	 * at zero or false.
	 */
	public static LocalTime getLocalTime(){

		Date date = new Date() ;
		SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
		SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
		SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
		SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
		SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
		SimpleDateFormat secondFormat = new SimpleDateFormat("ss");


		String yearText = yearFormat.format(date);
		String monthText = monthFormat.format(date);
		String dayText = dayFormat.format(date);
		String hourText = hourFormat.format(date);
		String minuteText = minuteFormat.format(date);
		String secondText = secondFormat.format(date);

		LocalTime time=new LocalTime();

		time.year=Integer.parseInt(yearText)-1900;
		time.month=(byte)Integer.parseInt(monthText);
		time.monthday=(byte)Integer.parseInt(dayText);
		time.hour=(byte)Integer.parseInt(hourText);
		time.min=(byte)Integer.parseInt(minuteText);
		time.sec=(byte)Integer.parseInt(secondText);

		time.weekday=0;
		time.yearday=0;
		time.isdst=false;

		return time;
	}

	 /**
	  * Wall-clock time, which can jump if the user changes the clock, unlike getRealMilliseconds.
	  */
	 public long getTime(){
		return System.currentTimeMillis();
	}


	/**
	 * Returns a counter that moves only through advanceTime, independent of real time; it reads
	 * PlatState, so init must have run first.
	 */
	public static long getVirtualMilliseconds(){
		return PlatState.currentTime;
	}

	/**
	 * Milliseconds since boot, including time spent asleep, and never affected by clock changes.
	 */
	public static long  getRealMilliseconds(){
		return SystemClock.elapsedRealtime();
	}


	public static void advanceTime(int timeDelta){
		PlatState.currentTime+=timeDelta;
	}


	/**
	 * Each step relies on what earlier ones stored. The console starts first so every later step
	 * can log. The activity is stored before getAdapterInfo, the asset listing and the camera
	 * probe, because they all reach the system through it. Math_init reads the feature string that
	 * Processor_init filled in. InitInput sizes the touch0 axes from the display size that
	 * getAdapterInfo measured.
	 */
	public void init(Activity activity,Bundle intentBundle)
	{
		initConsole();

		PlatState=new AndroidPlatState();

		console.Log("//----------------------- " + localTimeToString(getLocalTime()) + "-------------");
		console.Log("Initializing platform...");

		PlatState.activity=activity;
		PlatState.bundle=intentBundle;

		Processor_init();
		Math_init();

		getAdapterInfo();

		console.setVariable("$platform", "Android");

		getVolumeInformationList();
		installRedBookDevices();

		InitAdapters();
		InitInput();

		sgQueueEvents = true;
		console.Log("Done");
	}

	public Activity getActivity()
	{
		return PlatState.activity;
	}


	/**
	 * Registers a listener only for sensors that initSensors found. Calling this before init fails
	 * because PlatState is not yet set. Each registration here is undone by onPause.
	 */
	public void onResume()
	{
		if(PlatState.accelerometer0!=null)
			PlatState.sensorManager.registerListener(mAccelerometerListener, PlatState.accelerometer0, SensorManager.SENSOR_DELAY_UI);

		if(PlatState.gyroscope0!=null)
			PlatState.sensorManager.registerListener(mGyroListener, PlatState.gyroscope0, SensorManager.SENSOR_DELAY_UI);

		if(PlatState.magnetometer0!=null)
			PlatState.sensorManager.registerListener(mMagnetometerListener, PlatState.magnetometer0, SensorManager.SENSOR_DELAY_UI);

	}

	/**
	 * Unregisters the same listener and sensor pairs that onResume registered, so sensor events
	 * stop while the activity is in the background.
	 */
	public void onPause()
	{
		// unregister listener
	       if(PlatState.magnetometer0!=null)
			PlatState.sensorManager.unregisterListener(mMagnetometerListener, PlatState.magnetometer0);

	       if(PlatState.gyroscope0!=null)
			PlatState.sensorManager.unregisterListener(mGyroListener, PlatState.gyroscope0);

	       if(PlatState.accelerometer0!=null)
			PlatState.sensorManager.unregisterListener(mAccelerometerListener, PlatState.accelerometer0);
	}

	 public void initConsole()
	 {
		 console.init(this);
	 }

	private static void Processor_init()
	{
		    console.Log("Processor Init:");

			processor=new Processor();

			// Read the processor properties from /proc/cpuinfo
			boolean fsHasCPUInfo=new File("/proc/cpuinfo").exists();

			float bogomipsSum = 0.0f;

			if(fsHasCPUInfo)
			{
				try
				{
					BufferedReader fInput = new BufferedReader(
							new FileReader(new File("/proc/cpuinfo")));

					String CPUProperty;
					while((CPUProperty = fInput.readLine()) != null)
					{
						console.Log(CPUProperty);

						if(CPUProperty.startsWith("Processor"))
						{
							// Everything after the first colon, trimmed, is the value of the
							// property.
							CPUProperty = CPUProperty.split(":")[1].trim();
							processor.name=CPUProperty;
						}
						else if(CPUProperty.startsWith("processor"))
						{
							CPUProperty = CPUProperty.split(":")[1].trim();
							processor.numAvailableCores=Integer.parseInt(CPUProperty)+1;
						}
						else if(CPUProperty.startsWith("BogoMIPS"))
						{
							CPUProperty = CPUProperty.split(":")[1].trim();
							bogomipsSum += Float.parseFloat(CPUProperty);
						}
						else if(CPUProperty.startsWith("Features"))
						{
							CPUProperty = CPUProperty.split(":")[1].trim();
							processor.properties=CPUProperty;
						}
						else if (CPUProperty.startsWith("Chip name")) {
							CPUProperty = CPUProperty.split(":")[1].trim();
							processor.name += " - " + CPUProperty;
						}
						else if (CPUProperty.startsWith("Chip revision")) {
							CPUProperty = CPUProperty.split(":")[1].trim();
							processor.name += " (Chip rev : " + CPUProperty + ")";
						}
					}

					if(fInput!=null)fInput.close();
				} catch(IOException ioe)
				{
					ioe.printStackTrace();
				}
			}

				 // The per-core average of the summed BogoMIPS becomes the mhz figure. For
				 // example, four cores reporting 38.4 each sum to 153.6, and 153.6 / 4 truncates
				 // to 38.
				 processor.mhz=(int)(bogomipsSum/processor.numAvailableCores);

				 processor.numLogicalProcessors=processor.numAvailableCores;
				 processor.numPhysicalProcessors=1;
				 // Any core count other than 1 counts as multi-core.
				 processor.isMultiCore=processor.numAvailableCores==1 ? false : true;
				 processor.isHyperThreaded=false;
				 processor.type=Processor.ProcessorType.CPU_ARM_Unknown;

				console.Log(processor.name + " ~" + processor.mhz + "MHz.");


				console.Log("  Features : " + processor.properties);
				console.Log((processor.properties.indexOf("vfp") != -1) ? "  FPU Detected" : "  FPU Not Detected");
				console.Log((processor.properties.indexOf("mmx") != -1) ? "  MMX Detected" : "  MMX Not Detected");
				console.Log((processor.properties.indexOf("vfpv") != -1) ? "  SSE Detected" : "  SSE Not Detected");
				console.Log((processor.properties.indexOf("ht") != -1) ? "  HT Detected" : "  HT Not Detected");


				if(processor.isMultiCore)
				{
					console.Log("MP detected [" + processor.numAvailableCores + " cores, " + processor.numLogicalProcessors +
						" logical, " + processor.numPhysicalProcessors + " physical]");
				}
				else
					console.Log("Single Processor detected.");


				console.Log(" ");
	}


	/**
	 * Decides what to log from the feature string read by Processor_init, so it must be called
	 * after that method has set processor.properties.
	 */
	private static void Math_init(){

		console.Log("Math Init:");
			console.Log("  Installing Java Library");

			if (processor.properties.indexOf("vfp")!=-1)
				console.Log("  Installing FPU Library");

			if(processor.properties.indexOf("mmx")!=-1)
			{
				console.Log("  Installing MMX Library");
			}

			if(processor.properties.indexOf("vfpv")!=-1)
			{
				console.Log("  Installing SSE Library - Alpha Version : Not Yet Implemented");
			}

			console.Log(" ");

	}


	/**
	 * Stores the longer screen side as width and the shorter as height, so the values describe
	 * landscape whatever the current orientation. The client area keeps a height of 720. Screens
	 * wider than 16:9 get a wider client width and a stretch factor. For a 2400x1080 screen the
	 * ratio is about 2.222, which exceeds 1.778, so the width becomes about 2.222 * 1280 / 1.7778
	 * = 1600 and the stretch becomes 1600 / 1280 - 1 = 0.25. A 1920x1080 screen is exactly 16:9
	 * and gets 1280, 720 and 0.
	 */
	private void getAdapterInfo()
	{
		Display display = PlatState.activity.getWindowManager().getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);

		PlatState.desktopWidth = Math.max(size.x,size.y);
		PlatState.desktopHeight = Math.min(size.x,size.y);


		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		PlatState.XDPI=metrics.ydpi;
		PlatState.YDPI=metrics.xdpi;




		float winRatio=(float)(PlatState.desktopWidth)/(float)(PlatState.desktopHeight);

		// Screens wider than 16:9 get a wider client area with a stretch factor
		if(winRatio > 16.0f/9.0f)
		{
			PlatState.desktopClientWidth=(int)(winRatio*1280.0f/1.7777778f);
			PlatState.desktopClientHeight=720;
			PlatState.desktopClientStretch=(float)(PlatState.desktopClientWidth)/1280.0f-1.0f;
		} else
		{
			PlatState.desktopClientWidth=1280;
			PlatState.desktopClientHeight=720;
			PlatState.desktopClientStretch=0.0f;
		}
	}



	public Point2I getDesktopSize(){ return new Point2I(PlatState.desktopWidth,PlatState.desktopHeight); }

	/**
	 * Maps the Android API level to a shader model. Level 21 and above gives 3.1, levels 18 to 20
	 * give 3.0, levels 8 to 17 give 2.0, and anything older gives 1.1.
	 */
	private float getShaderModel()
	{
		if(android.os.Build.VERSION.SDK_INT>20)
			return 3.1f;
		else if (android.os.Build.VERSION.SDK_INT>17)
		    	return 3.0f;
		else if(android.os.Build.VERSION.SDK_INT>7)
					return 2.0f;
		else return 1.1f;
	}

	/**
	 * True only when all three default motion sensors exist. They are looked up in initSensors, so
	 * before InitInput runs this is always false.
	 */
	private boolean isDeviceVR()
	{
		return PlatState.accelerometer0!=null && PlatState.gyroscope0!=null && PlatState.magnetometer0!=null;
	}

	/**
	 * Always adds one OpenGL ES adapter with a landscape mode and a portrait mode. The portrait
	 * mode swaps width and height. Each mode is added together with a GLESDevice delegate numbered
	 * 0 or 1, so modes and delegates sit at matching positions. A second VR adapter is added only
	 * when isDeviceVR holds.
	 */
	public void getAdapters(Vector<GFXAdapter> gfxAdapters)
	{
	   // get default display
   		Display display = PlatState.activity.getWindowManager().getDefaultDisplay();

	    // Acquire available video modes and OutputGroups.
	    GFXAdapter  newAdapter=new GFXAdapter();
	    newAdapter.mName="Default Display";
	    newAdapter.mType=GFXAdapterType.OpenGLES;
	    newAdapter.mShaderModel=getShaderModel();

	    GFXVideoMode landscapeMode = new GFXVideoMode();
	    landscapeMode.bitDepth=32;
	    landscapeMode.fullScreen=true;
    	landscapeMode.landscape=true;
	    // The cast drops the fraction, so a 59.94 Hz display reports 59.
	    landscapeMode.refreshRate=(int)(display.getRefreshRate());
	    landscapeMode.resolution.set(PlatState.desktopWidth,PlatState.desktopHeight);
	    landscapeMode.antialiasLevel=0;
	    newAdapter.mAvailableModes.addElement(landscapeMode);
	    newAdapter.mCreateDeviceInstanceDelegate.addElement( new GLESDevice(0) );

	    GFXVideoMode portraitMode = new GFXVideoMode();
	    portraitMode.bitDepth=32;
	    portraitMode.fullScreen=true;
	    portraitMode.landscape=false;
	    portraitMode.refreshRate=(int)(display.getRefreshRate());
	    portraitMode.resolution.set(PlatState.desktopHeight,PlatState.desktopWidth);
	    portraitMode.antialiasLevel=0;
	    newAdapter.mAvailableModes.addElement(portraitMode);
	    newAdapter.mCreateDeviceInstanceDelegate.addElement( new GLESDevice(1) );


	    gfxAdapters.addElement(newAdapter);

	    if(isDeviceVR()==false)
	    	return;

	    //------ Device VR
		    GFXAdapter  newAdapterVR=new GFXAdapter();

		    newAdapterVR.mName="Default Display With VR Capabilities";

		    newAdapterVR.mType=GFXAdapterType.OpenGLVR;
		    newAdapterVR.mShaderModel=getShaderModel();

		    GFXVideoMode vrMode = new GFXVideoMode();
		    vrMode.bitDepth=32;
		    vrMode.fullScreen=true;
		    vrMode.landscape=true;
		    vrMode.refreshRate=(int)(display.getRefreshRate());
		    // The VR mode uses half the display width minus one, so a 2400-pixel-wide screen gives
		    // 1199 by 1080.
		    vrMode.resolution.set(PlatState.desktopWidth/2-1,PlatState.desktopHeight);
		    vrMode.antialiasLevel=0;
		    newAdapterVR.mAvailableModes.addElement(vrMode);
		    newAdapterVR.mCreateDeviceInstanceDelegate.addElement( new VRDevice(0) );

		    gfxAdapters.addElement(newAdapterVR);

	}

	private static void InitAdapters()
	{
	   new GFXAdapter();
	}



   	/**
   	 * Looks up the input interface on every event rather than keeping a copy, so changing
   	 * PlatState.InputInterface redirects readings without registering again; accuracy changes are
   	 * ignored.
   	 */
   	final SensorEventListener mAccelerometerListener = new SensorEventListener() {
		     public void onSensorChanged(SensorEvent event) {
		    	 platformAndroid.this.getInputInterface().handleAccelerometer(event);
		     }

		     public void onAccuracyChanged(Sensor sensor, int accuracy) {
		     }
	 };


	/**
	 * Passes gyroscope readings to the current input interface on every event, the same way as the
	 * accelerometer listener.
	 */
	final SensorEventListener mGyroListener = new SensorEventListener() {
		     public void onSensorChanged(SensorEvent event) {
		    	 platformAndroid.this.getInputInterface().handleGyroscope(event);
		     }

		     public void onAccuracyChanged(Sensor sensor, int accuracy) {
		     }
	 };


	/**
	 * Passes magnetometer readings to the current input interface on every event, the same way as
	 * the other two listeners.
	 */
	final SensorEventListener mMagnetometerListener = new SensorEventListener() {
		     public void onSensorChanged(SensorEvent event) {
		    	 platformAndroid.this.getInputInterface().handleMagnetometer(event);
		     }

		     public void onAccuracyChanged(Sensor sensor, int accuracy) {
		     }
	 };

  	/**
  	 * Exposed through getBackgroundSleepTime as a fixed pause of 200 ms.
  	 */
  	private static final int sgBackgroundProcessSleepTime = 200;//in ms



  	/**
  	 * getDefaultSensor returns null when a device lacks that sensor type. The null is stored as
  	 * is, and every later use in this class checks for null first.
  	 */
  	protected void initSensors()
  	{
		PlatState.sensorManager = (SensorManager) PlatState.activity.getSystemService(Context.SENSOR_SERVICE);
		// The sensor manager, the full sensor list and the default motion sensors are fetched here.
		PlatState.SensorList = PlatState.sensorManager.getSensorList(Sensor.TYPE_ALL);
		PlatState.accelerometer0 = PlatState.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		PlatState.gyroscope0 = PlatState.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		PlatState.magnetometer0 = PlatState.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
  	}


  	/**
  	 * Calls initSensors first, so the log lines below report which sensors exist. It then
  	 * registers five input devices with the InputManager: touch0, touch1, keyboard0, mouse0 and
  	 * joystick0. touch0 uses pixel ranges taken from the landscape display size, and the others
  	 * use a -1 to 1 range for axes and 0 to 1 for buttons.
  	 */
  	private void InitInput()
  	{
		console.Log("Input Init.");

		initSensors();


		PlatState.androidInput=new InputManager();
	    PlatState.androidInput.assignName("InputManager");


		if(PlatState.accelerometer0==null)
		{
			console.Log("  accelerometer0 not found.");
		} else
		{
		   console.Log("  accelerometer0 input device created. " + PlatState.accelerometer0.getName() + " / "  + PlatState.accelerometer0.getVendor());
		}

		if(PlatState.gyroscope0==null)
		{
			console.Log("  gyroscope0 not found.");
		}
		else
		{
			console.Log("  gyroscope0 input device created. " + PlatState.gyroscope0.getName() + " / "  + PlatState.gyroscope0.getVendor());
		}

		if(PlatState.magnetometer0==null)
		{
			console.Log("  magnetometer0 not found.");
		}
		else
		{
				console.Log("  magnetometer0 input device created. " + PlatState.magnetometer0.getName() + " / "  + PlatState.magnetometer0.getVendor());
		}


		// X runs from 0 to the longer screen side and Y from 0 to the shorter one, as stored by
		// getAdapterInfo.
		InputDevice mtouch0=new InputDevice(InputDeviceTypes.TouchPadDeviceType,"touch0");
		mtouch0.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_XAXIS,0.0f,PlatState.desktopWidth );
		mtouch0.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_YAXIS,0.0f,PlatState.desktopHeight);
		mtouch0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON0,0.0f,1.0f);
		PlatState.androidInput.Add(mtouch0);
		console.Log("  touch0 input device created.");

		// OpenGL Coordinates
		InputDevice mtouch1=new InputDevice(InputDeviceTypes.TouchPadDeviceType,"touch1");
		mtouch1.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_XAXIS,-1.0f,1.0f );
		mtouch1.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_YAXIS,-1.0f,1.0f);
		mtouch1.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON0,0.0f,1.0f);
		PlatState.androidInput.Add(mtouch1);
		console.Log("  touch1 input device created. - Alpha Not Yet implemented");


		InputDevice mkeyboard0=new InputDevice(InputDeviceTypes.KeyboardDeviceType,"keyboard0");
		// A single KEY_ALL entry stands for every key, instead of one entry per key.
		mkeyboard0.AddEventType(InputEventType.SI_KEY,InputObjectInstances.KEY_ALL,0,1.0f);
		PlatState.androidInput.Add(mkeyboard0);
		console.Log("  keyboard0 input device created.");


		InputDevice mmouse0=new InputDevice(InputDeviceTypes.MouseDeviceType,"mouse0");
		mmouse0.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_XAXIS, -1.0f, 1.0f);
		mmouse0.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_YAXIS, -1.0f, 1.0f );
		mmouse0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON0, 0, 1.0f );
		mmouse0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON1, 0, 1.0f );

		mmouse0.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_ZAXIS, -1.0f, 1.0f );

		PlatState.androidInput.Add(mmouse0);
		console.Log("  mouse0 input device created. - Alpha Not Yet implemented");


		// Four axes (X, Y, RX, RY) and ten buttons numbered 0 to 9, each button ranging from 0 to
		// 1.
		InputDevice mjoystick0=new InputDevice(InputDeviceTypes.JoystickDeviceType,"joystick0");
		mjoystick0.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_XAXIS  , -1.0f  ,1.0f);
		mjoystick0.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_YAXIS  , -1.0f  ,1.0f);
		mjoystick0.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_RXAXIS , -1.0f  ,1.0f);
		mjoystick0.AddEventType(InputEventType.SI_AXIS,InputObjectInstances.SI_RYAXIS , -1.0f  ,1.0f);

		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON0, 0.0f, 1.0f );
		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON1, 0.0f, 1.0f );
		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON2, 0.0f, 1.0f );
		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON3, 0.0f, 1.0f );
		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON4, 0.0f, 1.0f );
		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON5, 0.0f, 1.0f );
		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON6, 0.0f, 1.0f );
		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON7, 0.0f, 1.0f );
		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON8, 0.0f, 1.0f );
		mjoystick0.AddEventType(InputEventType.SI_BUTTON,InputObjectInstances.KEY_BUTTON9, 0.0f, 1.0f );


		PlatState.androidInput.Add(mjoystick0);
		console.Log("  joystick0 input device created. - Alpha Not Yet implemented");

		console.Log(" ");
	}

	/// ===========================================================================================
	/// This method returns the currently active input instance
	/// ===========================================================================================
	public IProcessInput getInputInterface(){ return PlatState.InputInterface; }
	public InputManager getInputManager(){  return PlatState.androidInput; }


	private static boolean hasCamera()
	{
		// Asks the package manager whether the system declares a camera feature, which
		// installRedBookDevices checks before listing any camera.
		return PlatState.activity.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public Context getContext()
	{
		return PlatState.activity.getApplicationContext();
	}

	/// ===========================================================================================
	/// This method installs the camera devices into the RedBook.
	/// ===========================================================================================
	private static void installRedBookDevices()
	{
		console.Log("RedBook Init.");
		PlatState.mRedBook = new RedBook();

		if(hasCamera())
		{
			int numberOfCameras = Camera.getNumberOfCameras();
			int i = 0;

			 for(i=0;i<numberOfCameras;i++)
			 {
			    Camera.CameraInfo info=new Camera.CameraInfo();
			    Camera.getCameraInfo(i, info);
			    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
			    {
			    	RedBookDevice device=new RedBookDevice(InputDeviceTypes.CameraDeviceType, "camera1", i, "Facing Front Camera");
			    	PlatState.mRedBook.Add(device);
			    	PlatState.mRedBook.installDevice(device);
			    }
			    else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
			    {
			    	RedBookDevice device=new RedBookDevice(InputDeviceTypes.CameraDeviceType,"camera0",i,"Facing Back Camera");
			    	PlatState.mRedBook.Add(device);
			    	PlatState.mRedBook.installDevice(device);
			    }
			}
		}
		else
		{
			console.Error("  No camera found !!!");
		}
	}
	public RedBook getRedBookManager(){ return PlatState.mRedBook; }

	public void restartInstance()
	{
		// The same launching intent is reused, so the new activity starts with the original
		// extras.
		Intent intent = PlatState.activity.getIntent();
		PlatState.activity.finish();
		PlatState.activity.startActivity(intent);
	}

	/**
	 * Only logs the exit code; it does not end the process.
	 */
	public void postQuitMessage(int exitCode)
	{
		console.Log("Quit with value : " + exitCode);
	}

	/**
	 * finish asks Android to close the activity, and the exit code is then only logged.
	 */
	public void forceShutdown(int exitCode)
	{
		PlatState.activity.finish();
		postQuitMessage(exitCode);
	}

	public float getRandom(){
		return (float)Math.random();
	}

	public void minimizeWindow()
	{
		PlatState.activity.moveTaskToBack (true);
	}

	/**
	 * Width and height are not used. Only orientation and full-screen flags change. Android
	 * accepts requestWindowFeature only before the activity's content view is set, so the
	 * full-screen branch must run before that.
	 */
	public void setWindowSize(int newWidth,int newHeight,boolean isFullScreen,boolean isLandscape)
		{
		// We cannot resize..


		if(isLandscape)
			PlatState.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			PlatState.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		if(isFullScreen)
		{
			PlatState.activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
			PlatState.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		else
			PlatState.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}


	public void WindowTitle(String WindowTitle)
	{
		PlatState.activity.setTitle(WindowTitle);
	}

	public void closeWindow()
	{
		forceShutdown(0);
	}

	public String getCurrentDirectory(){return PlatState.currentDirectory;}


	/**
	 * Accepts only a path for which isDirectory is true. Otherwise the current directory stays as
	 * it was and the method returns false.
	 */
	public boolean setCurrentDirectory(String dir)
	{
		if(isDirectory(dir)==false)
			return false;

		PlatState.currentDirectory=dir;

		return true;
	}

	public boolean dumpPath(String inPath, Vector<FileInfo> fileVector)
	{
		// The value -1 is passed as the recursion depth to the three-argument overload.
		return dumpPath(inPath, fileVector, -1);
	}

	/**
	 * Holds asset paths in the form assets/dir/file. It is created and filled by
	 * getVolumeInformationList, so isFile needs that to have run first. isFile does an exact,
	 * case-sensitive string match against these entries.
	 */
	private static Vector<String> fileList;
	public boolean isFile(String fileName)
	{
		return fileList.contains(fileName);
	}

	/**
	 * Logs and returns the volume names in insertion order, which after getVolumeInformationList
	 * is AppDir and then assets.
	 */
	public Vector<String> getVolumeNamesList()
	{
	console.Log("VolumeList :");


		Vector<String> nameArr=new Vector<String>(0);

		int i;
		for(i=0;i<PVolumeInformation.size();i++)
		{
				nameArr.addElement(PVolumeInformation.get(i).Name);
				console.Log("  " + PVolumeInformation.get(i).Name);
		}

	   return nameArr;
	}

	/**
	 * A path with no dot is treated as a directory: it is listed and each child is visited in
	 * turn. A directory with no entries, or any name containing a dot, is recorded as a file with
	 * an assets/ prefix. An IOException returns false, and a false result from a child stops the
	 * walk of its parent.
	 */
	private boolean listAssetFiles(String path)
	{
		try {
					if(path.indexOf(".")==-1)
					{
						String [] list;
						list = assetManager.list(path.substring(1));
						if (list.length > 0)
						{
							for (String file : list)
							{
								if (!listAssetFiles(path.substring(1)+"/"+file))
									return false;
							}
						}
						else
						{
							fileList.add("assets/" + path);
						}
					}
					else
					{
						fileList.add("assets/" + path);
					}
				} catch (IOException e)
				{
						return false;
				}

		return true;
	}

	/**
	 * Builds two volumes: a writable AppDir rooted at / and a read-only assets volume. It then
	 * rebuilds the file list from assets.index. For each line of that index, the text after the
	 * first \assets\ marker is kept, prefixed with assets/, and its backslashes are turned into
	 * slashes. For example, build\assets\gfx\logo.png becomes assets/gfx/logo.png.
	 */
	public Vector<VolumeInformation> getVolumeInformationList()
	{
		PVolumeInformation = new Vector<VolumeInformation>(0);

		VolumeInformation lAppDir=new VolumeInformation();

		lAppDir.FileSystem="AppDir";
		lAppDir.Name="AppDir";
		lAppDir.ReadOnly=false;
		lAppDir.RootPath="/";
		PVolumeInformation.addElement(lAppDir);


		VolumeInformation assetsDir=new VolumeInformation();

		assetsDir.FileSystem="assets";
		assetsDir.Name="assets";
		assetsDir.ReadOnly=true;
		assetsDir.RootPath="assets/";
		PVolumeInformation.addElement(assetsDir);

		getVolumeNamesList();

		fileList = new Vector<String>(0);

		assetManager = PlatState.activity.getResources().getAssets();


		try{
			// assets.index lists the packaged asset files, one path per line
			InputStream inst = assetManager.open("assets.index");

			byte [] bbuffer=new byte[inst.available()];

			inst.read(bbuffer);
			inst.close();

			String slist=new String(bbuffer);

			// Only CR LF line breaks split entries, so each line of the index must end that way to
			// become a separate entry.
			String list []=slist.split("\r\n");

			for(String line:list)
			{
	            int ix=line.indexOf("\\assets\\");
				// 8 is the length of the \assets\ marker, so the substring starts right after it.
				line=line.substring(ix+8);

				line="assets/"+line;

				fileList.add(line.replace("\\", "/"));
			}

		}catch(Exception e)
        {
	    }

		return PVolumeInformation;
	}

	/**
	 * Returns true whatever happens after the intent is sent. startActivity throws
	 * ActivityNotFoundException when no app can handle the URI.
	 */
	public boolean openWebBrowser(String Web)
	{
	    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Web));
	    getActivity().startActivity(i);

		return true;
	}


	public void openFolder(String fullPath){}

	    // Operating System Methods
	public void 	sleep(int numMilliseconds){}

	/**
	 * Static, so callers can read the 200 ms pause without an instance.
	 */
	public static int  getBackgroundSleepTime(){return sgBackgroundProcessSleepTime;}
	public void  setMathControlStateKnown(){}
	public void  setMathControlState(int exceptionStatus){}
	public int  getMathControlState(){return 0;}


	   // Alerts
	public void  AlertOK(String windowTitle,String message){}
	/**
	 * Nothing is shown. The OK and Cancel variant and the Retry variant both report false to the
	 * caller.
	 */
	public boolean  AlertOKCancel(String windowTitle,String message){return false;}
	public boolean  AlertRetry(String windowTitle,String message){return false;}
	public void  Error(String errorMessage){}
	public void  Log(String message){}
	public void  Warn(String message){}


	/**
	 * The overload that the two-argument dumpPath forwards to. It returns false and leaves
	 * fileVector unchanged.
	 */
	public boolean  dumpPath(String inPath, Vector<FileInfo> fileVector,int recurseDepth){return false;}

	public boolean  dumpDirectories(final String path,Vector<String> directoryVector,int depth,boolean noBasePath){return false;}
	public boolean  createPath(String source){return false;}

	  //Returns true if the path is a directory

	public boolean  isDirectory(String directory){return false;}

	public int  getFileSize(String filePath){return 0;}

	   // File times

	public boolean  getFileTimes(String filePath, FileTime createTime,FileTime modifiedTime){return false;}

	public boolean  stringToFileTime(String timeString,FileTime time){return false;}

	public String  stripExtension(String source,Vector<String> validExtensions){return "";}


	public  String  getExecutablePath(){return "Not Yet implemented";}

	public  String  getExecutableName(){return "Not Yet implemented";}

	public int  compareModifiedTimes(String filePath1, String filePath2){return 0;}

	public String  fileTimeToString(FileTime time){return "";}

	public int  compareFileTimes(FileTime t1,FileTime t2){return 0;}

	public void  fileToLocalTime(FileTime fileTime,LocalTime localTime){}

	//Deployment on the web
	public void 	setWebDeployment(boolean value){}
	public boolean 	getWebDeployment(){return false;}

	/**
	 * Returns true for any exclusion string, as does checkOtherInstances below.
	 */
	public boolean  excludeOtherInstances(String ExclusionString){return true;}

	public boolean  checkOtherInstances(String ExclusionString)
	{
		return true;
	}

	public boolean  isSubDirectory(String pathA,String pathB){return false;}
	public String  makeFullPathName(String path,String file,int maxLen,String ext){return "Not Yet implemented";}

	public String  makeRelativePathName(String path,String to){return "Not Yet implemented";}
	public String  stripBasePath(String Path){return "Not Yet implemented";}
	public boolean  isFullPath(String Path){return false;}


	public boolean  hasSubDirectory(String Path){return false;}

	/**
	 * Returns 0 whatever buttons or icons are requested, and shows no dialog.
	 */
	public int  messageBox( String pWindowTitle, String pTextMessage, msgBox.MBButtons buttons, msgBox.MBIcons icons){return 0;}
}
