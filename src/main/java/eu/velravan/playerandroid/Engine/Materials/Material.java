package eu.velravan.playerandroid.Engine.Materials;

import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.core.ColorI;

/**
 * A named material. Constructing one registers it with MaterialManager and keeps the returned
 * index as its ID.
 */
public class Material extends SimObject
{
	/**
	 * These texture indexes stay -1 until activate() resolves the map names through
	 * MaterialManager.addTexture.
	 */
	public int  mDiffuseID=-1;
	public int mSpecularID=-1;

	public String diffuseMap = "";
	public String SpecMap= "";

	public ColorI diffuseColor= new ColorI(255,255,255,255);
	public ColorI ambientColor= new ColorI(255,255,255,255);
	public boolean activeDiffuseColor= false;
	
	private int mMatID;

	/*************************************************************************************************************************************/
	

	public Material(String name) {
			assignName(name);
			// assignName must run first, because addMaterial matches on the name. If a material
			// with the same name already exists (ignoring case), this one gets that material's
			// index and is not added to the group.
			mMatID = MaterialManager.addMaterial(this);
		}


	public int getMaterialID() { return mMatID; }

	public void setDiffuseMap(String map)
	{
		diffuseMap = map;
	}

	public void setSpecularMap(String map)
	{
		SpecMap = map;
	}


	public void setDiffuseColor(ColorI c, boolean act)
	{
		diffuseColor = c;
		activeDiffuseColor = act;
	}
	
	public void setAmbientColor(ColorI c)
	{
		ambientColor = c;
	}

	/**
	 * An empty or unfound map name gives index 0. A name that is already loaded gives back its
	 * existing index.
	 */
	public void activate()
	{
		mDiffuseID=MaterialManager.addTexture(diffuseMap);
		mSpecularID=MaterialManager.addTexture(SpecMap);
	}
	
	public void deactivate()
	{
		
	}

	/************************************************************************************************************************************/
	/*----------------------------------------------------------------------------*/
	/*                       BLEND TYPE                                           */
	/*----------------------------------------------------------------------------*/
	
	public static final int Sin=0;
	public static final int Triangle =1;
	public static final int Square =2;
	public static final int Wave = 4;

	/*----------------------------------------------------------------------------*/
	/*                        TEXCALC                                             */
	/*----------------------------------------------------------------------------*/
	public static final int None =0;
	
	public static final int Scroll =1;
	public static final int Rotate	= 2;
	public static final int Scale =8;
	
	public static final int ToneMap =6;
	public static final int Env =5;
	
	/*----------------------------------------------------------------------------*/
	/*                        TEXCALC                                             */
	/*----------------------------------------------------------------------------*/
	public static final int Standard =1;
	public static final int Lightmap =8;
	public static final int Detail =2;
  	public static final int Bump =3;
    
   	public static final int DetailBump =4;
  	public static final int SGCube =7;
  	public static final int Cube =6;

  	public static final int NumBlendTypes =7;
   
	/**
	 * Values repeat across these groups and within them; NormalizeCube and Sequence are both 16. A
	 * value only has meaning together with its group.
	 */
	public static final int NormalizeCube = 16;
	public static final int TexTarget = 17;
	
	public static final int DynamicLight=14;
	public static final int DynamicLightMask =15;
	public static final int Sequence =16;


	/*----------------------------------------------------------------------------*/
	/*                        EFFECT COLOR FILTER                                 */
	/*----------------------------------------------------------------------------*/
	public static final int Mul	=		1;
	public static final int Add	=  2;
	public static final int Sub	=  4;
	public static final int LerpAlpha =5;
	public static final int AddAlpha   =3;
  
  
  	public static final int Mask =10;
  
  	public static final int Misc =13;
  
	public static final int NoTexture =0;
	public static final int ToneMapTex =9;
	public static final int ReflectBuff=		12;
	public static final int BackBuff  =     11;
   
   	public static final int NUM_EFFECT_COLOR_STAGES =2;

	/************************************************************************/
	/*                  			FLAGS			                            */
	/************************************************************************/

	public static final int MAX_TEX_PER_PASS=8;
	public static final int MAX_STAGES =4;


}
