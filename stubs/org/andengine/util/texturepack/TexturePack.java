// Stand-in for AndEngine's TexturePack: one texture (the pack's image) and its regions by id.
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.ITexture;

public class TexturePack {

    private final ITexture mTexture;
    private final TexturePackTextureRegionLibrary mTextureRegionLibrary;

    public TexturePack(ITexture pTexture, TexturePackTextureRegionLibrary pTextureRegionLibrary) {
        mTexture = pTexture;
        mTextureRegionLibrary = pTextureRegionLibrary;
    }

    public ITexture getTexture() {
        return mTexture;
    }

    public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
        return mTextureRegionLibrary;
    }

    public void loadTexture() {
        mTexture.load();
    }

    public void unloadTexture() {
        mTexture.unload();
    }
}
