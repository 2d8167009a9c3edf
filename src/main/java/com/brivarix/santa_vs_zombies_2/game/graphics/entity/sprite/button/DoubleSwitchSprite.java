package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * A toggle with two tiles: tile 0 is on, tile 1 is off. A tap (down, then up inside) flips it and
 * calls onActionOn or onActionOff; setSwitchOn/setSwitchOff set the state without the hooks. It
 * starts on.
 */
public class DoubleSwitchSprite extends TiledSprite {

    private static final int TILE_ON = 0;
    private static final int TILE_OFF = 1;

    private boolean isSwitchOn = true;
    private final Tap tap = new Tap();

    public DoubleSwitchSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion, ZombieActivity.vertexBufferObjectManager);
    }

    public void setSwitchOn() {
        isSwitchOn = true;
        setCurrentTileIndex(TILE_ON);
    }

    public void setSwitchOff() {
        isSwitchOn = false;
        setCurrentTileIndex(TILE_OFF);
    }

    protected void onActionOn() {
    }

    protected void onActionOff() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (tap.isTap(pSceneTouchEvent, this)) {
            if (isSwitchOn) {
                setSwitchOff();
                onActionOff();
            } else {
                setSwitchOn();
                onActionOn();
            }
        }
        return true;
    }

}
