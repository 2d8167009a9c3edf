// Stand-in for AndEngine's TexturePackTextureRegionLibrary: a texture pack's regions by id.
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.region.TextureRegion;

import java.util.HashMap;
import java.util.Map;

public class TexturePackTextureRegionLibrary {

    private final Map<Integer, TextureRegion> mRegions = new HashMap<Integer, TextureRegion>();

    void put(int pID, TextureRegion pRegion) {
        mRegions.put(pID, pRegion);
    }

    /**
     * Null if the pack has no region with that id.
     */
    public TextureRegion get(int pID) {
        return mRegions.get(pID);
    }
}
