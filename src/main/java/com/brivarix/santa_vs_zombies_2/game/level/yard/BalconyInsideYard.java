/*
 * Inside of the balcony. A gift collectable is always offered, and a box hides a glass collectable
 * (item "mirror_2") until the box is opened. Opening is stored as "balcony_inside_box_open", so
 * later visits skip the box and create the glass directly with the same texture, position and
 * keys. The back button returns to "balcony_yard".
 */
package com.brivarix.santa_vs_zombies_2.game.level.yard;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class BalconyInsideYard extends AbstractGameLocation {

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("balcony_yard");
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
        attachChild(new EasyImg(new EasyTexture("scenes/yard/balcony_inside.jpg")));
        locationManager.createThing(new EasyTexture("scenes/yard/things/inside_gift.png", 256, 128), 163, 189, "balcony_inside_get_gift", "gift", this);
        if(!ZombieActivity.database.isEvent("balcony_inside_box_open")) {
            // Declared final so the touch handler can detach it. The touch rectangle starts at the
            // same (338, 93) corner and covers 224x197 of the 256x256 texture.
            final EasyImg spBox = new EasyImg(new EasyTexture("scenes/yard/things/balcony_inside_box.png", 256, 256), 338, 93);
            attachChild(spBox);

            EasyTouchShape touchEvent = new EasyTouchShape(338, 93, 224, 197) {

                @Override
                protected void onButtonPress() {

                    // No item is needed. Storing the event makes every later load take the else
                    // branch, so the box is never drawn again.
                    ZombieActivity.database.setEvent("balcony_inside_box_open");
                    unregisterTouchArea(this);
                    spBox.detachSelf();

                    // Inside the anonymous shape, this would refer to the touch shape, so the
                    // outer location is passed explicitly.
                    locationManager.createThing(new EasyTexture("scenes/yard/things/balcony_inside_glass.png", 128, 128), 440, 181, "balcony_inside_get_glass", "mirror_2", BalconyInsideYard.this);

                }
            };

            registerTouchArea(touchEvent);
        }
        else
        {
            locationManager.createThing(new EasyTexture("scenes/yard/things/balcony_inside_glass.png", 128, 128), 440, 181, "balcony_inside_get_glass", "mirror_2", this);
        }

    }

}
