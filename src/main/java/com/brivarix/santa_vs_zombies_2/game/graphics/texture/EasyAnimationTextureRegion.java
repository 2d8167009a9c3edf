package com.brivarix.santa_vs_zombies_2.game.graphics.texture;

import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

/**
 * A frame animation whose frames are separate images, each in its own texture and drawn at its
 * own x, y. Only the current frame is visible.
 */
public class EasyAnimationTextureRegion extends EasyAnimationMain {

    private final TextureInfo[] textureInfos;
    /**
     * One image per frame, made by load().
     */
    private EasyImg[] frames;

    public EasyAnimationTextureRegion(TextureInfo... textureInfos) {
        this.textureInfos = textureInfos;
    }

    /**
     * Loads every frame's texture and attaches the frames; later calls do nothing.
     */
    @Override
    public void load() {
        if (frames == null) {
            frames = new EasyImg[textureInfos.length];
            for (int i = 0; i < textureInfos.length; i++) {
                TextureInfo info = textureInfos[i];
                frames[i] = new EasyImg(new EasyTexture(info.path, info.width, info.height), info.x, info.y);
                attachChild(frames[i]);
            }
            onFrameChange(getAnimationState());
        }
    }

    @Override
    public void unload() {
        if (frames != null) {
            for (EasyImg img : frames) {
                img.detachSelf();
                img.unload();
            }
            frames = null;
        }
    }

    @Override
    protected int getFrameCount() {
        return textureInfos.length;
    }

    @Override
    protected void onFrameChange(int frame) {
        if (frames != null) {
            for (int i = 0; i < frames.length; i++) {
                frames[i].setVisible(i == frame);
            }
        }
    }

}
