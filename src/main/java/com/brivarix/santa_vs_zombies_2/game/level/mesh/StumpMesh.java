/*
 * Close-up of the stump that holds the axe; back returns to "room_mesh" and the other two buttons
 * are disabled.
 */
package com.brivarix.santa_vs_zombies_2.game.level.mesh;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class StumpMesh extends AbstractGameLocation {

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

        attachChild(new EasyImg(new EasyTexture("scenes/mesh/stump.jpg")));

        // Texture size, position, event key and item id go to createThing with this location as
        // owner. "mesh_get_axe" is the key RoomMesh checks before drawing its axe.
        locationManager.createThing(new EasyTexture("scenes/mesh/things/stump_axe.png", 1024, 256),
                141, 9, "mesh_get_axe", "axe", this);

    }
}
