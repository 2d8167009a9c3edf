package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.andengine.input.touch.TouchEvent;

/**
 * Main menu: the background, the Play/Reset buttons, the settings bar and the Reset and Rate
 * dialogs. Each load builds them anew and each unload drops them, since MainState unloads the
 * menu while the game runs.
 */
public class MainMenuScene extends VisibleMonitoringScene {

    // ===========================================================
    // Fields
    // ===========================================================

    private MenuInterface menuInterface;
    private SettingsScene settingsScene;
    private ResetScene resetScene;
    private RateScene rateScene;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onLoad() {
        Sprite spBackground = new Sprite(0, 0, MainStateTexturePacker.menuTextureRegionLibrary.get(0));
        menuInterface = new MenuInterface() {
            @Override
            protected void onResetButtonPress() {
                resetScene.show();
                super.onResetButtonPress();
            }
        };
        settingsScene = new SettingsScene();
        resetScene = new ResetScene();
        rateScene = new RateScene();

        menuInterface.load();
        settingsScene.load();
        resetScene.load();
        rateScene.load();

        // Attach order is draw order: the dialogs come last, on top.
        attachChild(spBackground);
        attachChild(menuInterface);
        attachChild(settingsScene);
        attachChild(resetScene);
        attachChild(rateScene);

        menuInterface.show();
        settingsScene.show();
    }

    @Override
    protected void onUnload() {
        menuInterface.unload();
        settingsScene.unload();
        resetScene.unload();
        rateScene.unload();
        detachChildren();
    }

    @Override
    protected void onShow() {
        menuInterface.startAnimate();
        settingsScene.startAnimate();
        super.onShow();
    }

    /**
     * Back opens the rate dialog until the player has rated; after that it closes the game.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainSaveData.optionShowReset) {
                rateScene.show();
            } else {
                ZombieActivity.mainActivity.finish();
            }
        }
    }

    /**
     * An open dialog takes the touch; otherwise the menu buttons, then the settings bar.
     */
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (rateScene.isShow()) {
            return rateScene.onSceneTouchEvent(pSceneTouchEvent);
        } else if (resetScene.isShow()) {
            return resetScene.onSceneTouchEvent(pSceneTouchEvent);
        }
        return menuInterface.onSceneTouchEvent(pSceneTouchEvent) || settingsScene.onSceneTouchEvent(pSceneTouchEvent);
    }

}
