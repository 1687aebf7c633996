/*
 * Describes a complete render state as plain public fields grouped by stage: depth, alpha test,
 * blending, color write mask, fill mode, stencil, separate alpha blending, culling and one sampler
 * description per texture stage. Callers may write the fields directly or use the setter helpers.
 * The one-argument setter overloads forward to the full overloads with fixed defaults, so those
 * defaults live only in the short overloads.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.core.ColorI;

public class GFXStateBlockDesc {

    /// @name Immediate Mode
    /// @{
    public boolean ffLighting;

    /// @}

    /// @name TextureStageState
    /// @{

    static public final int TEXTURE_STAGE_COUNT = 16;
    public GFXSamplerStateDesc[] samplers;

    /// @}

    //-----------------------------------------------------------------------
    /// @name Misc
    /// @{
    public boolean zEnable;
    public boolean zWriteEnable;
    public GFXCmpFunc zFunc;
    public float zBias;
    public float zSlopeBias;
    public boolean zDefined;
    
    public boolean alphaTestEnable;
    public int alphaTestRef;
    public GFXCmpFunc alphaTestFunc;
    public boolean alphaDefined;

    public boolean blendEnable;
    public GFXBlend blendSrc;
    public GFXBlend blendDest;
    public GFXBlendOp blendOp;
    public boolean blendDefined;

    public boolean colorWriteRed; ///< Enable red channel writes if true.
    public boolean colorWriteGreen; ///< Enable green channel writes if true.
    public boolean colorWriteBlue; ///< Enable blue channel writes if true.
    public boolean colorWriteAlpha; ///< Enable alpha channel writes if true.
    public boolean colorWriteDefined;  ///< Did we explicitly set the color write mask?

    public GFXFillMode fillMode;
    public ColorI textureFactor;

    ///Stencil state
    public boolean stencilEnable;
    public GFXStencilOp stencilFailOp;
    public GFXStencilOp stencilZFailOp;
    public GFXStencilOp stencilPassOp;
    public GFXCmpFunc stencilFunc;
    
    public int stencilRef;
    public int stencilMask;
    public int stencilWriteMask;
    public boolean stencilDefined;

    ///Sep alpha blend
    public boolean separateAlphaBlendEnable;
    public GFXBlend separateAlphaBlendSrc;
    public GFXBlend separateAlphaBlendDest;
    public GFXBlendOp separateAlphaBlendOp;
    public boolean separateAlphaBlendDefined;

    public boolean samplersDefined;
    
    //Cull mode
    public GFXCullMode cullMode;
    public boolean cullDefined;
    
    //Vertex Color
    public boolean vertexColorEnable;
    
    public GFXStateBlockDesc() 
    {
        // Java fills the new array with null, so each stage's GFXSamplerStateDesc must be assigned
        // before its fields are read or written.
        this.samplers = new GFXSamplerStateDesc[TEXTURE_STAGE_COUNT];
    };

    public void addDesc(GFXStateBlockDesc desc)
    {
    	
    };

    public int getHashValue()
    {
    	return 0;
    };

    public void setFillModeWireframe()
    {
    	// Only fillMode changes; unlike the depth, blend, stencil and other groups, fill mode has
    	// no companion Defined flag.
    	fillMode = GFXFillMode.GFXFillWireframe;
    };

    public void setFillModePoint()
    {
    	fillMode = GFXFillMode.GFXFillPoint;
    };

    public void setFillModeSolid()
    {
    	fillMode = GFXFillMode.GFXFillSolid;
    };

    public void setZReadWrite(boolean readEnable)
    {
    	// Depth writes default to enabled, so setZReadWrite(true) asks for both depth testing and
    	// depth writing.
    	setZReadWrite(readEnable, true);
    };

    public void setZReadWrite(boolean readEnable, boolean writeEnable)
    {
    	
    };

    public void setAlphaTest(boolean testEnable)
    {
    	// Defaults to a greater-or-equal comparison against reference value 0.
    	setAlphaTest(testEnable, GFXCmpFunc.GFXCmpGreaterEqual, 0);
    };

    public void setAlphaTest(boolean testEnable, GFXCmpFunc func, int ref)
    {
    	
    };
    
    public void setBlend(boolean blendEnable)
    {
    	// Defaults to classic alpha blending, result = src * srcAlpha + dest * (1 - srcAlpha);
    	// with a source alpha of 0.25 the destination keeps 75% of its weight.
    	setBlend(blendEnable, GFXBlend.GFXBlendSrcAlpha, GFXBlend.GFXBlendInvSrcAlpha, GFXBlendOp.GFXBlendOpAdd);
    };

    public void setBlend(boolean blendEnable, GFXBlend src, GFXBlend dest, GFXBlendOp op)
    {
    	
    };

    public void setColorWrites(boolean red, boolean green, boolean blue, boolean alpha)
    {
    	
    };

    public void setCullMode(GFXCullMode mode)
    {
    	
    };

    public void setSeparateAlphaBlend(boolean separateAlphaBlendEnable)
    {
        // Defaults to One, Zero, Add for the alpha channel, so the written alpha is src * 1 + dest
        // * 0, which is just the source alpha.
        setSeparateAlphaBlend(separateAlphaBlendEnable, GFXBlend.GFXBlendOne, GFXBlend.GFXBlendZero, GFXBlendOp.GFXBlendOpAdd);
    };

    public void setSeparateAlphaBlend(boolean separateAlphaBlendEnable, GFXBlend src, GFXBlend dest, GFXBlendOp op)
    {
    	
    };

    public String describeSelf()
    {
    	return "Description not Available";
    };

}
