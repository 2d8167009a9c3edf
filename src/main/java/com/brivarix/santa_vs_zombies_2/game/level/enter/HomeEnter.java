/*
 * Shows the home scene behind the entrance door, with Back returning to enter_enter. onLoad draws
 * the background and passes the key picture to locationManager.createThing with the
 * enter_get_key_3 event and the key_3 item. ShieldEnter later consumes key_3 at the shield lock.
 */
package com.brivarix.santa_vs_zombies_2.game.level.enter;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class HomeEnter extends AbstractGameLocation {
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("enter_enter");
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
        attachChild(new EasyImg(new EasyTexture("scenes/enter/home.jpg")));

        // The event name and item name are passed together, so the location manager can decide
        // from the saved event whether the key is still shown.
        locationManager.createThing(new EasyTexture("scenes/enter/things/home_key.png", 64, 128), 737, 131, "enter_get_key_3", "key_3", this);
    }
}
