/*
 * Hub scene of the mesh area: the right button goes to "room_enter" and four touch areas open the
 * stump, window, zombie and mesh close-ups. The axe, hammer and cutter overlays are chosen from
 * saved events inside onLoad. They therefore show the pickups and the cut from those close-ups as
 * they stood when this view loaded.
 */
package com.brivarix.santa_vs_zombies_2.game.level.mesh;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class RoomMesh extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationBackButton() {

    }

    @Override
    public boolean isRightButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationRightButton() {
        locationManager.onChangeLocation("room_enter");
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

        attachChild(new EasyImg(new EasyTexture("scenes/mesh/room.jpg")));

        // Each of the four areas only switches location; none of them checks items or events.
        EasyTouchShape touchEvent1 = new EasyTouchShape(0, 200, 170, 190){
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("stump_mesh");
            }
        };
        registerTouchArea(touchEvent1);

        EasyTouchShape touchEvent2 = new EasyTouchShape(460, 0, 210, 245){
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("window_mesh");
            }
        };
        registerTouchArea(touchEvent2);

        EasyTouchShape touchEvent3 = new EasyTouchShape(207, 238, 300, 140){
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("zombie_mesh");
            }
        };
        registerTouchArea(touchEvent3);

        EasyTouchShape touchEvent4 = new EasyTouchShape(225, 57, 230, 180){
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("mesh_mesh");
            }
        };
        registerTouchArea(touchEvent4);

        // Drawn only while "mesh_get_axe" is unset. StumpMesh passes that same key to createThing
        // together with the "axe" item, so taking the axe there removes it here on the next load.
        if (!ZombieActivity.database.isEvent("mesh_get_axe"))
            attachChild(new EasyImg(new EasyTexture("scenes/mesh/things/room_axe.png", 256, 128), 45, 159));

        // Same rule for the hammer, tied to the "mesh_get_hammer" key that ZombieMesh hands to
        // createThing.
        if (!ZombieActivity.database.isEvent("mesh_get_hammer"))
            attachChild(new EasyImg(new EasyTexture("scenes/mesh/things/room_hammer.png", 64, 64), 270, 334));

        // Unlike the other two overlays, this one appears only after MeshMesh has set
        // "mesh_cutter".
        if (ZombieActivity.database.isEvent("mesh_cutter"))
            attachChild(new EasyImg(new EasyTexture("scenes/mesh/things/room_cutter.png", 128, 256), 315, 58));
    }
}
