/*
 * String names for vertex attribute semantics; each value spells its constant's own name, so
 * compare them with equals.
 */
package eu.velravan.playerandroid.Engine.gfx;

public class GFXSemantic
{
   public static final String BINORMAL = "BINORMAL";
   public static final String COLOR = "COLOR";
   public static final String NORMAL = "NORMAL";
   public static final String POSITION = "POSITION";
   public static final String TANGENT = "TANGENT";
   public static final String TANGENTW = "TANGENTW";
   public static final String TEXCOORD = "TEXCOORD";
}
