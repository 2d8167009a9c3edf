/*
 * Candy machine scene where the "coin_2" item is exchanged for a coin. Until "room_candy_input" is
 * set, onLoad builds a 16-frame animation and a touch area. A tap with "coin_2" selected shows the
 * animation and arms animationReadyValue, and onManagedUpdate starts the animation a few ticks
 * later. The startAnimation override hides the game HUD. onAnimationEnd restores the HUD, hides
 * the animation, records the event, consumes "coin_2" and creates the coin pickup. When the event
 * is already set, onLoad creates only that pickup.
 */
package com.brivarix.santa_vs_zombies_2.game.level.room;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainState;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class CandyRoom extends AbstractGameLocation {

    /**
     * Assigned only in the unset branch of onLoad. onManagedUpdate reaches it only after that
     * branch's tap has armed the counter, so it is never read while null.
     */
    private EasyAnimationTextureRegion animationZombie;
    /**
     * Passed as frameTime to startAnimation for the 16 frames.
     */
    private final float ANIMATION_TIME_ZOMBIE = 0.1f;

    /**
     * 0 means idle; the tap sets 1, and each update advances it until 3 triggers the start.
     */
    private int animationReadyValue = 0;

    public CandyRoom() {
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_room");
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

        attachChild(new EasyImg(new EasyTexture("scenes/room/candy.jpg")));

        if (!ZombieActivity.database.isEvent("room_candy_input")) {

            animationZombie = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/0.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/1.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/2.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/3.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/4.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/5.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/6.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/7.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/8.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/9.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/10.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/11.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/12.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/13.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/14.png", 128, 128, 393, 45),
                    new EasyAnimationMain.TextureInfo("scenes/room/anim_candy/15.png", 128, 128, 393, 45)){
                @Override
                public void startAnimation(float frameTime, boolean showOnStart, boolean loop, int startFrame, Runnable onEnd) {
                    super.startAnimation(frameTime, showOnStart, loop, startFrame, onEnd);
                    // Paired with the show in onAnimationEnd, so the HUD stays hidden for the
                    // whole sequence.
                    MainState.instance.mGameScene.getGameHud().hide();
                }

                @Override
                protected void onAnimationEnd() {
                    super.onAnimationEnd();
                    MainState.instance.mGameScene.getGameHud().show();
                    animationZombie.hide();

                    // With this event set, any later onLoad skips the animation and goes straight
                    // to the coin pickup.
                    ZombieActivity.database.setEvent("room_candy_input");

                    // The coin is consumed only here at the end, not on the tap that started the
                    // sequence.
                    locationManager.onThrownItem("coin_2");

                    // CandyRoom.this is needed because a plain this here would be the animation.
                    // The arguments repeat those in the else branch of onLoad, so both paths
                    // create the same pickup.
                    locationManager.createThing(new EasyTexture("scenes/room/things/candy_coin.png", 64, 64),
                            429, 276, "room_get_coin", "coin", CandyRoom.this);
                }
            };

            animationZombie.load();
            attachChild(animationZombie);

            EasyTouchShape touchEvent = new EasyTouchShape(100, 0, 600, 425){
                @Override
                protected void onButtonPress() {
                    // Taps without "coin_2" selected leave the area registered, so the player can
                    // try again.
                    if (locationManager.isNowItem("coin_2")){
                        animationZombie.show();
                        animationReadyValue = 1;
                        // Removed so that repeated taps cannot re-arm the counter while the
                        // animation is pending or playing.
                        unregisterTouchArea(this);
                    }
                }
            };
            registerTouchArea(touchEvent);

        } else {
            locationManager.createThing(new EasyTexture("scenes/room/things/candy_coin.png", 64, 64),
                    429, 276, "room_get_coin", "coin", CandyRoom.this);
        }
    }


    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // wait a couple of update ticks after showing the animation before starting it
        if ((animationReadyValue > 0) && (animationReadyValue < 3)){
            // Trace: the tap sets 1, the next update makes it 2, the one after makes it 3, and the
            // third update after the tap plays the sound and starts the animation.
            animationReadyValue++;
        } else if (animationReadyValue == 3){
            MainStateAudio.getSoundPacker().play(39);
            // Reset before starting, so the next update finds 0 and this branch fires only once.
            animationReadyValue = 0;
            // Called with loop false and showOnStart true, using the 0.1 frame time.
            animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, true, false);
        }
    }
}
