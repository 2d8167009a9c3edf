// Stand-in for AndEngine's Scene: an entity that holds touch areas and hands them touches, with
// touch-area binding on ACTION_DOWN / ACTION_MOVE.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {

    private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private boolean mBindingOnActionDown;
    private boolean mBindingOnActionMove;
    /**
     * The area that keeps getting the rest of the gesture it took (one pointer).
     */
    private ITouchArea mBoundTouchArea;

    // ===========================================================
    // Touch areas
    // ===========================================================

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
    }

    public List<ITouchArea> getTouchAreas() {
        return mTouchAreas;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mBindingOnActionDown = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
        mBindingOnActionMove = pEnabled;
    }


    // ===========================================================
    // Touch
    // ===========================================================

    /**
     * A DOWN starts a new gesture and drops any binding. A bound area gets MOVE/UP/CANCEL of its
     * gesture (UP/CANCEL ends the binding). Otherwise the areas are tried from the first registered
     * to the last; the first that contains the point gets the event and takes it, and is bound on
     * DOWN (or MOVE) when that binding is enabled. Returns false when no area took the event.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();
        if (pSceneTouchEvent.isActionDown()) {
            mBoundTouchArea = null;
        }
        if (mBoundTouchArea != null) {
            ITouchArea bound = mBoundTouchArea;
            if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
                mBoundTouchArea = null;
            }
            touchArea(bound, pSceneTouchEvent);
            return true;
        }
        for (ITouchArea area : mTouchAreas) {
            if (area.contains(x, y)) {
                if ((pSceneTouchEvent.isActionDown() && mBindingOnActionDown)
                        || (pSceneTouchEvent.isActionMove() && mBindingOnActionMove)) {
                    mBoundTouchArea = area;
                }
                touchArea(area, pSceneTouchEvent);
                return true;
            }
        }
        return false;
    }

    private static void touchArea(ITouchArea pTouchArea, TouchEvent pSceneTouchEvent) {
        float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
