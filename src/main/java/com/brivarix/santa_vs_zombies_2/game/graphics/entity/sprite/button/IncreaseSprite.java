package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A button that grows while it is pressed. Releasing it inside calls onButtonPress.
 */
public class IncreaseSprite extends Sprite {

    private static final float SCALE_PRESSED = 1.2f;

    private boolean isPressed;

    public IncreaseSprite(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    protected void onButtonPress() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            isPressed = true;
            setScale(SCALE_PRESSED);
        } else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            boolean isTap = isPressed && pSceneTouchEvent.isActionUp()
                    && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
            isPressed = false;
            setScale(1);
            if (isTap) {
                onButtonPress();
            }
        }
        return true;
    }

}
