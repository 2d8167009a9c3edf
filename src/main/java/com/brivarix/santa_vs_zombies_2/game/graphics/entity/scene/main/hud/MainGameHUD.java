package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;
import com.brivarix.santa_vs_zombies_2.util.ItemHelper;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The in-game HUD: the toolbar strip under the play field, the navigation and task buttons with
 * the hand slot, the task list and the panel that shows a picked item large. Its images come
 * from gfx/hud.xml; the region ids are listed there.
 */
public class MainGameHUD extends VisibleMonitoringScene {

    // ===========================================================
    // Constants
    // ===========================================================

    /**
     * The toolbar strip starts here; the play field above it is 800x425.
     */
    static final float TOOLBAR_Y = 425;
    /**
     * Seconds the picked item panel stays up when nobody taps.
     */
    private static final float PANEL_TIME = 2f;

    // ===========================================================
    // Fields
    // ===========================================================

    private ToolbarLogicHUD toolbarHUD;
    private GameElementsHUD gameElementsHUD;
    private TaskHUD taskHUD;
    private Sprite panel;
    private EasyImg panelImage;
    private TimerHandler panelTimer;
    /**
     * The part that took the ACTION_DOWN of the gesture under way (it gets the rest of the
     * gesture); null when the gesture belongs to the location or none is under way.
     */
    private IEntity touchPart;

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public ToolbarLogicHUD getToolbarHUD() {
        return toolbarHUD;
    }

    public GameElementsHUD getGameElementsHUD() {
        return gameElementsHUD;
    }

    public TaskHUD getTaskHUD() {
        return taskHUD;
    }

    /**
     * True from an ACTION_DOWN that fell on the HUD until that gesture ends.
     */
    public boolean isTouchActionNow() {
        return touchPart != null;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * Shows the picked item large in the middle of the play field. The next tap anywhere, or
     * PANEL_TIME seconds, hides it.
     */
    public void showPanelThingsHUD(ItemHelper.Item item) {
        hidePanelThingsHUD();
        panelImage = new EasyImg(new EasyTexture(item.path256, 256, 256), 22, 22);
        panel.attachChild(panelImage);
        panel.setVisible(true);
        panelTimer.reset();
    }

    private void hidePanelThingsHUD() {
        panel.setVisible(false);
        if (panelImage != null) {
            panelImage.detachSelf();
            panelImage.unload();
            panelImage = null;
        }
    }

    /**
     * Cuts a pack region into two stacked tiles (normal and pressed) for a button.
     */
    static TiledTextureRegion getTiledRegion(int id) {
        final ITextureRegion region = MainStateTexturePacker.hudTextureRegionLibrary.get(id);
        return TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(), (int) region.getTextureX(), (int) region.getTextureY(), (int) region.getWidth(), (int) region.getHeight(), 1, 2, false);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onLoad() {
        taskHUD = new TaskHUD();
        gameElementsHUD = new GameElementsHUD(taskHUD);
        toolbarHUD = new ToolbarLogicHUD(gameElementsHUD);
        // Panel 300x300 in the middle of the play field.
        panel = new Sprite(250, 62, MainStateTexturePacker.hudTextureRegionLibrary.get(7));
        panel.setVisible(false);
        panelTimer = new TimerHandler(PANEL_TIME, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                hidePanelThingsHUD();
            }
        });
        registerUpdateHandler(panelTimer);

        attachChild(toolbarHUD);
        attachChild(gameElementsHUD);
        attachChild(taskHUD);
        attachChild(panel);
    }

    @Override
    protected void onUnload() {
        unregisterUpdateHandler(panelTimer);
        hidePanelThingsHUD();
        toolbarHUD.unload();
        gameElementsHUD.setItemOnHandSlot(null);
        detachChildren();
        touchPart = null;
    }

    /**
     * Hands the touch to the HUD part it falls on.
     *
     * @return false when the touch belongs to the HUD (the toolbar strip, a shown button, the
     * open task list or the item panel), true when the location may take it.
     */
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // A hidden HUD takes nothing.
        if (!isShow()) {
            touchPart = null;
            return true;
        }
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        if (pSceneTouchEvent.isActionDown()) {
            // Any tap hides the item panel; one that falls on it is used up.
            final boolean isOnPanel = panel.isVisible() && panel.contains(x, y);
            hidePanelThingsHUD();
            if (isOnPanel) {
                touchPart = panel;
            } else if (taskHUD.isTouchOnList(x, y)) {
                touchPart = taskHUD;
            } else if (gameElementsHUD.isTouchOnButton(x, y)) {
                touchPart = gameElementsHUD;
            } else if (y >= TOOLBAR_Y) {
                touchPart = toolbarHUD;
            } else {
                touchPart = null;
            }
        }
        final IEntity part = touchPart;
        if (part instanceof Scene) {
            ((Scene) part).onSceneTouchEvent(pSceneTouchEvent);
        }
        if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            touchPart = null;
        }
        return part == null;
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

}
