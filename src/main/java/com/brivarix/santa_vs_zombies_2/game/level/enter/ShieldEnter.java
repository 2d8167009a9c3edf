/*
 * Runs the shield puzzle. key_3 opens the lock, a later press opens the shield, and the hummer
 * item breaks its glass. Separately, a switch sets enter_light_on only when the GameWindow reports
 * all lights green. onLoad rebuilds the pictures for the saved state from the enter_shield_* and
 * enter_light_on events. One large touch area tests the steps in order, and each press advances at
 * most one step. Otherwise, before the light is on, it opens the window. While the window is
 * shown, onSceneTouchEvent gives it every touch, and its show and hide callbacks toggle the HUD
 * task button.
 */
package com.brivarix.santa_vs_zombies_2.game.level.enter;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.input.touch.TouchEvent;

public class ShieldEnter extends AbstractGameLocation {
    /**
     * Created anew on every load; its isAllLightsGreen result gates the light switch.
     */
    private GameWindow gameWindow;

    /**
     * Set only where the matching picture is attached, in onLoad or in a press handler, and later
     * detached by the handlers.
     */
    private EasyImg spRedLight, spGlass, spLock;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("enter_enter");
    }

    @Override
    public boolean isRightButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationRightButton() {

    }

    @Override
    public boolean isLeftButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationLeftButton() {

    }

    @Override
    protected void onLoad() {
        // Showing the window hides the HUD task button and hiding it shows the button again; the
        // exit button simply hides the window.
        gameWindow = new GameWindow() {
            @Override
            protected void onShow() {
                super.onShow();

                ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().hideTaskButton();
            }

            @Override
            protected void onHide() {
                super.onHide();

                ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
            }

            @Override
            protected void onButtonExitPress() {
                super.onButtonExitPress();

                gameWindow.hide();
            }
        };
        // Attached first, so pictures attached afterwards draw above it until it is detached and
        // re-attached at the end.
        gameWindow.load();
        attachChild(gameWindow);

        // An open shield shows the inner picture with a red or green light by the light event,
        // plus broken or intact glass. A closed shield shows the cover and, until
        // enter_shield_lock_open, the lock.
        if (ZombieActivity.database.isEvent("enter_shield_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/enter/game.jpg")));

            if (!ZombieActivity.database.isEvent("enter_light_on"))
                attachChild(spRedLight = new EasyImg(new EasyTexture("scenes/enter/things/shield_red_light.png", 256, 256), 424, 289));
            else
                attachChild(new EasyImg(new EasyTexture("scenes/enter/things/shield_green_light.png", 128, 128), 467, 332));

            if (ZombieActivity.database.isEvent("enter_shield_glass_broke")) {
                attachChild(new EasyImg(new EasyTexture("scenes/enter/things/shield_glass_broke.png", 512, 512), 292, 0));
                // Detaching and reattaching puts the window last, above the shield images.
                gameWindow.detachSelf();
                attachChild(gameWindow);
            } else
                attachChild(spGlass = new EasyImg(new EasyTexture("scenes/enter/things/shield_glass.png", 512, 512), 293, 0));
        } else {
            attachChild(new EasyImg(new EasyTexture("scenes/enter/shield.jpg")));

            if (!ZombieActivity.database.isEvent("enter_shield_lock_open"))
                attachChild(spLock = new EasyImg(new EasyTexture("scenes/enter/things/shield_lock.png", 128, 128), 229, 152));
        }

        EasyTouchShape touchEvent = new EasyTouchShape(256, 0, 353, 312) {
            @Override
            protected void onButtonPress() {
                // Step 1: with key_3 current and the lock still closed, the key is consumed, the
                // event saved and the lock picture removed.
                if (!ZombieActivity.database.isEvent("enter_shield_lock_open") && locationManager.isNowItem("key_3")) {
                    locationManager.onThrownItem("key_3");

                    ZombieActivity.database.setEvent("enter_shield_lock_open");

                    spLock.detachSelf();
                } else if (!ZombieActivity.database.isEvent("enter_shield_open") && ZombieActivity.database.isEvent("enter_shield_lock_open")) {
                    ZombieActivity.database.setEvent("enter_shield_open");

                    ShieldEnter.this.attachChild(new EasyImg(new EasyTexture("scenes/enter/game.jpg")));
                    ShieldEnter.this.attachChild(spRedLight = new EasyImg(new EasyTexture("scenes/enter/things/shield_red_light.png", 256, 256), 424, 289));

                    ShieldEnter.this.attachChild(spGlass = new EasyImg(new EasyTexture("scenes/enter/things/shield_glass.png", 512, 512), 293, 0));
                } else if (!ZombieActivity.database.isEvent("enter_shield_glass_broke") && ZombieActivity.database.isEvent("enter_shield_open")) {
                    if (locationManager.isNowItem("hummer")) {
                        MainStateAudio.getSoundPacker().play(44);

                        ZombieActivity.database.setEvent("enter_shield_glass_broke");
                        spGlass.detachSelf();
                        ShieldEnter.this.attachChild(new EasyImg(new EasyTexture("scenes/enter/things/shield_glass_broke.png", 512, 512), 292, 0));

                        // The window is moved to the end of the children so it draws above the
                        // broken glass, as in onLoad.
                        gameWindow.detachSelf();
                        ShieldEnter.this.attachChild(gameWindow);
                    }
                } else if (!ZombieActivity.database.isEvent("enter_light_on")) {
                    gameWindow.show();
                }
            }
        };
        registerTouchArea(touchEvent);

        // Light switch: it does nothing once the light is on. Otherwise it succeeds only when
        // every light in the window is green, and any other case plays the failure sound.
        touchEvent = new EasyTouchShape(335, 325, 73, 63) {
            @Override
            protected void onButtonPress() {
                if (!ZombieActivity.database.isEvent("enter_light_on")) {
                    if (gameWindow != null && gameWindow.isAllLightsGreen()) {
                        MainStateAudio.getSoundPacker().play(35);

                        ZombieActivity.database.setEvent("enter_light_on");

                        // spRedLight was attached either in onLoad for an open, unlit shield or in
                        // step 2, replacing it with the green light picture.
                        spRedLight.detachSelf();
                        ShieldEnter.this.attachChild(new EasyImg(new EasyTexture("scenes/enter/things/shield_green_light.png", 128, 128), 467, 332));
                    } else
                        MainStateAudio.getSoundPacker().play(36);
                }
            }
        };
        registerTouchArea(touchEvent);
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        boolean resultTouch;

        // While the window is shown, each touch goes only to the window and false is returned, so
        // the scene's own touch areas receive nothing.
        if (gameWindow != null && gameWindow.isShow()) {
            gameWindow.onSceneTouchEvent(pSceneTouchEvent);

            resultTouch = false;
        } else
            resultTouch = super.onSceneTouchEvent(pSceneTouchEvent);

        return resultTouch;
    }
}
