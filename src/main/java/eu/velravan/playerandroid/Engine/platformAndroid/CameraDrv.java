/*
 * Shows a live camera preview in a SurfaceView added to the activity layout and analyses each
 * preview frame for bright regions. open allocates the output bitmap, opens the front or back
 * camera and attaches the view. The surface callbacks then start the preview, and refreshCamera
 * picks the preview size and records it in prevSize. onPreviewFrame downsamples the luminance,
 * paints a colour-coded classification into mBitmap and publishes corner extents in the public m/M
 * fields. renderControl scales that bitmap onto the engine's draw canvas, and close stops,
 * releases the camera and detaches the view.
 */
package eu.velravan.playerandroid.Engine.platformAndroid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GBitmap;
import eu.velravan.playerandroid.Engine.gfx.GFXTexHandle;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureObject;
import eu.velravan.playerandroid.Engine.gfx.GLES.AndroidDraw;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.R;

import java.util.List;

public class CameraDrv extends SurfaceView  implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera mCamera;
    private SurfaceHolder mHolder;
    private Camera.PictureCallback mPicture;
    private Bitmap mBitmap;
    private GFXTextureObject mCameraTexture;
    private LinearLayout cameraPreview;
    private GBitmap  mCameraBitmap;
    private Camera.Size prevSize;
    private boolean cameraFront=false;
    private int mTrack=0;
    Paint mPaint=new Paint();

    /**
     * onPreviewFrame publishes these in full preview-resolution pixels. mxl..Mxl is the x span and
     * myl..Myl the y span recorded for pixels with strong negative sx and sy respectively; the r
     * fields below do the same for strong positive values.
     */
    public int mxl;
    public int Mxl;
    public int myl;
    public int Myl;

    public int mxr;
    public int Mxr;
    /**
     * 9999 and 0 are the same nothing-found sentinels that onPreviewFrame uses for its minima and
     * maxima.
     */
    public int myr = 9999;
    public int Myr = 0;

    /**
     * Downsampling step: onPreviewFrame keeps one sample per 4x4 block, so a 640x480 preview
     * yields a 160x120 luminance grid.
     */
    private int iPrecision=4;

    private int mCameraIdx;
    /**
     * Index 1 selects the front camera and any other index the back camera. The view registers
     * itself for its own surface callbacks, which start the preview and release the camera.
     */
    public CameraDrv(int idx)
    {
        super(((platformAndroid)console.mPlatform).getContext());
        mCameraIdx=idx;
        mHolder=getHolder();
        mHolder.addCallback(this);
        if(idx==1)cameraFront=true;
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mCameraTexture=new GFXTexHandle();
        mPaint.setStyle(Paint.Style.FILL);

    }
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Only a camera opened beforehand is attached; once surfaceDestroyed has released it,
            // this does nothing until openCamera runs again.
            if(mCamera!=null)
            {
                mCamera.setPreviewDisplay(holder);
                mCamera.setPreviewCallback(this);
                mCamera.startPreview();
            }
        }
        catch (Exception e){
            console.Error("Error setting camera preview: " + e.getMessage());       }
    }

    public boolean play(int iTrack)
    {
        // Fails while no camera is open, so a track is only recorded for a live camera; stop sets
        // it to -1 regardless.
        if(mCamera==null)return false;
        mTrack=iTrack;
        return true;
    }
    public boolean stop()
    {
        mTrack=-1;
        return true;
    }
    public void open()
    {
        Point2I Res=console.getResolution();
        // The bitmap is sized to the engine resolution, but onPreviewFrame writes only its
        // top-left area of a quarter of the preview size, so that resolution must be at least that
        // large in each direction.
        mBitmap= Bitmap.createBitmap(Res.x, Res.y, Bitmap.Config.ARGB_8888);
        Activity activity=((platformAndroid)console.mPlatform).getActivity();

        // The camera is opened before the view joins the layout, so surfaceCreated, which fires
        // once the view's surface exists, finds mCamera set.
        openCamera();
        cameraPreview = (LinearLayout) activity.findViewById(R.id.activity_main);
        cameraPreview.addView(this);
    }
    public void close()
    {
        stop();
        closeCamera();
        if(cameraPreview!=null)
            cameraPreview.removeView(this);
    }

    public void closeCamera() {
        if(mCamera==null)
            return;
        mCamera.release();
        // Clearing the field makes repeated calls, such as close after surfaceDestroyed, return
        // early.
        mCamera=null;
    }
    public void openCamera() {

        // If no camera faces the wanted way, mCamera is left unchanged.
        if(cameraFront) {
            int cameraId = findFrontFacingCamera();
            if (cameraId >= 0) {
                mCamera = Camera.open(cameraId);
            }
        }
        else {
            int cameraId = findBackFacingCamera();
            if (cameraId >= 0) {
                mCamera = Camera.open(cameraId);
            }
        }
    }
    private int findFrontFacingCamera() {
        // Stays -1 when no front-facing camera exists; otherwise the loop stops at the first
        // match.
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                cameraFront = true;
                break;
            }
        }
        return cameraId;
    }
    private int findBackFacingCamera() {
        int cameraId = -1;
        //Search for the back facing camera
        //get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        //for every camera check
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                cameraFront = false;
                break;
            }
        }
        return cameraId;
    }

    public void refreshCamera(Camera camera) {
        // Without a surface there is nothing to preview into, so the camera is left untouched.
        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        // stop preview before making changes
        try {
            mCamera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
        }
        // set preview size and make any resize, rotate or
        // reformatting changes here
        // start preview with new settings
        setCamera(camera);
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.set("orientation", "landscape");
            parameters.set("rotation", 90);
            parameters.setRotation(90);

            List<Camera.Size> list = parameters.getSupportedPreviewSizes();
            // Ties keep the earlier size. For a 1280x720 view, 1920x1080 scores 1000, 1280x960
            // scores 240 and 640x480 scores 880, so 1280x960 wins.
            Camera.Size best=list.get(0);
            for(int i=0; i<list.size();i++)
            {
                Camera.Size size=list.get(i);
                console.Log(""+size.width+"x"+size.height);
                if(Math.abs(size.width-getWidth())+Math.abs(size.height-getHeight())<Math.abs(best.width-getWidth())+Math.abs(best.height-getHeight()))
                    best=size;
            }
            // The preview size is the supported size nearest the view size.
            parameters.setPreviewSize(best.width, best.height);

            mCamera.setParameters(parameters);

            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
            // Read back after setParameters, prevSize is the frame size that onPreviewFrame and
            // renderControl rely on.
            prevSize=parameters.getPreviewSize();

        } catch (Exception e){
            // Any failure here, including having no open camera, is logged and leaves prevSize as
            // it was.
            console.Error("Error starting camera preview: " + e.getMessage());
        }
    }
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

        refreshCamera(mCamera);

    }
    public void setCamera(Camera c)
    {
        mCamera=c;
    }
    private void reInitBitmap()
    {

    }
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    public void renderControl()
    {
        // Needs prevSize from a successful refreshCamera.
        int w=prevSize.width;
        int h=prevSize.height;
        int cw=w/iPrecision;
        int ch=h/iPrecision;
        AndroidDraw drawutil = (AndroidDraw) GLESDevice.GFX.getDrawUtil();
        // Stretches the top-left cw x ch classification written by onPreviewFrame back to preview
        // size, for example 160x120 up to 640x480.
        drawutil.getCanvas().drawBitmap(mBitmap,new Rect(0,0,cw,ch),new Rect(0,0,w,h),mPaint);
    }
    public Bitmap getBitmap()
    {
        return mBitmap;
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        console.Log("onPreviewFrame");
        // A zero height would give an empty grid, so the frame is skipped.
        if(prevSize.height==0)return;
        int w=prevSize.width;
        int h=prevSize.height;

        // Samples within 32 of the brightest one count as bright.
        int mEdgeDetectEpsilon=32;
        int cw=w/iPrecision;
        int ch=h/iPrecision;
        int[] lum=new int[(cw+1)*(cw+1)];

        Point2I median=new Point2I();Point2I medianH=new Point2I();Point2I dr=new Point2I();Point2I dl=new Point2I();int maxLum=0;

        // Downsample the luminance plane and track its maximum
        for (int y = 0; y < ch; y++)
        {
            // Only the first w*h bytes are read as a luminance plane, which matches the NV21
            // preview default where Y comes first; grid row y starts at full row y*4.
            int offset=y*iPrecision*w;
            for (int x = 0; x < cw; x++)
            {
                // Point-samples one byte per 4x4 block and removes the video-range black level of
                // 16. For example, grid (10,5) on a 640-wide frame reads data[40+12800].
                int pix = (data[x*iPrecision+offset]&(0xff) )-16;
                if (maxLum < pix)
                    maxLum = pix;
                lum[y*(cw)+x]=pix;
            }
        }

        // For a maxLum of 200 the threshold is 168.
        int brightThreshold=maxLum-mEdgeDetectEpsilon;
        int xl=9999,yl=9999;int Xl=0,Yl=0;
        int xr=9999,yr=9999;int Xr=0,Yr=0;
        int xu=9999,yu=9999;int Xu=0,Yu=0;
        int xd=9999,yd=9999;int Xd=0,Yd=0;

        // Skips the one-sample border so every 3x3 neighbourhood lies inside the grid.
        for (int y = 1; y < ch-1; y++)
        {
            for (int x = 1; x < cw-1; x++)
            {
                int sx = 0;
                int sy = 0;
                // Dark samples become half-transparent red shaded by their luminance.
                if (lum[x+y*cw]<brightThreshold)
                    mBitmap.setPixel(x,y,Color.argb(128,lum[x+y*cw],0,0));
                else
                {
                    // Sobel-like gradient over the bright neighbours: sx horizontal, sy vertical
                    if (lum[(x-1)+(y-1)*cw] >= brightThreshold)
                    {
                        sx-=1;sy+=1;
                    }
                    if (lum[(x  )+(y-1)*cw] >= brightThreshold)
                    {
                        sx+=0;sy+=2;
                    }
                    if (lum[(x+1)+(y-1)*cw] >= brightThreshold)
                    {
                        sx+=1;sy+=1;
                    }
                    if (lum[(x-1)+(y+1)*cw] >= brightThreshold)
                    {
                        sx-=1;sy-=1;
                    }
                    if (lum[(x  )+(y+1)*cw] >= brightThreshold)
                    {
                        sx+=0;sy-=2;
                    }
                    if (lum[(x+1)+(y+1)*cw] >= brightThreshold)
                    {
                        sx+=1;sy-=1;
                    }
                    if (lum[(x+1)+y*cw] >= brightThreshold)
                    {
                        sx+=2;sy-=0;
                    }
                    if (lum[(x-1)+y*cw] >= brightThreshold)
                    {
                        sx-=2;sy-=0;
                    }
                    // A zero on either axis means the bright neighbours balance along it, as
                    // inside a bright area or along a straight edge, so only corner-like pixels go
                    // on. For example, with the top, top-right and right neighbours bright,
                    // sx=1+2=3 and sy=2+1=3.
                    if (sx == 0 || sy == 0)
                    {
                        mBitmap.setPixel(x,y,Color.argb(64,0,lum[x+y*cw],0));
                    }
                    else
                    {
                        // sx and sy range from -4 to 4, so red and blue stay within 126..254.
                        int red=190+(16*sx);
                        int blue=190+(16*sy);
                        mBitmap.setPixel(x,y,Color.argb(255,red,0,blue));
                        // Extents are kept in full-resolution pixels: sx at or below -3 feeds
                        // xl/Xl, sx at or above 3 feeds xr/Xr, and sy likewise feeds yl/Yl and
                        // yr/Yr.
                        if(sx<=-3)xl=Math.min(x*iPrecision,xl);
                        if(sx<=-3)Xl=Math.max(x*iPrecision,Xl);
                        if(sx>=3)xr=Math.min(x*iPrecision,xr);
                        if(sx>=3)Xr=Math.max(x*iPrecision,Xr);
                        if(sy<=-3)yl=Math.min(y*iPrecision,yl);
                        if(sy<=-3)Yl=Math.max(y*iPrecision,Yl);
                        if(sy>=3)yr=Math.min(y*iPrecision,yr);
                        if(sy>=3)Yr=Math.max(y*iPrecision,Yr);
                    }
                }
            }
        }

        // Publishes only when all four groups saw at least one pixel; the 9999 sentinel works only
        // while scaled coordinates stay below it.
        if(xl!=9999&&xr!=9999&&yl!=9999&&yr!=9999)
        {
            if(Xl!=0&&Xr!=0&&Yl!=0&&Yr!=0)
            {

                if(yr>Yr)
                {
                    mxl=Xl;Mxl=xl;
                    mxr=Xr;Mxr=xr;
                    myl=Yl;Myl=yl;
                    myr=Yr;Myr=yr;
                    console.Log("CAS 1 : "+mxl+","+myl+" - "+Mxl+","+Myl+" - "+mxr+","+myr+" - "+Mxr+","+Myr);
                }
                else
                {
                    // Each minimum goes to the lowercase m field and each maximum to the capital M
                    // field.
                    mxl=xl;Mxl=Xl;
                    mxr=xr;Mxr=Xr;
                    myl=yl;Myl=Yl;
                    myr=yr;Myr=Yr;
                    console.Log("CAS 2 : "+mxl+","+myl+" - "+Mxl+","+Myl+" - "+mxr+","+myr+" - "+Mxr+","+Myr);
                }

            }
            else console.Log("Bad lum 0");

        }
        else console.Log("Bad lum 9999");


    }
}
