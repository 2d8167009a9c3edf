// Stand-in for AndEngine's ITiledTextureRegion: a region cut into tiles, one of them current.
// Position and size are the current tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

    void setCurrentTileIndex(int pCurrentTileIndex);
}
