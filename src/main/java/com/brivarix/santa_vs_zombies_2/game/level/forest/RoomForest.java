/*
 * Shows the forest room: a background, a snowdrift until it is cleared with the shovel, and an
 * animated zombie unless the "forest_zombie_dead" event is saved. Saved events in the shared
 * database decide what is attached on each load, so progress survives leaving and re-entering the
 * room. A single touch area either spends the shovel to clear the snowdrift or, once it is
 * cleared, moves on to "close_forest". The update loop starts the zombie animation two frames
 * after loading.
 */
package com.brivarix.santa_vs_zombies_2.game.level.forest;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class RoomForest extends AbstractGameLocation {

    private EasyAnimationTextureRegion animationZombie;
    private EasyImg spSnowdrift;
    private final float ANIMATION_TIME_ZOMBIE = 0.4f;
    /**
     * Delay counter for starting the zombie animation: 0 means idle, onLoad sets 1 only when the
     * zombie is created, and onManagedUpdate moves 1 to 2 and then 2 back to 0 while starting the
     * animation. Because it stays 0 when there is no zombie, animationZombie, which is null then,
     * is never touched.
     */
    private int animationReadyValue = 0;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("mesh_mesh");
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
        attachChild(new EasyImg(new EasyTexture("scenes/forest/room.jpg")));
        if (!ZombieActivity.database.isEvent("forest_snowdrift_clear")) {
            // The snowdrift sprite is created only while the clear event is unset, and the touch
            // handler detaches it only under that same condition, so the reference is set whenever
            // it is used.
            attachChild(spSnowdrift = new EasyImg(new EasyTexture("scenes/forest/things/room_snowdrift.png", 512, 128), 292, 328));
        }
        if (!ZombieActivity.database.isEvent("forest_zombie_dead")) {
            animationZombie = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/forest/anim_room_zombie/0.png", 256, 256, 324, 131),
                    new EasyAnimationMain.TextureInfo("scenes/forest/anim_room_zombie/1.png", 256, 256, 341, 135)
            );
            animationZombie.load();
            animationZombie.show();
            attachChild(animationZombie);
            animationReadyValue = 1;
        }

        EasyTouchShape touchEvent = new EasyTouchShape(200, 0, 600, 425) {
            @Override
            protected void onButtonPress() {
                if (!ZombieActivity.database.isEvent("forest_snowdrift_clear")) {
                    // Without the shovel in hand the tap does nothing. With it, the item is
                    // consumed and the event is saved so later loads skip the snowdrift, and then
                    // the sprite is removed.
                    if (locationManager.isNowItem("shovel")) {
                        locationManager.onThrownItem("shovel");
                        ZombieActivity.database.setEvent("forest_snowdrift_clear");
                        spSnowdrift.detachSelf();
                    }
                } else {
                    locationManager.onChangeLocation("close_forest");
                }
            }
        };
        registerTouchArea(touchEvent);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Trace: onLoad leaves 1, the first update turns it into 2, and the second resets it to 0
        // and starts the looping animation. The animation is therefore started once per load, on
        // the second frame.
        if (animationReadyValue > 0 && animationReadyValue < 2){
            animationReadyValue++;
        } else if (animationReadyValue == 2) {
            animationReadyValue = 0;
            animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, true, false);
        }
    }

}
