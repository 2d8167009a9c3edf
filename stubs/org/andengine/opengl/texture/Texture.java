// Stand-in for AndEngine's Texture: a texture of a given size on a TextureManager, which keeps
// whether it is loaded. It also keeps the names of the areas put into it (an asset's path, a
// texture pack's file#id), so its regions can tell their source in toString().
package org.andengine.opengl.texture;

import java.util.HashMap;
import java.util.Map;

public abstract class Texture implements ITexture {

    protected final TextureManager mTextureManager;
    private final Map<String, String> mAreaNames = new HashMap<String, String>();

    public Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
    }

    public void load() {
        mTextureManager.loadTexture(this);
    }

    public void unload() {
        mTextureManager.unloadTexture(this);
    }

    /**
     * Names the area x, y, w, h (a later name for the same area replaces the earlier one).
     */
    public void setAreaName(float pX, float pY, float pWidth, float pHeight, String pName) {
        mAreaNames.put(pX + "," + pY + "," + pWidth + "," + pHeight, pName);
    }

    /**
     * The name of exactly this area, or null.
     */
    public String getAreaName(float pX, float pY, float pWidth, float pHeight) {
        return mAreaNames.get(pX + "," + pY + "," + pWidth + "," + pHeight);
    }

    /**
     * The name of the whole texture's area if it has one, else "texture WxH".
     */
    @Override
    public String toString() {
        String name = getAreaName(0, 0, getWidth(), getHeight());
        return name != null ? name : "texture " + getWidth() + "x" + getHeight();
    }
}
