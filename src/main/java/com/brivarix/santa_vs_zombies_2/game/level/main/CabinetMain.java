/*
 * Draws the cabinet scene, rebuilding its look from saved game events on each load, and lets the
 * player use held items on two tap zones. The right zone unlocks a door with key_1 and afterwards
 * leads to room_room. The middle zone takes the tree, then the ornaments, and separately the gift
 * compilation, and each step records an event so the next load redraws the same state. Once both
 * the gift and ornament events are set, the HUD's second task is marked complete, and only the
 * left button is active, returning to room_main.
 */
package com.brivarix.santa_vs_zombies_2.game.level.main;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class CabinetMain extends AbstractGameLocation {

    /**
     * Refers to the undecorated tree image. The ornament step detaches it, and that step runs only
     * after main_set_tree is set, by which point either onLoad or the tree step has assigned it.
     */
    private EasyImg spTree;
    /**
     * Non-null only once gifts are placed; the tree and ornament steps use it to lift the gifts
     * above the image they add.
     */
    private EasyImg spGift;

    @Override
    public boolean isBackButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationBackButton() {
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
        return true;
    }

    @Override
    public void changeLocationLeftButton() {
        locationManager.onChangeLocation("room_main");
    }

    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/main/cabinet.jpg")));

        if (ZombieActivity.database.isEvent("main_cabinet_door_open"))
            attachChild(new EasyImg(new EasyTexture("scenes/main/things/cabinet_door.png", 256, 512), 644, 0));

        // The else-if means the ornament image replaces the tree image, so only one of them is
        // attached; gifts come after either one so they draw on top.
        if (ZombieActivity.database.isEvent("main_set_ornam"))
            attachChild(new EasyImg(new EasyTexture("scenes/main/things/cabinet_ornam.png", 256, 512), 255, 0));
        else if (ZombieActivity.database.isEvent("main_set_tree"))
            attachChild(spTree = new EasyImg(new EasyTexture("scenes/main/things/cabinet_tree.png", 256, 512), 263, 0));

        if (ZombieActivity.database.isEvent("main_set_gifts"))
            attachChild(spGift = new EasyImg(new EasyTexture("scenes/main/things/cabinet_gifts.png", 256, 128), 279, 262));

        // The door state is read from the database on every tap, so a door opened in an earlier
        // session leads straight to room_room.
        EasyTouchShape touchEvent = new EasyTouchShape(644, 0, 150, 425) {
            @Override
            protected void onButtonPress() {
                if (!ZombieActivity.database.isEvent("main_cabinet_door_open")) {
                    if (locationManager.isNowItem("key_1")) {
                        locationManager.onThrownItem("key_1");
                        ZombieActivity.database.setEvent("main_cabinet_door_open");
                        CabinetMain.this.attachChild(new EasyImg(new EasyTexture("scenes/main/things/cabinet_door.png", 256, 512), 644, 0));
                        MainStateAudio.getSoundPacker().play(2);
                    } else {
                        MainStateAudio.getSoundPacker().play(11);
                    }
                } else {
                    locationManager.onChangeLocation("room_room");
                }
            }
        };
        registerTouchArea(touchEvent);

        EasyTouchShape touchEvent2 = new EasyTouchShape(260, 0, 225, 425) {
            @Override
            protected void onButtonPress() {
                if (!ZombieActivity.database.isEvent("main_set_tree")) {
                    if (locationManager.isNowItem("tree")) {
                        ZombieActivity.database.setEvent("main_set_tree");
                        locationManager.onThrownItem("tree");
                        // Children draw in attach order, so detaching and re-attaching the gifts
                        // keeps them above the freshly added tree.
                        if (spGift != null) spGift.detachSelf();
                        CabinetMain.this.attachChild(spTree = new EasyImg(new EasyTexture("scenes/main/things/cabinet_tree.png", 256, 512), 263, 0));
                        if (spGift != null) CabinetMain.this.attachChild(spGift);
                    }
                } else if (!ZombieActivity.database.isEvent("main_set_ornam")) {
                    if (locationManager.isNowItem("ornam")) {
                        ZombieActivity.database.setEvent("main_set_ornam");
                        locationManager.onThrownItem("ornam");
                        spTree.detachSelf();
                        if (spGift != null) spGift.detachSelf();
                        CabinetMain.this.attachChild(new EasyImg(new EasyTexture("scenes/main/things/cabinet_ornam.png", 256, 512), 255, 0));
                        if (spGift != null) CabinetMain.this.attachChild(spGift);
                    }
                }
                // This runs on every tap whatever the tree chain's state, so gifts can go in at
                // any stage.
                if (!ZombieActivity.database.isEvent("main_set_gifts")) {
                    if (locationManager.isNowCompilationItem("comp_gift")) {
                        locationManager.onThrownItem("gift");
                        ZombieActivity.database.setEvent("main_set_gifts");
                        CabinetMain.this.attachChild(spGift = new EasyImg(new EasyTexture("scenes/main/things/cabinet_gifts.png", 256, 128), 279, 262));
                    }
                }
                // Re-checked after every tap, so whichever of the gifts or ornaments is placed
                // last triggers the task; task_2_complete is only read here.
                if (ZombieActivity.database.isEvent("main_set_gifts") && ZombieActivity.database.isEvent("main_set_ornam"))
                    if (!ZombieActivity.database.isEvent("task_2_complete"))
                        ZombieActivity.mainState.mGameScene.getGameHud().getTaskHUD().setSecondTaskComplete();
            }
        };
        registerTouchArea(touchEvent2);

        // Adds the arrow object through locationManager at 451,112, with event key main_get_arrow
        // and item name arrow.
        locationManager.createThing(new EasyTexture("scenes/main/things/cabinet_arrow.png", 128, 128), 451, 112, "main_get_arrow", "arrow", this);
    }
}
