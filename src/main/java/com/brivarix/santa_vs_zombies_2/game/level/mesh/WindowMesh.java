/*
 * Close-up of the window holding a piece of glass; back returns to "room_mesh" and left and right
 * are disabled.
 */
package com.brivarix.santa_vs_zombies_2.game.level.mesh;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class WindowMesh extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_mesh");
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

        attachChild(new EasyImg(new EasyTexture("scenes/mesh/window.jpg")));

        // The pickup is keyed by the "mesh_get_glass" event and gives the "mirror_1" item. It
        // follows the same createThing call pattern as the other close-ups in this area.
        locationManager.createThing(new EasyTexture("scenes/mesh/things/window_glass.png", 128, 128),
                373, 254, "mesh_get_glass", "mirror_1", this);

    }
}
