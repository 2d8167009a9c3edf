package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;

/**
 * An unseen touch area: a rectangle that is registered on a scene and never attached, so its
 * position is in scene coordinates. A tap (down, then up inside) calls onButtonPress.
 */
public class EasyTouchShape extends Rectangle {

    private final Tap tap = new Tap();

    public EasyTouchShape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight, ZombieActivity.vertexBufferObjectManager);
    }

    protected void onButtonPress() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (tap.isTap(pSceneTouchEvent, this)) {
            onButtonPress();
        }
        return true;
    }

}
