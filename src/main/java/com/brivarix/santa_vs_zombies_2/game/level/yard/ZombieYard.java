/*
 * Scene reached from the yard with two pick-up things, an axe and a key; its back button returns
 * to "room_yard".
 */
package com.brivarix.santa_vs_zombies_2.game.level.yard;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class ZombieYard extends AbstractGameLocation {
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

    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/yard/zombie.jpg")));

        // Ties the axe image to event "yard_get_axe" and item "axe". RoomYard reads that event to
        // stop drawing its own axe.
        locationManager.createThing(new EasyTexture("scenes/yard/things/zombie_axe.png",1024, 256), 0, 0, "yard_get_axe", "axe", ZombieYard.this);

        // Key image at 606, 297 under event "yard_get_key" with item id "key_2".
        locationManager.createThing(new EasyTexture("scenes/yard/things/zombie_key.png",64, 64), 606, 297, "yard_get_key", "key_2", ZombieYard.this);
    }
}
