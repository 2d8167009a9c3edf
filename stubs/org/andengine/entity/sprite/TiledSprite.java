// Stand-in for AndEngine's TiledSprite: a sprite over a tiled region; its size is one tile's and
// the tile shown is the region's current tile.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {

    private final ITiledTextureRegion mTiledTextureRegion;

    public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mTiledTextureRegion = pTiledTextureRegion;
    }

    public void setCurrentTileIndex(int pCurrentTileIndex) {
        mTiledTextureRegion.setCurrentTileIndex(pCurrentTileIndex);
    }
}
