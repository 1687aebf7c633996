/*
 * Loads an image from the application's assets into an Android Bitmap and fills in the GBitmap
 * size fields. load tries the path with each registered extension and then the bare path. The
 * first candidate that console.isFile accepts goes to loadFromAssets, which opens it through the
 * platform AssetManager and hands the stream to read for decoding. AndroidDraw draws the public
 * bmp directly, and deleteImage recycles it.
 */
package eu.velravan.playerandroid.Engine.gfx.GLES;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gfx.GBitmap;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class AndroidBitMap extends GBitmap {

    public Bitmap bmp;
    private String mfileName;

    boolean read(InputStream inputStream) {
        try {
            bmp = BitmapFactory.decodeStream(inputStream);

        } catch(Exception e){
            console.Error("Unable to open Bitmap");
            return false;
        }

        // decodeStream returns null when the data cannot be decoded
        if (bmp == null)
            return false;

        mBytesPerPixel = 24;
        // mWidth takes the row length in bytes from getRowBytes, so mByteSize is that value times
        // the height.
        mWidth = bmp.getRowBytes();
        mHeight = bmp.getHeight();
        mByteSize = mWidth* mHeight;
        mNumMipLevels = 0;


        return (bmp != null);
    }

    boolean write(OutputStream outputStream) {
        return false;
    }

    /**
     * zFileName must have at least 7 characters or substring throws
     * StringIndexOutOfBoundsException; read's result is not passed back, so a failed decode goes
     * unreported here.
     */
    private void loadFromAssets(String zFileName) {
        String assetPath  = zFileName.substring(7); // drop the 7-character path prefix
        InputStream inputStream = null;

        try {

            inputStream = ((platformAndroid)console.mPlatform).assetManager.open(assetPath);

        } catch(Exception e){
            console.Error("Unable to open bitmap : " + zFileName);
            return;
        }


        if(inputStream != null) {
            read(inputStream);
        } else {
            console.Error("Unable to open bitmap : " + zFileName);
            return;
        }


        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }




    /**
     * Returns this once a candidate file exists, whether or not the decode succeeded, and null
     * when none exists. For example, extensions jpg and png make load("ui/logo") try ui/logo.jpg,
     * then ui/logo.png, then ui/logo.
     */
    public AndroidBitMap load(String zFilePath) {
        int i, j;


        // Check known extensions
        for(i = 0; i < sRegistrations.size(); i++){
            Vector rVector = sRegistrations.get(i).extensions;
           for(j =0; j < rVector.size(); j++) {
               mfileName = zFilePath + "." + (String)rVector.get(j);
               if(console.isFile(mfileName)) {


                   loadFromAssets(mfileName);

                   // Only a png extension, matched ignoring case, marks the image as transparent.
                   mHasTransparency = ((String)rVector.get(j)).equalsIgnoreCase("png");

                   return this;
               }
           }
        }

        //Check it as straight up
        mfileName = zFilePath;
        // The bare-path fallback leaves mHasTransparency as it was.
        if(console.isFile(mfileName))
        {
            loadFromAssets(mfileName);
           return this;
        }

        return null;
    }

    @Override
    public void deleteImage() {

        if (bmp == null)
            return;

        // recycle frees the pixel memory, and clearing bmp makes a second deleteImage return
        // early.
        bmp .recycle();
        bmp  = null;
        System.gc();
    }
 }
