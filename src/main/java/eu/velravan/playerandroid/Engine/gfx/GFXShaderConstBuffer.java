/*
 * A resource that would receive shader constant values, one set overload per value type. Every set
 * body and getShader are empty in this class, so it stores nothing. It only tracks a lost flag,
 * which the constructor starts at true, and a counter that starts at zero.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.Math.MatrixF;
import eu.velravan.playerandroid.Engine.Math.PlaneF;
import eu.velravan.playerandroid.Engine.Math.Point2F;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Math.Point3I;
import eu.velravan.playerandroid.Engine.Math.Point4F;
import eu.velravan.playerandroid.Engine.core.ColorF;

public class GFXShaderConstBuffer extends GFXResource
{
    protected boolean   mWasLost;
    protected int      mInstPtr;
   
    public GFXShaderConstBuffer() 
    { 
    	// Nothing shown ever clears this flag, so a fresh buffer reports true from wasLost.
    	mWasLost = true; 
    	mInstPtr = 0; 
    }
   
   
    /// Returns the shader this  buffer was created for.
    public GFXShader getShader() { return null; }

    public boolean wasLost() { return mWasLost; }

    ///@name set methods
    ///@{
    ///
    /// Set a data for the given shader const handle.
    public void set(GFXShaderConstHandle handle,float fv) {}
    /**
     * Java chooses the overload from the argument's static type, so 3 selects the int version and
     * 3f selects the float version.
     */
    public void set(GFXShaderConstHandle handle,int fv) {}
    public void set(GFXShaderConstHandle handle,Point2F fv) {}
    public void set(GFXShaderConstHandle handle,Point3F fv) {}
    public void set(GFXShaderConstHandle handle,Point4F fv) {}
    public void set(GFXShaderConstHandle handle,Point2I fv) {}
    public void set(GFXShaderConstHandle handle,Point3I fv) {}
    public void set(GFXShaderConstHandle handle,ColorF fv) {}
    public void set(GFXShaderConstHandle handle, float[] fv) {}
    public void set(GFXShaderConstHandle handle, int[] fv) {}
    public void set(GFXShaderConstHandle handle, Point2F[] fv) {}
    public void set(GFXShaderConstHandle handle, Point2I[] fv) {}
    public void set(GFXShaderConstHandle handle, Point3F[] fv) {}
    public void set(GFXShaderConstHandle handle, Point3I[] fv) {}
    public void set(GFXShaderConstHandle handle, Point4F[] fv) {}
    /**
     * The matrix forms take a GFXShaderConstType such as GFXSCT_Float4x4 to state the matrix
     * shape, and one form also takes an int pos.
     */
    public void set(GFXShaderConstHandle handle, MatrixF mat, GFXShaderConstType matrixType) {}
    public void set(GFXShaderConstHandle handle, MatrixF mat, int pos, GFXShaderConstType matrixType) {}
    public void set(GFXShaderConstHandle handle, PlaneF mat) {}
    ///@}
     
}
