/*
 * Builds the outdoor hub of the entrance area. The side buttons go to room_mesh and room_yard, and
 * touch areas lead to the snowman, the door (enter_enter) and, until the shovel is obtained, the
 * old man. Saved events choose the lit or dark background and the snowman picture. On the first
 * load after enter_set_bread, onLoad sets enter_set_key and prepares a bird animation, which
 * onManagedUpdate starts on the third update. While the bird is shown, onSceneTouchEvent swallows
 * every touch.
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

import org.andengine.input.touch.TouchEvent;

public class RoomEnter extends AbstractGameLocation {
    /**
     * Time value passed to startAnimation for the bird.
     */
    private static final float ANIMATION_TIME_BIRD = 0.2f;

    private EasyImg spOldman;
    /**
     * Stays null on loads where the bird is not prepared; onSceneTouchEvent checks for that.
     */
    private EasyAnimationTextureRegion animationBird;

    /**
     * Same update countdown as in EnterEnter: set to 1 in onLoad, raised to 3, and then it
     * triggers the start.
     */
    private int animationReadyValue = 0;

    @Override
    public boolean isBackButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationBackButton() {

    }

    @Override
    public boolean isRightButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationRightButton() {
        locationManager.onChangeLocation("room_yard");
    }

    @Override
    public boolean isLeftButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationLeftButton() {
        locationManager.onChangeLocation("room_mesh");
    }

    @Override
    protected void onLoad() {
        if (!ZombieActivity.database.isEvent("enter_light_on"))
            attachChild(new EasyImg(new EasyTexture("scenes/enter/room.jpg")));
        else
            attachChild(new EasyImg(new EasyTexture("scenes/enter/room_light.jpg")));

        // The old man picture and its touch area exist only until the shovel is obtained in
        // OldmanEnter.
        if (!ZombieActivity.database.isEvent("enter_get_shovel")) {
            spOldman = new EasyImg(new EasyTexture("scenes/enter/things/room_oldman.png", 256, 256), 353, 152);

            EasyTouchShape touchEvent = new EasyTouchShape(353, 152, 190, 220) {
                @Override
                protected void onButtonPress() {
                    locationManager.onChangeLocation("oldman_enter");
                }
            };

            registerTouchArea(touchEvent);

            attachChild(spOldman);
        }

        EasyTouchShape touchEvent = new EasyTouchShape(225, 169, 140, 130) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("snowman_enter");
            }
        };
        registerTouchArea(touchEvent);

        touchEvent = new EasyTouchShape(425, 72, 170, 200) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("enter_enter");
            }
        };
        registerTouchArea(touchEvent);


        // Snowman picture: with the bucket until enter_get_bucket is set, then a clear snowman
        // until enter_snowman_destr is set, and none after that.
        if (ZombieActivity.database.isEvent("enter_get_bucket")) {
            if (!ZombieActivity.database.isEvent("enter_snowman_destr"))
                attachChild(new EasyImg(new EasyTexture("scenes/enter/things/room_snowman_clear.png", 256, 256), 225, 169));
        } else
            attachChild(new EasyImg(new EasyTexture("scenes/enter/things/room_snowman_bucket.png", 256, 256), 212, 141));


        // enter_set_key is saved immediately, so only the first load after bread is placed plays
        // the bird; later loads skip this block.
        if (ZombieActivity.database.isEvent("enter_set_bread") && !ZombieActivity.database.isEvent("enter_set_key")) {
            ZombieActivity.database.setEvent("enter_set_key");

            animationBird = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/enter/anim_bird/0.png", 128, 256, 709, 74),
                    new EasyAnimationMain.TextureInfo("scenes/enter/anim_bird/1.png", 256, 256, 514, 116),
                    new EasyAnimationMain.TextureInfo("scenes/enter/anim_bird/2.png", 128, 128, 389, 165),
                    new EasyAnimationMain.TextureInfo("scenes/enter/anim_bird/3.png", 128, 128, 281, 190),
                    new EasyAnimationMain.TextureInfo("scenes/enter/anim_bird/4.png", 64, 64, 274, 182),
                    new EasyAnimationMain.TextureInfo("scenes/enter/anim_bird/5.png", 64, 128, 207, 128),
                    new EasyAnimationMain.TextureInfo("scenes/enter/anim_bird/6.png", 128, 128, 99, 80),
                    new EasyAnimationMain.TextureInfo("scenes/enter/anim_bird/7.png", 64, 64, 0, 8)
            ) {
                @Override
                protected void onAnimationEnd() {
                    // Hiding matters because onSceneTouchEvent tests isShow; after this, touches
                    // reach the scene again.
                    animationBird.detachSelf();
                    animationBird.hide();

                    super.onAnimationEnd();
                }
            };

            // Loaded and attached but not yet shown, so nothing is drawn until onManagedUpdate
            // starts it.
            animationBird.load();
            attachChild(animationBird);

            animationReadyValue = 1;
        }
    }


    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // Counts from 1 to 3 over the updates following the load, then plays the sound, resets to
        // 0 and starts and shows the bird once.
        if (animationReadyValue > 0 && animationReadyValue < 3)
            animationReadyValue++;
        else if (animationReadyValue == 3) {
            MainStateAudio.getSoundPacker().play(37);
            animationReadyValue = 0;
            animationBird.startAnimation(ANIMATION_TIME_BIRD, false, false);
            // Shown only after starting; from here until the end handler hides it, scene touches
            // are blocked.
            animationBird.show();
        }
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // While the bird is shown, the touch is not passed on and false is returned. The null
        // check covers loads that created no bird.
        return animationBird != null && animationBird.isShow() ? false : super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
