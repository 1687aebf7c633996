// Stand-in for the Vuforia AR SDK (com.vuforia): where the camera image goes on the surface, in
// pixels: the offset of its centre and its size.
package com.vuforia;

public class VideoBackgroundConfig {
    Vec2I position = new Vec2I(0, 0);
    Vec2I size = new Vec2I(0, 0);

    public void setPosition(Vec2I position) {
        this.position = position;
    }

    public void setSize(Vec2I size) {
        this.size = size;
    }
}
