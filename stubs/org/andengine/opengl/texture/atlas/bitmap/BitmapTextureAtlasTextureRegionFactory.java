// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an image from the
// assets into an atlas and gives its region (the image's size at x, y). The asset must exist;
// only its size is read. The region's toString() is the asset path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {

    /**
     * @throws IllegalArgumentException if the asset cannot be opened or is not an image
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        byte[] data;
        try {
            data = readAll(pContext.getAssets().open(pAssetPath));
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing asset: " + pAssetPath, e);
        }
        int[] size = readImageSize(data);
        pBitmapTextureAtlas.setAreaName(pTextureX, pTextureY, size[0], size[1], pAssetPath);
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1]);
    }

    private static byte[] readAll(InputStream pInputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = pInputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            pInputStream.close();
        }
    }

    /**
     * Width and height through BitmapFactory's bounds; if it cannot tell, from the PNG or JPEG
     * header.
     */
    private static int[] readImageSize(byte[] pData) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(pData, 0, pData.length, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            return new int[]{options.outWidth, options.outHeight};
        }
        // PNG: the IHDR chunk right after the signature holds width and height.
        if (pData.length >= 24 && (pData[0] & 0xFF) == 0x89 && pData[1] == 'P' && pData[2] == 'N' && pData[3] == 'G') {
            return new int[]{readInt(pData, 16, 4), readInt(pData, 20, 4)};
        }
        // JPEG: walk the segments to the first start-of-frame one (C0..CF but C4, C8, CC).
        if (pData.length >= 4 && (pData[0] & 0xFF) == 0xFF && (pData[1] & 0xFF) == 0xD8) {
            int i = 2;
            while (i + 9 < pData.length && (pData[i] & 0xFF) == 0xFF) {
                int marker = pData[i + 1] & 0xFF;
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                    return new int[]{readInt(pData, i + 7, 2), readInt(pData, i + 5, 2)};
                }
                i += 2 + readInt(pData, i + 2, 2);
            }
        }
        throw new IllegalArgumentException("Not a PNG or JPEG image");
    }

    private static int readInt(byte[] pData, int pOffset, int pLength) {
        int value = 0;
        for (int i = 0; i < pLength; i++) {
            value = (value << 8) | (pData[pOffset + i] & 0xFF);
        }
        return value;
    }
}
