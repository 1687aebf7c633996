package eu.velravan.playerandroid.Engine.gfx;

import java.util.Vector;

public class GFXShaderMacro
{
   public  String  name;
   public  String  value;

   public GFXShaderMacro(){}
   /**
    * Copies the name and value references. Strings are immutable, so they are not shared for
    * change.
    */
   public GFXShaderMacro(GFXShaderMacro object )
   {
	   name = object.name;
	   value = object.value;
   }
   public GFXShaderMacro(String macroName, String macroValue)
   {
	   name = macroName;
	   value = macroValue;
   }
   /// Returns a single string of macros, suitable for pumping into the shader compiler.
   ///
   /// Example: "ADDITIVE_BLEND;SOFTPARTICLE_BLEND;"
   public static String stringize( Vector<GFXShaderMacro> macros )
   {
	   int size = macros.size();

	   GFXShaderMacro outMacro;
	   String outString = "";

      // Append each macro to the macro string
      // and add delimeters.
      for ( int i=0; i < size; i++ )
      {
    	   outMacro = macros.get(i);
    	   outString += outMacro.name;
    	   if(!outMacro.value.isEmpty() )
    		   outString += "+" + outMacro.value;

    	   outString += ";";
      }
      return outString;
   }
}
