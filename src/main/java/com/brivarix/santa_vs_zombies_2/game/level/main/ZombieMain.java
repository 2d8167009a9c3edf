/*
 * Shows the zombie close-up, which hosts a GameMain mini-game until "main_game_complete" is
 * stored. A touch area loads the game window on first use and then shows it. While the window is
 * shown, the HUD task button is hidden and scene touches are passed on to the window. Completing
 * the game hides the window, stores the event, removes the touch area and shows the opened box
 * with the "key_5" thing. After that, loads skip the game and draw the reward.
 */
package com.brivarix.santa_vs_zombies_2.game.level.main;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.input.touch.TouchEvent;

public class ZombieMain extends AbstractGameLocation {

    /**
     * Null when the game was already complete at load; onSceneTouchEvent checks for this.
     */
    private GameMain gameWindow;

    private EasyTouchShape touchEvent;

    private void gameComplete() {
        attachChild(new EasyImg(new EasyTexture("scenes/main/things/zombie_box_open.png", 512, 256), 439, 0));
        locationManager.createThing(new EasyTexture("scenes/main/things/zombie_key.png", 64, 64), 514, 143, "main_zombie_get_key", "key_5", this);
    }

    public boolean isRightButtonEnabled() {
        return false;
    }

    public void changeLocationRightButton() {

    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_main");
    }

    public boolean isLeftButtonEnabled() {
        return false;
    }

    public void changeLocationLeftButton() {

    }

    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/main/zombie.jpg")));

        if (!ZombieActivity.database.isEvent("main_game_complete")) {
            gameWindow = new GameMain() {
                protected void onShow() {
                    super.onShow();
                    ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().hideTaskButton();
                }

                protected void onHide() {
                    super.onHide();
                    ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
                }

                protected void onGameComplete() {
                    // hide() runs first, so onHide brings the task button back before the reward
                    // is drawn.
                    hide();
                    ZombieActivity.database.setEvent("main_game_complete");
                    ZombieMain.this.unregisterTouchArea(touchEvent);
                    ZombieMain.this.gameComplete();
                    super.onGameComplete();
                }

                protected void onButtonExitPress() {
                    hide();
                    super.onButtonExitPress();
                }
            };
            attachChild(gameWindow);
        } else {
            gameComplete();
        }
        // The same event is checked again, so the touch area is only made while gameWindow exists.
        if (!ZombieActivity.database.isEvent("main_game_complete")) {
            touchEvent = new EasyTouchShape(426, 87, 375, 170) {
                protected void onButtonPress() {
                    // Also rechecks the event when pressed, so no game opens once it is complete,
                    // even if this area still receives the press.
                    if (!ZombieActivity.database.isEvent("main_game_complete")) {
                        // Loads the window only on the first press; later presses just show the
                        // loaded window again.
                        if (!gameWindow.isLoad())
                            gameWindow.load();
                        gameWindow.show();
                    }
                }
            };
            registerTouchArea(touchEvent);
        }
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        // Only a shown window gets the touch. The event is still passed to super afterwards, so
        // the scene's touch areas see it as well.
        if (gameWindow != null) {
            if (gameWindow.isShow())
                gameWindow.onSceneTouchEvent(pSceneTouchEvent);
        }
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }

}
