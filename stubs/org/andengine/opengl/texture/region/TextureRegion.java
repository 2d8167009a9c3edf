// Stand-in for AndEngine's TextureRegion: a rectangle of a texture. toString() is the name the
// texture keeps for exactly this rectangle (asset path or "packFile#id"), else "texture@x,y".
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.Texture;

public class TextureRegion implements ITextureRegion {

    private final ITexture mTexture;
    private final float mTextureX;
    private final float mTextureY;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
        mTexture = pTexture;
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public ITexture getTexture() {
        return mTexture;
    }

    public float getTextureX() {
        return mTextureX;
    }

    public float getTextureY() {
        return mTextureY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    @Override
    public String toString() {
        String name = mTexture instanceof Texture
                ? ((Texture) mTexture).getAreaName(mTextureX, mTextureY, mWidth, mHeight) : null;
        return name != null ? name : mTexture + "@" + (int) mTextureX + "," + (int) mTextureY;
    }
}
