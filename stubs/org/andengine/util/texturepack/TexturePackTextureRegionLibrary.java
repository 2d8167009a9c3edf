// Stand-in for AndEngine's TexturePackTextureRegionLibrary: a texture pack's regions by id.
package org.andengine.util.texturepack;

import java.util.HashMap;
import java.util.Map;

public class TexturePackTextureRegionLibrary {

    private final Map<Integer, TexturePackTextureRegion> mRegions = new HashMap<Integer, TexturePackTextureRegion>();

    void put(int pID, TexturePackTextureRegion pRegion) {
        mRegions.put(pID, pRegion);
    }

    /**
     * Null if the pack has no region with that id.
     */
    public TexturePackTextureRegion get(int pID) {
        return mRegions.get(pID);
    }
}
