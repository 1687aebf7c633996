/*
 * Base scene object on NetObject that holds a transform, a scale and a render-visibility flag.
 * setVisible and isVisible both go through the single isRenderEnabled field, and the constructor
 * switches it on.
 */
package eu.velravan.playerandroid.Engine.Scene;

import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Math.TransformF;
import eu.velravan.playerandroid.Engine.sim.NetObject;

/**
 * Base Scene Object Class
 * 
 * Holds the object's transform, scale and visibility
 */

public class SceneObject extends NetObject {
    
    // Transform 
    protected TransformF mTransform = new TransformF(0,0,0,0,0,1,0);
    protected Point3F mScale        = new Point3F(1,1,1);
    
    public SceneObject() {
        
        mTransform = new TransformF(0,0,0,0,0,1,0);
        mScale     = new Point3F(1,1,1);   
        // Field initializers run before this body, so the false default on isRenderEnabled is
        // overridden and every new object starts visible.
        isRenderEnabled = true;
    }
    
       
    /**
     * Keeps the caller's reference, so later changes to that object show here too.
     */
    public void setTransform(TransformF nTransform) { mTransform = nTransform; }
    public void setScale(Point3F nScale) { mScale = nScale; }
    
    public Point3F getEulerRotation() {
        return new Point3F();
    }
    
    public Point3F getForwardVector() {
        return new Point3F();
    }
    
    public Point3F getRightVector() {
        return new Point3F();
    }
    
    public void setVisible(boolean isVisible) { isRenderEnabled = isVisible; }
    public boolean isVisible() { return isRenderEnabled; }
    
    // Scene object
    public boolean isRenderEnabled = false;
}
