package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.game.ILoadManager;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;

import org.andengine.entity.IEntity;

/**
 * A game location: it builds its content in onLoad, says which HUD arrows it has and where they
 * lead, and talks to the game through its location manager.
 */
public abstract class AbstractGameLocation extends VisibleMonitoringScene {

    // ===========================================================
    // Fields
    // ===========================================================

    /**
     * Set by the manager before load(), so onLoad may use it.
     */
    protected ILocationManager locationManager;

    /**
     * True while the location is appearing; touches are dropped meanwhile.
     */
    private boolean isAnimate;

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public void setLocationManager(ILocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    public void setAnimate(boolean isAnimate) {
        this.isAnimate = isAnimate;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public abstract boolean isBackButtonEnabled();

    public abstract void changeLocationBackButton();

    public abstract boolean isRightButtonEnabled();

    public abstract void changeLocationRightButton();

    public abstract boolean isLeftButtonEnabled();

    public abstract void changeLocationLeftButton();

    /**
     * Keys are not used by locations.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    /**
     * Releases what onLoad made: children that load content are unloaded, then every child is
     * detached and every touch area dropped. Subclasses call super.onUnload().
     */
    @Override
    protected void onUnload() {
        for (int i = 0; i < getChildCount(); i++) {
            IEntity child = getChildByIndex(i);
            if (child instanceof ILoadManager) {
                ((ILoadManager) child).unload();
            }
        }
        detachChildren();
        clearTouchAreas();
    }

}
