/*
 * Shows the fireplace, whose state advances through two saved events. Using the spoon plays a fire
 * animation and then sets main_fireplace_open, and using the spatula afterwards sets
 * main_fireplace_code and reveals a code image. onLoad picks the background and overlay from those
 * events. The touch handler creates the animation, and onManagedUpdate starts it a few frames
 * later through the animationReadyValue counter.
 */
package com.brivarix.santa_vs_zombies_2.game.level.main;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class FireplaceMain extends AbstractGameLocation {

    private final float ANIMATION_TIME_FIRE = 0.2f;
    private EasyTouchShape touchEvent;
    /**
     * Stays null until the spoon is used and is never cleared, so the null check in the touch
     * handler lets this object create the animation at most once.
     */
    private EasyAnimationTextureRegion animationFire;
    /**
     * Deferred-start counter: 0 means idle, and 1 to 3 count the updates after the tap.
     */
    private int animationReadyValue = 0;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_main");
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

        // The open fireplace uses the same image file the fire animation is built from, so a
        // reload after the event shows that picture without replaying.
        if (!ZombieActivity.database.isEvent("main_fireplace_open"))
            attachChild(new EasyImg(new EasyTexture("scenes/main/fireplace.jpg")));
        else
            attachChild(new EasyImg(new EasyTexture("scenes/main/anim_fire/5.jpg")));

        if (ZombieActivity.database.isEvent("main_fireplace_code"))
            attachChild(new EasyImg(new EasyTexture("scenes/main/things/fireplace_code.png", 256, 256), 274, 190));

        touchEvent = new EasyTouchShape(288, 159, 266, 264) {
            @Override
            protected void onButtonPress() {

                if (!ZombieActivity.database.isEvent("main_fireplace_open")) {
                    // A tap while the fire animation runs does nothing.
                    if (locationManager.isNowItem("spoon") && animationFire == null) {

                        animationFire = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/main/anim_fire/5.jpg", 1024, 512, 0, 0)) {
                            @Override
                            protected void onAnimationEnd() {
                                loadSpatula();
                                locationManager.onThrownItem("spoon");
                                ZombieActivity.database.setEvent("main_fireplace_open");
                                super.onAnimationEnd();

                            }
                        };
                        animationFire.load();
                        animationFire.show();
                        FireplaceMain.this.attachChild(animationFire);
                        animationReadyValue = 1;
                    }
                } else {
                    // Once main_fireplace_code is set, further taps here change nothing.
                    if (!ZombieActivity.database.isEvent("main_fireplace_code")) {
                        if (locationManager.isNowItem("spatula")) {
                            ZombieActivity.database.setEvent("main_fireplace_code");
                            FireplaceMain.this.attachChild(new EasyImg(new EasyTexture("scenes/main/things/fireplace_code.png", 256, 256), 274, 190));
                        }
                    }
                }
            }
        };
        registerTouchArea(touchEvent);

        locationManager.createThing(new EasyTexture("scenes/main/things/fireplace_mirror.png", 256, 64), 52, 52, "main_fireplace_get_mirror", "mirror_5", this);
    }


    private void loadSpatula() {
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);


        // Trace: the tap sets 1, the first update makes it 2, the second makes it 3, and the third
        // resets it to 0 and calls startAnimation. Playback therefore begins on the third update
        // after the tap, and only once.
        if (animationReadyValue > 0 && animationReadyValue < 3) {
            animationReadyValue++;
        } else if (animationReadyValue == 3) {
            animationReadyValue = 0;
            animationFire.startAnimation(ANIMATION_TIME_FIRE, false, false);
        }
    }
}
