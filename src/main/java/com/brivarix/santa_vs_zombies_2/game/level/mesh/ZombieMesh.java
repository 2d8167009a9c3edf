/*
 * Close-up of the zombie beside a hammer; back returns to "room_mesh" and left and right are
 * disabled.
 */
package com.brivarix.santa_vs_zombies_2.game.level.mesh;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class ZombieMesh extends AbstractGameLocation {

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

        attachChild(new EasyImg(new EasyTexture("scenes/mesh/zombie.jpg")));

        // "mesh_get_hammer" is the key RoomMesh checks before drawing its hammer, so taking it
        // here removes it there on the next load. The item id handed over is "hummer".
        locationManager.createThing(new EasyTexture("scenes/mesh/things/zombie_hammer.png", 256, 128),
                380, 215, "mesh_get_hammer", "hummer", this);
    }
}
