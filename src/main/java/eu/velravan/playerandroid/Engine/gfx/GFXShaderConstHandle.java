package eu.velravan.playerandroid.Engine.gfx;

public class GFXShaderConstHandle
{
    /**
     * Stays false unless a subclass sets it. Check isValid() before using the handle.
     */
    protected boolean mValid = false;


    public boolean isValid() { return mValid; }

    /// Returns the shader constant name, or an empty string
    /// if the constant could not be mapped.
    public String getName() {return "";}

    /// Returns the type of this constant.
    public GFXShaderConstType getType() {return null;}

    /// Returns the size of the constant array, 0 for non-arrays.
    public int getArraySize() {return 0;}
  
    /**
     * -1 means no sampler register is bound.
     */
    public int getSamplerRegister() { return -1; }	

}
