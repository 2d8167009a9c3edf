/*
 * A combination-lock overlay with five digit wheels. Each wheel is an animation with ten frames,
 * and its frame index is the digit it shows. Tapping a wheel's area advances its digit. After
 * every change, the digits are joined into a string and compared with the target code, and a match
 * calls the onRightCodeEnter hook. Owners override that hook and onButtonExitPress, and they set
 * the target with resetCode before showing the panel.
 */
package com.brivarix.santa_vs_zombies_2.game.level.kitchen;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.IncreaseSprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class CodeKitchen extends VisibleMonitoringScene {

    private EasyTexture textureExitButton;
    private IncreaseSprite exitButton;
    private EasyAnimationTextureRegion[] animationNumArray;
    /**
     * Its length at onLoad fixes the number of wheels. The default has five characters, matching
     * the five positions set in onLoad.
     */
    private String strRightCode = "00000";

    public CodeKitchen() {
        // With binding on, a touch area that received the down event keeps receiving move and up
        // events even after the finger leaves it.
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Requires onLoad to have run, since it walks animationNumArray. pass should have one digit
     * per wheel: onChangeNum reads one wheel per character, so a longer code indexes past the
     * array and a shorter one checks only the first wheels.
     */
    public void resetCode(String pass) {
        for (int i = 0; i < animationNumArray.length; i++) {
            animationNumArray[i].stop(0);
        }
        strRightCode = pass;
    }

    protected void onButtonExitPress() {

    }

    protected void onRightCodeEnter() {

    }

    private void onChangeNum(EasyAnimationTextureRegion animation, int step) {
        MainStateAudio.getSoundPacker().play(1);
        // The current frame index is the digit the wheel shows.
        int numCode = animation.getAnimationState();
        numCode += step;
        // Wraps around: 9 + 1 = 10 becomes 0, and a step taking it below 0 gives 9.
        if (numCode > 9) {
            numCode = 0;
        } else if (numCode < 0) {
            numCode = 9;
        }
        animation.stop(numCode);
        // Example: with the wheels at 8,3,3,2,3 and the target "83324", advancing the last wheel
        // builds "83324", which equals the target, so the hook fires on that tap.
        String strNowCode = "";
        for (int i = 0; i < strRightCode.length(); i++) {
            strNowCode += String.valueOf(animationNumArray[i].getAnimationState());
        }
        if (strNowCode.equals(strRightCode)) {
            onRightCodeEnter();
        }
    }


    @Override
    protected void onLoad() {
        attachChild(new EasyImg(new EasyTexture("scenes/kitchen/code.png")));
        textureExitButton = new EasyTexture("scenes/kitchen/things/exit_button.png");
        textureExitButton.load();
        exitButton = new IncreaseSprite(691, 39, textureExitButton.getTextureRegion()) {
            @Override
            protected void onButtonPress() {
                CodeKitchen.this.onButtonExitPress();
                super.onButtonPress();
            }
        };
        attachChild(exitButton);
        registerTouchArea(exitButton);

        // The array is sized from the default code, so later resetCode calls must keep that
        // length.
        animationNumArray = new EasyAnimationTextureRegion[strRightCode.length()];

        for (int i = 0; i < strRightCode.length(); i++) {
            final int index = i;
            // Tap areas are 115 wide starting at x 100; for example, wheel 2 spans 330 to 445. The
            // handler reads animationNumArray[index] only when tapped, so creating these areas
            // before the loop that fills the array works.
            EasyTouchShape touchEvent = new EasyTouchShape(i * 115 + 100, 135, 115, 150) {
                @Override
                protected void onButtonPress() {
                    onChangeNum(animationNumArray[index], 1);
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEvent);
        }

        for (int i = 0; i < strRightCode.length(); i++) {
            animationNumArray[i] = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/0.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/1.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/2.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/3.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/4.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/5.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/6.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/7.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/8.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_code/9.png", 128, 512, 0, 0)
            );
            animationNumArray[i].load();
            animationNumArray[i].show();
            attachChild(animationNumArray[i]);
            // stop(0) shows digit 0, so every wheel starts at zero.
            animationNumArray[i].stop(0);
        }

        animationNumArray[0].setPosition(107, 168);
        animationNumArray[1].setPosition(232, 168);
        animationNumArray[2].setPosition(355, 168);
        animationNumArray[3].setPosition(478, 168);
        animationNumArray[4].setPosition(601, 168);

        // The whole panel, wheels and tap areas included, is shrunk slightly and shifted as one
        // unit.
        setScale(0.95f);
        setPosition(15, -7);

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

    @Override
    protected void onUnload() {

    }


}
