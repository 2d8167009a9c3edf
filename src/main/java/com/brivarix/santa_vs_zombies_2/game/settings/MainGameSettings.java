/*
 * Owns one MusicSettings and one FXSettings, created with it and returned by the getters.
 */
package com.brivarix.santa_vs_zombies_2.game.settings;

public class MainGameSettings {
    private MusicSettings musicSettings = new MusicSettings();
    private FXSettings fxSettings = new FXSettings();

    public MusicSettings getMusicSettings() {
        return musicSettings;
    }
    public FXSettings getFXSettings() {
        return fxSettings;
    }
}
