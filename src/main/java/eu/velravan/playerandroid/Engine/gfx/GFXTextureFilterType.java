package eu.velravan.playerandroid.Engine.gfx;

   /// The builtin mipmap filter algorithms.
   ///
   /// Mipmap filter algorithms are used to reduce many texels into one with medthods like 
   /// linear, anisotropic, quad, etc.  
   public class GFXTextureFilterType
   {
      //-----------------------------------------------------------
      public static int GFXTextureFilter_FIRST = 0;
      /**
       * None shares the value 0 with _FIRST. Valid filters run from 0 to 5. These fields are
       * static but not final, so any code can reassign them.
       */
      public static int GFXTextureFilterNone = 0;
      public static int GFXTextureFilterPoint = 1; ///< Standard tex reduction.
      public static int GFXTextureFilterLinear = 2;  ///< Bilinear interpolation.
      public static int GFXTextureFilterAnisotropic = 3; ///< EWA filtering.
      public static int GFXTextureFilterPyramidalQuad = 4;
      public static int GFXTextureFilterGaussianQuad = 5; ///< A filtering method based on the Gaussian filter.
      public static int GFXTextureFilter_COUNT = 6; 
   };
