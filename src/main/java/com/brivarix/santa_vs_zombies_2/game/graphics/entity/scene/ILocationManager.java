package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;
import com.brivarix.santa_vs_zombies_2.util.ItemHelper;

import org.andengine.entity.scene.Scene;

/**
 * What a location may ask of the scene that manages it.
 */
public interface ILocationManager {

    void onChangeLocation(String location);

    void onPickUpThings(String item);

    void onThrownItem(String item);

    boolean isHadThing(ItemHelper.Item item);

    /**
     * Places an item that can be picked up, unless its event is already recorded (then null).
     */
    EasyImg createThing(EasyTexture easyTexture, float x, float y, String dataEvent, String item, Scene parent);

    /**
     * A touch area that leads to location loc; the caller registers it.
     */
    EasyTouchShape createTouchLocation(String loc, float x, float y, float width, float height);

    boolean isNowItem(String item);

    boolean isNowCompilationItem(String item);

}
