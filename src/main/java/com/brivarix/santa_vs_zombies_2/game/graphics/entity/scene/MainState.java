/*
 * Holds the main menu scene and the game scene as children of one root scene, with a static value
 * recording which one is active. The show methods swap the two children's visibility and set that
 * value. Key and touch input is passed only to the child the value names. Each constructor call
 * publishes the new instance in a static field.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.game.MainGameScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.simple.MainMenuScene;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class MainState extends Scene {

    /**
     * Set to the most recently constructed instance; null until a constructor has run.
     */
    public static MainState instance;

    private static final int MAIN_MENU_STATE = 0;
    private static final int GAME_STATE = 1;

    /**
     * Static, so it is shared by all instances; it starts at 0, so before any show call input goes
     * to the menu scene.
     */
    private static int SCENE_STATE;

    // ===========================================================
    // Fields
    // ===========================================================

    public MainMenuScene mMainMenuScene;
    public MainGameScene mGameScene;

    // ===========================================================
    // Constructors
    // ===========================================================

    public MainState() {
        mMainMenuScene = new MainMenuScene();
        mGameScene = new MainGameScene();

        instance = this;

        attachChild(mMainMenuScene);
        attachChild(mGameScene);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void showMainMenuScene() {

        mMainMenuScene.show();
        mGameScene.hide();
        SCENE_STATE = MAIN_MENU_STATE;

    }

    public void showGameScene() {

        mMainMenuScene.hide();
        mGameScene.show();
        SCENE_STATE = GAME_STATE;

    }

    public void onKeyDown(int keyCode, KeyEvent event) {

        if (SCENE_STATE == MAIN_MENU_STATE) {

            mMainMenuScene.onKeyDown(keyCode, event);

        } else if (SCENE_STATE == GAME_STATE) {

            mGameScene.onKeyDown(keyCode, event);

        }

    }

    /**
     * Returns the child matching the current state value, or null for any other value.
     */
    private Scene getScene() {

        if (SCENE_STATE == MAIN_MENU_STATE) {

            return mMainMenuScene;

        } else if (SCENE_STATE == GAME_STATE) {

            return mGameScene;

        }

        return null;

    }

    /**
     * Forwards the event to the active child first, ignores that child's result, and returns what
     * the base scene handling reports.
     */
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        if (SCENE_STATE == MAIN_MENU_STATE) {

            mMainMenuScene.onSceneTouchEvent(pSceneTouchEvent);

        } else if (SCENE_STATE == GAME_STATE) {

            mGameScene.onSceneTouchEvent(pSceneTouchEvent);

        }

        return super.onSceneTouchEvent(pSceneTouchEvent);

    }

}
