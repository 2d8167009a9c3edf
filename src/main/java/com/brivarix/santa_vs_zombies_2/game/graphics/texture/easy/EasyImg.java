/*
 * Shows one still picture from a single EasyTexture, drawn as a sprite batch that holds one
 * sprite. The constructor loads the texture first so the batch can be built on its backing
 * ITexture. It then draws the region once, submits it and moves the picture to (pX, pY). load()
 * draws the region into the batch, and unload() frees the backing texture and disposes the batch.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy;

import com.brivarix.santa_vs_zombies_2.game.ILoadManager;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;

import org.andengine.opengl.texture.ITexture;

/**
 * Простая картинка без анимации, рисуемая из одной текстуры EasyTexture
 *
 */
public class EasyImg extends EasySpriteBatch implements ILoadManager {

    private final EasyTexture texture;

    /**
     * This is static because it runs inside the super(...) argument, before the object exists. The
     * texture must be loaded here, or getTextureRegion() would have no backing texture to return.
     */
    private static ITexture loadEasyTexture(EasyTexture easyTexture) {
        easyTexture.load();
        return easyTexture.getTextureRegion().getTexture();
    }

    /**
     * Конструктор простой image, без анимации
     *
     * @param easyTexture - текстура изображения
     */
    public EasyImg(EasyTexture easyTexture) {
        this(easyTexture, 0, 0);
    }

    /**
     * Конструктор простой image, без анимации
     *
     * @param easyTexture - текстура изображения
     */
    public EasyImg(EasyTexture easyTexture, float pX, float pY) {
        // A capacity of 1 is enough, because load() draws exactly one region.
        super(loadEasyTexture(easyTexture), 1);
        this.texture = easyTexture;
        // This call must come after texture is assigned, because load() reads that field.
        this.load();
        setPosition(pX, pY);
    }


    public EasyTexture getEasyTexture() {
        return texture;
    }

    @Override
    public void load() {
        easyDraw(texture.getTextureRegion());
        submit();
    }


    @Override
    public void unload() {
        if (texture != null) {
            getTexture().unload();
            // The check keeps a second unload() from disposing the batch again.
            if (!isDisposed()) {
                dispose();
            }
        }
    }

}
