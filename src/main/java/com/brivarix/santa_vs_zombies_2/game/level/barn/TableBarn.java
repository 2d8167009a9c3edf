/*
 * Table close-up: a background plus one pickable thing made by locationManager. Back returns to
 * "room_barn".
 */
package com.brivarix.santa_vs_zombies_2.game.level.barn;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class TableBarn extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_barn");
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

        attachChild(new EasyImg(new EasyTexture("scenes/barn/table.jpg")));

        // The picture shows glass, but the item handed over is named "mirror_3", under the event
        // key "barn_get_glass".
        locationManager.createThing(new EasyTexture("scenes/barn/things/table_glass.png", 256, 128), 339, 183, "barn_get_glass", "mirror_3", this);
    }
}
