/*
 * Builds and runs the in-game scene. Loading creates the location manager, gameplay HUD, pre-game
 * screen and black-lines overlay, fills the HUD toolbar from saved item ids and starts the
 * pre-game animation. Showing reveals these parts, starts a repeating 60-second timer that calls
 * the activity's displayInterstitial and sets up the start paper. Hiding stops the timer and hides
 * whichever parts exist. Touches reach the HUD and then the location manager only while nothing is
 * animating or loading, and unloading tears each part down and nulls its field.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.game;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud.BlackLinesHUD;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud.MainGameHUD;
import com.brivarix.santa_vs_zombies_2.game.level.PreGameScreen;
import com.brivarix.santa_vs_zombies_2.util.AdHelper;
import com.brivarix.santa_vs_zombies_2.util.ItemHelper;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class MainGameScene extends VisibleMonitoringScene {

    // ===========================================================
    // Fields
    // ===========================================================

    private ManagerGameScene managerGameScene;
    private PreGameScreen preGameScreen;
    private MainGameHUD gameHud;
    private TimerHandler timer;
    private BlackLinesHUD blackLinesHUD;

    // ===========================================================
    // Constructors
    // ===========================================================

    public MainGameScene() {
        // With binding on, a touch area that got the down event keeps receiving later move and up
        // events even after the finger leaves it.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public MainGameHUD getGameHud() {
        return gameHud;
    }

    public ManagerGameScene getManagerGameScene() {
        return managerGameScene;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onShow() {

        gameHud.show();
        managerGameScene.show();
        blackLinesHUD.show();

        // Fires every 60 seconds because auto-reset is on; it ticks only while registered on this
        // scene, from show until hide.
        timer = new TimerHandler(60, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                ZombieActivity.mainActivity.displayInterstitial();
            }
        });

        registerUpdateHandler(timer);

        AdHelper.getInstance().offAd();

        preGameScreen.setColor(Color.BLACK);
        managerGameScene.loadAndShowStartPaper();
        // The HUD was shown above but ends hidden once the start paper is set up.
        gameHud.hide();

        AdHelper.getInstance().onAd();

        super.onShow();

    }

    @Override
    protected void onHide() {
        // Removes the timer created by the matching onShow, stopping further displayInterstitial
        // calls.
        unregisterUpdateHandler(timer);
        AdHelper.getInstance().setLocation(null);
        AdHelper.getInstance().offAd();
        // These parts are null before onLoad and after onUnload, hence the checks.
        if (gameHud != null) {
            gameHud.hide();
        }
        if (managerGameScene != null) {
            managerGameScene.hide();
        }
        if (blackLinesHUD != null) {
            blackLinesHUD.hide();
        }
        super.onHide();
    }

    /**
     * Key presses routed here by the root scene are ignored while the game is active.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    @Override
    protected void onLoad() {

        AdHelper.getInstance().showAd();

        blackLinesHUD = new BlackLinesHUD();
        blackLinesHUD.load();

        gameHud = new MainGameHUD();
        gameHud.load();

        managerGameScene = new ManagerGameScene();
        managerGameScene.load();
        managerGameScene.changeLocation(MainSaveData.location, false);

        // Maps saved toolbar ids to items in slot order, dropping ids for which no item is
        // returned.
        ArrayList<ItemHelper.Item> itemList = new ArrayList<ItemHelper.Item>();
        for (int i = 0; i < MainSaveData.toolbar.length; i++) {
            ItemHelper.Item item = ItemHelper.getItem(MainSaveData.toolbar[i]);
            if (item != null) {
                itemList.add(item);
            }
        }

        gameHud.getToolbarHUD().addItemList(itemList);

        preGameScreen = new PreGameScreen();
        preGameScreen.load();
        preGameScreen.show();

        // Attach order sets draw order: the location manager is drawn first and the black-lines
        // overlay last, above the HUD and the pre-game screen.
        attachChild(managerGameScene);
        attachChild(gameHud);
        attachChild(preGameScreen);
        attachChild(blackLinesHUD);

        preGameScreen.startAnimation();

    }

    /**
     * Each part is unloaded, detached, then nulled; the null fields are what onHide and the touch
     * handler check for.
     */
    @Override
    protected void onUnload() {
        managerGameScene.unload();
        managerGameScene.detachSelf();
        managerGameScene = null;

        preGameScreen.unload();
        preGameScreen.detachSelf();
        preGameScreen = null;

        gameHud.unload();
        gameHud.detachSelf();
        gameHud = null;

        blackLinesHUD.unload();
        blackLinesHUD.detachSelf();
        blackLinesHUD = null;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // Game touches are dropped while the pre-game screen or the current location animates,
        // while a location is loading, or before a location exists.
        if (!preGameScreen.isAnimate() && managerGameScene != null && managerGameScene.getNowGameLocation() != null &&
                !managerGameScene.getNowGameLocation().isAnimate() && !managerGameScene.isLocationLoading()) {
            boolean isAcceptGameTouch = true;
            if (gameHud != null) {
                isAcceptGameTouch = gameHud.onSceneTouchEvent(pSceneTouchEvent);
            }
            // The location manager gets the event only when the HUD handler returned true and the
            // HUD reports no touch action in progress.
            if (managerGameScene != null && (gameHud == null || !gameHud.isTouchActionNow()) && isAcceptGameTouch) {
                managerGameScene.onSceneTouchEvent(pSceneTouchEvent);
            }
        }
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }

}
