/*
 * Runs the settings corner of the main menu. The whole scene slides up into place, then a settings
 * button opens and closes a panel of four buttons. startAnimate needs onLoad to have run first.
 * The scene's slide from y 168 to 0 reveals the panel background and its backing image, then calls
 * onAnimationEnd. Each settings press reads isSettingsShow to choose between the opening and
 * closing slides of spBackground, and isSettingsAnimate blocks presses while a slide runs. The
 * panel's buttons take touches only while the panel is fully open: they are registered when the
 * opening slide ends and unregistered as the closing slide begins.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.simple;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.DoubleSwitchSprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class SettingsScene extends VisibleMonitoringScene {
    //-------------Графические объекты---------------//
    private Sprite spBackground;
    /**
     * Drawn at (152, 270) and, like spBackground, hidden until the scene's entry slide ends.
     */
    private Sprite spImageBack;
    private DoubleSwitchStaticSprite buttonSettings;
    /**
     * A switch rather than a static button, so it keeps an on/off state, which onLoad sets from
     * the saved volume option.
     */
    private DoubleSwitchSprite buttonVolume;
    private DoubleSwitchStaticSprite buttonMore;
    private DoubleSwitchStaticSprite buttonHelp;
    private DoubleSwitchStaticSprite buttonFacebook;
    //-----------------------------------------------//


    //----------Константы сдвига окна Settings-------//
    private final float ANIMATION_SETTINGS_TIME = 0.5f;
    /**
     * Moves the scene itself, and so every child with it, from y 168 to y 0 over 0.5 s.
     */
    private MoveYModifier moveSceneModifier;
    /**
     * Slide spBackground between y 276 (closed) and y 346 (open), each over 0.5 s. The two slides
     * mirror each other's endpoints, so the panel always returns to its closed spot.
     */
    private MoveYModifier moveSetFadeInModifier;
    private MoveYModifier moveSetFadeOutModifier;
    /**
     * True from the start to the end of either panel slide; while it is set, settings presses
     * start nothing, so a slide cannot be reversed halfway.
     */
    private boolean isSettingsAnimate = false;
    /**
     * Becomes true when the opening slide finishes and false when the closing slide finishes; it
     * decides the direction of the next slide.
     */
    private boolean isSettingsShow = false;
    //-----------------------------------------------//

    public SettingsScene (){
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Registers the entry slide on the scene itself, so all children move together. The modifier
     * is created in onLoad and is null before it.
     */
    public void startAnimate (){
        registerEntityModifier(moveSceneModifier);
    }

    /**
     * Hook for the help button; it is empty here.
     */
    protected void onHelpButtonPress(){

    }

    protected void onAnimationEnd(){

    }

    @Override
    protected void onLoad() {

        // Eases the scene up from 168 px below its rest position to 0. The panel background and
        // back image stay hidden during the move and are shown only when it ends.
        moveSceneModifier = new MoveYModifier(ANIMATION_SETTINGS_TIME, 168, 0, EaseSineInOut.getInstance()){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                spBackground.setVisible(true);
                spImageBack.setVisible(true);
                onAnimationEnd();
                super.onModifierFinished(pItem);
            }
        };

        moveSetFadeInModifier = new MoveYModifier(ANIMATION_SETTINGS_TIME,276,346,EaseSineInOut.getInstance()){
            @Override
            protected void onModifierStarted(IEntity pItem) {
                // Locks out settings presses for the length of the opening slide.
                isSettingsAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                isSettingsAnimate = false;
                isSettingsShow = true;
                // The panel's buttons become pressable only once the panel has reached y 346.
                registerTouchArea(buttonFacebook);
                registerTouchArea(buttonVolume);
                registerTouchArea(buttonMore);
                registerTouchArea(buttonHelp);
                super.onModifierFinished(pItem);
            }
        };
        moveSetFadeOutModifier = new MoveYModifier(ANIMATION_SETTINGS_TIME,346,276,EaseSineInOut.getInstance()){
            @Override
            protected void onModifierStarted(IEntity pItem) {
                isSettingsAnimate = true;
                // The buttons stop taking touches as soon as the closing slide starts, so they
                // cannot be pressed while the panel moves away.
                unregisterTouchArea(buttonFacebook);
                unregisterTouchArea(buttonVolume);
                unregisterTouchArea(buttonMore);
                unregisterTouchArea(buttonHelp);
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                isSettingsAnimate = false;
                isSettingsShow = false;
                super.onModifierFinished(pItem);
            }
        };

        this.spBackground = new Sprite(0,0,MainStateTexturePacker.menuTextureRegionLibrary.get(18));
        // Closed position of the panel; the two panel slides change only its y.
        spBackground.setPosition(153,276);
        this.spImageBack = new Sprite(152,270,MainStateTexturePacker.menuTextureRegionLibrary.get(19));

        ITextureRegion trSettings = MainStateTexturePacker.menuTextureRegionLibrary.get(20);
        TiledTextureRegion textureRegionSettings = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trSettings.getTextureX(),(int)trSettings.getTextureY(),(int)trSettings.getWidth(),(int)trSettings.getHeight(),1,2,false);
        // Created at the origin and moved to (147, 312) below. It is the only touch area until the
        // panel opens, and it stays registered throughout.
        buttonSettings = new DoubleSwitchStaticSprite(0f,0f,textureRegionSettings){
            @Override
            protected void onButtonPress() {
                // A press during a slide plays no sound and starts no slide, but
                // super.onButtonPress still runs.
                if (!isSettingsAnimate){
                    // The sound at index 34 of MainStateAudio's sound packer plays on every
                    // accepted toggle.
                    MainStateAudio.getSoundPacker().play(34);
                    if (isSettingsShow){
                        // reset() rewinds a modifier that has already finished once so it can run
                        // again. clearEntityModifiers removes anything still on spBackground
                        // before the new slide is added.
                        moveSetFadeOutModifier.reset();
                        spBackground.clearEntityModifiers();
                        spBackground.registerEntityModifier(moveSetFadeOutModifier);
                    }else{
                        moveSetFadeInModifier.reset();
                        spBackground.clearEntityModifiers();
                        spBackground.registerEntityModifier(moveSetFadeInModifier);
                    }
                }
                super.onButtonPress();
            }
        };
        buttonSettings.setPosition(147f, 312f);

        ITextureRegion trFacebook = MainStateTexturePacker.menuTextureRegionLibrary.get(5);
        // The panel buttons are cut two columns by one row, so their two frames sit side by side,
        // unlike the stacked frames of buttonSettings.
        TiledTextureRegion textureRegionFacebook = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trFacebook.getTextureX(),(int)trFacebook.getTextureY(),(int)trFacebook.getWidth(),(int)trFacebook.getHeight(),2,1,false);
        // Panel buttons are children of spBackground, so (173, 29) is relative to it. With the
        // panel open at (153, 346), this button draws at screen point (326, 375).
        buttonFacebook = new DoubleSwitchStaticSprite(173f,29f,textureRegionFacebook){
            @Override
            protected void onButtonPress() {
                Uri address = Uri.parse("https://www.facebook.com/pages/Example-Studio/000000000000000");
                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                // The fixed address is opened with an ACTION_VIEW intent started from the main
                // activity.
                ZombieActivity.mainActivity.startActivity(openlink);
                super.onButtonPress();
            }
        };

        ITextureRegion trHelp = MainStateTexturePacker.menuTextureRegionLibrary.get(10);
        TiledTextureRegion textureRegionHelp = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trHelp.getTextureX(),(int)trHelp.getTextureY(),(int)trHelp.getWidth(),(int)trHelp.getHeight(),2,1,false);
        buttonHelp = new DoubleSwitchStaticSprite(59f,29f,textureRegionHelp){
            @Override
            protected void onButtonPress() {
                // Forwards to the hook, which does nothing unless a subclass overrides it.
                onHelpButtonPress();
                super.onButtonPress();
            }
        };

        ITextureRegion trMore = MainStateTexturePacker.menuTextureRegionLibrary.get(11);
        TiledTextureRegion textureRegionMore = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trMore.getTextureX(),(int)trMore.getTextureY(),(int)trMore.getWidth(),(int)trMore.getHeight(),2,1,false);
        buttonMore = new DoubleSwitchStaticSprite(117f,29f,textureRegionMore){
            @Override
            protected void onButtonPress() {
                Uri address = Uri.parse("market://search?q=pub:\"Example Studio\"");
                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                try {
                    ZombieActivity.mainActivity.startActivity(openlink);
                } catch (ActivityNotFoundException e) {
                    // Without a store app the press does nothing.
                }
                super.onButtonPress();
            }
        };

        ITextureRegion trVolume = MainStateTexturePacker.menuTextureRegionLibrary.get(21);
        TiledTextureRegion textureRegionVolume = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trVolume.getTextureX(),(int)trVolume.getTextureY(),(int)trVolume.getWidth(),(int)trVolume.getHeight(),2,1,false);
        // The x values 1, 59, 117 and 173 lay the four panel buttons out in a row at y 29 inside
        // spBackground.
        buttonVolume = new DoubleSwitchSprite(1f,29f,textureRegionVolume){
            @Override
            protected void onActionOn() {
                // In both directions the saved option is updated before the activity changes the
                // volume.
                MainSaveData.optionVolume = true;
                ZombieActivity.mainActivity.setVolumeOn();
                super.onActionOn();
            }

            @Override
            protected void onActionOff() {
                MainSaveData.optionVolume = false;
                ZombieActivity.mainActivity.setVolumeOff();
                super.onActionOff();
            }
        };

        // The switch state is set from the saved option during loading, before the panel can be
        // opened.
        if (MainSaveData.optionVolume) buttonVolume.setSwitchOn();
        else buttonVolume.setSwitchOff();

        // The background and back image are attached before the settings button, so the button
        // draws above them.
        attachChild(spBackground);
        attachChild(spImageBack);
        attachChild(buttonSettings);
        spBackground.attachChild(buttonFacebook);
        spBackground.attachChild(buttonVolume);
        spBackground.attachChild(buttonMore);
        spBackground.attachChild(buttonHelp);

        // Stays hidden until moveSceneModifier finishes. The panel's buttons are children of
        // spBackground, so they are hidden along with it.
        spBackground.setVisible(false);
        spImageBack.setVisible(false);

        // Only the settings button is registered now; the four panel buttons are added when the
        // panel finishes opening.
        registerTouchArea(buttonSettings);

    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }
}
