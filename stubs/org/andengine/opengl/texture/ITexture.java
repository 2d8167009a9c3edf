// Stand-in for AndEngine's ITexture: an image area that can be loaded (no pixels are kept).
package org.andengine.opengl.texture;

public interface ITexture {

    void load();

    void unload();

    boolean isLoadedToHardware();

    int getWidth();

    int getHeight();
}
