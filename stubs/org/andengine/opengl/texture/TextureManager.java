// Stand-in for AndEngine's TextureManager: keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {

    private final Set<ITexture> mTexturesLoaded = new LinkedHashSet<ITexture>();

    /**
     * False if it was loaded already.
     */
    public boolean loadTexture(ITexture pTexture) {
        return mTexturesLoaded.add(pTexture);
    }

    /**
     * False if it was not loaded.
     */
    public boolean unloadTexture(ITexture pTexture) {
        return mTexturesLoaded.remove(pTexture);
    }
}
