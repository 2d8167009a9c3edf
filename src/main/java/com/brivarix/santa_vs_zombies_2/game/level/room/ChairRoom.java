/*
 * Close-up of the chair holding a mirror; back returns to "room_room" and left and right are
 * disabled.
 */
package com.brivarix.santa_vs_zombies_2.game.level.room;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class ChairRoom extends AbstractGameLocation {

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

        attachChild(new EasyImg(new EasyTexture("scenes/room/chair.jpg")));

        // The pickup is keyed by "room_get_mirror" and gives "mirror_6". Like the other pickups,
        // it is created on every load and handed this location as owner.
        locationManager.createThing(new EasyTexture("scenes/room/things/chair_mirror.png", 128, 128),
                292, 87, "room_get_mirror", "mirror_6", this);
    }
}
