/*
 * Locked box scene off "room_room". With "key_6" selected, a tap consumes the key, records
 * "room_box_open", removes its own touch area and opens the box. loadOpen draws the open lid and
 * creates the chainsaw pickup keyed "room_get_saw". When the event is already set at load, no
 * touch area is made and loadOpen runs directly, so both paths end in the same view. The key comes
 * from GnomeRoom's "gnome_get_key" pickup.
 */
package com.brivarix.santa_vs_zombies_2.game.level.room;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class BoxRoom extends AbstractGameLocation {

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
        attachChild(new EasyImg(new EasyTexture("scenes/room/things/box_open.png", 512, 512), 0, 0));
        locationManager.createThing(new EasyTexture("scenes/room/things/box_saw.png", 512, 256),
                50, 154, "room_get_saw", "chainsaw", this);
    }

    @Override
    protected void onLoad() {

        attachChild(new EasyImg(new EasyTexture("scenes/room/box.jpg")));

        if (!ZombieActivity.database.isEvent("room_box_open")){
            EasyTouchShape touchEvent = new EasyTouchShape(100, 0, 600, 425){
                @Override
                protected void onButtonPress() {
                    if (locationManager.isNowItem("key_6")){
                        locationManager.onThrownItem("key_6");
                        ZombieActivity.database.setEvent("room_box_open");
                        // Inside the anonymous class, this is the touch shape, so the tap area
                        // removes itself and the opened box stops reacting to taps.
                        unregisterTouchArea(this);
                        loadOpen();
                    }
                }
            };
            registerTouchArea(touchEvent);
        } else loadOpen();
    }
}
