package eu.velravan.playerandroid.Engine.Shapes;

import eu.velravan.playerandroid.Engine.Math.Point3F;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One mesh of a Collada file as a plain triangle list: 3 floats (x,y,z) and 2 floats (s,t) a
 * vertex, in direct native-order buffers. The material id is 0 (NoMaterial) until one is set.
 */
public class MMesh {
  public String mMeshName;
  private int mMaterialId = 0;
  private int mNumVertex;
  private FloatBuffer mVertices;
  private FloatBuffer mTexCoords;
  private Point3F mCenter = new Point3F();
  private float mRadius = 0.0f;

  public MMesh(String name, float[] vertices, float[] texCoords) {
    mMeshName = name;
    mNumVertex = vertices.length / 3;
    mVertices = toBuffer(vertices);
    mTexCoords = toBuffer(texCoords);

    // The center is the middle of the bounding box; the radius is the largest distance from it to
    // a vertex. With no vertex, both stay 0.
    float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
    float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
    for (int i = 0; i < vertices.length; i++) {
      min[i % 3] = Math.min(min[i % 3], vertices[i]);
      max[i % 3] = Math.max(max[i % 3], vertices[i]);
    }
    if (mNumVertex > 0) {
      mCenter = new Point3F((min[0] + max[0]) / 2, (min[1] + max[1]) / 2, (min[2] + max[2]) / 2);
    }
    for (int i = 0; i < mNumVertex; i++) {
      float dx = vertices[i * 3] - mCenter.x;
      float dy = vertices[i * 3 + 1] - mCenter.y;
      float dz = vertices[i * 3 + 2] - mCenter.z;
      mRadius = Math.max(mRadius, (float) Math.sqrt(dx * dx + dy * dy + dz * dz));
    }
  }

  static FloatBuffer toBuffer(float[] data) {
    FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    buffer.put(data);
    buffer.position(0);
    return buffer;
  }

  public int getMaterialId() {
    return mMaterialId;
  }

  public void setMaterialId(int materialId) {
    mMaterialId = materialId;
  }

  public int getNumObjectVertex() {
    return mNumVertex;
  }

  public FloatBuffer getVertices() {
    return mVertices;
  }

  public FloatBuffer getTexCoords() {
    return mTexCoords;
  }

  public Point3F getMeshCenter() {
    return mCenter;
  }

  public float getMeshRadius() {
    return mRadius;
  }
}
