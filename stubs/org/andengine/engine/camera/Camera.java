// Stand-in for AndEngine's Camera: the size of the game's coordinate space (800x480 here).
package org.andengine.engine.camera;

public class Camera {

    private final float mWidth;
    private final float mHeight;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
