/*
 * Doghouse yard with a live-dog state and a dead-dog state. While "yard_dog_dead" is unset, it
 * plays sound 4, builds a three-frame dog animation and waits for the meat item on the area in
 * front of the doghouse. Giving the meat pauses the sound, stores the event and switches to the
 * dead state. The dead state shows the meat, turns the same area into a passage to "ladder_yard",
 * and draws the ladder once LadderYard has stored "yard_set_ladder". onUnload pauses sound 4 as
 * well.
 */
package com.brivarix.santa_vs_zombies_2.game.level.yard;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class DoghouseYard extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_yard");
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
    private static final float ANIMATION_TIME_DOG = 0.4f;
    private EasyAnimationTextureRegion animationDog;
    /**
     * Holds 0 when idle. onLoad sets it to 1, and onManagedUpdate steps it up until reaching 3
     * starts the animation.
     */
    private int animationReadyValue = 0;

    private void loadDogDead()
    {
        attachChild(new EasyImg(new EasyTexture("scenes/yard/things/doghouse_dog_meat.png", 256, 128), 230, 225));
        // Uses the same 64, 166, 400, 214 rectangle as the feeding area, so once the dog is gone a
        // tap there leads to the ladder scene.
        final EasyTouchShape touchEvent1 = new EasyTouchShape(64, 166, 400, 214) {

            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("ladder_yard");
            }
        };
        registerTouchArea(touchEvent1);
        if(ZombieActivity.database.isEvent("yard_set_ladder"))
        {
            attachChild(new EasyImg(new EasyTexture("scenes/yard/things/doghouse_ladder.png", 128, 512), 152, 34));
        }

    }

    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/yard/doghouse.jpg")));
        if(!ZombieActivity.database.isEvent("yard_dog_dead")) {

            // Sound 4 is started with the true flag. It is paused both when the meat is given and
            // in onUnload.
            MainStateAudio.getSoundPacker().play(4, true);
            animationDog = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/yard/anim_dog/0.png", 256, 256, 150, 218), new EasyAnimationMain.TextureInfo("scenes/yard/anim_dog/1.png", 256, 256, 173, 202), new EasyAnimationMain.TextureInfo("scenes/yard/anim_dog/2.png", 256, 256, 161, 206));
            animationDog.load();
            animationDog.show();
            attachChild(animationDog);
            animationReadyValue = 1;

            final EasyTouchShape touchEvent1 = new EasyTouchShape(64, 166, 400, 214) {

                @Override
                protected void onButtonPress() {

                    if (locationManager.isNowItem("meat")) {
                        MainStateAudio.getSoundPacker().pause(4);
                        locationManager.onThrownItem("meat");
                        ZombieActivity.database.setEvent("yard_dog_dead");
                        // The animation is hidden, not detached; the meat picture and the ladder
                        // passage are built on top of it.
                        animationDog.hide();
                        loadDogDead();
                        unregisterTouchArea(this);
                    }

                }
            };
            registerTouchArea(touchEvent1);
        }
        else
        {
            loadDogDead();
        }
    }

    @Override
    protected void onUnload() {
        MainStateAudio.getSoundPacker().pause(4);
        super.onUnload();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Wait a few frames after loading before starting the dog animation
        if(animationReadyValue>0 && animationReadyValue<3)
        {
            animationReadyValue++;
        }
        else
        if(animationReadyValue == 3)
        {
            animationReadyValue = 0;
            animationDog.startAnimation(ANIMATION_TIME_DOG, true, false);
        }
    }
}
