// Stand-in for AndEngine's ITexture: an image area that can be loaded (no pixels are kept).
package org.andengine.opengl.texture;

public interface ITexture {

    void load();

    void unload();

    int getWidth();

    int getHeight();
}
