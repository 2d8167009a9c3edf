/*
 * Close-up of the mesh, reached from and returning to "room_mesh". Its one touch area works in two
 * stages keyed on the "mesh_cutter" event. Until that event is set, a tap with "boltcutter" as the
 * current item plays a sound, draws the cut overlay, records the event and consumes the item. Once
 * it is set, the same tap moves to "room_forest", so getting through takes a second tap.
 */
package com.brivarix.santa_vs_zombies_2.game.level.mesh;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class MeshMesh extends AbstractGameLocation {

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

    /**
     * Shared by onLoad and the touch handler, so a reload after the cut shows the same overlay the
     * tap added.
     */
    private void loadCutter(){
        attachChild(new EasyImg(new EasyTexture("scenes/mesh/things/mesh_cutter.jpg", 512, 512), 207, 0));
    }

    @Override
    protected void onLoad() {

        attachChild(new EasyImg(new EasyTexture("scenes/mesh/mesh.jpg")));

        if (ZombieActivity.database.isEvent("mesh_cutter")) loadCutter();

        EasyTouchShape touchEvent = new EasyTouchShape(200, 0, 400, 380){
            @Override
            protected void onButtonPress() {
                // Before the cut, a tap without the boltcutter selected does nothing.
                if (!ZombieActivity.database.isEvent("mesh_cutter")){
                    if (locationManager.isNowItem("boltcutter")){
                        MainStateAudio.getSoundPacker().play(46);
                        loadCutter();
                        ZombieActivity.database.setEvent("mesh_cutter");
                        locationManager.onThrownItem("boltcutter");
                    }
                } else locationManager.onChangeLocation("room_forest");
            }
        };
        registerTouchArea(touchEvent);
    }
}
