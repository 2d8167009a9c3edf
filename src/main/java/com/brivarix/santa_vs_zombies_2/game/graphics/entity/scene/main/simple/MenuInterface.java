/*
 * Shows the main menu's play and reset buttons, which start below the camera's bottom edge and
 * slide up into place one after the other. onLoad builds both buttons and their two movement
 * modifiers, so it must run before startAnimate. startAnimate hands only the first modifier to the
 * play button; that modifier's finish hook starts the reset button's slide, and the end of that
 * slide calls onAnimateEnd. Pressing play reloads data from the database and switches to the game
 * scene. The reset, help and animation-end hooks are empty here, so a subclass supplies their
 * behaviour.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.santa_vs_zombies_2.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class MenuInterface extends VisibleMonitoringScene {
    //------------Графические объекты----------------//
    private DoubleSwitchStaticSprite buttonPlay;
    /**
     * Both buttons are created in onLoad; until then they and the modifiers below are null.
     */
    private DoubleSwitchStaticSprite buttonReset;
    //-----------------------------------------------//


    //--------Константы анимации появления-----------//
    private final float ANIMATION_PLAY_FADE_IN_TIME = 0.7f;
    /**
     * Duration in seconds of each slide; the reset slide starts only after the 0.7 s play slide
     * ends, so the whole entrance lasts 1.3 s.
     */
    private final float ANIMATION_RESET_FADE_IN_TIME = 0.6f;
    /**
     * Built in onLoad, where the button's current y is passed in as the start value, so the slide
     * always starts from that captured y.
     */
    private MoveYModifier playModifier;
    private MoveYModifier resetModifier;
    private MoveXModifier settingsModifier;
    //-----------------------------------------------//

    public MenuInterface (){
        // With binding on, a touch that begins on a button keeps being sent to it while the finger
        // moves, even outside its bounds.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Only the play slide is registered here, because the reset slide is chained from its finish
     * hook. playModifier is null before onLoad.
     */
    public void startAnimate (){
        buttonPlay.registerEntityModifier(playModifier);
    }

    /**
     * Runs once the reset button reaches its final y; it is empty here.
     */
    protected void onAnimateEnd (){

    }

    protected void onResetButtonPress(){

    }

    protected void onHelpButtonPress(){

    }

    @Override
    protected void onLoad() {
        // Entry 13 of the menu region library is recut from the shared menu texture as one column
        // by two rows, which gives the button two stacked frames.
        ITextureRegion trPlay = MainStateTexturePacker.menuTextureRegionLibrary.get(13);
        TiledTextureRegion textureRegionPlay = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trPlay.getTextureX(),(int)trPlay.getTextureY(),(int)trPlay.getWidth(),(int)trPlay.getHeight(),1,2,false);
        // A starting y equal to the camera height keeps the button just below the visible area
        // until the slide lifts it to y 195.
        buttonPlay = new DoubleSwitchStaticSprite(185f,Data.CAMERA.CAMERA_HEIGHT,textureRegionPlay){
            @Override
            protected void onButtonPress() {
                // The reload runs before the scene switch, and the base press handling runs last.
                ZombieActivity.mainActivity.updateDataFromDatabase();
                ZombieActivity.mainState.showGameScene();
                super.onButtonPress();
            }
        };

        ITextureRegion trReset = MainStateTexturePacker.menuTextureRegionLibrary.get(16);
        TiledTextureRegion textureRegionReset = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trReset.getTextureX(),(int)trReset.getTextureY(),(int)trReset.getWidth(),(int)trReset.getHeight(),1,2,false);
        // Starts 56 px below the play button, still off screen, and later slides to y 251.
        buttonReset = new DoubleSwitchStaticSprite(147f,Data.CAMERA.CAMERA_HEIGHT+56,textureRegionReset){
            @Override
            protected void onButtonPress() {
                // Forwards to the protected hook, which does nothing unless a subclass overrides
                // it.
                onResetButtonPress();
                super.onButtonPress();
            }
        };

        // Eases play from its off-screen start to y 195. Its finish registers the reset slide, so
        // the two buttons arrive in sequence.
        this.playModifier = new MoveYModifier(ANIMATION_PLAY_FADE_IN_TIME,buttonPlay.getY(),195f,EaseSineInOut.getInstance()){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                buttonReset.registerEntityModifier(resetModifier);
                super.onModifierFinished(pItem);
            }
        };

        this.resetModifier = new MoveYModifier(ANIMATION_RESET_FADE_IN_TIME,buttonReset.getY(),251f,EaseSineInOut.getInstance()){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                onAnimateEnd();
                super.onModifierFinished(pItem);
            }
        };

        attachChild(buttonPlay);
        attachChild(buttonReset);

        // The scene passes touches only to registered areas; without this the buttons would draw
        // but never be pressed.
        registerTouchArea(buttonPlay);
        registerTouchArea(buttonReset);

    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }
}
