/*
 * Shows the cooker close-up with its background and one collectible mirror piece. The back button
 * returns to "room_kitchen", and the side buttons are off.
 */
package com.brivarix.santa_vs_zombies_2.game.level.kitchen;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class CookerKitchen extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("room_kitchen");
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
        attachChild(new EasyImg(new EasyTexture("scenes/kitchen/cooker.jpg")));
        // No event is checked here before calling createThing, unlike the box rewards, which
        // appear only once their box-open event is saved. createThing receives the event name
        // "kitchen_cooker_get_mirror" and the item name "mirror_4".
        locationManager.createThing(new EasyTexture("scenes/kitchen/things/cooker_mirror.png", 256, 128), 407, 220, "kitchen_cooker_get_mirror", "mirror_4", this);
    }

}
