/*
 * Int codes for primitive topologies, counted from GFXPT_FIRST. GFXPT_COUNT is one past the last,
 * so valid codes are 0 through 5.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXPrimitiveType
{
   public static final int GFXPT_FIRST     = 0;
   public static final int GFXPointList    = GFXPT_FIRST + 0;
   public static final int GFXLineList     = GFXPT_FIRST + 1;
   public static final int GFXLineStrip    = GFXPT_FIRST + 2;
   public static final int GFXTriangleList = GFXPT_FIRST + 3;
   public static final int GFXTriangleStrip= GFXPT_FIRST + 4;
   public static final int GFXTriangleFan  = GFXPT_FIRST + 5;
   public static final int GFXPT_COUNT     = GFXPT_FIRST + 6;
}
