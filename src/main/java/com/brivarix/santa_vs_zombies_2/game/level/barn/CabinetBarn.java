/*
 * Close-up of the barn cabinet, with progress saved as database events. While "barn_cabinet_open"
 * is unset, the closed picture is shown and a tap opens the cabinet. Otherwise loadOpen() builds
 * the open view. In that view, using the held item "cell" sets "barn_set_cell" and shows the cell.
 * It also swaps the plain boltcutter picture for a pickable thing made by locationManager. On
 * later visits, the saved events rebuild the same state without any taps. Back goes to
 * "room_barn", and the side buttons are off.
 */
package com.brivarix.santa_vs_zombies_2.game.level.barn;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class CabinetBarn extends AbstractGameLocation {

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

    private void loadOpen() {

        // The open background is attached first, so the overlays that follow draw on top of it.
        attachChild(new EasyImg(new EasyTexture("scenes/barn/cabinet_open.jpg")));

        if (ZombieActivity.database.isEvent("barn_get_boltcutter"))
            attachChild(new EasyImg(new EasyTexture("scenes/barn/things/cabinet_boltcutter.png", 256, 512), 470, 35));

        if (!ZombieActivity.database.isEvent("barn_set_cell")) {

            // The variable is final so the tap handler can remove this picture once the boltcutter
            // becomes pickable.
            final EasyImg spBoltcutter = new EasyImg(new EasyTexture("scenes/barn/things/cabinet_boltcutter.png", 256, 512), 470, 35);
            attachChild(spBoltcutter);

            final EasyTouchShape touchEvent = new EasyTouchShape(200, 0, 600, 400) {
                @Override
                protected void onButtonPress() {
                    // A tap without "cell" as the current item does nothing, and the area stays
                    // registered for another try.
                    if (locationManager.isNowItem("cell")) {
                        locationManager.onThrownItem("cell");
                        ZombieActivity.database.setEvent("barn_set_cell");

                        CabinetBarn.this.attachChild(new EasyImg(new EasyTexture("scenes/barn/things/cabinet_cell.png", 256, 512), 333, 37));
                        spBoltcutter.detachSelf();
                        // The thing is created at the same 470, 35 spot as the picture it
                        // replaces, under the event "barn_get_boltcutter".
                        locationManager.createThing(new EasyTexture("scenes/barn/things/cabinet_boltcutter.png", 256, 512), 470, 35, "barn_get_boltcutter", "boltcutter", CabinetBarn.this);
                        // Unregistering stops the cell from being placed twice.
                        unregisterTouchArea(this);
                    }
                }
            };
            registerTouchArea(touchEvent);
        } else {
            // This is a revisit after the cell was placed: the cell picture and the pickable
            // boltcutter are rebuilt straight away.
            attachChild(new EasyImg(new EasyTexture("scenes/barn/things/cabinet_cell.png", 256, 512), 333, 37));
            locationManager.createThing(new EasyTexture("scenes/barn/things/cabinet_boltcutter.png", 256, 512), 470, 35, "barn_get_boltcutter", "boltcutter", this);
        }
    }

    @Override
    protected void onLoad() {

        if (!ZombieActivity.database.isEvent("barn_cabinet_open")) {

            attachChild(new EasyImg(new EasyTexture("scenes/barn/cabinet.jpg")));

            final EasyTouchShape touchEvent = new EasyTouchShape(200, 0, 600, 400) {
                @Override
                protected void onButtonPress() {
                    // The event is saved before loadOpen() runs, so the cabinet stays open on
                    // every later visit.
                    ZombieActivity.database.setEvent("barn_cabinet_open");
                    // Removing the area first means a second tap cannot call loadOpen() again and
                    // attach a duplicate open view.
                    unregisterTouchArea(this);
                    loadOpen();
                }
            };

            registerTouchArea(touchEvent);
        } else {
            loadOpen();
        }
    }
}
