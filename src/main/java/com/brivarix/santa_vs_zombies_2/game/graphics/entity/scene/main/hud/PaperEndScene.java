package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * The sheet shown when the player loses; its Exit button calls onPaperPressExit. The game HUD is hidden while it is
 * up, so only the sheet takes touches.
 */
public class PaperEndScene extends VisibleMonitoringScene {

    /**
     * The hud pack's region of the sheet.
     */
    private final int paperRegion;

    public PaperEndScene() {
        this(11);
    }

    protected PaperEndScene(int paperRegion) {
        this.paperRegion = paperRegion;
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Runs when the Exit button is pressed.
     */
    protected void onPaperPressExit() {
    }

    @Override
    protected void onLoad() {
        // Sheet 480x300 in the middle of the play field, Exit 120x50 at its bottom middle.
        final Sprite paper = new Sprite(160, 62, MainStateTexturePacker.hudTextureRegionLibrary.get(paperRegion));
        final DoubleSwitchStaticSprite exitButton = new DoubleSwitchStaticSprite(180, 230, MainGameHUD.getTiledRegion(13)) {
            @Override
            protected void onButtonPress() {
                onPaperPressExit();
                super.onButtonPress();
            }
        };
        paper.attachChild(exitButton);
        attachChild(paper);
        registerTouchArea(exitButton);
    }

    @Override
    protected void onUnload() {
        clearTouchAreas();
        detachChildren();
    }

    @Override
    protected void onShow() {
        ZombieActivity.mainState.mGameScene.getGameHud().hide();
        super.onShow();
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        super.onSceneTouchEvent(pSceneTouchEvent);
        return true;
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

}
