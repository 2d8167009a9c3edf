/*
 * Hub of the barn. It shows the room, a pickable ladder and four touch regions that lead to the
 * table, cabinet, workspace and chair close-ups. Overlays show progress made in those close-ups:
 * the opened cabinet and the opened chair lock. Back goes to "room_yard".
 */
package com.brivarix.santa_vs_zombies_2.game.level.barn;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class RoomBarn extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_yard");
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

        attachChild(new EasyImg(new EasyTexture("scenes/barn/room.jpg")));

        // createThing receives the event key "barn_get_ladder" and the item name "ladder" with the
        // picture and its position.
        locationManager.createThing(new EasyTexture("scenes/barn/things/room_ladder.png", 256, 512), 0, 6, "barn_get_ladder", "ladder", this);

        registerTouchArea(locationManager.createTouchLocation("table_barn", 52, 237, 223, 200));
        registerTouchArea(locationManager.createTouchLocation("cabinet_barn", 283, 215, 108, 210));
        registerTouchArea(locationManager.createTouchLocation("workspace_barn", 443, 41, 260, 210));
        registerTouchArea(locationManager.createTouchLocation("chair_barn", 400, 250, 290, 175));

        // Overlays are attached after the background, so they draw over it. Each one depends only
        // on its saved event.
        if (ZombieActivity.database.isEvent("barn_cabinet_open"))
            attachChild(new EasyImg(new EasyTexture("scenes/barn/things/room_cabinet.png", 256, 256), 274, 208));

        // This event is set by the code screen, and it shows the chair opened.
        if (ZombieActivity.database.isEvent("barn_lock_open")) {

            attachChild(new EasyImg(new EasyTexture("scenes/barn/things/room_chair_open.png", 256, 256), 525, 259));
        }
    }
}
