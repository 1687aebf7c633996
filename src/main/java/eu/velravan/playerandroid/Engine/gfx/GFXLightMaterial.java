/*
 * Plain public color and shininess data for a surface; its colors start null.
 */
package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.core.ColorF;

public class GFXLightMaterial
{
   public ColorF ambient;
   public ColorF diffuse;
   public ColorF specular;
   public ColorF emissive;
   public float  shininess;
}
