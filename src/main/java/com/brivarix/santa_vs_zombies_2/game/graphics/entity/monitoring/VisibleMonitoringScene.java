package com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.game.ILoadManager;

import org.andengine.entity.scene.Scene;

/**
 * A scene that tracks whether it is loaded and whether it is shown, and runs its hooks only on a
 * change.
 * <p>
 * A new scene starts hidden (invisible and ignoring updates): callers load and attach a scene
 * first and show it later (a location appears when the manager shows it, a puzzle window when its
 * hotspot is tapped, the game scene only from MainState.showGameScene).
 */
public abstract class VisibleMonitoringScene extends Scene implements ILoadManager {

    // ===========================================================
    // Fields
    // ===========================================================

    private boolean isLoad;
    private boolean isShow;

    // ===========================================================
    // Constructors
    // ===========================================================

    public VisibleMonitoringScene() {
        setVisible(false);
        setIgnoreUpdate(true);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * Runs onLoad once; a second load without an unload between does nothing.
     */
    @Override
    public void load() {
        if (!isLoad) {
            isLoad = true;
            onLoad();
        }
    }

    /**
     * Runs onUnload once; unloading a scene that is not loaded does nothing.
     */
    @Override
    public void unload() {
        if (isLoad) {
            isLoad = false;
            onUnload();
        }
    }

    public boolean isLoad() {
        return isLoad;
    }

    /**
     * Makes the scene visible and updating; onShow runs only if it was hidden.
     */
    public void show() {
        if (!isShow) {
            isShow = true;
            setVisible(true);
            setIgnoreUpdate(false);
            onShow();
        }
    }

    /**
     * Makes the scene invisible and stops its updates; onHide runs only if it was shown.
     */
    public void hide() {
        if (isShow) {
            isShow = false;
            setVisible(false);
            setIgnoreUpdate(true);
            onHide();
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public abstract void onKeyDown(int keyCode, KeyEvent event);

    // ===========================================================
    // Hooks
    // ===========================================================

    protected void onLoad() {
    }

    protected void onUnload() {
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

}
