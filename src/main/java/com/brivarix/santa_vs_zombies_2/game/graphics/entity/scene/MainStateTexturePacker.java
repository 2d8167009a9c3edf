/*
 * Adds texture pack loading to the scene switch. Entering the menu parses and loads the menu atlas
 * once, while entering the game parses and loads the HUD atlas on every call. Both then continue
 * to the unload, load and show sequence. The packs and their region libraries are kept in static
 * fields for other code to read.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

import org.andengine.util.debug.Debug;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

public class MainStateTexturePacker extends MainStateLoadMonitoring {

    // ===========================================================
    // Fields
    // ===========================================================
    public static TexturePackTextureRegionLibrary menuTextureRegionLibrary;
    /**
     * Cleared before the try block, so a menu pack that fails to parse is not attempted again on
     * later visits.
     */
    private boolean isFirstLoad = true;
    public static TexturePack menuTexturePack;
    public static TexturePack hudTexturePack;
    public static TexturePackTextureRegionLibrary hudTextureRegionLibrary;


    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    protected void onLoadMenu() {

        if(isFirstLoad) {
            isFirstLoad = false;
            try {
                menuTexturePack = new TexturePackLoader(ZombieActivity.mainActivity.getAssets(), ZombieActivity.mainActivity.getTextureManager()).loadFromAsset("gfx/menu.xml", "gfx/");
                menuTexturePack.loadTexture();
                menuTextureRegionLibrary = menuTexturePack.getTexturePackTextureRegionLibrary();
            } catch (final TexturePackParseException e) {
                Debug.e(e);
            }

        }

        // Runs even after a parse failure, in which case the static menu fields stay null.
        super.onLoadMenu();

    }

    @Override
    protected void onLoadGame() {

        try {

            // Each game entry replaces the static HUD pack and library with a newly parsed one; on
            // a parse failure the previous values stay and loading still continues.
            hudTexturePack = new TexturePackLoader(ZombieActivity.mainActivity.getAssets(), ZombieActivity.mainActivity.getTextureManager()).loadFromAsset("gfx/hud.xml", "gfx/");
            hudTexturePack.loadTexture();
            hudTextureRegionLibrary = hudTexturePack.getTexturePackTextureRegionLibrary();

        } catch (final TexturePackParseException e) {
            Debug.e(e);
        }

        super.onLoadGame();

    }

}
