package com.brivarix.santa_vs_zombies_2.game.audio;

import android.content.Context;
import android.media.SoundPool;

import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.andengine.util.debug.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The sound bank: sounds 0..47 from assets/sounds/N.wav, played through a SoundPool. Each sound
 * is copied to the cache folder first and loaded by its path. Silent while
 * MainSaveData.optionVolume is false.
 */
public class SoundPacker {

    // ===========================================================
    // Constants
    // ===========================================================

    public static final int SOUND_COUNT = 48;
    private static final int MAX_STREAMS = 8;

    // ===========================================================
    // Fields
    // ===========================================================

    private final SoundPool soundPool;
    private final int[] soundIds = new int[SOUND_COUNT];
    /**
     * The stream each sound played last, for pause.
     */
    private final int[] streamIds = new int[SOUND_COUNT];

    // ===========================================================
    // Constructors
    // ===========================================================

    public SoundPacker(Context context) {
        soundPool = new SoundPool.Builder().setMaxStreams(MAX_STREAMS).build();
        File folder = new File(context.getCacheDir(), "sounds");
        folder.mkdirs();
        for (int i = 0; i < SOUND_COUNT; i++) {
            File file = new File(folder, i + ".wav");
            copyAsset(context, "sounds/" + i + ".wav", file);
            soundIds[i] = soundPool.load(file.getPath(), 1);
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void play(int n) {
        play(n, false);
    }

    public void play(int n, boolean loop) {
        if (!MainSaveData.optionVolume) return;
        streamIds[n] = soundPool.play(soundIds[n], 1f, 1f, 1, loop ? -1 : 0, 1f);
    }

    public void pause(int n) {
        soundPool.pause(streamIds[n]);
    }

    /**
     * The volume went off: every sound playing now pauses.
     */
    public void mute() {
        soundPool.autoPause();
    }

    /**
     * The volume came back: the sounds paused by mute go on.
     */
    public void unmute() {
        soundPool.autoResume();
    }

    private static void copyAsset(Context context, String asset, File file) {
        try (InputStream in = context.getAssets().open(asset);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Debug.e(e);
        }
    }
}
