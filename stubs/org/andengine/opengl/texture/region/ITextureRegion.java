// Stand-in for AndEngine's ITextureRegion: a rectangle of a texture. Its toString() tells where
// it comes from: the asset path, the texture pack's "packFile#id", or else "texture@x,y".
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {

    ITexture getTexture();

    float getTextureX();

    float getTextureY();

    float getWidth();

    float getHeight();
}
