/*
 * Runs a rotate-the-tiles puzzle overlay for the forest: 18 tiles from a texture pack are laid out
 * in a 3x6 grid and start at set rotations. Until forest_set_element is saved, one tile is hidden
 * and only a full-area tap that uses the element item can reveal it and register the tiles. After
 * that, each tile tap turns that tile by 90 degrees. When every tile reaches rotation 0,
 * forest_game_complete is saved and the window hides itself. onLoad must run loadGame before the
 * tap handler, which uses elementsArray.
 */
package com.brivarix.santa_vs_zombies_2.game.level.forest;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.ILocationManager;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.IncreaseSprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.MainButtonSprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

public class GameWindow extends VisibleMonitoringScene{

    private MainButtonSprite[] elementsArray;
    private IncreaseSprite exitButton;
    private EasyTexture textureExitButton;
    private TexturePack gameTexturePack;
    private TexturePackTextureRegionLibrary gameTextureRegionLibrary;
    /**
     * Supplies the current inventory item checks and consumes the element item.
     */
    private final ILocationManager locationManager;


    public GameWindow(ILocationManager locationManager) {
        this.locationManager = locationManager;
    }


    /**
     * Empty hook, called before the exit button's own press handling; an anonymous subclass can
     * override it to react to closing.
     */
    protected void onButtonExitPress(){

    }

    /**
     * Wraps one step only, so it assumes input within [-360, 720); with 90-degree steps from 0 to
     * 270 the sum is at most 360, which maps to 0.
     */
    private float normalizeRotation(float rot){
        if (rot >= 360){
            rot = rot - 360;
        } else if (rot < 0){
            rot = rot + 360;
        }
        return rot;
    }

    /**
     * Parses the pack description and loads its texture; the regions it exposes are looked up by
     * numeric id in loadGame.
     */
    private void loadTextures(){
        try {
            gameTexturePack = new TexturePackLoader(ZombieActivity.mainActivity.getAssets(),
                    ZombieActivity.mainActivity.getTextureManager())
                    .loadFromAsset("gfx/forest_game.xml", "gfx/");
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
        gameTexturePack.loadTexture();
        gameTextureRegionLibrary = gameTexturePack.getTexturePackTextureRegionLibrary();
    }

    private void loadGame(){
        loadTextures();
        elementsArray = new MainButtonSprite[18];
        float[] coordX = {91, 194, 298, 401, 505, 609};
        float[] coordY = {56, 158, 262};
        // Maps grid position to region id in the texture pack; for example, position 2 uses region
        // 10.
        int[] textureIDs = {0, 1, 10, 11, 12, 13, 14, 15, 16, 17, 2, 3, 4, 5, 6, 7, 8, 9};
        for (int i = 0; i < elementsArray.length; i++){
            // Fills row by row: i % 6 picks the column and i / 6 the row. For example, i = 7 is
            // placed at (194, 158), the second cell of the middle row.
            elementsArray[i] = new MainButtonSprite(coordX[i%6], coordY[i/6],
                    gameTextureRegionLibrary.get(textureIDs[i])){
                @Override
                protected void onActionUp() {
                    if (ZombieActivity.database.isEvent("forest_set_element")) {
                        MainStateAudio.getSoundPacker().play(1);
                        // Turns the tile only once the element is set; the completion check below
                        // runs on every release either way.
                        setRotation(normalizeRotation(getRotation() + 90));
                    }
                    // Completion saves the flag and hides the window before the superclass release
                    // handling runs.
                    if (isGameComplete()) {
                        ZombieActivity.database.setEvent("forest_game_complete");
                        GameWindow.this.hide();
                    }
                    super.onActionUp();
                }
            };
            attachChild(elementsArray[i]);
        }
        // Scrambled start state. The puzzle is solved only when every entry here has been turned
        // back to 0. Tile 2 already starts there, but it still rotates if tapped.
        elementsArray[0].setRotation(180);
        elementsArray[1].setRotation(180);
        elementsArray[2].setRotation(0);
        elementsArray[3].setRotation(180);
        elementsArray[4].setRotation(270);
        elementsArray[5].setRotation(90);
        elementsArray[6].setRotation(270);
        elementsArray[7].setRotation(90);
        elementsArray[8].setRotation(90);
        elementsArray[9].setRotation(90);
        elementsArray[10].setRotation(180);
        elementsArray[11].setRotation(90);
        elementsArray[12].setRotation(180);
        elementsArray[13].setRotation(90);
        elementsArray[14].setRotation(180);
        elementsArray[15].setRotation(180);
        elementsArray[16].setRotation(90);
        elementsArray[17].setRotation(90);
    }

    private void loadTouchAreas(){
        for (MainButtonSprite el:elementsArray){
            registerTouchArea(el);
        }
    }

    /**
     * Exact float comparison works because rotations are always 0, 90, 180 or 270 after
     * normalizeRotation.
     */
    private boolean isGameComplete(){
        boolean isElementsRight = true;
        for (int i = 0; i < elementsArray.length; i++){
            if (elementsArray[i].getRotation() != 0){
                isElementsRight = false;
            }
        }
        return isElementsRight;
    }

    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/forest/game.png")));
        textureExitButton = new EasyTexture("scenes/enter/things/exit_button.png", 128, 128);
        textureExitButton.load();
        exitButton = new IncreaseSprite(713, 8, textureExitButton.getTextureRegion()) {
            @Override
            protected void onButtonPress() {
                GameWindow.this.onButtonExitPress();
                super.onButtonPress();
            }
        };
        attachChild(exitButton);
        registerTouchArea(exitButton);
        loadGame();
        // Tiles get no touch areas here until the element is placed, so before that only the exit
        // button and the placement tap respond.
        if (!ZombieActivity.database.isEvent("forest_set_element")) {
            elementsArray[9].setVisible(false);
            // Covers the whole board; the tap works only while the element item is selected, and
            // it reveals tile 9.
            EasyTouchShape touchEvent = new EasyTouchShape(200, 0, 600, 425) {
                @Override
                protected void onButtonPress() {
                    if (locationManager.isNowItem("element")) {
                        elementsArray[9].setVisible(true);
                        locationManager.onThrownItem("element");
                        ZombieActivity.database.setEvent("forest_set_element");
                        // Removed before the tiles are registered, so later taps reach the tiles
                        // instead of re-running placement.
                        GameWindow.this.unregisterTouchArea(this);
                        loadTouchAreas();
                    }
                }
            };
            registerTouchArea(touchEvent);
        } else {
            loadTouchAreas();
        }
    }

    @Override
    protected void onUnload() {
        // Frees the pack texture loaded in loadGame on each load, so a reopened window loads it
        // again.
        gameTexturePack.unloadTexture();
    }

    /**
     * Overrides key handling with nothing, so key presses are ignored while this window is shown.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

}
