package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Tells a tap, a down on a button and then an up inside it, from the touches the button gets.
 */
class Tap {

    /**
     * True from a down on the button until the next up or cancel.
     */
    private boolean isPressed;

    /**
     * @return true when this touch ends a tap on the area.
     */
    boolean isTap(TouchEvent pSceneTouchEvent, ITouchArea area) {
        boolean isTap = isPressed && pSceneTouchEvent.isActionUp()
                && area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        if (pSceneTouchEvent.isActionDown()) {
            isPressed = true;
        } else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            isPressed = false;
        }
        return isTap;
    }

    boolean isPressed() {
        return isPressed;
    }

}
