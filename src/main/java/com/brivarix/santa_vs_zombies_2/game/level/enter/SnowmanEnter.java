/*
 * Runs the snowman scene, whose contents depend on three saved flags: whether the bucket has been
 * taken, whether the snowman has been knocked down, and whether the key has been set or taken.
 * onLoad reads these flags once, builds the matching images, and registers tap areas that update
 * the flags and the inventory through locationManager. Using the water bucket starts a melt
 * animation. onManagedUpdate starts that animation a few frames later, and its end callback swaps
 * in the destroyed scene built by loadDestr.
 */
package com.brivarix.santa_vs_zombies_2.game.level.enter;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class SnowmanEnter extends AbstractGameLocation {

    /**
     * Seconds per frame passed to startAnimation for the six melt frames, so the whole animation
     * runs about 0.9 seconds.
     */
    private final float TIME_ANIMATION_SNOWMAN = 0.15f;
    private EasyAnimationTextureRegion animationSnowman;
    private EasyImg spBucket;
    /**
     * Countdown set to 1 by the water-bucket tap; 0 means no animation is waiting to start.
     */
    private int animationReadyValue = 0;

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
     * Builds the destroyed-snowman view, used both on load and at the end of the melt animation.
     * Each part checks its own flag, so the bread and key areas appear only while their steps are
     * still open.
     */
    private void loadDestr(){
        attachChild(new EasyImg(new EasyTexture("scenes/enter/snowman_destr.jpg")));
        // The bread area stays registered after use; once the item is thrown, isNowItem("bread")
        // no longer holds, so later taps do nothing.
        if (!ZombieActivity.database.isEvent("enter_set_bread")) {
            EasyTouchShape touchEvent = new EasyTouchShape(320, 175, 200, 140) {
                @Override
                protected void onButtonPress() {
                    if (locationManager.isNowItem("bread")) {
                        locationManager.onThrownItem("bread");
                        ZombieActivity.database.setEvent("enter_set_bread");
                       SnowmanEnter.this.attachChild(new EasyImg(new EasyTexture("scenes/enter/things/snowman_bread.png", 128, 64), 363, 242));
                    }
                }
            };
            registerTouchArea(touchEvent);
        }
        // The key shows only after another scene has set enter_set_key and before the player has
        // taken it; both areas cover the same rectangle.
        if (ZombieActivity.database.isEvent("enter_set_key") && !ZombieActivity.database.isEvent("enter_get_key")) {
            final EasyImg spKey = new EasyImg(new EasyTexture("scenes/enter/things/snowman_key.png", 128, 64), 377, 216);
            attachChild(spKey);
            EasyTouchShape touchEvent = new EasyTouchShape(320, 175, 200, 140) {
                @Override
                protected void onButtonPress() {
                    locationManager.onPickUpThings("key_1");
                    ZombieActivity.database.setEvent("enter_get_key");
                    spKey.detachSelf();
                    // Unregisters itself so the key can be picked up only once within this load;
                    // the saved flag prevents it on later loads.
                    SnowmanEnter.this.unregisterTouchArea(this);
                }
            };
            registerTouchArea(touchEvent);
        }
    }

    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/enter/snowman.jpg")));
        // Without the bucket flag, the bucket image is added on top. With the flag, either the
        // plain snowman or the destroyed view is shown, depending on enter_snowman_destr.
        if (ZombieActivity.database.isEvent("enter_get_bucket")) {
            if (!ZombieActivity.database.isEvent("enter_snowman_destr")) {
                attachChild(new EasyImg(new EasyTexture("scenes/enter/snowman.jpg")));
            } else {
                loadDestr();
            }
        } else {
            attachChild(new EasyImg(new EasyTexture("scenes/enter/snowman.jpg")));
            // Kept in a field so the tap handler below can detach this same image when the bucket
            // is picked up.
            spBucket = new EasyImg(new EasyTexture("scenes/enter/things/snowman_bucket.png", 128, 128), 358, 4);
            attachChild(spBucket);
        }

        // Exactly one tap area is created here. It is the bucket pick-up until the bucket is
        // taken, then the snowman area until it is destroyed, and after that none, because
        // loadDestr supplies the areas.
        if (!ZombieActivity.database.isEvent("enter_get_bucket")) {
            EasyTouchShape touchEvent = new EasyTouchShape(358, 4, 128, 128) {
                @Override
                protected void onButtonPress() {
                    locationManager.onPickUpThings("bucket");
                    ZombieActivity.database.setEvent("enter_get_bucket");
                    spBucket.detachSelf();
                    SnowmanEnter.this.unregisterTouchArea(this);
                }
            };
            registerTouchArea(touchEvent);
        } else if (!ZombieActivity.database.isEvent("enter_snowman_destr")) {
            EasyTouchShape touchEventSnowman = new EasyTouchShape(320, 40, 150, 400) {
                @Override
                protected void onButtonPress() {
                    if (locationManager.isNowItem("bucket_water")) {
                        // Frames 0 to 10 in steps of two, each a 512x512 image placed at x 280.
                        // The animation is only loaded and attached here; playback starts in
                        // onManagedUpdate.
                        animationSnowman = new EasyAnimationTextureRegion(
                                new EasyAnimationMain.TextureInfo("scenes/enter/anim_snowman/0.jpg", 512, 512, 280, 0),
                                new EasyAnimationMain.TextureInfo("scenes/enter/anim_snowman/2.jpg", 512, 512, 280, 0),
                                new EasyAnimationMain.TextureInfo("scenes/enter/anim_snowman/4.jpg", 512, 512, 280, 0),
                                new EasyAnimationMain.TextureInfo("scenes/enter/anim_snowman/6.jpg", 512, 512, 280, 0),
                                new EasyAnimationMain.TextureInfo("scenes/enter/anim_snowman/8.jpg", 512, 512, 280, 0),
                                new EasyAnimationMain.TextureInfo("scenes/enter/anim_snowman/10.jpg", 512, 512, 280, 0)) {
                            @Override
                            protected void onAnimationEnd() {
                                // Saves the destroyed state only after the animation finishes.
                                // Closing the scene earlier leaves enter_snowman_destr unset, so
                                // the melt can be redone.
                                animationSnowman.detachSelf();
                                loadDestr();
                                locationManager.onThrownItem("bucket_water");
                                ZombieActivity.database.setEvent("enter_snowman_destr");
                                super.onAnimationEnd();
                            }
                        };
                        animationSnowman.load();
                        // Hands the start over to onManagedUpdate instead of starting inside the
                        // touch callback.
                        animationReadyValue = 1;
                        SnowmanEnter.this.attachChild(animationSnowman);
                        // Removes the snowman area right away, so a second tap cannot build a
                        // second animation.
                        SnowmanEnter.this.unregisterTouchArea(this);
                    }
                }
            };
            registerTouchArea(touchEventSnowman);
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Trace: the tap sets the value to 1. The next update makes it 2, the one after makes it
        // 3, and the third update resets it to 0, then starts the animation without looping and
        // makes it visible.
        if (animationReadyValue > 0 && animationReadyValue < 3) {
            animationReadyValue++;
        } else if (animationReadyValue == 3) {
            animationReadyValue = 0;
            animationSnowman.startAnimation(TIME_ANIMATION_SNOWMAN, false, false);
            animationSnowman.show();
        }
    }
}
