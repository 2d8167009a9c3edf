// Stand-in for AndEngine's TexturePackTextureRegion: a region of a texture pack; its toString()
// is "packFile#id".
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {

    public TexturePackTextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
        super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
    }
}
