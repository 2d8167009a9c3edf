package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A sprite batch on the activity's vertex buffer object manager that draws regions at their own
 * size. Draws are queued until submit().
 */
public class EasySpriteBatch extends SpriteBatch {

    public EasySpriteBatch(ITexture pTexture, int pCapacity) {
        super(pTexture, pCapacity, ZombieActivity.vertexBufferObjectManager);
    }

    /**
     * Queues the region at 0, 0.
     */
    public void easyDraw(ITextureRegion textureRegion) {
        easyDraw(textureRegion, 0, 0);
    }

    /**
     * Queues the region at x, y (inside the batch) with its own size and no tint.
     */
    public void easyDraw(ITextureRegion textureRegion, float x, float y) {
        draw(textureRegion, x, y, textureRegion.getWidth(), textureRegion.getHeight(), 1, 1, 1, 1);
    }

}
