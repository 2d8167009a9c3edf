/*
 * Balcony seen from the yard. It always offers the stars collectable and a tall touch strip over x
 * 150-380 that opens "balcony_inside_yard". No database event gates the strip, so the balcony can
 * be entered on every visit. The back button leads to "doghouse_yard".
 */
package com.brivarix.santa_vs_zombies_2.game.level.yard;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class BalconyYard extends AbstractGameLocation {
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("doghouse_yard");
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
        attachChild(new EasyImg(new EasyTexture("scenes/yard/balcony.jpg")));
        locationManager.createThing(new EasyTexture("scenes/yard/things/balcony_stars.png", 128, 128), 405, 59, "balcony_get_stars", "stars", this);

        // Uses the same 150, 0, 230, 425 rectangle as the climbing area in LadderYard, which leads
        // to this scene. As a result, the ladder and the balcony door occupy the same screen
        // strip.
        final EasyTouchShape touchEvent = new EasyTouchShape(150, 0, 230, 425) {

            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("balcony_inside_yard");
            }
        };
        registerTouchArea(touchEvent);

    }
}
