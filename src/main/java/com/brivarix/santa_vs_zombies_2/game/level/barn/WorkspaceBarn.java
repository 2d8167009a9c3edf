/*
 * Workbench close-up: a background plus three pickable things, the crane, gift and figure, each
 * made by locationManager.createThing with its own event key. Back returns to "room_barn", and the
 * side buttons are off.
 */
package com.brivarix.santa_vs_zombies_2.game.level.barn;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class WorkspaceBarn extends AbstractGameLocation {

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

        attachChild(new EasyImg(new EasyTexture("scenes/barn/workspace.jpg")));

        // Each call takes a texture, a position, an event key and an item name. They follow the
        // background so they draw on top of it.
        locationManager.createThing(new EasyTexture("scenes/barn/things/workspace_crane.png", 128, 128), 511, 195, "barn_get_crane", "crane", this);
        locationManager.createThing(new EasyTexture("scenes/barn/things/workspace_gift.png", 256, 256), 0, 181, "barn_get_gift", "gift", this);
        locationManager.createThing(new EasyTexture("scenes/barn/things/workspace_figure.png", 256, 256), 218, 156, "barn_get_figure", "figure", this);
    }
}
