/*
 * Runs a three-stage puzzle on a stone. The first tap uncovers moss, and a tap while holding the
 * spatula uncovers a mosaic with an element piece and makes a puzzle window available. Once the
 * puzzle is complete, a tap or closing the window reveals a gift. Progress lives in database
 * events, and onLoad rebuilds the moss, mosaic and element sprites from them. The window is a
 * GameWindow overlay that hides the HUD task button while open, and onSceneTouchEvent forwards
 * touches to it while it is shown.
 */
package com.brivarix.santa_vs_zombies_2.game.level.forest;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.input.touch.TouchEvent;

public class StoneForest extends AbstractGameLocation {

    /**
     * Created and loaded on every load, but attached only once the mosaic is open, either in
     * onLoad or by the spatula tap.
     */
    private GameWindow gameWindow;
    /**
     * Kept as a field so that both the tap handler and the window's exit handler can unregister it
     * once the gift appears, which ends further taps on the stone.
     */
    private EasyTouchShape touchEvent;
    /**
     * Null unless the mosaic was open without "forest_set_element" when this load ran. The exit
     * handler checks for null because the element may have been set on an earlier visit, when this
     * sprite was never created.
     */
    private EasyImg spElement;

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("close_forest");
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

    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/forest/stone.jpg")));
        gameWindow = new GameWindow(locationManager) {
            @Override
            protected void onShow() {
                super.onShow();
                // The task button stays hidden while the window is open and is restored in onHide.
                ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().hideTaskButton();
            }

            @Override
            protected void onHide() {
                super.onHide();
                ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
            }

            @Override
            protected void onButtonExitPress() {
                // The element sprite is removed only on exit, because "forest_set_element" may
                // have been set while the window was open.
                if (ZombieActivity.database.isEvent("forest_set_element")){
                    if (spElement != null){
                        spElement.detachSelf();
                    }
                }
                // These are the same steps as the tap handler's completion branch: the clear
                // mosaic is drawn over the old one, taps on the stone are disabled, and the gift
                // is created under the event "forest_get_gift".
                if (ZombieActivity.database.isEvent("forest_game_complete")){
                    StoneForest.this.attachChild(new EasyImg(new EasyTexture("scenes/forest/things/stone_mosaic_clear.png", 512, 256), 306, 171));
                    StoneForest.this.unregisterTouchArea(touchEvent);
                    StoneForest.this.locationManager.createThing(new EasyTexture("scenes/forest/things/stone_gift.png", 256, 256), 365, 202, "forest_get_gift", "gift", StoneForest.this);
                }
                this.hide();
                super.onButtonExitPress();
            }
        };
        gameWindow.load();

        // Moss and mosaic are restored independently. With both events set, the mosaic is attached
        // later and so is drawn above the moss.
        if (ZombieActivity.database.isEvent("stone_open_moss")){
            attachChild(new EasyImg(new EasyTexture("scenes/forest/things/stone_moss.png", 512, 512), 238, 126));
        }

        if (ZombieActivity.database.isEvent("stone_open_mosaic")){
            attachChild(new EasyImg(new EasyTexture("scenes/forest/things/stone_mosaic.png", 512, 256), 306, 171));
            if (!ZombieActivity.database.isEvent("forest_set_element")){
                attachChild(spElement = new EasyImg(new EasyTexture("scenes/forest/things/stone_element.png", 64, 64), 459, 252));
            }
        }

        // The window is attached after the mosaic and element sprites, so it is drawn above them.
        if (ZombieActivity.database.isEvent("stone_open_mosaic")){
            attachChild(gameWindow);
        }

        touchEvent = new EasyTouchShape(137, 87, 540, 340) {
            @Override
            protected void onButtonPress() {
                // Decision trace for a tap. With no events, moss is shown and saved. With moss
                // only and the spatula held, the spatula is consumed and the mosaic opens; without
                // the spatula, nothing happens. Once the mosaic is open, the tap reveals the gift
                // if the game is complete and shows the window otherwise.
                if (!ZombieActivity.database.isEvent("stone_open_mosaic")){
                    if (!ZombieActivity.database.isEvent("stone_open_moss")){
                        ZombieActivity.database.setEvent("stone_open_moss");
                        StoneForest.this.attachChild(new EasyImg(new EasyTexture("scenes/forest/things/stone_moss.png", 512, 512), 238, 126));
                    } else {
                        if (StoneForest.this.locationManager.isNowItem("spatula")){
                            StoneForest.this.locationManager.onThrownItem("spatula");
                            ZombieActivity.database.setEvent("stone_open_mosaic");
                            StoneForest.this.attachChild(new EasyImg(new EasyTexture("scenes/forest/things/stone_mosaic.png", 512, 256), 306, 171));
                            StoneForest.this.attachChild(spElement = new EasyImg(new EasyTexture("scenes/forest/things/stone_element.png", 64, 64), 459, 252));
                            StoneForest.this.attachChild(gameWindow);
                        }
                    }
                } else {
                    if (ZombieActivity.database.isEvent("forest_game_complete")){
                        StoneForest.this.attachChild(new EasyImg(new EasyTexture("scenes/forest/things/stone_mosaic_clear.png", 512, 256), 306, 171));
                        StoneForest.this.unregisterTouchArea(touchEvent);
                        StoneForest.this.locationManager.createThing(new EasyTexture("scenes/forest/things/stone_gift.png", 256, 256), 365, 202, "forest_get_gift", "gift", StoneForest.this);
                    } else {
                        gameWindow.show();
                    }
                }
            }
        };
        registerTouchArea(touchEvent);
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // The window sees the touch first while shown, but the event is still passed on to the
        // scene's own touch areas afterwards.
        if (gameWindow != null && gameWindow.isShow()){
            gameWindow.onSceneTouchEvent(pSceneTouchEvent);
        }
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }


}
