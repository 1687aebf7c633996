/*
 * Horizontal scroller of product photos. Callers queue image paths with add; the first show builds
 * one bitmap control per path, laid side by side, and later calls only scroll back to the left.
 * clear removes the built controls and the queued paths, so the next show rebuilds from newly
 * added ones.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.gui.controls.GuiBitmapCtrl;
import eu.velravan.playerandroid.Engine.gui.controls.GuiScrollCtrl;

import java.util.Vector;

public class ScrollPhotoDescription extends GuiScrollCtrl 
{
	
	public Vector<String> mImages;
		
		
		
		public ScrollPhotoDescription() 
		{	  
			this.sens = Sens.HORIZONTAL;
			  
			this.setProfile("ScrollOffWhiteProfile");
	    		
			this.setPosition(0,100);
			this.setSizing(horizResizeRelative, vertResizeRelative);
			this.setExtent(main.WIDTH_SCREEN-106, main.HEIGHT_SCREEN-100);
			this.setVisible(false);
				
			
			mImages = new Vector<String>();
		}	
		


		
		public void add(String name)
		{ 
				mImages.add(name); 
		}
		
		public void clear()
		{
			// Always removes index 0 until none remain, because each removal shifts the remaining
			// children down.
			while(this.getCount()!=0)
			{
				removeObject(this.getObject(0));
			}
			
			
			mImages.clear();
		}
		

		
		public void show()
		{
			this.setVisible(true);
			
			// les photos sont deja chargees
			if(this.getCount()!=0)
			{
				this.goLeft();
				return;
			}
			
			
			int thex = 0;
			GuiBitmapCtrl bitmap;
			
			for(int i=0;i<mImages.size();i++)
			{
				bitmap = new GuiBitmapCtrl();
	        	 
	        	bitmap.setBitmap(mImages.get(i));
	        	bitmap.setProfile("TransparentProfile");
	             
	        	//on la resized pour avoir la bonne taille
	        	int h = console.getCanvas().getExtent().y - ((ToolBar)(console.getByName("ToolBar"))).getExtent().y;
	        	// Width keeps a 1000:650 ratio to the height left under the toolbar. For example,
	        	// h = 650 gives a width of 1000, and the next x becomes 1003, because thex +=
	        	// 1000*1.003 truncates the result to int.
	        	bitmap.setExtent( ( h *1000 )/650,h );
	        	 
	        	 
	        	//on la met a la bonne position
	        	bitmap.setPosition(thex,0);
	        	 
	        	 
	        	//on l'ajoute
	        	addObject(bitmap);
	        	 
	        	//on decalle l'abscisse
	        	thex +=bitmap.getExtent().x*1.003;
				
			}
			
			this.setVisible(true);
		}
		
		
		public void hide()
		{
			this.setVisible(false);
		}
		
		
}
