package eu.velravan.playerandroid.Engine.gfx;

/**
 * Plain description of one uniform: its name, type and array size.
 */
public class GFXShaderConstDesc
{
   /*
    * GFXShaderConstDesc, this struct describes the relevant info for the named uniform
    */
   public String name;
   public GFXShaderConstType constType;
   public int arraySize;
};
