package eu.velravan.playerandroid.Engine.Math;

/**
 * A hull edge: two face indices and two vertex indices, each array of length 2.
 */
public class Edge
{
	int[] face;   ///<  The global index of two faces this edge
	int[] vertex; ///<  The global index of the two vertices that make up this edge in the hull

	Edge()
	{
		face = new int[2];
		vertex = new int[2];
	}

	public Edge(int face0, int face1, int v0, int v1)
	{
		face = new int[2];
		vertex = new int[2];
		face[0] = face0;
		face[1] = face1;
		vertex[0] = v0;
		vertex[1] = v1;
	}
}
