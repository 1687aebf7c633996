package eu.velravan.playerandroid.Engine.gfx;

public enum GFXFillMode
{
   GFXFill_FIRST,
   GFXFillPoint,       ///< Draw vertices as points
   GFXFillWireframe,   ///< Draw lines for each triangle
   GFXFillSolid,       ///< Draw filled triangles
   /**
    * Sentinel: the real modes lie strictly between GFXFill_FIRST and GFXFill_COUNT, so any valid
    * mode has ordinal 1 to 3.
    */
   GFXFill_COUNT       ///< For validation use
}
