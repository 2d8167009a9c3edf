/*
 * Loops one street sound while the current location name is in a fixed list and pauses it
 * otherwise, with a flag so that play or pause is only sent when the state changes.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.game;

import android.util.Log;

import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;

public class StreetSoundManager {

    private static final int STREET_SOUND = 47;

    /**
     * Records whether the loop was started, so repeated calls for locations in the list don't
     * start it again.
     */
    private boolean isSoundPlay = false;

    public boolean playStreetSound(String location) {
        // A null location matches nothing, because locs[i].equals(null) is false, so passing null
        // pauses the sound.
        boolean isPlay = isLocations(location, "room_enter", "enter_enter",
                "oldman_enter", "shield_enter", "snowman_enter", "room_forest",
                "close_forest", "stone_forest", "mesh_mesh", "room_mesh",
                "stump_mesh", "window_mesh", "zombie_mesh", "balcony_yard",
                "balcony_inside_yard", "doghouse_yard", "ladder_yard", "room_yard",
                "zombie_yard");
        if (isPlay) {
            if (!isSoundPlay){
                isSoundPlay = true;
                MainStateAudio.getSoundPacker().play(STREET_SOUND, true);
                Log.d("DebugSound", "PLAY_SOUND");
            }
        } else {
            if(isSoundPlay) {
                isSoundPlay = false;
                MainStateAudio.getSoundPacker().pause(STREET_SOUND);
                Log.d("DebugSound", "PAUSE_SOUND");
            }
        }

        return isPlay;
    }

    /**
     * Linear scan that stops at the first name equal to loc.
     */
    private boolean isLocations(String loc, String... locs){
        boolean isLoc = false;
        for(int i = 0; i < locs.length; i++){
            if(locs[i].equals(loc)) {
                isLoc = true;
                break;
            }
        }
        return isLoc;
    }
}
