package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;

/**
 * The back, left, right and task buttons and the hand slot that shows the active item. The
 * buttons start hidden; ManagerGameScene.changeLocation shows the ones each location wants.
 */
public class GameElementsHUD extends Scene {

    // ===========================================================
    // Fields
    // ===========================================================

    private final DoubleSwitchStaticSprite backButton;
    private final DoubleSwitchStaticSprite leftButton;
    private final DoubleSwitchStaticSprite rightButton;
    private final DoubleSwitchStaticSprite taskButton;
    private final TaskHUD taskHUD;
    private final Sprite handSlot;
    private EasyImg handImage;

    // ===========================================================
    // Constructors
    // ===========================================================

    public GameElementsHUD(TaskHUD taskHUD) {
        this.taskHUD = taskHUD;
        // A button that took ACTION_DOWN gets the rest of that gesture.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);

        // Hand slot 90x90 in the top left corner; it takes no touches.
        handSlot = new Sprite(5, 5, MainStateTexturePacker.hudTextureRegionLibrary.get(6));
        attachChild(handSlot);

        // Back at the bottom middle of the play field, left and right at its sides, tasks at the
        // top right.
        backButton = new DoubleSwitchStaticSprite(350, 370, MainGameHUD.getTiledRegion(2)) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.mGameScene.getManagerGameScene().onBackButtonPress();
                super.onButtonPress();
            }
        };
        leftButton = new DoubleSwitchStaticSprite(5, 178, MainGameHUD.getTiledRegion(3)) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.mGameScene.getManagerGameScene().onLeftButtonPress();
                super.onButtonPress();
            }
        };
        rightButton = new DoubleSwitchStaticSprite(735, 178, MainGameHUD.getTiledRegion(4)) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.mGameScene.getManagerGameScene().onRightButtonPress();
                super.onButtonPress();
            }
        };
        taskButton = new DoubleSwitchStaticSprite(695, 5, MainGameHUD.getTiledRegion(5)) {
            @Override
            protected void onButtonPress() {
                GameElementsHUD.this.taskHUD.switchTaskList();
                super.onButtonPress();
            }
        };
        attachChild(backButton);
        attachChild(leftButton);
        attachChild(rightButton);
        attachChild(taskButton);
        hideButton(backButton);
        hideButton(leftButton);
        hideButton(rightButton);
        hideButton(taskButton);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void showBackButton() {
        showButton(backButton);
    }

    public void hideBackButton() {
        hideButton(backButton);
    }

    public void showRightButton() {
        showButton(rightButton);
    }

    public void hideRightButton() {
        hideButton(rightButton);
    }

    public void showLeftButton() {
        showButton(leftButton);
    }

    public void hideLeftButton() {
        hideButton(leftButton);
    }

    public void showTaskButton() {
        showButton(taskButton);
    }

    /**
     * Also closes the task list, which has no way to open again until the button is back.
     */
    public void hideTaskButton() {
        hideButton(taskButton);
        taskHUD.closeTaskList();
    }

    /**
     * Shows the small image of the entry's first item in the hand slot; null empties the slot.
     */
    public void setItemOnHandSlot(ToolbarLogicHUD.ToolbarItem toolbarItem) {
        if (handImage != null) {
            handImage.detachSelf();
            handImage.unload();
            handImage = null;
        }
        if (toolbarItem != null) {
            handImage = ToolbarLogicHUD.createItemImage(toolbarItem.item[0], 80);
            handImage.setPosition(5, 5);
            handSlot.attachChild(handImage);
        }
    }

    /**
     * Whether a shown button holds the point (scene coordinates).
     */
    boolean isTouchOnButton(float x, float y) {
        for (ITouchArea area : getTouchAreas()) {
            if (area.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A shown button is visible and registered; unregistering first keeps it registered once.
     */
    private void showButton(DoubleSwitchStaticSprite button) {
        button.setVisible(true);
        unregisterTouchArea(button);
        registerTouchArea(button);
    }

    /**
     * An unseen area still takes touches, so a hidden button is unregistered too.
     */
    private void hideButton(DoubleSwitchStaticSprite button) {
        button.setVisible(false);
        unregisterTouchArea(button);
    }

}
