/*
 * Shows the old man scene, where the coin item is traded for the shovel. While enter_get_shovel is
 * unset, the shovel background is shown and a touch area over the man handles the trade: it
 * consumes coin, picks up shovel, draws the plain background on top and saves the event. Once the
 * event is set, only the plain background is loaded.
 */
package com.brivarix.santa_vs_zombies_2.game.level.enter;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class OldmanEnter extends AbstractGameLocation {
    /**
     * spBackground is the scene without the shovel; spBackgroundShovel shows the shovel still offered.
     */
    private EasyImg spBackground, spBackgroundShovel;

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

    @Override
    protected void onLoad() {
        // Both pictures are built up front because the press handler later needs spBackground
        // ready to attach.
        spBackground = new EasyImg(new EasyTexture("scenes/enter/oldman.jpg"));
        spBackgroundShovel = new EasyImg(new EasyTexture("scenes/enter/oldman_shovel.jpg"));

        if (!ZombieActivity.database.isEvent("enter_get_shovel")) {
            attachChild(spBackgroundShovel = new EasyImg(new EasyTexture("scenes/enter/oldman_shovel.jpg")));

            EasyTouchShape touchEvent = new EasyTouchShape(200, 0, 600, 400) {
                @Override
                protected void onButtonPress() {
                    // Without coin as the current item, the press changes nothing.
                    if (locationManager.isNowItem("coin")) {
                        locationManager.onThrownItem("coin");
                        locationManager.onPickUpThings("shovel");

                        // Detaching first ensures the entity has no parent before it is added. The
                        // plain picture then goes last, covering the shovel background.
                        spBackground.detachSelf();
                        OldmanEnter.this.attachChild(spBackground);

                        ZombieActivity.database.setEvent("enter_get_shovel", true);
                    }
                }
            };

            registerTouchArea(touchEvent);
        } else
            attachChild(spBackground);
    }
}
