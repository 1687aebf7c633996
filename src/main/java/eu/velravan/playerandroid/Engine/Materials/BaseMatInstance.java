package eu.velravan.playerandroid.Engine.Materials;

import eu.velravan.playerandroid.Engine.gfx.GFXVertexFormat;
import eu.velravan.playerandroid.Engine.shaderGen.FeatureSet;

public class BaseMatInstance
{
   protected boolean mHasNormalMaps;
   protected boolean mIsValid;

   /**
    * This base version always returns false, so only an override in a subclass can report success.
    */
   public boolean init(FeatureSet features,  GFXVertexFormat vertexFormat )
   {
      // Let the derived classes validate.
      return false;
   }
}
