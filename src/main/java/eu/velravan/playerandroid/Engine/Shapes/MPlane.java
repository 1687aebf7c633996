package eu.velravan.playerandroid.Engine.Shapes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * The ground cursor: a textured unit quad in the XY plane, centred on the origin and facing +Z,
 * drawn as two triangles from 6 unsigned short indices.
 */
public class MPlane {
  private static final float[] VERTICES = {
      -0.5f, -0.5f, 0.0f,
      0.5f, -0.5f, 0.0f,
      0.5f, 0.5f, 0.0f,
      -0.5f, 0.5f, 0.0f};
  private static final float[] TEXCOORDS = {
      0.0f, 0.0f,
      1.0f, 0.0f,
      1.0f, 1.0f,
      0.0f, 1.0f};
  private static final short[] INDICES = {0, 1, 2, 0, 2, 3};

  private FloatBuffer mVertices;
  private FloatBuffer mTexCoords;
  private ShortBuffer mIndices;

  public MPlane() {
    mVertices = MMesh.toBuffer(VERTICES);
    mTexCoords = MMesh.toBuffer(TEXCOORDS);
    mIndices = ByteBuffer.allocateDirect(INDICES.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    mIndices.put(INDICES);
    mIndices.position(0);
  }

  public FloatBuffer getVertices() {
    return mVertices;
  }

  public FloatBuffer getTexCoords() {
    return mTexCoords;
  }

  public ShortBuffer getIndices() {
    return mIndices;
  }
}
