// Stand-in for AndEngine's RectangularShape: the common base of Rectangle and Sprite, an entity
// with a size that is a touch area over its rectangle.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements ITouchArea {

    protected float mWidth;
    protected float mHeight;

    public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    /**
     * True when the scene point lies inside the rectangle, placed through the positions of all
     * parents (scale and rotation ignored; visibility does not matter).
     */
    public boolean contains(float pX, float pY) {
        float[] origin = convertLocalToSceneCoordinates(0, 0);
        return pX >= origin[0] && pX < origin[0] + mWidth && pY >= origin[1] && pY < origin[1] + mHeight;
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
