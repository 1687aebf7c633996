// Stand-in for the Vuforia AR SDK (com.vuforia): the GL texture unit the camera image is bound to.
package com.vuforia;

public class GLTextureUnit {
    int unit;

    public void setTextureUnit(int textureUnit) {
        unit = textureUnit;
    }
}
