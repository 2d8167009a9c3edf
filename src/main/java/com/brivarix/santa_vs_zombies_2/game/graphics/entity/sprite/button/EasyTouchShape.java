package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;

/**
 * An unseen touch area: a rectangle that is registered on a scene and never attached, so its
 * position is in scene coordinates. A tap (down, then up inside) calls onButtonPress.
 */
public class EasyTouchShape extends Rectangle {

    /**
     * True from a down on this area until the next up or cancel.
     */
    private boolean isPressed;

    public EasyTouchShape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight, ZombieActivity.vertexBufferObjectManager);
    }

    protected void onButtonPress() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            isPressed = true;
        } else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            boolean isTap = isPressed && pSceneTouchEvent.isActionUp()
                    && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
            isPressed = false;
            if (isTap) {
                onButtonPress();
            }
        }
        return true;
    }

}
