/*
 * Shows the room with the zombie. Until the "main_zombie_dead" event is stored, it plays a zombie
 * animation under a blood-screen overlay and waits for a press while the axe is the current item.
 * That press uses up the axe, stores the event and plays the axe animation. When the axe animation
 * ends it builds the dead-zombie state that later loads show at once. onManagedUpdate holds back
 * each animation's start through its ready counter.
 */
package com.brivarix.santa_vs_zombies_2.game.level.main;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class RoomMain extends AbstractGameLocation {

    /**
     * Created only while the zombie is alive; the axe animation's startAnimation override hides
     * it.
     */
    private EasyAnimationTextureRegion animationZombie;
    private EasyAnimationTextureRegion animationAxe;

    /**
     * Null when the room loads with the zombie already dead, which is why onUnload checks it.
     */
    private SpriteBloodScreen bloodScreen;
    /**
     * Kept in a field so the axe animation's end handler can unregister this exact shape.
     */
    private EasyTouchShape touchEvent;

    /**
     * Passed as the frame time when the zombie animation starts.
     */
    private final float ANIMATION_TIME_ZOMBIE = 0.4f;
    private final float ANIMATION_TIME_AXE = 0.2f;
    // frame counters: an animation starts a few updates after it is attached
    private int animationReadyValue=0;
    /**
     * Same counting as animationReadyValue. Setting it to 1 on the axe press makes the axe
     * animation start on the third update after that.
     */
    private int animationAxeReadyValue=0;

    public boolean isRightButtonEnabled() {
        return true;
    }

    public void changeLocationRightButton() {
        locationManager.onChangeLocation("cabinet_main");
    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    public void changeLocationBackButton() {
        locationManager.onChangeLocation("enter_enter");
    }

    public boolean isLeftButtonEnabled() {
        return false;
    }

    public void changeLocationLeftButton() {
    }

    /**
     * Builds the dead-zombie state and adds touch areas that lead to the zombie, mirror and
     * fireplace locations. The ornament image is checked before the tree, so if both events are
     * stored only the ornament is drawn. The fireplace image depends on its own event.
     */
    private void loadZombieDead(){
        attachChild(new EasyImg(new EasyTexture("scenes/main/things/room_zombie_dead.png", 128, 128),338, 268));
        registerTouchArea(locationManager.createTouchLocation("zombie_main", 306, 182, 150, 170));
        registerTouchArea(locationManager.createTouchLocation("mirror_main", 145, 0, 150, 260));
        registerTouchArea(locationManager.createTouchLocation("fireplace_main", 0, 110, 155, 237));
        if (ZombieActivity.database.isEvent("main_set_ornam")) {
            attachChild(new EasyImg(new EasyTexture("scenes/main/things/room_ornam.png", 256, 512), 598, 13));
        } else if (ZombieActivity.database.isEvent("main_set_tree")) {
            attachChild(new EasyImg(new EasyTexture("scenes/main/things/room_tree.png", 256, 512), 582, 19));
        }
        if (ZombieActivity.database.isEvent("main_fireplace_open")) {
            attachChild(new EasyImg(new EasyTexture("scenes/main/things/room_fireplace.png", 256, 256), 42, 179));
        }
    }

    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/main/room.jpg")));
        if (!ZombieActivity.database.isEvent("main_zombie_dead")) {
            // Attached last in this branch, so it is drawn over the zombie animation.
            bloodScreen = new SpriteBloodScreen();
            animationZombie = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/main/anim_zombie/0.png", 512,512, 308, 51),
                    new EasyAnimationMain.TextureInfo("scenes/main/anim_zombie/1.png", 256,256, 310, 85),
                    new EasyAnimationMain.TextureInfo("scenes/main/anim_zombie/2.png", 256,256, 320, 80),
                    new EasyAnimationMain.TextureInfo("scenes/main/anim_zombie/3.png", 256,256, 309, 83)
            );
            animationZombie.load();
            animationZombie.show();
            attachChild(animationZombie);
            // Traced through onManagedUpdate, the counter goes 1 to 2, then 2 to 3, and on the
            // third update resets to 0 and starts the animation.
            animationReadyValue=1;


            touchEvent = new EasyTouchShape(220, 100, 220, 300) {
                protected void onButtonPress() {
                    if (locationManager.isNowItem("axe")) {
                        locationManager.onThrownItem("axe");
                        // The event is stored at the press, before the animation plays, so a
                        // reload before it ends already shows the dead state.
                        ZombieActivity.database.setEvent("main_zombie_dead");
                        animationAxe = new EasyAnimationTextureRegion(
                                new EasyAnimationMain.TextureInfo("scenes/main/anim_axe/0.png", 512,512, 308, 51),
                                new EasyAnimationMain.TextureInfo("scenes/main/anim_axe/1.png", 512,512, 309, 86),
                                new EasyAnimationMain.TextureInfo("scenes/main/anim_axe/2.png", 512,512, 185, 87),
                                new EasyAnimationMain.TextureInfo("scenes/main/anim_axe/3.png", 512,256, 260, 87),
                                new EasyAnimationMain.TextureInfo("scenes/main/anim_axe/4.png", 256,256, 281, 86)
                        ){
                            @Override
                            public void startAnimation(float frameTime, boolean showOnStart, boolean loop, int startFrame, final Runnable onEnd) {
                                // Hides the living zombie first, so the axe frames are not drawn
                                // on top of it.
                                animationZombie.hide();
                                super.startAnimation(frameTime, showOnStart, loop, startFrame, onEnd);
                            }
                            @Override
                            protected void onAnimationEnd() {
                                // Steps on end: remove the overlay, attach the dead-zombie images
                                // and touch areas, hide the axe sprite, and unregister the press
                                // area so the axe cannot be used again.
                                RoomMain.this.detachChild(bloodScreen);
                                loadZombieDead();
                                hide();
                                RoomMain.this.unregisterTouchArea(touchEvent);
                                super.onAnimationEnd();
                            }
                        };
                        animationAxe.load();
                        animationAxe.show();
                        RoomMain.this.attachChild(animationAxe);
                        animationAxeReadyValue=1;
                    }
                }
            };
            registerTouchArea(touchEvent);
            attachChild(bloodScreen);
        } else {
            loadZombieDead();
        }
    }

    protected void onUnload() {
        // Skipped when the zombie was already dead at load, since bloodScreen was never created
        // then.
        if (bloodScreen != null) {
            bloodScreen.detachSelf();
            bloodScreen = null;
        }

        super.onUnload();
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Values 1 and 2 only count up. The start happens once the counter reaches 3, and it then
        // resets to 0 so it does not repeat.
        if (animationReadyValue>0&&animationReadyValue<3){
            animationReadyValue++;
        }else if(animationReadyValue==3){
            animationReadyValue=0;
            animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE,true,false);
        }
        if (animationAxeReadyValue>0&&animationAxeReadyValue<3){
            animationAxeReadyValue++;
        }else if(animationAxeReadyValue==3){
            // The sound plays on the same update that the axe animation starts.
            MainStateAudio.getSoundPacker().play(41);
            animationAxeReadyValue=0;
            animationAxe.startAnimation(ANIMATION_TIME_AXE,true,false);
        }
    }

}
