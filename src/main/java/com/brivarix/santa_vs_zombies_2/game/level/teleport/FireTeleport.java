/*
 * Scene showing the fire close-up reached from the teleport room. Only the back button is enabled,
 * and it returns to "room_teleport". Loading draws the background, then hands two collectables to
 * locationManager.createThing. Each call pairs a texture and a position with an event key and an
 * item name. "teleport_get_gift" is also read by RoomTeleport, which hides the gift picture seen
 * from the room once that key is set.
 */
package com.brivarix.santa_vs_zombies_2.game.level.teleport;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class FireTeleport extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_teleport");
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
        attachChild(new EasyImg(new EasyTexture("scenes/teleport/fire.jpg")));
        locationManager.createThing(new EasyTexture("scenes/teleport/things/fire_gift.png", 256, 256), 451, 151, "teleport_get_gift", "gift", this);
        locationManager.createThing(new EasyTexture("scenes/teleport/things/fire_number.png", 64, 64), 498, 51, "teleport_get_number", "number", this);
    }
}
