// Stand-in for AndEngine's TiledTextureRegion: a rectangle of a texture cut into equal tiles,
// row by row. Position and size are the current tile's. toString() is the source of the whole
// rectangle (e.g. the texture pack's "packFile#id" whose rectangle it is) plus "[tile n]".
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {

    private final TextureRegion mWhole;
    private final ITextureRegion[] mTiles;
    private int mCurrentTileIndex;

    private TiledTextureRegion(TextureRegion pWhole, ITextureRegion[] pTiles) {
        mWhole = pWhole;
        mTiles = pTiles;
    }

    /**
     * Tile width is w / columns, tile height h / rows; tiles go row by row.
     */
    public static TiledTextureRegion create(ITexture pTexture, int pTextureX, int pTextureY, int pWidth, int pHeight, int pTileColumns, int pTileRows, boolean pRotated) {
        int tileWidth = pWidth / pTileColumns;
        int tileHeight = pHeight / pTileRows;
        ITextureRegion[] tiles = new ITextureRegion[pTileColumns * pTileRows];
        for (int row = 0; row < pTileRows; row++) {
            for (int column = 0; column < pTileColumns; column++) {
                tiles[row * pTileColumns + column] = new TextureRegion(pTexture,
                        pTextureX + column * tileWidth, pTextureY + row * tileHeight, tileWidth, tileHeight);
            }
        }
        return new TiledTextureRegion(new TextureRegion(pTexture, pTextureX, pTextureY, pWidth, pHeight), tiles);
    }

    public void setCurrentTileIndex(int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
    }

    public ITexture getTexture() {
        return mWhole.getTexture();
    }

    public float getTextureX() {
        return mTiles[mCurrentTileIndex].getTextureX();
    }

    public float getTextureY() {
        return mTiles[mCurrentTileIndex].getTextureY();
    }

    public float getWidth() {
        return mTiles[mCurrentTileIndex].getWidth();
    }

    public float getHeight() {
        return mTiles[mCurrentTileIndex].getHeight();
    }

    @Override
    public String toString() {
        return mWhole + "[tile " + mCurrentTileIndex + "]";
    }
}
