/*
 * Table close-up reached from the teleport room. The back button returns to "room_teleport" and
 * the side buttons are disabled. Loading draws the background and registers a single collectable
 * through locationManager.createThing.
 */
package com.brivarix.santa_vs_zombies_2.game.level.teleport;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class TableTeleport extends AbstractGameLocation {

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
        attachChild(new EasyImg(new EasyTexture("scenes/teleport/table.jpg")));
        // The coin is tied to the event key "teleport_get_coin" and the item name "coin_2". Its
        // 64x64 texture is placed at (294, 194) over the table background.
        locationManager.createThing(new EasyTexture("scenes/teleport/things/table_coin.png", 64, 64), 294, 194, "teleport_get_coin", "coin_2", this);
    }
}
