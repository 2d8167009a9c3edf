package com.brivarix.santa_vs_zombies_2.game.audio;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

/**
 * Top of the MainState chain: owns the sound bank, and saves the progress when the player goes
 * back from the game to the menu.
 */
public class MainStateAudio extends MainStateTexturePacker {

    // ===========================================================
    // Fields
    // ===========================================================

    private static SoundPacker soundPacker;

    // ===========================================================
    // Constructors
    // ===========================================================

    public MainStateAudio() {
        soundPacker = new SoundPacker(ZombieActivity.mainActivity);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public static SoundPacker getSoundPacker() {
        return soundPacker;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void showMainMenuScene() {
        // Leaving the game (the defeat and win sheets come here): its progress is saved.
        if (mGameScene.isShow()) {
            MainSaveData.updateDatabaseFromData(ZombieActivity.database);
            MainSaveData.updateDatabaseFromSettings(ZombieActivity.database);
        }
        super.showMainMenuScene();
    }

}
