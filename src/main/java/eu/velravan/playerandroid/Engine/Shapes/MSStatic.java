/*
 * Loads a Collada model into a list of meshes, keeps a bounding radius and an approximate center,
 * and draws the meshes with OpenGL ES through GLDraw. setShapeFile turns rendering off while it
 * rebuilds the mesh list, then turns it back on, so render skips any frame in the middle of a
 * reload. render picks one of three model transforms. Without the tracker it offsets, rotates and
 * scales the model. With the tracker it uses either an on-wall path or a floor path, and both
 * multiply by GLRenderer.mposeMatrix. On the floor path, place_ground_cursor draws a reticle
 * instead until GLRenderer.ModelPlaced is set. Each mesh is then drawn with its material's texture
 * and, optionally, its diffuse color.
 */
package eu.velravan.playerandroid.Engine.Shapes;

import android.opengl.GLES30;

import eu.velravan.playerandroid.Engine.Collada.ColladaLoader;
import eu.velravan.playerandroid.Engine.Materials.Material;
import eu.velravan.playerandroid.Engine.Materials.MaterialManager;
import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Scene.SceneObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLDraw;
import eu.velravan.playerandroid.Engine.renderinstance.GLRenderer;

import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class MSStatic extends SceneObject {
  private List<MMesh> mMeshes = new ArrayList<>();
  private String mShapeFile = "";
  /**
   * Largest radius among the loaded meshes, not a radius that encloses all of them combined.
   */
  private float boundingObjectRadius = 0.0f;
  /**
   * Running pairwise average of the mesh centers, filled in by setShapeFile; the getter returns
   * this same object.
   */
  private Point3F ObjectCenter = new Point3F(0.0F, 0.0F, 0.0F);

  /**
   * Fixed scale for the tracker floor path and for the ground cursor; it replaces mScale on that
   * path.
   */
  private final float mScaleObject = 1.1f;
  private final float mHeight = -0.3F;
  /**
   * Static, so every instance shares it; the floor path uses it as a rotation angle about Z.
   */
  public static float anglePlacement = 0;
  /**
   * Static switch shared by all instances; it adds a 90° X rotation without the tracker and
   * selects the wall path with the tracker.
   */
  public  static boolean is_on_wall=false;


  public void addMesh(MMesh mesh) {
    mMeshes.add(mesh);
  }

  public void setShapeFile(String ShapeFile) {
    // This compares references, so only the very same String object skips the reload; an equal
    // string held in a different object reloads the model.
    if (ShapeFile == mShapeFile) {
      return;
    }
    isRenderEnabled = false;
    mShapeFile = ShapeFile;
    ColladaLoader loader = new ColladaLoader();
    // Parse errors are only logged, not rethrown, so the mesh list is still rebuilt from whatever
    // loader.geoEntries holds.
    try {
      loader.loadModel(mShapeFile);
    } catch (XmlPullParserException e) {
      console.Error("XML Pull Parser Exception !!!");
      e.printStackTrace();
    } catch (IOException e) {
      console.Error("I/O Error while opening Collada file !");
      e.printStackTrace();
    }

    // Reset before the refill so that meshes, radius and center from a previous model do not carry
    // over.
    mMeshes.clear();
    boundingObjectRadius = 0.0f;
    ObjectCenter.x = 0;
    ObjectCenter.y = 0;
    ObjectCenter.z = 0;



    int NumMeshes = loader.geoEntries.size();
    for (int i = 0; i < NumMeshes; i++) {
      addMesh(loader.geoEntries.get(i));

      float tmpBoundingObjectRadius = mMeshes.get(i).getMeshRadius();
      if (tmpBoundingObjectRadius > boundingObjectRadius){
        boundingObjectRadius = tmpBoundingObjectRadius;
      }
      Point3F tmpObjectCenter = mMeshes.get(i).getMeshCenter();
      // The first mesh seeds the center. Each later mesh is averaged with the running value, so
      // later meshes weigh more: x centers 0, 4 and 8 give 0, then 2, then 5, not the mean of 4.
      if (i == 0) {
        ObjectCenter.x = tmpObjectCenter.x;
        ObjectCenter.y = tmpObjectCenter.y;
        ObjectCenter.z = tmpObjectCenter.z;
      }
      else{
        ObjectCenter.x = (ObjectCenter.x+tmpObjectCenter.x)/2;
        ObjectCenter.y = (ObjectCenter.y+tmpObjectCenter.y)/2;
        // z is averaged only for meshes whose center z exceeds 0.01; a mesh at z = 0 leaves the
        // running z as it was.
        if(tmpObjectCenter.z>0.01f)
          ObjectCenter.z = (ObjectCenter.z+tmpObjectCenter.z)/2;
      }
    }
    console.Log("Model Loaded : " + mShapeFile + " - " + mMeshes.size() + " Objects");
    isRenderEnabled = true;
  }


  public void render(float[] viewMat) {
    render(viewMat, mTransform.getMatrix().getM());
  }

  /**
   * modelMat is modified in place. On the tracker paths it is also replaced by pose times model.
   */
  public void render(float[] viewMat, float[] modelMat) {
    if (!isRenderEnabled)
      return;
    int count = mMeshes.size();

    float mv[] = null;
    // Applied to mScale and to the center offset: 0.5 without the tracker, 1000 with it. The floor
    // path ignores it and uses mScaleObject instead.
    float scaleFactor = 0.5F;
    if(console.getRenderer().isTrackerEnabled()) {

      scaleFactor = 1000.0F;
    }



    if(console.getRenderer().isTrackerEnabled()==false) {
      // Shifts the model along z by its scaled center; for example, center z 0.2 with factor 0.5
      // gives -0.1.
      GLDraw.translateM (modelMat, 0, 0.0f,0.0f, -ObjectCenter.z*scaleFactor);
      GLDraw.rotateM(modelMat, 0, mTransform.getOrientation().angle , mTransform.getOrientation().axis.x, mTransform.getOrientation().axis.y, mTransform.getOrientation().axis.z);
      if(is_on_wall)
      GLDraw.rotateM(modelMat, 0, 90 , 1.0F, 0.0F, 0.0F);
      GLDraw.scaleM (modelMat, 0, mScale.x*scaleFactor, mScale.y*scaleFactor, mScale.z*scaleFactor);
      mv = new float[16];
      // mv = view × model is uploaded below as the shader's MVP matrix for every mesh.
      GLDraw.multiplyMM(mv, 0, viewMat, 0, modelMat, 0);
    }else if(is_on_wall)
    { GLDraw.translateM (modelMat, 0, 0.0f,0.0f, 0.0f);
      GLDraw.rotateM(modelMat, 0, mTransform.getOrientation().angle , mTransform.getOrientation().axis.x, mTransform.getOrientation().axis.y, mTransform.getOrientation().axis.z);
      GLDraw.scaleM (modelMat, 0, mScale.x*scaleFactor, mScale.y*scaleFactor, mScale.z*scaleFactor);
      // Premultiplying by the tracker pose places the model in the pose's space before the view is
      // applied.
      GLDraw.multiplyMM(modelMat, 0,GLRenderer.mposeMatrix, 0, modelMat, 0);
      mv = new float[16];
      GLDraw.multiplyMM(mv, 0, viewMat, 0, modelMat, 0);
    }
    else
    {
      // Until the model is placed, only the cursor is drawn and no mesh is rendered this frame.
      if(GLRenderer.ModelPlaced==false)
      { //draw the ground cursor until the model is placed (shows where the model will go)
        place_ground_cursor(viewMat,mScaleObject);
        return ;
      }
      //rotate by 270  to set upside od model as Z axis face et trackable plane (GroundCursor)
      GLDraw.rotateM(modelMat, 0, 270.0f , 1.0f, 0.0f, 0.0f);
      //rotate around Z by the placement angle
      GLDraw.rotateM(modelMat, 0, anglePlacement , 0.0f, 0.0f, 1.0f);
      //offset the model from the placement point
      GLDraw.translateM (modelMat, 0, 0.0f,0.3f, -0.3f);
      //scale
      GLDraw.scaleM (modelMat, 0, mScaleObject, mScaleObject, mScaleObject);
      // Same pose premultiplication as the wall path, applied after the fixed floor rotation,
      // offset and scale.
      GLDraw.multiplyMM(modelMat, 0,GLRenderer.mposeMatrix, 0, modelMat, 0);
      mv = new float[16];
      GLDraw.multiplyMM(mv, 0, viewMat, 0, modelMat, 0);

    }



    for (int i = 0; i < count; i++) {
      MMesh mesh = mMeshes.get(i);
      // A mesh whose material ID is not registered is skipped silently.
      if(MaterialManager.getMaterialByID(mesh.getMaterialId())==null)
        continue;
      int textID = MaterialManager.getMaterialByID(mesh.getMaterialId()).mDiffuseID;
      // -1 marks a material without a diffuse texture; such meshes are never drawn.
      if(textID==-1 || textID>MaterialManager.getTextures().size())
      {
        continue;
      }
      // An exception in one mesh's draw is logged, and the loop goes on with the next mesh.
      try {
        int textureId = MaterialManager.getTextures().get(textID).mTextureID[0];
        ColorI diffuseColor = MaterialManager.getMaterialByID(mesh.getMaterialId()).diffuseColor;
        ColorI ambientColor = MaterialManager.getMaterialByID(mesh.getMaterialId()).ambientColor;

        int myShaderProgram=0;
        int myVertexHandle=0;
        int myTextureCoordHandle=0;
        int myTexSampler2DHandle=0;
        int myMvpMatrixHandle=0;
        int myAmbientColorHandle=0;
        int mycolorHandle=0;

        // 1 selects the texture-only program; 2 selects the second program, which also takes a
        // diffuse color uniform.
        int colorID = 1;

        if(MaterialManager.getMaterialByID(mesh.getMaterialId()).activeDiffuseColor==false)
        {
          myShaderProgram = GLRenderer.getShaderProgramId();
          myVertexHandle = GLRenderer.getVertexHandle();
          myTextureCoordHandle = GLRenderer.getTextureCoordHandle();
          myTexSampler2DHandle = GLRenderer.getTexSampler2DHandle();
          myMvpMatrixHandle = GLRenderer.getMvpMatrixHandle();
          myAmbientColorHandle = GLRenderer.getAmbientColorHandle();
        }
        else {
          myShaderProgram = GLRenderer.getShaderProgramId2();
          myVertexHandle = GLRenderer.getVertexHandle2();
          myTextureCoordHandle = GLRenderer.getTextureCoordHandle2();
          myTexSampler2DHandle = GLRenderer.getTexSampler2DHandle2();
          myMvpMatrixHandle = GLRenderer.getMvpMatrixHandle2();
          myAmbientColorHandle = GLRenderer.getAmbientColorHandle2();
          mycolorHandle = GLRenderer.getDiffuseColorHandle();
          colorID = 2;
        }

        // Get the number of vertex :
        int nbVertex = mesh.getNumObjectVertex();

        // Get buffer which holds vertex position :
        Buffer verticesBuffer = mesh.getVertices();
        // Get buffer which holds texture coordinates :
        Buffer textCoordsBuffer = mesh.getTexCoords();



        // Prepare openGl to use this shader :
        GLDraw.glUseProgram(myShaderProgram);
        GLRenderer.checkGLError("glUseProgram");

        // configure shader attributes :
        GLDraw.glVertexAttribPointer(myVertexHandle, 3, GLES30.GL_FLOAT, false, 0, verticesBuffer);
        GLRenderer.checkGLError("glVertexAttribPointer 1");
        GLDraw.glVertexAttribPointer(myTextureCoordHandle, 2, GLES30.GL_FLOAT, false, 0, textCoordsBuffer);
        GLRenderer.checkGLError("glVertexAttribPointer 2");

        GLDraw.glEnableVertexAttribArray(myVertexHandle);
        GLRenderer.checkGLError("glEnableVertexAttribArray 2");
        GLDraw.glEnableVertexAttribArray(myTextureCoordHandle);
        GLRenderer.checkGLError("glEnableVertexAttribArray 2");

        // enable texture Units  :
        GLDraw.glActiveTexture(GLES30.GL_TEXTURE0);
        GLRenderer.checkGLError("glActiveTexture");
        GLDraw.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);
        GLRenderer.checkGLError("glBindTexture");
        GLDraw.glUniform1i(myTexSampler2DHandle, 0);
        GLRenderer.checkGLError("glUniform1i");

        // Apply the scene :
        GLDraw.glUniformMatrix4fv(myMvpMatrixHandle, 1, false, mv, 0);
        GLRenderer.checkGLError("glUniformMatrix4fv");

        // Color channels are bytes from 0 to 255 mapped to 0 to 1; for example, 128 becomes about
        // 0.502.
        GLDraw.glUniform4f(myAmbientColorHandle, ambientColor.red / 255.0f, ambientColor.green / 255.0f, ambientColor.blue / 255.0f, ambientColor.alpha / 255.0f);

        boolean needBlend = false;

        if (colorID == 2) {
          GLDraw.glUniform4f(mycolorHandle, diffuseColor.red / 255.0f, diffuseColor.green / 255.0f, diffuseColor.blue / 255.0f, diffuseColor.alpha / 255.0f);
          // Blending is turned on only for a translucent diffuse color and turned off again after
          // the draw, so opaque meshes drawn later are not blended.
          needBlend = (diffuseColor.alpha < 255);
          if (needBlend) {
            GLDraw.glEnable(GLES30.GL_BLEND);
            GLDraw.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
          }
        }
        // Finally draw mesh :
        GLDraw.glDrawArrays(GLES30.GL_TRIANGLES, 0,nbVertex);

        GLRenderer.checkGLError("glDrawArrays");
        if (needBlend)
          GLDraw.glDisable(GLES30.GL_BLEND);

        // Clean state :
        GLDraw.glDisableVertexAttribArray(myVertexHandle);
        GLRenderer.checkGLError("glDisableVertexAttribArray 1");
        GLDraw.glDisableVertexAttribArray(myTextureCoordHandle);
        GLRenderer.checkGLError("glDisableVertexAttribArray 2");
        GLRenderer.checkGLError("Rendering of the mesh failed");
      } catch (Exception e) {
        console.Warn("!! Warning : Render exception - because of Texture probably !!");
      }
    }
  }

  /**
   * Clears the material manager, then activates the material of each mesh that is still found, and
   * marks the manager dirty; rendering stays off meanwhile.
   */
  public void reloadMaterials() {

    isRenderEnabled = false;

    MaterialManager.clear();
    int count = mMeshes.size();
    for (int i = 0; i < count; i++) {
      MMesh mesh = mMeshes.get(i);
      Material mat = MaterialManager.getMaterialByID(mesh.getMaterialId());

      if (mat == null) {
        mat = MaterialManager.getMaterialByName("NoMaterial");
      } else {
        mat.activate();
      }

    }

    MaterialManager.setDirty(true);

    isRenderEnabled = true;

  }

  /**
   * Every mesh whose name matches, ignoring case, gets the new material ID, so duplicate mesh
   * names all change.
   */
  public void setMaterial(String Name, Material mat) {

    for (int i = 0; i < mMeshes.size(); i++) {
      MMesh mesh = mMeshes.get(i);
      if (mesh.mMeshName.equalsIgnoreCase(Name)) {
        if (mesh.getMaterialId() != mat.getMaterialID()) {

          mesh.setMaterialId(mat.getMaterialID());

        }
      }
    }
  }

  public void packUpdate() {

  }

  public void unpackUpdate() {

  }


  public float getBoundingObjectRadius() {return boundingObjectRadius; }

  public Point3F getObjectCenter() {
    return ObjectCenter;
  }

  /**
   * Draws the textured ground reticle at the tracker's hit point with the plane shader, then
   * resets the GL state it changed.
   */
  public void place_ground_cursor(float[] viewMat, float scale) {




    // The reticle matrix is updated before the result checks below.
    console.getInstanceRenderer().UpdateMreticleMatrix();


    // Nothing is drawn unless both a hit-test result and a pose result are available.
    if (!console.getInstanceRenderer().hasHitTestResult() || !console.getInstanceRenderer().hasGetPoseResult()) {
      return;
    }


    // Not a copy: the rotation, scale and pose product below write into GLRenderer.mreticleMatrix
    // itself.
    float[] mreticleMatrix = GLRenderer.mreticleMatrix;
    int myShaderProgram = GLRenderer.getPlaneShaderProgramID();
    int myVertexHandle = GLRenderer.getPlaneVertexHandle();
    int myTextureCoordHandle = GLRenderer.getPlaneTextureCoordHandle();
    // This is the model shader's sampler handle, not a plane-specific one, although the plane
    // program is the one in use.
    int myTexSampler2DHandle = GLRenderer.getTexSampler2DHandle();
    int myMvpMatrixHandle = GLRenderer.getPlaneMvpMatrixHandle();
    int mycolorHandle = GLRenderer.getPlaneColorHandle();





    //rotate the reticle by 90 degrees around -X so it lies on the plane
    GLDraw.rotateM(mreticleMatrix,0,90,-1.0f,0.0f,0.0f);
    //scale reticle

    GLDraw.scaleM(mreticleMatrix, 0, scale, scale, scale);

    // Pose × reticle, followed by view × that product, gives the cursor's MVP.
    GLDraw.multiplyMM(mreticleMatrix, 0, GLRenderer.mposeMatrix, 0, mreticleMatrix, 0);
    // The result is written back into viewMat, so after this call the caller's array holds the
    // reticle's MVP rather than the view matrix.
    GLDraw.multiplyMM(viewMat, 0, viewMat, 0, mreticleMatrix, 0);


    MPlane plane = GLRenderer.getPlane();

    // The cursor texture is looked up by name on every call.
    int textureId = MaterialManager.getTextureByName("assets/gui/ground_cursor").mTextureID[0];
    // Set the proper rendering mode :
    GLDraw.glEnable(GLES30.GL_BLEND);
    GLDraw.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
    GLDraw.glBlendEquation(GLES30.GL_FUNC_ADD);

    // activate 2D texture  :
    GLDraw.glActiveTexture(GLES30.GL_TEXTURE0);
    GLDraw.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);

    // Active buffers which holds vertex position & texture coordinates :
    GLDraw.glEnableVertexAttribArray(myVertexHandle);
    GLDraw.glVertexAttribPointer(myVertexHandle, 3, GLES30.GL_FLOAT, false, 0, plane.getVertices());

    GLDraw.glEnableVertexAttribArray(myTextureCoordHandle);
    GLDraw.glVertexAttribPointer(myTextureCoordHandle, 2, GLES30.GL_FLOAT, false, 0, plane.getTexCoords());

    GLDraw.glUseProgram(myShaderProgram);

    // Load proper scene into shader :
    GLDraw.glUniformMatrix4fv(myMvpMatrixHandle, 1, false, viewMat, 0);
    GLDraw.glUniform4f(mycolorHandle, 1.0f, 1.0f, 1.0f, 1.0f );

    // texture Units has been activated, so attach texture unit to the proper texture sampler :
    GLDraw.glUniform1i(myTexSampler2DHandle, 0);

    // Draw plane !
    GLDraw.glDrawElements(GLES30.GL_TRIANGLES, 6, GLES30.GL_UNSIGNED_SHORT, plane.getIndices());


    // disable every step :

    GLDraw.glDisableVertexAttribArray(myTextureCoordHandle);
    GLDraw.glDisableVertexAttribArray(myVertexHandle);
    GLDraw.glUseProgram(0);
    GLDraw.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
    // Leaves the blend function and equation in this state, with blending disabled, for whatever
    // draws next.
    GLDraw.glBlendFuncSeparate(GLES30.GL_SRC_ALPHA, GLES30.GL_DST_ALPHA, GLES30.GL_SRC_ALPHA, GLES30.GL_DST_ALPHA);
    GLDraw.glBlendEquationSeparate(GLES30.GL_FUNC_ADD, GLES30.GL_FUNC_ADD);
    GLDraw.glDisable(GLES30.GL_BLEND);

    GLRenderer.checkGLError("renderPlaneTextured");
    return ;
  }



}
