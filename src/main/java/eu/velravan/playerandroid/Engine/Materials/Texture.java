package eu.velravan.playerandroid.Engine.Materials;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Texture  {
	
	public int[] mTextureID = new int[1];
	public int mWidth;
	public int mHeight;
	public int mChannels;
	public ByteBuffer mData;
	public  boolean mSuccess=false;
	public String mTextureName="";
	
	
	
	/**
	 * textureName must start with "assets/". Those seven characters are removed because
	 * AssetManager paths are relative to the assets folder. Returns null on an IOException.
	 */
	public static Texture loadTextureFromApk(String textureName) {
		AssetManager assetManager = ((platformAndroid)console.mPlatform).getActivity().getAssets();
		
		// strip the leading "assets/" prefix
		 String newName=textureName.substring(7);	
		  console.Log("LoadTexture :"+newName);
			
		InputStream str=null;
	    try
	    {
	    	str= assetManager.open(newName,AssetManager.ACCESS_BUFFER);
	        Bitmap img = BitmapFactory.decodeStream(new BufferedInputStream(str));
	       
	        // getPixels fills packed ARGB ints row by row, starting with the top row.
	        int pixels[]=new int[  img.getWidth()*img.getHeight()];
	        img.getPixels(pixels, 0, img.getWidth(),0 ,0, img.getWidth(), img.getHeight());
	            
	    	Texture retval= Texture.loadTextureFromIntBuffer( pixels, img.getWidth(),img.getHeight());
		    retval.mTextureName = textureName;
		    return retval;
	    	
	        
	       
	    } catch (IOException e) {
	        console.Error("Failed to load texture '"+newName+"' from APK");
	        console.Error( e.getMessage());
	        return null;
	    }
	    
	}

	public static Texture loadTextureFromIntBuffer(int[] intbuff,int w, int h)
	{
	
		// ARGB ints to RGBA bytes
		byte bytebuff[] = new byte[w*h*4];
		// Each ARGB int becomes four bytes in R, G, B, A order; for example, 0x80FF0000 gives FF
		// 00 00 80.
		for(int x= 0; x < w*h; x++)
		{			
					   bytebuff[x * 4 + 0] = (byte)(intbuff[x] >>> 16);
					   bytebuff[x * 4 + 1] = (byte)(intbuff[x] >>> 8); 
					   bytebuff[x * 4 + 2] = (byte)(intbuff[x]); 
					   bytebuff[x * 4 + 3] = (byte)(intbuff[x] >>> 24);  
			
		}
		
		Texture t = new Texture(); 		
		
		t.mWidth = w;
		t.mHeight = h;
		t.mChannels = 4; //4 RGBA
		
		
		
					try
					{
					// A direct buffer lets native code read the pixels without a copy.
					t.mData= ByteBuffer.allocateDirect(bytebuff.length).order(ByteOrder.nativeOrder());
					 
					}
					catch(Exception ex)
					{
						console.Error("Failed to load texture from buffer : "+t.mWidth+"x"+t.mHeight );
						
						return null;
					}
					// copy rows bottom-up to flip the image vertically
					int step = t.mWidth * t.mChannels;
					// Output row i takes source row h-1-i, so the bottom image row is stored
					// first. For example, with w=1 and h=2, bytes 4..7 go first.
					for(int i = 0; i < t.mHeight; i++)
					{		
					   t.mData.put(bytebuff, (t.mHeight - 1 - i) * step, step);
					}
					((Buffer) t.mData).rewind();	
		
	    t.mSuccess=true;
		return t;
		
	}
	
	public static void freeMemory(Texture t)
	{
	
	}
	


}
