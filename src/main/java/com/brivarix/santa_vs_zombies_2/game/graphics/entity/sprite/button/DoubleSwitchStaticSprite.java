/*
 * Push button whose look follows the touch: each event on its area goes to a Tap helper first, the
 * tile is then set from that helper's pressed state, and a completed tap calls onButtonPress last.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * A push button with two tiles: tile 1 while pressed, tile 0 otherwise. Releasing it inside calls
 * onButtonPress.
 */
public class DoubleSwitchStaticSprite extends TiledSprite {

    private static final int TILE_UP = 0;
    private static final int TILE_PRESSED = 1;

    private final Tap tap = new Tap();

    public DoubleSwitchStaticSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion, ZombieActivity.vertexBufferObjectManager);
    }

    protected void onButtonPress() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Runs before isPressed is read, so the tile is chosen only after tap has seen this event.
        boolean isTap = tap.isTap(pSceneTouchEvent, this);
        setCurrentTileIndex(tap.isPressed() ? TILE_PRESSED : TILE_UP);
        if (isTap) {
            onButtonPress();
        }
        // Every touch on the button is taken, tap or not.
        return true;
    }

}
