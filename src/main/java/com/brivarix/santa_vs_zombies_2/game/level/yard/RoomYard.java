/*
 * Yard scene whose layout depends on saved events. While "yard_zombie_dead" is unset, onLoad shows
 * a live zombie animation with a blood overlay and a touch area that waits for the axe. Using the
 * axe records the event and plays the axe animation. When that animation ends, the dead-zombie
 * layout from loadZombieDead replaces it. Animation starts are deferred through frame counters
 * advanced in onManagedUpdate.
 */
package com.brivarix.santa_vs_zombies_2.game.level.yard;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class RoomYard extends AbstractGameLocation {

    private EasyAnimationTextureRegion animationAxe;
    private EasyAnimationTextureRegion animationZombie;
    private SpriteBloodScreen spriteBloodScreen;
    private EasyTouchShape touchEvent;
    /**
     * Passed as the frameTime argument of startAnimation for the zombie animation; the axe
     * animation uses ANIMATION_TIME_AXE.
     */
    private final float ANIMATION_TIME_ZOMBIE = 0.4f;
    private final float ANIMATION_TIME_AXE = 0.2f;
    /**
     * Start countdowns for the two animations. Setting one to 1 makes onManagedUpdate raise it to
     * 2 and then 3 on the next two updates and start the animation on the third. It is then reset
     * to 0, which leaves it idle.
     */
    private int animationReadyValue = 0;
    private int animationAxeReadyValue = 0;

    @Override
    public boolean isBackButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationBackButton() {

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
        return true;
    }

    @Override
    public void changeLocationLeftButton() {
        locationManager.onChangeLocation("room_enter");
    }

    /**
     * Builds the layout for a dead zombie, either on load or when the axe animation ends.
     */
    private void loadZombieDead() {
        attachChild(new EasyImg(new EasyTexture("scenes/yard/things/room_zombie_dead.png",256, 256), 241, 221));

        // The axe image shows only until "yard_get_axe" is recorded, the same event ZombieYard
        // passes with its axe thing.
        if (!ZombieActivity.database.isEvent("yard_get_axe")) {
            attachChild(new EasyImg(new EasyTexture("scenes/yard/things/room_axe.png",128, 128), 273, 169));
        }

        // Same rectangle as the live-zombie touch area from onLoad, so the zombie spot stays
        // tappable but now leads to "zombie_yard".
        EasyTouchShape touchEvent1 = new EasyTouchShape(220, 100, 220, 300) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("zombie_yard");
            }
        };
        registerTouchArea(touchEvent1);

        // An already opened door is redrawn on load; the handler below adds the same image at the
        // moment the door opens.
        if (ZombieActivity.database.isEvent("yard_open_door")) {
            attachChild(new EasyImg(new EasyTexture("scenes/yard/things/room_door.png",128, 256), 443, 94));
        }

        EasyTouchShape touchEvent2 = new EasyTouchShape(443, 94, 100, 230) {
            @Override
            protected void onButtonPress() {
                // Until the door is open, a tap unlocks it only when isNowItem reports "key_5":
                // the key is thrown, the event saved, the door image added and sound 2 played.
                // Otherwise sound 11 plays and nothing changes. Once open, taps lead to
                // "room_barn".
                if (!ZombieActivity.database.isEvent("yard_open_door")) {
                    if (locationManager.isNowItem("key_5")) {
                        locationManager.onThrownItem("key_5");
                        ZombieActivity.database.setEvent("yard_open_door");
                        RoomYard.this.attachChild(new EasyImg(new EasyTexture("scenes/yard/things/room_door.png",128, 256), 443, 94));
                        MainStateAudio.getSoundPacker().play(2);
                    } else {
                        MainStateAudio.getSoundPacker().play(11);
                    }
                } else {
                    locationManager.onChangeLocation("room_barn");
                }

            }
        };
        registerTouchArea(touchEvent2);

        EasyTouchShape touchEvent3 = new EasyTouchShape(0, 0, 250, 420) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("doghouse_yard");
            }
        };
        registerTouchArea(touchEvent3);
    }

    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/yard/room.jpg")));

        // Live branch: the overlay and four-frame zombie animation are prepared and shown here,
        // but the start is left to onManagedUpdate through animationReadyValue.
        if (!ZombieActivity.database.isEvent("yard_zombie_dead")) {
            spriteBloodScreen = new SpriteBloodScreen();

            animationZombie = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/yard/anim_zombie/0.png",256, 512, 229, 109),
                    new EasyAnimationMain.TextureInfo("scenes/yard/anim_zombie/1.png",128, 512, 275, 115),
                    new EasyAnimationMain.TextureInfo("scenes/yard/anim_zombie/2.png",256, 512, 241, 114),
                    new EasyAnimationMain.TextureInfo("scenes/yard/anim_zombie/3.png",128, 512, 271, 109)
            );
            animationZombie.load();
            animationZombie.show();
            attachChild(animationZombie);
            animationReadyValue = 1;

            touchEvent = new EasyTouchShape(220, 100, 220, 300) {
                @Override
                protected void onButtonPress() {
                    // Taps do nothing unless isNowItem reports "axe". The event is saved before
                    // the animation plays, so a reload mid-animation already takes the dead branch
                    // of onLoad.
                    if (locationManager.isNowItem("axe")) {
                        locationManager.onThrownItem("axe");
                        ZombieActivity.database.setEvent("yard_zombie_dead");

                        animationAxe = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/yard/anim_axe/0.png",1024, 512, 0, 0),
                                new EasyAnimationMain.TextureInfo("scenes/yard/anim_axe/1.png",1024, 512, 0, 0),
                                new EasyAnimationMain.TextureInfo("scenes/yard/anim_axe/2.png",512, 512, 192, 69),
                                new EasyAnimationMain.TextureInfo("scenes/yard/anim_axe/3.png",256, 512, 228, 107),
                                new EasyAnimationMain.TextureInfo("scenes/yard/anim_axe/4.png",256, 512, 227, 106)
                        ) {
                            // Hides the zombie animation just before the axe frames begin, so the
                            // two are never shown together.
                            @Override
                            public void startAnimation(float frameTime, boolean showOnStart, boolean loop, int startFrame, Runnable onEnd) {
                                animationZombie.hide();
                                super.startAnimation(frameTime, showOnStart, loop, startFrame, onEnd);
                            }

                            @Override
                            protected void onAnimationEnd() {
                                // Ends the live state: removes the overlay, builds the dead
                                // layout, hides the axe frames and unregisters the live-zombie
                                // area, whose rectangle loadZombieDead has just registered again
                                // with a new handler.
                                spriteBloodScreen.detachSelf();
                                loadZombieDead();

                                hide();
                                RoomYard.this.unregisterTouchArea(touchEvent);
                                super.onAnimationEnd();
                            }
                        };
                        animationAxe.load();
                        animationAxe.show();
                        RoomYard.this.attachChild(animationAxe);
                        // Deferred start as with the zombie; onManagedUpdate calls startAnimation
                        // on the third update after this.
                        animationAxeReadyValue = 1;
                    }
                }
            };
            registerTouchArea(touchEvent);
            attachChild(spriteBloodScreen);
        } else {
            loadZombieDead();
        }
    }

    @Override
    protected void onUnload() {
        // Stays null when the zombie was already dead on load, because the overlay is created only
        // in the live branch.
        if (spriteBloodScreen!=null) {
            spriteBloodScreen.detachSelf();
            spriteBloodScreen = null;
        }
        super.onUnload();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // animationZombie is used only when the counter reaches 3, which needs the live branch of
        // onLoad to have set it; the same holds for animationAxe below.
        if (animationReadyValue>0 && animationReadyValue<3) {
            animationReadyValue++;
        } else if (animationReadyValue==3) {
            animationReadyValue = 0;
            animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, true, false);
        }

        if (animationAxeReadyValue>0 && animationAxeReadyValue<3) {
            animationAxeReadyValue++;
        } else if (animationAxeReadyValue==3) {
            animationAxeReadyValue = 0;
            animationAxe.startAnimation(ANIMATION_TIME_AXE, true, false);
        }
    }
}
