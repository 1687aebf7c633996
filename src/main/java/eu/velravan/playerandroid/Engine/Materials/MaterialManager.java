package eu.velravan.playerandroid.Engine.Materials;

import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.console;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * All state is static. Textures and their names are appended to mTextures and mMatNames together.
 * Materials live in the console's "MaterialGroup".
 */
public  class MaterialManager {

	
	private static boolean mDirty =true;
	private static Vector<Texture> mTextures;
	private static List mMatNames = new ArrayList();
	
 /**
  * This constructor must run before any static call, because it creates mTextures. It also
  * preloads the default textures, so index 0 is NoMaterial when that file exists.
  */
 public MaterialManager()
 {
	 mTextures = new Vector<Texture>(0);
	 addTexture("assets/core/NoMaterial");
	 addTexture("assets/gui/ground_cursor");
	 
 }
	
 /**
  * Returns 0 for an empty name or a file that can't be found, which aliases the first texture.
  */
 public  static int addTexture(String name)
 {
	 if(name.equals(""))return 0;
	 int ID= mTextures.size();
	 for(int m=0;m<ID;m++)  //ALready exists ? 
		{
		 // Stored names end in a four-character extension, which is dropped before comparing,
		 // ignoring case. For example, "assets/x.png" matches "assets/x".
		 if(mTextures.get(m).mTextureName.substring(0,mTextures.get(m).mTextureName.length()-4).equalsIgnoreCase(name)) 
			{
				return m;
			} 
		}
		
	 
	 // .png is tried before .jpg, so the PNG is used when both exist.
	 if(console.isFile(name+".png"))
	 { 
        mMatNames.add(name);	
		mTextures.add(Texture.loadTextureFromApk(name+".png"));
	 }
	 else
	 if(console.isFile(name+".jpg")) 
	 { 
		 mMatNames.add(name);	
			mTextures.add(Texture.loadTextureFromApk(name+".jpg"));
	 }
	 else
	 {
		 console.Error("Unable to find : "+name);
		 return 0;
	 }
		
	 
	 return ID;
 }
 
 public static Material getMaterialByID(int id)
 {
	 if(id<0)return null;
	SimGroup g= ((SimGroup)(console.getByName("MaterialGroup")));
	// Ids that are negative or past the group size return null.
	if(id>=g.getCount())return null;
	 return ((Material)(  g.getObject(id)));
	
	  
 }
 
 public static Material getMaterialByName(String name)
 {
	 SimGroup g= (SimGroup)(console.getByName("MaterialGroup"));
	 int count=    g.getCount();         // how many objects have we stored
	   for(int i=0; i < count; i++)
	      if(  g.getObject(i).getName().equalsIgnoreCase(name))
			  	return   ((Material)(g.getObject(i)));
	
	 
		 // An unknown name falls back to the group's first material rather than null.
		 return ((Material)(g.getObject(0)));
	 
	 
 }
 
 /**
  * A duplicate name is not added; its existing index is returned with a warning. Otherwise the
  * count before the add is returned.
  */
 public static int addMaterial(Material mat)
 {
	 SimGroup g= (SimGroup)(console.getByName("MaterialGroup"));
	 int count=    g.getCount();         // how many objects have we stored
	   for(int i=0; i < count; i++)
	     if(  g.getObject(i).getName().equalsIgnoreCase(mat.getName())  )
		 {
			 console.Warn("Material "+mat.getName()+" already defined.");
			 return i;
		 }
		
	   g.addObject(mat);
		return count;
	 
 }
 
 public static void clear()
 {
 
	 while(mTextures.size()>0)
	 {
		Texture.freeMemory(mTextures.get(0));
		mTextures.remove(0);
		
	 }
	 mMatNames.clear();
	 
	 addTexture("assets/core/NoMaterial");
	 addTexture("assets/gui/ground_cursor");
	 
	 
		
	  
 }
 
 
 public static String getMaterialName(int ID)
 {
	 if(ID>=mMatNames.size())return "NoMaterial";
	return (String)mMatNames.get(ID);
	 
	 
 }
 
 public static Texture getTextureByName(String mattext)
 {
	
	 for(int a=0;a<mMatNames.size();a++)
		{
			if(((String)(mMatNames.get(a))).equalsIgnoreCase(mattext))
			 return mTextures.get(a);
		}
	 
	 
	 // An unknown name falls back to texture 0.
	 return mTextures.get(0);
}

public static boolean isDirty() {
	return mDirty;
}

public static void setDirty(boolean dirty) {
	MaterialManager.mDirty=dirty;
}

public static Vector<Texture> getTextures() {
	return mTextures;
}
}
