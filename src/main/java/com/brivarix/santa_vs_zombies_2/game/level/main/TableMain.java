/*
 * Shows the table close-up, where using the "figure" item on the closed box opens it. The press
 * consumes the figure, stores "main_table_open_box", removes its own touch area and calls loadBox.
 * Once that event is stored, later loads skip the touch area and call loadBox directly.
 */
package com.brivarix.santa_vs_zombies_2.game.level.main;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class TableMain extends AbstractGameLocation {

    public boolean isRightButtonEnabled() {
        return false;
    }

    public void changeLocationRightButton() {

    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    public void changeLocationBackButton() {
        locationManager.onChangeLocation("mirror_main");
    }

    public boolean isLeftButtonEnabled() {
        return false;
    }

    public void changeLocationLeftButton() {
    }


    /**
     * Draws the open box and hands the spoon to createThing, together with its pickup event
     * "main_get_spoon" and item name "spoon".
     */
    private void loadBox() {
        attachChild(new EasyImg(new EasyTexture("scenes/main/things/table_box.png", 128, 256), 142, 133));
        locationManager.createThing(new EasyTexture("scenes/main/things/table_spoon.png", 128, 64), 163, 202, "main_get_spoon", "spoon", this);
    }

    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/main/table.jpg")));
        if (!ZombieActivity.database.isEvent("main_table_open_box")) {
            EasyTouchShape touchEvent = new EasyTouchShape(140, 155, 140, 140) {
                protected void onButtonPress() {
                    // A press with any other current item does nothing, and the area stays
                    // registered.
                    if (locationManager.isNowItem("figure")) {
                        locationManager.onThrownItem("figure");
                        ZombieActivity.database.setEvent("main_table_open_box");
                        // Unregistering before loadBox stops a second press from consuming another
                        // figure or adding a second box.
                        TableMain.this.unregisterTouchArea(this);
                        loadBox();
                    }
                }
            };
            registerTouchArea(touchEvent);
        } else {
            loadBox();
        }
    }
}
