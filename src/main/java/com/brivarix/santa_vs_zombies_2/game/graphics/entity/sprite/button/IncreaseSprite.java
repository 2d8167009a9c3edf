/*
 * Pairs a Sprite with a Tap tracker, so each touch both sets the sprite's pressed scale and may
 * fire the tap callback.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A button that grows while it is pressed. Releasing it inside calls onButtonPress.
 */
public class IncreaseSprite extends Sprite {

    private static final float SCALE_PRESSED = 1.2f;

    private final Tap tap = new Tap();

    public IncreaseSprite(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    protected void onButtonPress() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The tap check runs first because it also updates the pressed state that the scale reads;
        // on an up that flag is already false, so the sprite shrinks back to 1 before
        // onButtonPress runs.
        boolean isTap = tap.isTap(pSceneTouchEvent, this);
        setScale(tap.isPressed() ? SCALE_PRESSED : 1);
        if (isTap) {
            onButtonPress();
        }
        return true;
    }

}
