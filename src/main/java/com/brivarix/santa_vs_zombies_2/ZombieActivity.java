/*
 * Runs the game's Android lifecycle. onCreateEngineOptions sizes the camera to the screen, and
 * onCreateResources opens the save database, loads the settings and wires the music switch to the
 * sound bank. onCreateScene then builds MainStateAudio and opens the main menu. The static fields
 * hand the activity, the root state, the database and the vertex buffer manager to game code that
 * holds no reference to the activity. onPause saves the settings, plus the progress while the game
 * is shown, and pauses sound; onResume resumes it only if the volume is on.
 */
package com.brivarix.santa_vs_zombies_2;

import android.os.Bundle;
import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.settings.MainGameSettings;
import com.brivarix.santa_vs_zombies_2.game.settings.MusicSettings;
import com.brivarix.santa_vs_zombies_2.util.Data;
import com.brivarix.santa_vs_zombies_2.util.Display;
import com.brivarix.santa_vs_zombies_2.util.savedata.DataHelper;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Launcher activity: sets up the camera, opens the save database and shows the main menu.
 */
public class ZombieActivity extends ZombieAdsActivity {

    // ===========================================================
    // Fields
    // ===========================================================

    public static ZombieActivity mainActivity;
    public static MainStateAudio mainState;
    public static DataHelper database;
    public static VertexBufferObjectManager vertexBufferObjectManager;

    private final MainGameSettings gameSettings = new MainGameSettings();

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, since the engine callbacks that follow, such as the
        // MainStateAudio constructor, read ZombieActivity.mainActivity; this field is separate
        // from the one ZombieAdsActivity sets.
        mainActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera takes the screen size in pixels as whole numbers; a 1920x1080 landscape
        // screen gives a 1920x1080 camera, and RatioResolutionPolicy keeps that aspect ratio.
        Display display = new Display(getWindowManager().getDefaultDisplay());
        Data.CAMERA.CAMERA_WIDTH = (int) display.getWidth();
        Data.CAMERA.CAMERA_HEIGHT = (int) display.getHeight();
        Camera camera = new Camera(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT);
        return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT), camera);
    }

    @Override
    public void onCreateResources() {
        database = new DataHelper(this);
        // The database must be open first; this fills MainSaveData's settings, such as
        // optionVolume, which onResume and SoundPacker.play read.
        MainSaveData.updateSettingsFromDatabase(database);
        vertexBufferObjectManager = getVertexBufferObjectManager();

        // The listener reaches the sound bank through MainStateAudio, which exists only after
        // onCreateScene has run; setVolumeOn and setVolumeOff trigger it.
        gameSettings.getMusicSettings().setMusicListener(new MusicSettings.IMusicListener() {
            @Override
            public void onMusicOff() {
                MainStateAudio.getSoundPacker().mute();
            }

            @Override
            public void onMusicOn() {
                MainStateAudio.getSoundPacker().unmute();
            }
        });
    }

    @Override
    public Scene onCreateScene() {
        mainState = new MainStateAudio();
        mainState.showMainMenuScene();
        return mainState;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current state sees every key first; the back key is then consumed so the system does
        // not close the activity.
        mainState.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // MainSaveData holds the progress only while the game is shown; in the menu the database
        // already has it (and after a reset the copy in memory is stale).
        if (mainState.mGameScene.isShow()) {
            MainSaveData.updateDatabaseFromData(database);
        }
        // Settings are saved on every pause, in the menu as well as in the game.
        MainSaveData.updateDatabaseFromSettings(database);
        // autoPause pauses every playing stream; onResume resumes them only when the volume option
        // is on, so a muted game stays silent.
        MainStateAudio.getSoundPacker().mute();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MainSaveData.optionVolume) {
            MainStateAudio.getSoundPacker().unmute();
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void updateDataFromDatabase() {
        MainSaveData.updateDataFromDatabase(database);
    }

    /**
     * SettingsScene sets MainSaveData.optionVolume before calling this, so it is set back first:
     * MusicSettings calls its listener only on a change.
     */
    public void setVolumeOn() {
        MainSaveData.optionVolume = false;
        gameSettings.getMusicSettings().setMusic(true);
        // Written at once rather than left for onPause.
        MainSaveData.updateDatabaseFromSettings(database);
    }

    public void setVolumeOff() {
        MainSaveData.optionVolume = true;
        gameSettings.getMusicSettings().setMusic(false);
        MainSaveData.updateDatabaseFromSettings(database);
    }

    /**
     * The Exit button of the rate dialog: closes the game.
     */
    public void exitGame() {
        finish();
    }
}
