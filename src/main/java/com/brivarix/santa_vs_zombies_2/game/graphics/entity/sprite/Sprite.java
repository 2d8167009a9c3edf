package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * An engine sprite on the activity's vertex buffer object manager.
 */
public class Sprite extends org.andengine.entity.sprite.Sprite {

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, ZombieActivity.vertexBufferObjectManager);
    }

}
