/*
 * Gnome close-up with two stages that are saved as database events. Until "teleport_set_cookies"
 * is set, the left part of the screen waits for the cookies item. Giving the cookies switches to
 * the busy-gnome stage, which offers the ornament once, guarded by "teleport_get_ornam". Both
 * flags are stored, so reopening the scene rebuilds whichever stage was reached instead of
 * replaying the steps. Only the back button is active, and it leads to "room_teleport".
 */
package com.brivarix.santa_vs_zombies_2.game.level.teleport;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class GnomeTeleport extends AbstractGameLocation {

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

    /**
     * Builds the second stage. onLoad calls it when the cookies were given on an earlier visit,
     * and the cookie touch handler calls it right after they are given.
     */
    private void loadGnomeBusy()
    {
        attachChild(new EasyImg(new EasyTexture("scenes/teleport/gnome_busy.jpg")));
        if(!ZombieActivity.database.isEvent("teleport_get_ornam"))
        {
            EasyTouchShape touchEvent1 = new EasyTouchShape(270, 170, 160, 140) {
                @Override
                protected void onButtonPress() {
                    locationManager.onPickUpThings("ornam");
                    ZombieActivity.database.setEvent("teleport_get_ornam");
                    // Removes the area so the ornament cannot be picked twice during this visit;
                    // the stored event covers later visits.
                    unregisterTouchArea(this);
                    // Qualified with the outer instance so the cleared picture goes onto the
                    // location rather than the touch shape. It is the same overlay that the else
                    // branch draws at (279, 180).
                    GnomeTeleport.this.attachChild(new EasyImg(new EasyTexture("scenes/teleport/things/gnome_ornam_clear.png", 256, 128), 279, 180));
                }
            };
            registerTouchArea(touchEvent1);
        }
        else
        {
            attachChild(new EasyImg(new EasyTexture("scenes/teleport/things/gnome_ornam_clear.png", 256, 128), 279, 180));
        }
    }

    @Override
    protected void onLoad() {

        if(!ZombieActivity.database.isEvent("teleport_set_cookies")) {
            attachChild(new EasyImg(new EasyTexture("scenes/teleport/gnome.jpg")));
            // Covers x 0-400 over the full 425 height. A press with any other current item does
            // nothing, and the area stays registered.
            EasyTouchShape touchEvent1 = new EasyTouchShape(0, 0, 400, 425) {
                @Override
                protected void onButtonPress() {
                    if (locationManager.isNowItem("cookies")) {
                        ZombieActivity.database.setEvent("teleport_set_cookies");
                        locationManager.onThrownItem("cookies");
                        locationManager.onPickUpThings("gnome");
                        unregisterTouchArea(this);
                        loadGnomeBusy();
                    }

                }
            };
            registerTouchArea(touchEvent1);
        }
        else
        {
            loadGnomeBusy();
        }
    }
}
