// Stand-in for AndEngine's TextureOptions: the filtering choices, which change nothing here.
package org.andengine.opengl.texture;

public class TextureOptions {

    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();

    private TextureOptions() {
    }
}
