/*
 * Plain public data for one light, with no methods. It holds a general description (type,
 * position, direction, colors, radius, cone angles) next to separate ambient, diffuse, specular,
 * spot and attenuation fields. Object fields start null until a caller assigns them.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Math.VectorF;
import eu.velravan.playerandroid.Engine.core.ColorF;

public class GFXLightInfo
{
   /**
    * Compare against the int constants Point, Spot, Vector and Ambient declared below.
    */
   public int     mType;
   public Point3F mPos;
   public VectorF mDirection;
   public ColorF mColor;
   public ColorF mAmbient;
   public float   mRadius;
   public float   mInnerConeAngle;
   public float   mOuterConeAngle;

   // OpenGL needs these separated.
   public ColorF ambient;
   public ColorF diffuse;
   public ColorF specular;
   public Point3F position;
   public VectorF spotDirection;
   public float spotExponent;
   public float spotCutoff;

   public float constantAttenuation;
   public float quadraticAttenuation;
   public float linearAttenuation;

   public static final int LIGHT_STAGE_COUNT = 8;

   public static final int Point    = 0;
   public static final int Spot     = 1;
   public static final int Vector   = 2;
   public static final int Ambient  = 3;
}
