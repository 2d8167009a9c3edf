/*
 * Runs a pair-matching board of 24 hidden cards laid out six across and four down, where each of
 * twelve texture-pack images appears on exactly two cards. Releasing a card calls updateGame,
 * which reveals the card, remembers up to two picks and drops a matching pair from activeElements.
 * On the tap after a failed pair it hides every unmatched card. When activeElements becomes empty,
 * onGameComplete runs.
 */
package com.brivarix.santa_vs_zombies_2.game.level.main;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.IncreaseSprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.MainButtonSprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;

import java.util.ArrayList;
import java.util.List;

import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

public class GameMain extends VisibleMonitoringScene {

    private EasyTexture textureExitButton;

    private IncreaseSprite exitButton;

    private TexturePack gameTexturePack;
    private TexturePackTextureRegionLibrary gameTextureRegionLibrary;

    private MainButtonSprite[] elementsArray;
    /**
     * Texture region index per card slot; two cards match when their entries are equal.
     */
    private int[] imgIndex;

    private int index1, index2;
    /**
     * Number of revealed picks in the current turn: 0, 1 or 2.
     */
    private int activeElementsValue = 0;
    /**
     * Cards not yet matched; matched cards leave this list, so they stay visible when
     * hideActiveElements runs.
     */
    private List<MainButtonSprite> activeElements = new ArrayList<MainButtonSprite>();

    {
        // Binding keeps the later move and up events on the card where the touch began.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }


    @Override
    public void onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
    }

    protected void onGameComplete() {

    }

    protected void onButtonExitPress() {

    }

    private void updateGame(MainButtonSprite button, int index) {

        // After a failed pair, the next tap only hides cards and does not reveal or record the
        // tapped card. Example: slots 0 and 1 (images 0 and 1) leave the count at 2, and the next
        // tap hides both and resets it to 0.
        if (activeElementsValue == 2) {
            activeElementsValue = 0;
            hideActiveElements();
        } else {
            if (activeElementsValue == 0) {
                index1 = index;
                activeElementsValue++;
            } else if (activeElementsValue == 1) {
                index2 = index;
                // The index1 != index2 check stops a double tap on one card from matching itself.
                // Example: slots 5 and 8 both hold image 5, so both are removed and the count
                // returns to 0.
                if (index1 != index2 && isElementsTwins(index1, index2)) {
                    activeElements.remove(elementsArray[index1]);
                    activeElements.remove(elementsArray[index2]);
                    activeElementsValue = 0;
                } else {
                    activeElementsValue++;
                }
            }
            button.setVisible(true);
        }
        // Checked on every call, so once all twelve pairs are gone, any later tap runs
        // onGameComplete again.
        if (activeElements.size() == 0) onGameComplete();
    }

    private void hideActiveElements() {
        for (int i = 0; i < activeElements.size(); i++) activeElements.get(i).setVisible(false);
    }

    private boolean isElementsTwins(int index1, int index2) {
        return (imgIndex[index1] == imgIndex[index2]);
    }

    private void loadTextures() {
        try {
            gameTexturePack = new TexturePackLoader(ZombieActivity.mainActivity.getAssets(),
                    ZombieActivity.mainActivity.getTextureManager()).loadFromAsset("gfx/main_game.xml", "gfx/");
        } catch (final TexturePackParseException e) {
            e.printStackTrace();
        }
        gameTexturePack.loadTexture();
        gameTextureRegionLibrary = gameTexturePack
                .getTexturePackTextureRegionLibrary();
    }

    @Override
    protected void onLoad() {

        loadTextures();

        // Region 12 lies outside the card images 0 to 11; it is attached before the cards so they
        // draw above it.
        attachChild(new Sprite(95, 2, gameTextureRegionLibrary.get(12)));

        textureExitButton = new EasyTexture("scenes/enter/things/exit_button.png", 64, 64);
        textureExitButton.load();
        exitButton = new IncreaseSprite(690, 8, textureExitButton.getTextureRegion()) {
            @Override
            protected void onButtonPress() {
                GameMain.this.onButtonExitPress();
                super.onButtonPress();
            }
        };
        attachChild(exitButton);
        registerTouchArea(exitButton);

        float[] coordX = {121, 214, 309, 401, 492, 586};
        float[] coordY = {73, 157, 247, 326};

        // Each value from 0 to 11 occurs exactly twice, which gives every card a partner.
        imgIndex = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 5, 8, 6, 9, 10, 8, 11, 4, 2, 0, 3, 1, 9, 10, 7, 11};
        int imgIndex2[] = new int[]{17, 19, 16, 18, 15, 8, 10, 22, 5, 13, 6, 20, 21, 9, 23, 4, 2, 0, 3, 1, 11, 12, 7, 14};

        elementsArray = new MainButtonSprite[24];
        for (int i = 0; i < 24; i++) {
            final int index = i;
            // The column is i % 6 and the row is i / 6; for i = 13 that gives x 214 and y 247.
            elementsArray[i] = new MainButtonSprite(coordX[i % 6], coordY[i / 6], gameTextureRegionLibrary.get(imgIndex[i])) {
                @Override
                protected void onActionUp() {
                    GameMain.this.updateGame(this, index);
                }
            };
            // All cards start hidden and join activeElements, so completion needs all twelve pairs
            // matched.
            elementsArray[i].setVisible(false);
            attachChild(elementsArray[i]);
            registerTouchArea(elementsArray[i]);
            activeElements.add(elementsArray[i]);
        }

    }

    @Override
    protected void onUnload() {
    }
}
