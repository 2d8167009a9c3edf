/*
 * Runs the close-up forest scene, which has two phases divided by the saved forest_zombie_dead
 * flag. While the zombie lives, onLoad shows its animation over a blood overlay and waits for a
 * tap with the chainsaw. That tap plays a death animation, and its end callback saves the flag,
 * completes the first HUD task and calls loadZombieDead. loadZombieDead builds the post-fight
 * scene: a tree that can be felled with the chainsaw and then picked up, plus a link to the stone
 * location. onManagedUpdate delays the start of both animations by a frame, using two counters.
 */
package com.brivarix.santa_vs_zombies_2.game.level.forest;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.entity.Entity;

public class CloseForest extends AbstractGameLocation {

    /**
     * Created only in the zombie phase, so onUnload and the death callback must cope with it being
     * absent.
     */
    private SpriteBloodScreen bloodScreen;
    /**
     * Idle zombie animation, attached and shown at load; it is hidden, not detached, once the
     * death animation takes over.
     */
    private EasyAnimationTextureRegion animationZombie;
    private final float ANIMATION_TIME_ZOMBIE = 0.4f;
    private final float ANIMATION_TIME_ZOMBIE_DEAD = 0.2f;
    private EasyAnimationTextureRegion animationZombieDead;
    /**
     * The zombie tap area, kept in a field so the death callback can unregister it from inside a
     * different anonymous class.
     */
    private EasyTouchShape touchEvent;
    /**
     * Holds the tree images under everything attached to the scene later, so swapping the tree
     * background does not cover the stone images or the animations.
     */
    private Entity backgroundLayer;
    /**
     * Counts up from 1 to 2 over update frames before the idle zombie animation starts.
     */
    private int animationReadyValue = 0;
    private int animationDeadReadyValue = 0;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_forest");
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
     * Shows the tree state (standing, felled, or cleared) and the stone overlay that matches the
     * saved flags, then registers the taps for this phase. It runs once per load, either directly
     * or from the death callback.
     */
    private void loadZombieDead() {
        if (ZombieActivity.database.isEvent("forest_tree_down") &&
                !ZombieActivity.database.isEvent("forest_get_tree")) {
            backgroundLayer.attachChild(new EasyImg(new EasyTexture("scenes/forest/close_tree_down.jpg")));
        } else if (ZombieActivity.database.isEvent("forest_get_tree")) {
            backgroundLayer.attachChild(new EasyImg(new EasyTexture("scenes/forest/close_tree_clear.jpg")));
        }
        // Mosaic takes priority over moss when both flags are set, since only one overlay is
        // attached.
        if (ZombieActivity.database.isEvent("stone_open_mosaic")) {
            attachChild(new EasyImg(new EasyTexture("scenes/forest/things/close_stone_mosaic.png", 256, 256), 155, 154));
        } else if (ZombieActivity.database.isEvent("stone_open_moss")) {
            attachChild(new EasyImg(new EasyTexture("scenes/forest/things/close_stone_moss.png", 256, 256), 158, 152));
        }

        // This local shadows the touchEvent field, which still refers to the zombie area.
        EasyTouchShape touchEvent = new EasyTouchShape(330, 0, 180, 330) {
            @Override
            protected void onButtonPress() {
                // Two taps are needed: the first, with the chainsaw selected, uses it up and fells
                // the tree; the second, with any item, picks up the tree. Once forest_get_tree is
                // set, taps do nothing.
                if (!ZombieActivity.database.isEvent("forest_get_tree")) {
                    if (ZombieActivity.database.isEvent("forest_tree_down")) {
                        ZombieActivity.database.setEvent("forest_get_tree");
                        locationManager.onPickUpThings("tree");
                        backgroundLayer.attachChild(new EasyImg(new EasyTexture("scenes/forest/close_tree_clear.jpg")));
                    }
                    else if (locationManager.isNowItem("chainsaw")) {
                        locationManager.onThrownItem("chainsaw");
                        ZombieActivity.database.setEvent("forest_tree_down");
                        backgroundLayer.attachChild(new EasyImg(new EasyTexture("scenes/forest/close_tree_down.jpg")));
                    }
                }
            }
        };
        registerTouchArea(touchEvent);
        // Tapping the stone rectangle moves to the location named stone_forest through the
        // location manager.
        registerTouchArea(
                locationManager.createTouchLocation("stone_forest", 117, 144, 208, 208));
    }

    @Override
    protected void onLoad() {
        // Pushes an alpha change down to every child image before applying it to itself, so fading
        // the layer also fades the tree pictures it holds.
        backgroundLayer = new Entity() {
            @Override
            public void setAlpha(float pAlpha) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildByIndex(i).setAlpha(pAlpha);
                }
                super.setAlpha(pAlpha);
            }
        };
        attachChild(backgroundLayer);
        backgroundLayer.attachChild(new EasyImg(new EasyTexture("scenes/forest/close_tree.jpg")));
        // The zombie phase and the post-fight phase are mutually exclusive at load; the post-fight
        // taps are added only by loadZombieDead.
        if (!ZombieActivity.database.isEvent("forest_zombie_dead")) {
            bloodScreen = new SpriteBloodScreen();
            animationZombie = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/forest/anim_close_zombie/0.png", 1024, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/forest/anim_close_zombie/1.png", 1024, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/forest/anim_close_zombie/2.png", 1024, 512, 0, 0));
            animationZombie.load();
            animationZombie.show();
            attachChild(animationZombie);
            animationReadyValue = 1;
            // Covers most of the screen, so tapping anywhere near the zombie with the chainsaw
            // selected triggers the kill.
            touchEvent = new EasyTouchShape(200, 0, 600, 425) {
                @Override
                protected void onButtonPress() {
                    // A tap while the death animation runs does nothing.
                    if (locationManager.isNowItem("chainsaw") && animationZombieDead == null) {
                        animationZombie.hide();
                        animationZombieDead = new EasyAnimationTextureRegion(
                                new EasyAnimationMain.TextureInfo("scenes/forest/anim_zombie_dead/0.png", 1024, 512, 0, 0),
                                new EasyAnimationMain.TextureInfo("scenes/forest/anim_zombie_dead/2.png", 1024, 512, 0, 0),
                                new EasyAnimationMain.TextureInfo("scenes/forest/anim_zombie_dead/4.png", 1024, 512, 0, 0),
                                new EasyAnimationMain.TextureInfo("scenes/forest/anim_zombie_dead/6.png", 1024, 512, 0, 0),
                                new EasyAnimationMain.TextureInfo("scenes/forest/anim_zombie_dead/8.png", 1024, 512, 0, 0),
                                new EasyAnimationMain.TextureInfo("scenes/forest/anim_zombie_dead/10.png", 512, 256, 305, 189),
                                new EasyAnimationMain.TextureInfo("scenes/forest/anim_zombie_dead/12.png", 512, 256, 368, 282)) {
                            @Override
                            protected void onAnimationEnd() {
                                // Runs in this order: overlay removed, flag saved, zombie tap area
                                // removed, then the tree and stone taps added by loadZombieDead,
                                // then the first task marked complete in the HUD.
                                CloseForest.this.detachChild(bloodScreen);
                                ZombieActivity.database.setEvent("forest_zombie_dead");
                                animationZombieDead.hide();
                                CloseForest.this.unregisterTouchArea(CloseForest.this.touchEvent);
                                loadZombieDead();
                                ZombieActivity.mainState.mGameScene.getGameHud().getTaskHUD().setFirstTaskComplete();
                                super.onAnimationEnd();
                            }
                        };
                        animationZombieDead.load();
                        animationZombieDead.show();
                        CloseForest.this.attachChild(animationZombieDead);
                        animationDeadReadyValue = 1;
                    }
                }
            };
            registerTouchArea(touchEvent);
            // Attached after the zombie animation, so it is drawn above it; the death animation is
            // attached later and so is drawn over the overlay.
            attachChild(bloodScreen);
        } else {
            loadZombieDead();
        }
    }

    @Override
    protected void onUnload() {
        // Null in the post-fight phase and after the overlay is nulled here, so the check keeps a
        // reload or repeated unload from touching a missing sprite.
        if (bloodScreen != null) {
            bloodScreen.detachSelf();
            bloodScreen = null;
        }
        super.onUnload();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Trace: load sets the value to 1, the first update makes it 2, and the second update
        // resets it to 0 and starts the idle animation with its second argument set to true.
        if (animationReadyValue > 0 && animationReadyValue < 2) {
            animationReadyValue++;
        } else if (animationReadyValue == 2) {
            animationReadyValue = 0;
            animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, true, false);
        }
        // The death animation uses the same two-frame delay; a sound is played at the moment it
        // starts, and the animation then runs at 0.2 seconds per frame.
        if (animationDeadReadyValue > 0 && animationDeadReadyValue < 2) {
            animationDeadReadyValue++;
        } else if (animationDeadReadyValue == 2) {
            MainStateAudio.getSoundPacker().play(45);
            animationDeadReadyValue = 0;
            animationZombieDead.startAnimation(ANIMATION_TIME_ZOMBIE_DEAD, false, false);
        }
    }
}
