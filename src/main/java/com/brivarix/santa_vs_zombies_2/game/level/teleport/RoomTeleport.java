/*
 * Teleport room hub with a dark state and a lit state. In the dark state, a full-screen touch area
 * waits for the flashlight. Once the flashlight is selected, it shows the flashlight picture and
 * swaps itself for a small spot at (458, 139). Pressing that spot stores "teleport_set_light",
 * consumes the flashlight and builds the lit room. The lit room links to the gnome, fire and table
 * close-ups and back to the mirror room, and it runs an endlessly pulsing light overlay. If the
 * event is already stored, onLoad goes straight to the lit room.
 */
package com.brivarix.santa_vs_zombies_2.game.level.teleport;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public class RoomTeleport extends AbstractGameLocation {
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("mirror_room");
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
     * Loops a fade from alpha 0 to 1 over one second, then back to 0 over the next second, so each
     * pulse lasts two seconds.
     */
    private void loadTeleport()
    {
        EasyImg img = new EasyImg(new EasyTexture("scenes/teleport/things/room_light.png", 512, 512), 135, 0);

        AlphaModifier alphaFadeIn = new AlphaModifier(1f, 0f, 1f);
        AlphaModifier alphaFadeOut = new AlphaModifier(1f, 1f, 0f);
        SequenceEntityModifier sequence =  new SequenceEntityModifier(alphaFadeIn,
                alphaFadeOut);
        LoopEntityModifier loop = new LoopEntityModifier(sequence);
        img.registerEntityModifier(loop);
        attachChild(img);
    }

    /**
     * Each createTouchLocation rectangle is given as x, y, width, height. The room gift picture
     * stays only until "teleport_get_gift" is set, which is the key used when the gift is picked
     * up in the fire scene.
     */
    private void loadLight()
    {
        attachChild(new EasyImg(new EasyTexture("scenes/teleport/room_light.jpg")));
        registerTouchArea(locationManager.createTouchLocation("gnome_teleport", 0, 130, 160, 200));
        registerTouchArea(locationManager.createTouchLocation("fire_teleport", 160, 120, 200, 220));
        registerTouchArea(locationManager.createTouchLocation("table_teleport", 411, 132, 400, 290));
        registerTouchArea(locationManager.createTouchLocation("mirror_room", 238, 88, 60, 80));
        locationManager.createThing(new EasyTexture("scenes/teleport/things/room_cell.png", 256, 128), 581, 0, "teleport_get_cell", "cell", this);
        if(!ZombieActivity.database.isEvent("teleport_get_gift"))
        {
            attachChild(new EasyImg(new EasyTexture("scenes/teleport/things/room_gift.png", 64, 64), 278, 206));
        }
        loadTeleport();
    }

    @Override
    protected void onLoad() {
        if(!ZombieActivity.database.isEvent("teleport_set_light")) {
            attachChild(new EasyImg(new EasyTexture("scenes/teleport/room.jpg")));
            // Declared final because touchEvent2 registers it from inside its own anonymous class.
            // It is not registered before then, so the spot cannot be pressed until the flashlight
            // has been shown.
            final EasyTouchShape touchEvent1 = new EasyTouchShape(458, 139, 70, 70) {
                @Override
                protected void onButtonPress() {
                    ZombieActivity.database.setEvent("teleport_set_light");
                    locationManager.onThrownItem("flashlight");
                    unregisterTouchArea(this);
                    loadLight();
                }
            };

            EasyTouchShape touchEvent2 = new EasyTouchShape(0, 0, 800, 425) {
                @Override
                protected void onButtonPress() {
                    if (locationManager.isNowItem("flashlight")) {
                        // Sound 40 plays at most once per load, because this area unregisters
                        // itself right after.
                        MainStateAudio.getSoundPacker().play(40);
                        RoomTeleport.this.attachChild(new EasyImg(new EasyTexture("scenes/teleport/room_flashlight.jpg")));
                        unregisterTouchArea(this);
                        registerTouchArea(touchEvent1);
                    }

                }
            };
            registerTouchArea(touchEvent2);
        }
        else
        {
            loadLight();
        }
    }
}
