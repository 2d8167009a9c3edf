package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A sprite that is its own touch area: the up of a touch that reaches it calls onActionUp. The
 * owner registers it on a scene.
 */
public class MainButtonSprite extends Sprite {

    public MainButtonSprite(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    protected void onActionUp() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            onActionUp();
        }
        return true;
    }

}
