// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a given size that images from the
// assets are placed into (see BitmapTextureAtlasTextureRegionFactory).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {

    private final int mWidth;
    private final int mHeight;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        super(pTextureManager, pTextureOptions);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
