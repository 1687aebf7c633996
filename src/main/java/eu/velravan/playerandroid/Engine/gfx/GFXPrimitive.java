package eu.velravan.playerandroid.Engine.gfx;

/**
 * Describes one draw range. The fields are package-private and start at zero.
 */
public class GFXPrimitive
{
   int type;
   int minIndex;    ///< Vertex indicies
   int startVertex; ///< Vertex indicies
   int numVertices; ///< Number of vertices used
   int startIndex;  ///< Start index in array
   int numPrimitives;  ///< Primitives in total

   GFXPrimitive() {}
}
