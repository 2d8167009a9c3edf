/*
 * Builds an atlas from size and options alone: the texture manager always comes from the
 * activity's static mainActivity, which has to exist before construction.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.texture;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

import org.andengine.opengl.texture.TextureOptions;

/**
 * An engine bitmap atlas on the activity's texture manager.
 */
public class BitmapTextureAtlas extends org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas {

    public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
        super(ZombieActivity.mainActivity.getTextureManager(), pWidth, pHeight, pTextureOptions);
    }

}
