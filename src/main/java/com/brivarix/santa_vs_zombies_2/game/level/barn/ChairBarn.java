/*
 * Close-up of the chair lock, with three states taken from database events. While "barn_lock_open"
 * is unset, it shows the lock, and a touch area leads to "code_barn". On the first visit after the
 * lock opens, it sets "barn_lock_anim", plays the lock animation once and offers the crossbow. On
 * later visits, it shows the still picture and either offers the crossbow or, once
 * "barn_get_crossbow" is set, shows the open chair. onManagedUpdate delays the animation start
 * through a small frame counter. Back goes to "room_barn".
 */
package com.brivarix.santa_vs_zombies_2.game.level.barn;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class ChairBarn extends AbstractGameLocation {

    /**
     * This is the duration passed to startAnimation for the lock animation.
     */
    private static final float ANIMATION_TIME_LOCK = 0.3f;

    /**
     * The animation is created only on the first visit after opening. onManagedUpdate touches it
     * only when that same path has armed the counter.
     */
    private EasyAnimationTextureRegion animationLock;

    /**
     * The frame counter is 0 when idle. Values 1 to 3 count the updates before the animation
     * starts.
     */
    private int animationReadyValue = AnimationReady.ASLEEP;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_barn");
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

        attachChild(new EasyImg(new EasyTexture("scenes/barn/chair.jpg")));

        // While locked, tapping the lock opens the code screen, and solving that screen sets
        // "barn_lock_open".
        if (!ZombieActivity.database.isEvent("barn_lock_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/barn/things/chair_lock.png", 128, 128), 589, 96));
            registerTouchArea(locationManager.createTouchLocation("code_barn", 540, 65, 160, 150));
        } else {
            if (!ZombieActivity.database.isEvent("barn_lock_anim")) {

                // The event is saved before anything plays, so leaving early never replays the
                // animation.
                ZombieActivity.database.setEvent("barn_lock_anim");

                animationLock = new EasyAnimationTextureRegion(
                        new EasyAnimationMain.TextureInfo("scenes/barn/anim_lock/4.jpg", 512, 512, 0, 0));

                animationLock.setPosition(261, 0);
                animationLock.load();
                animationLock.show();
                attachChild(animationLock);

                // Arming the counter defers startAnimation until the animation has been attached
                // and updated a few frames.
                animationReadyValue = AnimationReady.ONE;

                final EasyTouchShape touchEvent = new EasyTouchShape(261, 0, 400, 300) {
                    @Override
                    protected void onButtonPress() {
                        // Picking up saves the event, hands over "crossbow_not_loaded" and draws
                        // the open chair. Unregistering then stops a second pickup.
                        ZombieActivity.database.setEvent("barn_get_crossbow");
                        locationManager.onPickUpThings("crossbow_not_loaded");
                        ChairBarn.this.attachChild(new EasyImg(new EasyTexture("scenes/barn/things/chair_open.png", 512, 256), 299, 0));
                        unregisterTouchArea(this);
                    }
                };
                registerTouchArea(touchEvent);
            } else {
                // The same 4.jpg texture that the animation uses is shown as a still picture at
                // 261, 0.
                attachChild(new EasyImg(new EasyTexture("scenes/barn/anim_lock/4.jpg", 512, 512), 261, 0));
                if (!ZombieActivity.database.isEvent("barn_get_crossbow")) {

                    final EasyTouchShape touchEvent = new EasyTouchShape(261, 0, 400, 300) {
                        @Override
                        protected void onButtonPress() {
                            ZombieActivity.database.setEvent("barn_get_crossbow");
                            locationManager.onPickUpThings("crossbow_not_loaded");
                            ChairBarn.this.attachChild(new EasyImg(new EasyTexture("scenes/barn/things/chair_open.png", 512, 256), 299, 0));
                            unregisterTouchArea(this);
                        }
                    };
                    registerTouchArea(touchEvent);
                } else {
                    attachChild(new EasyImg(new EasyTexture("scenes/barn/things/chair_open.png", 512, 256), 299, 0));
                }
            }
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // Trace: onLoad sets 1, then updates move it to 2 and then 3, and the third update starts
        // the animation and resets the counter to 0.
        if (animationReadyValue > 0 && animationReadyValue < 3) {
            animationReadyValue++;
        } else if (animationReadyValue == 3) {
            animationReadyValue = AnimationReady.ASLEEP;
            animationLock.startAnimation(ANIMATION_TIME_LOCK, false, false);
        }
    }

    /**
     * Only 0 and 1 have names here. The values 2 and 3 appear only as raw numbers in
     * onManagedUpdate.
     */
    private static class AnimationReady {
        public static final int ASLEEP = 0;
        public static final int ONE = 1;

    }
}
