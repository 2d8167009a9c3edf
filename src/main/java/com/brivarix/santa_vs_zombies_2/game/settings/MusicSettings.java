/*
 * Keeps the music switch in MainSaveData.optionVolume and tells an optional listener when it
 * changes.
 */
package com.brivarix.santa_vs_zombies_2.game.settings;

import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

public class MusicSettings {
    private boolean isTurnOnMusic;
    private boolean isTurnUsed;
    private IMusicListener musicListener;

    public void setMusic(boolean music) {
        boolean oldData = MainSaveData.optionVolume;
        MainSaveData.optionVolume = music;
        isTurnOnMusic = music;
        // The listener fires only on a real change, so setting true while already true calls
        // nothing. With no listener set, the value is still saved.
        if (oldData != music && musicListener != null) {
            if (music) {
                musicListener.onMusicOn();
            } else {
                musicListener.onMusicOff();
            }
        }
    }

    public boolean isMusicOn() {
        return MainSaveData.optionVolume;
    }

    public void setMusicListener(IMusicListener musicListener) {
        this.musicListener = musicListener;
    }

    public interface IMusicListener {
        void onMusicOff();
        void onMusicOn();
    }
}
