// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an image from the
// assets into an atlas and gives its region (the image's size at x, y). The asset must exist;
// only its size is read. The region's toString() is the asset path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {

    /**
     * @throws IllegalArgumentException if the asset cannot be opened
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing asset: " + pAssetPath, e);
        }
        pBitmapTextureAtlas.setAreaName(pTextureX, pTextureY, options.outWidth, options.outHeight, pAssetPath);
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, options.outWidth, options.outHeight);
    }
}
