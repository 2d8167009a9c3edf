/*
 * Gnome niche scene with two saved stages: placing the "gnome" item sets "room_set_gnome", and a
 * later tap sets "room_gnome_open" and opens the niche. onLoad goes straight to loadOpen when both
 * events are set. Otherwise it redraws a placed gnome if there is one and registers a touch area
 * that advances one stage per tap. loadOpen draws the open overlay and creates the "key_6" pickup
 * that BoxRoom needs, plus an "element" pickup.
 */
package com.brivarix.santa_vs_zombies_2.game.level.room;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class GnomeRoom extends AbstractGameLocation {

    /**
     * Holds the placed gnome sprite so the opening tap can detach it. It is set either at load or
     * by the placing tap, before it is ever used.
     */
    private EasyImg spGnome;


    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_room");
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

    private void loadOpen(){
        attachChild(new EasyImg(new EasyTexture("scenes/room/things/gnome_open.png"), 72, 0));
        locationManager.createThing(new EasyTexture("scenes/room/things/gnome_key.png", 128, 64),
                263, 193, "gnome_get_key", "key_6", this);
        locationManager.createThing(new EasyTexture("scenes/room/things/gnome_element.png", 128, 128),
                438, 128, "gnome_get_element", "element", this);
    }

    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/room/gnome.jpg")));

        if (ZombieActivity.database.isEvent("room_set_gnome") && ZombieActivity.database.isEvent("room_gnome_open")){
            loadOpen();

        } else {

            if (ZombieActivity.database.isEvent("room_set_gnome"))
                attachChild(spGnome = new EasyImg(new EasyTexture("scenes/room/things/gnome_gnome.png", 64, 128), 393, 75));

            EasyTouchShape touchEvent = new EasyTouchShape(100, 0, 600, 425) {
                @Override
                protected void onButtonPress() {
                    if (!ZombieActivity.database.isEvent("room_set_gnome")) {
                        // Without "gnome" selected, the tap does nothing at this stage.
                        if (locationManager.isNowItem("gnome")) {
                            locationManager.onThrownItem("gnome");
                            ZombieActivity.database.setEvent("room_set_gnome");
                            // Qualified with GnomeRoom.this so the call targets the location
                            // rather than the anonymous touch shape.
                            GnomeRoom.this.attachChild(spGnome = new EasyImg(new EasyTexture("scenes/room/things/gnome_gnome.png", 64, 128), 393, 75));
                        }
                    } else {
                        // The second stage needs no item: any tap after placement opens the niche.
                        if (!ZombieActivity.database.isEvent("room_gnome_open")) {
                            spGnome.detachSelf();
                            ZombieActivity.database.setEvent("room_gnome_open");
                            loadOpen();
                            // Unregistered last, after the open state is saved and drawn, so no
                            // further tap can reach spGnome once it has been detached.
                            unregisterTouchArea(this);
                        }
                    }
                }
            };
            registerTouchArea(touchEvent);
        }
    }
}
