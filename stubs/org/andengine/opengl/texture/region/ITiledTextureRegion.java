// Stand-in for AndEngine's ITiledTextureRegion: a region cut into tiles, one of them current.
// Position and size are the current tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

    int getTileCount();

    int getCurrentTileIndex();

    void setCurrentTileIndex(int pCurrentTileIndex);

    ITextureRegion getTextureRegion(int pTileIndex);
}
