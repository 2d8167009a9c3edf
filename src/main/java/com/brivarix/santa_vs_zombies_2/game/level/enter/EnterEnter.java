/*
 * Builds the entrance door scene from saved event flags and opens the door with the key_2 item.
 * onLoad picks the background and door state from the database. With enter_light_on set, the lit
 * scene leads to room_main. With the door open but unlit, the open-door frame leads to home_enter.
 * With the door closed, a touch shape consumes key_2, sets enter_open_door and attaches a door
 * animation. onManagedUpdate counts a few updates through animationReadyValue before starting it,
 * and the animation's end swaps that touch shape for the open-door exit.
 */
package com.brivarix.santa_vs_zombies_2.game.level.enter;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class EnterEnter extends AbstractGameLocation {
    private static final float ANIMATION_TIME_DOOR = 0.1f;

    private EasyAnimationTextureRegion animationDoor;

    /**
     * Update countdown: 0 means idle and a successful press sets 1. Each update raises it from 1
     * to 2 and then to 3; on the update that finds 3 the sound plays and the animation starts,
     * which is the third update after the press.
     */
    private int animationReadyValue = 0;

    /**
     * Held in a field so the animation's end handler can unregister this shape before loadOpenDoor
     * adds the exit area in the same spot.
     */
    private EasyTouchShape touchEventDoor;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_enter");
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

    /**
     * Adds the open-door frame and a touch area over the doorway leading to home_enter; used both
     * on load and when the door animation finishes.
     */
    private void loadOpenDoor() {
        attachChild(new EasyImg(new EasyTexture("scenes/enter/anim_door/7.jpg", 512, 512), 269, 0));

        registerTouchArea(locationManager.createTouchLocation("home_enter", 269, 0, 300, 425));
    }

    @Override
    protected void onLoad() {
        // Without the light, the dark background goes in with a shield glass overlay: intact when
        // the shield is open and unbroken, broken once enter_shield_glass_broke is set, and none
        // in any other case.
        if (!ZombieActivity.database.isEvent("enter_light_on")) {
            attachChild(new EasyImg(new EasyTexture("scenes/enter/enter.jpg")));

            if (!ZombieActivity.database.isEvent("enter_shield_glass_broke") &&
                    ZombieActivity.database.isEvent("enter_shield_open"))
                attachChild(new EasyImg(new EasyTexture("scenes/enter/things/enter_shield_glass.png", 256, 256), 100, 31));
            else if (ZombieActivity.database.isEvent("enter_shield_glass_broke"))
                attachChild(new EasyImg(new EasyTexture("scenes/enter/things/enter_shield_glass_broke.png", 256, 256), 100, 32));
        }

        if (!ZombieActivity.database.isEvent("enter_open_door")) {
            touchEventDoor = new EasyTouchShape(270, 0, 300, 425) {
                @Override
                protected void onButtonPress() {
                    // The key is consumed and enter_open_door saved right here, before the
                    // animation plays, so a later load takes the open-door branch even if the
                    // animation never ran.
                    if (locationManager.isNowItem("key_2")) {
                        locationManager.onThrownItem("key_2");

                        ZombieActivity.database.setEvent("enter_open_door");

                        animationDoor = new EasyAnimationTextureRegion(
                                new EasyAnimationMain.TextureInfo("scenes/enter/anim_door/7.jpg", 512, 512, 0, 0)) {
                            @Override
                            protected void onAnimationEnd() {
                                EnterEnter.this.unregisterTouchArea(touchEventDoor);
                                loadOpenDoor();

                                super.onAnimationEnd();
                            }
                        };

                        animationDoor.load();
                        animationDoor.show();
                        animationDoor.setPosition(269, 0);
                        EnterEnter.this.attachChild(animationDoor);

                        // The animation is only attached here; onManagedUpdate starts it once the
                        // countdown reaches 3.
                        animationReadyValue = 1;
                    } else
                        MainStateAudio.getSoundPacker().play(11);

                    attachChild(new EasyImg(new EasyTexture("scenes/enter/enter.jpg")));
                }
            };

            registerTouchArea(touchEventDoor);
        } else {
            // With the door open, the light event picks the exit: the lit scene leading to
            // room_main, or the open-door frame leading to home_enter.
            if (ZombieActivity.database.isEvent("enter_light_on")) {
                attachChild(new EasyImg(new EasyTexture("scenes/enter/enter_light.jpg")));

                registerTouchArea(locationManager.createTouchLocation("room_main", 269, 0, 300, 425));
            } else
                loadOpenDoor();
        }

        // The shield area is registered whatever the door state is.
        registerTouchArea(locationManager.createTouchLocation("shield_enter", 82, 26, 175, 215));
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // Steps the countdown set by the door press; the animation is started only at 3, after
        // which the value drops back to 0 so it starts just once.
        if (animationReadyValue > 0 && animationReadyValue < 3)
            animationReadyValue++;
        else if (animationReadyValue == 3) {
            MainStateAudio.getSoundPacker().play(2);
            animationReadyValue = 0;
            animationDoor.startAnimation(ANIMATION_TIME_DOOR, false, false);
        }
    }
}
