/*
 * Spot under the balcony where the ladder is placed. Until "yard_set_ladder" is stored, a strip at
 * x 150-380 reacts only when the ladder item is selected. Using the ladder there consumes it,
 * stores the event and builds the ladder view. Once the event is stored, loading builds the ladder
 * view straight away. The back button returns to "doghouse_yard".
 */
package com.brivarix.santa_vs_zombies_2.game.level.yard;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class LadderYard extends AbstractGameLocation {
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

    /**
     * Draws the ladder at (210, 79) and reuses the same strip as a passage to "balcony_yard". A
     * new shape is registered because the placing area has already removed itself.
     */
    private void loadLadder()
    {
        attachChild(new EasyImg(new EasyTexture("scenes/yard/things/ladder_ladder.png", 128, 512), 210, 79));
        final EasyTouchShape touchEvent = new EasyTouchShape(150, 0, 230, 425) {

            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("balcony_yard");
            }
        };
        registerTouchArea(touchEvent);
    }

    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/yard/ladder.jpg")));
        if(!ZombieActivity.database.isEvent("yard_set_ladder")) {
            final EasyTouchShape touchEvent = new EasyTouchShape(150, 0, 230, 425) {

                @Override
                protected void onButtonPress() {

                    if (locationManager.isNowItem("ladder")) {
                        locationManager.onThrownItem("ladder");
                        ZombieActivity.database.setEvent("yard_set_ladder");
                        // Unregistering before loadLadder keeps the placing area from overlapping
                        // the passage area on the same strip.
                        unregisterTouchArea(this);
                        loadLadder();
                    }

                }
            };
            registerTouchArea(touchEvent);
        }
        else
        {
            loadLadder();
        }
    }
}
