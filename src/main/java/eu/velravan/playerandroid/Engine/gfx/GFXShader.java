package eu.velravan.playerandroid.Engine.gfx;

import java.util.Vector;

public class GFXShader 
{

    
   /**
    * Shared by every shader instance, not per shader.
    */
   protected static Vector<GFXShaderMacro> smGlobalMacros = new Vector<GFXShaderMacro>(0);

   /**
    * In this class adding does nothing, and removing always returns false.
    */
   public static void addGlobalMacro(String name, String value) {}
   public static boolean removeGlobalMacro(String name) { return false; }

   /// Returns alignment value for specified shader const type.
   public int getAlignmentValue(GFXShaderConstType constType) { return 0; }


   /// Set to log errors
   static protected boolean smLogErrors;

   /// Set to log warnings
   static protected boolean smLogWarnings;

   protected String       mDescription;
   protected int          mReloadKey;
   GFXVertexFormat   mInstancingFormat;
   protected String   mVertexFile;
   protected String   mPixelFile;
   protected float    mPixVersion;
   protected Vector<GFXShaderMacro>  mMacros;
   protected Vector<GFXShaderConstBuffer> mActiveBuffers;
   
   /// Constructor.
   protected GFXShader() {}

   /// Sets whether shader errors and warnings are logged.
   public static void setLogging(boolean logErrors, boolean logWarnings)
   {
      GFXShader.smLogErrors = logErrors;
      GFXShader.smLogWarnings = logWarnings;
   }

   public boolean init(String  vertFile, String pixFile, float pixVersion, Vector<GFXShaderMacro> macros) {return false;}
   /**
    * Returns a new empty Vector on each call. Nothing is stored in the shader.
    */
   public Vector<GFXShaderConstBuffer> allocConstBuffer() 
   { 
	   return new Vector<GFXShaderConstBuffer>(0); 
   }
 
   /// Return a ShaderConstHandle for the specified m_program parameter.
   public GFXShaderConstHandle getShaderConstHandle(String  name) { return null; }
   
   /// Return the vector of shader constant descriptions
   public Vector<GFXShaderConstDesc> getShaderConstDesc() { return new Vector<GFXShaderConstDesc>(0); }

   public float getPixVersion() { return mPixVersion; }
   
   /// Return a reload key that signifies whether something changed in the shader.
   public int getReloadKey() { return mReloadKey; }

   public String   getVertexShaderFile() { return mVertexFile; }
   public String   getPixelShaderFile() { return mPixelFile; }

   /// Get a short description of the shader for debugging.
   public String describeSelf() { return mDescription; }

   /// This reloads the shader.
   boolean reload() { return false; }
   protected boolean _init() { return false; }
   protected void _updateDesc() {}
   protected void _unlinkBuffer(GFXShaderConstBuffer buffer) {}
   /**
    * A file change triggers reload(), which returns false in this class.
    */
   protected void _onFileChanged( String str ) { reload(); }
   
   public boolean getDisassembly(String outfilePath) { return false; }

}
