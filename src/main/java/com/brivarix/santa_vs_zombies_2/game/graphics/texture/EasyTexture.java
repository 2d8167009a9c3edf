package com.brivarix.santa_vs_zombies_2.game.graphics.texture;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * One image from the assets in an atlas of its own. Nothing is read until load() or
 * getTextureRegion().
 */
public class EasyTexture {

    /**
     * Atlas size when none is given; it holds an 800x480 background.
     */
    private static final int DEFAULT_WIDTH = 1024;
    private static final int DEFAULT_HEIGHT = 512;

    private final String path;
    private final int width;
    private final int height;

    private ITextureRegion textureRegion;

    public EasyTexture(String path) {
        this(path, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    /**
     * @param width  - atlas width
     * @param height - atlas height
     */
    public EasyTexture(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads the image into a new atlas and loads it; later calls do nothing.
     */
    public void load() {
        if (textureRegion == null) {
            BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, ZombieActivity.mainActivity, path, 0, 0);
            atlas.load();
        }
    }

    /**
     * The image's region; loads the texture first if that has not been done.
     */
    public ITextureRegion getTextureRegion() {
        load();
        return textureRegion;
    }

}
