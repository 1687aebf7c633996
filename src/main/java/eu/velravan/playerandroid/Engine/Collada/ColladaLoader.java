package eu.velravan.playerandroid.Engine.Collada;

import android.util.Xml;

import eu.velravan.playerandroid.Engine.Shapes.MMesh;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the meshes of a Collada file from the assets. Each geometry's mesh becomes one MMesh,
 * named after the geometry's name attribute (its id when it has none), holding the triangles of all
 * its triangles and polylist elements, with positions and the first texture coordinates. Normals,
 * materials and scene nodes are not read.
 */
public class ColladaLoader {
  public List<MMesh> geoEntries = new ArrayList<>();

  // Each source's floats and accessor stride, and each vertices element's POSITION source, by id.
  private Map<String, float[]> mSources = new HashMap<>();
  private Map<String, Integer> mStrides = new HashMap<>();
  private Map<String, String> mPositions = new HashMap<>();

  // The current mesh's triangle list, 3 floats a vertex and 2 a texture coordinate.
  private List<Float> mVertices = new ArrayList<>();
  private List<Float> mTexCoords = new ArrayList<>();

  // The current triangles or polylist: floats per index, and where the VERTEX and TEXCOORD are.
  private int mInputCount;
  private int mVertexOffset;
  private String mVertexSource;
  private int mTexOffset;
  private String mTexSource;

  /**
   * fileName must start with "assets/". Those seven characters are removed because AssetManager
   * paths are relative to the assets folder.
   */
  public void loadModel(String fileName) throws XmlPullParserException, IOException {
    InputStream in = null;
    try {
      in = ((platformAndroid) console.mPlatform).getActivity().getAssets().open(fileName.substring(7));
      XmlPullParser parser = Xml.newPullParser();
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
      parser.setInput(in, null);
      readModel(parser);
    } finally {
      if (in != null) {
        in.close();
      }
    }
  }

  private void readModel(XmlPullParser parser) throws XmlPullParserException, IOException {
    String meshName = null;
    String sourceId = null;
    String verticesId = null;
    boolean inPrimitive = false;
    int[] vcount = null;

    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
      if (event == XmlPullParser.END_TAG) {
        String name = parser.getName();
        if (name.equals("mesh")) {
          geoEntries.add(new MMesh(meshName, toArray(mVertices), toArray(mTexCoords)));
          mVertices.clear();
          mTexCoords.clear();
        } else if (name.equals("triangles") || name.equals("polylist")) {
          inPrimitive = false;
        }
        continue;
      }
      if (event != XmlPullParser.START_TAG) {
        continue;
      }
      String name = parser.getName();
      if (name.equals("geometry")) {
        meshName = parser.getAttributeValue(null, "name");
        if (meshName == null) {
          meshName = parser.getAttributeValue(null, "id");
        }
      } else if (name.equals("source")) {
        sourceId = parser.getAttributeValue(null, "id");
      } else if (name.equals("float_array")) {
        mSources.put(sourceId, readFloats(parser.nextText()));
      } else if (name.equals("accessor")) {
        // Collada's default stride is 1.
        String stride = parser.getAttributeValue(null, "stride");
        mStrides.put(sourceId, stride == null ? 1 : Integer.parseInt(stride));
      } else if (name.equals("vertices")) {
        verticesId = parser.getAttributeValue(null, "id");
      } else if (name.equals("triangles") || name.equals("polylist")) {
        inPrimitive = true;
        vcount = null;
        mInputCount = 0;
        mVertexSource = null;
        mTexSource = null;
      } else if (name.equals("input")) {
        String semantic = parser.getAttributeValue(null, "semantic");
        String source = parser.getAttributeValue(null, "source").substring(1);
        if (!inPrimitive) {
          if (semantic.equals("POSITION")) {
            mPositions.put(verticesId, source);
          }
        } else {
          int offset = Integer.parseInt(parser.getAttributeValue(null, "offset"));
          mInputCount = Math.max(mInputCount, offset + 1);
          if (semantic.equals("VERTEX")) {
            mVertexOffset = offset;
            mVertexSource = mPositions.get(source);
          } else if (semantic.equals("TEXCOORD") && mTexSource == null) {
            mTexOffset = offset;
            mTexSource = source;
          }
        }
      } else if (name.equals("vcount")) {
        vcount = readInts(parser.nextText());
      } else if (name.equals("p")) {
        readPolygons(readInts(parser.nextText()), vcount);
      }
    }
  }

  /**
   * Without vcount every polygon is a triangle. A polygon of more corners is cut into a fan of
   * triangles around its first corner, keeping its winding.
   */
  private void readPolygons(int[] p, int[] vcount) {
    int numPolygons = vcount == null ? p.length / (mInputCount * 3) : vcount.length;
    int corner = 0;
    for (int i = 0; i < numPolygons; i++) {
      int numCorners = vcount == null ? 3 : vcount[i];
      for (int k = 1; k < numCorners - 1; k++) {
        addCorner(p, corner);
        addCorner(p, corner + k);
        addCorner(p, corner + k + 1);
      }
      corner += numCorners;
    }
  }

  private void addCorner(int[] p, int corner) {
    int index = p[corner * mInputCount + mVertexOffset];
    int stride = mStrides.get(mVertexSource);
    float[] positions = mSources.get(mVertexSource);
    for (int j = 0; j < 3; j++) {
      mVertices.add(positions[index * stride + j]);
    }
    if (mTexSource == null) {
      mTexCoords.add(0.0f);
      mTexCoords.add(0.0f);
      return;
    }
    index = p[corner * mInputCount + mTexOffset];
    stride = mStrides.get(mTexSource);
    float[] texCoords = mSources.get(mTexSource);
    mTexCoords.add(texCoords[index * stride]);
    mTexCoords.add(texCoords[index * stride + 1]);
  }

  private static float[] readFloats(String text) {
    StringTokenizer tokens = new StringTokenizer(text);
    float[] values = new float[tokens.countTokens()];
    for (int i = 0; i < values.length; i++) {
      values[i] = Float.parseFloat(tokens.nextToken());
    }
    return values;
  }

  private static int[] readInts(String text) {
    StringTokenizer tokens = new StringTokenizer(text);
    int[] values = new int[tokens.countTokens()];
    for (int i = 0; i < values.length; i++) {
      values[i] = Integer.parseInt(tokens.nextToken());
    }
    return values;
  }

  private static float[] toArray(List<Float> list) {
    float[] values = new float[list.size()];
    for (int i = 0; i < values.length; i++) {
      values[i] = list.get(i);
    }
    return values;
  }
}
