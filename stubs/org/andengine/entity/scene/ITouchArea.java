// Stand-in for AndEngine's ITouchArea: something a Scene offers touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {

    /**
     * Whether the point, in scene coordinates, is inside the area.
     */
    boolean contains(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
