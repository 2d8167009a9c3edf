/*
 * Two locked boxes share one code panel. Tapping a box loads that box's code into the panel and
 * shows it. Entering the right code opens the box, saves an event and creates its reward item, a
 * flashlight or cookies. The isBox1Active flag, set by the tap, tells the shared onRightCodeEnter
 * handler which box the code belongs to. On load, each box is either drawn closed with a touch
 * area or, if its event is already saved, replaced by its reward. While the panel is shown, it
 * takes all scene touches and the game HUD is hidden.
 */
package com.brivarix.santa_vs_zombies_2.game.level.kitchen;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainState;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.input.touch.TouchEvent;

public class BoxKitchen extends AbstractGameLocation {

    /**
     * Stays null when both boxes are already open, which onSceneTouchEvent checks before
     * forwarding touches.
     */
    private CodeKitchen codePanel;
    private EasyTouchShape touchEvent1, touchEvent2;
    private EasyImg spBox1, spBox2;
    /**
     * Target codes handed to the panel. Each must have as many digits as the panel has wheels,
     * which is five.
     */
    private static final String CODE_BOX_1 = "83324";
    private static final String CODE_BOX_2 = "99154";
    /**
     * Records which box opened the panel. It is read only in onRightCodeEnter and is always set by
     * a box tap before the panel is shown.
     */
    private boolean isBox1Active = true;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("table_kitchen");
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
        attachChild(new EasyImg(new EasyTexture("scenes/kitchen/box.jpg")));
        if (!ZombieActivity.database.isEvent("kitchen_box_1_open")) {
            loadBox1();
        } else {
            locationManager.createThing(new EasyTexture("scenes/kitchen/things/box_flashlight.png", 256, 256), 95, 37, "kitchen_get_flashlight", "flashlight", BoxKitchen.this);
        }

        if (!ZombieActivity.database.isEvent("kitchen_box_2_open")) {
            loadBox2();
        } else {
            locationManager.createThing(new EasyTexture("scenes/kitchen/things/box_cookies.png", 256, 256), 562, 134, "kitchen_get_cookies", "cookies", BoxKitchen.this);
        }

        // The panel is built only while at least one box is still closed, since only box taps ever
        // show it.
        if (!ZombieActivity.database.isEvent("kitchen_box_1_open") || !ZombieActivity.database.isEvent("kitchen_box_2_open")) {
            codePanel = new CodeKitchen() {
                @Override
                protected void onShow() {
                    MainState.instance.mGameScene.getGameHud().hide();
                    super.onShow();

                }

                @Override
                protected void onHide() {
                    MainState.instance.mGameScene.getGameHud().show();
                    super.onHide();
                }

                @Override
                protected void onButtonExitPress() {
                    hide();
                    super.onButtonExitPress();
                }

                @Override
                protected void onRightCodeEnter() {

                    // Each branch undoes what loadBox1 or loadBox2 set up, removing the box's
                    // touch area and its closed sprite, and then adds the reward.
                    if (isBox1Active) {
                        ZombieActivity.database.setEvent("kitchen_box_1_open");
                        BoxKitchen.this.unregisterTouchArea(touchEvent1);
                        spBox1.detachSelf();
                        BoxKitchen.this.locationManager.createThing(new EasyTexture("scenes/kitchen/things/box_flashlight.png", 256, 256), 95, 37, "kitchen_get_flashlight", "flashlight", BoxKitchen.this);
                        // Detaching and re-attaching moves the panel to the end of this scene's
                        // child list, so it is drawn after children added since it was first
                        // attached.
                        codePanel.detachSelf();
                        BoxKitchen.this.attachChild(codePanel);
                    } else {
                        ZombieActivity.database.setEvent("kitchen_box_2_open");
                        BoxKitchen.this.unregisterTouchArea(touchEvent2);
                        spBox2.detachSelf();
                        BoxKitchen.this.locationManager.createThing(new EasyTexture("scenes/kitchen/things/box_cookies.png", 256, 256), 562, 134, "kitchen_get_cookies", "cookies", BoxKitchen.this);
                        codePanel.detachSelf();
                        // Opening the second box also consumes the "number" item, which the first
                        // box does not.
                        BoxKitchen.this.locationManager.onThrownItem("number");
                        BoxKitchen.this.attachChild(codePanel);
                    }
                    // The panel is hidden after a correct code, so onSceneTouchEvent stops
                    // forwarding to it and the scene's own touch areas work again.
                    hide();
                    super.onRightCodeEnter();
                }
            };
            codePanel.load();
            attachChild(codePanel);
        }
    }

    private void loadBox1() {
        attachChild(spBox1 = new EasyImg(new EasyTexture("scenes/kitchen/things/box_close_1.png", 256, 256), 71, 28));
        touchEvent1 = new EasyTouchShape(93, 30, 200, 200) {
            @Override
            protected void onButtonPress() {
                isBox1Active = true;
                // resetCode returns every wheel to 0 and installs this box's code, so digits left
                // from the other box do not carry over.
                codePanel.resetCode(CODE_BOX_1);
                codePanel.show();
            }
        };
        registerTouchArea(touchEvent1);
    }

    private void loadBox2() {
        attachChild(spBox2 = new EasyImg(new EasyTexture("scenes/kitchen/things/box_close_2.png", 256, 256), 550, 115));
        touchEvent2 = new EasyTouchShape(555, 119, 205, 217) {
            @Override
            protected void onButtonPress() {
                isBox1Active = false;
                codePanel.resetCode(CODE_BOX_2);
                codePanel.show();
            }
        };
        registerTouchArea(touchEvent2);
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        boolean resultTouch;
        // While the panel is open, the touch goes only to the panel and false is returned, so the
        // box areas and other touch areas of this scene receive nothing.
        if (codePanel != null && codePanel.isShow()) {
            codePanel.onSceneTouchEvent(pSceneTouchEvent);
            resultTouch = false;
        } else {
            resultTouch = super.onSceneTouchEvent(pSceneTouchEvent);
        }
        return resultTouch;
    }
}
