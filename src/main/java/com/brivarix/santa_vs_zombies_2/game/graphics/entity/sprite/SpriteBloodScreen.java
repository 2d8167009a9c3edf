package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.util.Data;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

/**
 * Red overlay over the playfield of a location with a live zombie. While attached it runs the
 * game manager's alpha modifier, whose end is the player's defeat; detaching it (the zombie is
 * killed, or the location unloads) stops that.
 */
public class SpriteBloodScreen extends Rectangle {

    /**
     * The playfield ends where the toolbar starts.
     */
    private static final float PLAYFIELD_HEIGHT = 425;

    /**
     * The modifier this overlay runs, kept so that detaching stops the same one.
     */
    private AlphaModifier defeatModifier;

    public SpriteBloodScreen() {
        super(0, 0, Data.CAMERA.CAMERA_WIDTH, PLAYFIELD_HEIGHT, ZombieActivity.vertexBufferObjectManager);
        setColor(Color.RED);
        setAlpha(0);
    }

    /**
     * The one modifier is shared by every location, so it is reset to run its full time again.
     */
    @Override
    public void onAttached() {
        super.onAttached();
        defeatModifier = ZombieActivity.mainState.mGameScene.getManagerGameScene().alpha;
        defeatModifier.reset();
        registerEntityModifier(defeatModifier);
    }

    @Override
    public void onDetached() {
        super.onDetached();
        if (defeatModifier != null) {
            unregisterEntityModifier(defeatModifier);
            defeatModifier = null;
        }
    }

}
