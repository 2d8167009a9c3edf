/*
 * Shows the mirror wall with a touch area for table_main and a door zone. The first tap on the
 * door opens it with sound 2, and the second tap leads to room_kitchen. The door state lives in a
 * field rather than the database, so the door is closed again on every load.
 */
package com.brivarix.santa_vs_zombies_2.game.level.main;

import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class MirrorMain extends AbstractGameLocation {

    private boolean isDoorOpen = false;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_main");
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

        attachChild(new EasyImg(new EasyTexture("scenes/main/mirror.jpg")));

        // The touch area for the table_main location at 360,120 with size 240 by 240 is built by
        // locationManager and registered here.
        registerTouchArea(locationManager.createTouchLocation("table_main", 360, 120, 240, 240));

        // onLoad attaches a background without the door image, so the flag is reset to match a
        // closed door.
        isDoorOpen = false;
        EasyTouchShape touchEvent = new EasyTouchShape(0, 0, 300, 425) {
            @Override
            protected void onButtonPress() {
                if (!isDoorOpen) {
                    isDoorOpen = true;
                    MirrorMain.this.attachChild(new EasyImg(new EasyTexture("scenes/main/things/mirror_door.png")));
                    MainStateAudio.getSoundPacker().play(2);
                } else
                    locationManager.onChangeLocation("room_kitchen");
            }
        };
        registerTouchArea(touchEvent);
    }
}
