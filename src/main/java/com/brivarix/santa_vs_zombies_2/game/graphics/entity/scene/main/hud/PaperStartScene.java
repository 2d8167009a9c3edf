package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseSineInOut;

/**
 * The sheet shown at the start of a game. A tap slides it up off the screen, then
 * onEndAnimationAfterHidePaper runs.
 */
public class PaperStartScene extends VisibleMonitoringScene {

    private static final float HIDE_TIME = 0.5f;
    private boolean isHiding;

    /**
     * Runs once the sheet has slid away.
     */
    protected void onEndAnimationAfterHidePaper() {
    }

    @Override
    protected void onLoad() {
        // Sheet 480x300 in the middle of the play field.
        attachChild(new Sprite(160, 62, MainStateTexturePacker.hudTextureRegionLibrary.get(10)));
    }

    @Override
    protected void onUnload() {
        detachChildren();
    }

    /**
     * The first ACTION_UP starts the slide; later touches are taken and ignored.
     */
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionUp() && !isHiding) {
            isHiding = true;
            registerEntityModifier(new MoveYModifier(HIDE_TIME, getY(), getY() - Data.CAMERA.CAMERA_HEIGHT, EaseSineInOut.getInstance()) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    super.onModifierFinished(pItem);
                    onEndAnimationAfterHidePaper();
                }
            });
        }
        return true;
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

}
