/*
 * Combination-lock screen with one digit wheel for each character of RIGHT_CODE. Each wheel is an
 * animation of ten frames, 0.png to 9.png, so the frame index is the digit shown. Each column has
 * an up area that subtracts 1 and a down area that adds 1, and both call onChangeNum. That method
 * wraps the digit, sets the wheel and compares all the wheels with RIGHT_CODE. On a match it sets
 * "barn_lock_open" and moves to "chair_barn", which reads that event.
 */
package com.brivarix.santa_vs_zombies_2.game.level.barn;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class CodeBarn extends AbstractGameLocation {

    /**
     * The length of this string sets how many wheels and touch columns are built. The setPosition
     * calls at the end cover indices 0 to 4 only, so a different length needs matching changes
     * there.
     */
    private static final String RIGHT_CODE = "41314";

    /**
     * Entry i is the wheel in column i. Both the buttons and the code comparison read it by that
     * index.
     */
    private EasyAnimationTextureRegion animationNumArray[];

    private void onChangeNum(EasyAnimationTextureRegion animation, int value) {

        MainStateAudio.getSoundPacker().play(1);

        int num = animation.getAnimationState();

        // Digits wrap around: 9 + 1 gives 10, which becomes 0, and 0 - 1 gives -1, which becomes
        // 9.
        num += value;
        if (num > 9) {
            num = 0;
        } else if (num < 0) {
            num = 9;
        }

        // stop(num) holds the wheel on frame num, and the comparison below then reads that frame
        // back as the digit.
        animation.stop(num);

        // The string is rebuilt from every wheel, left to right. For example, wheels at 4, 1, 3,
        // 1, 4 give "41314".
        String str = "";
        for (int i = 0; i < RIGHT_CODE.length(); i++) {
            str += String.valueOf(animationNumArray[i].getAnimationState());
        }

        // The code is checked after every single change, so the screen switches as soon as the
        // last wheel matches.
        if (str.equals(RIGHT_CODE)) {
            ZombieActivity.database.setEvent("barn_lock_open");
            locationManager.onChangeLocation("chair_barn");
        }
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("chair_barn");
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

        attachChild(new EasyImg(new EasyTexture("scenes/barn/code.jpg")));

        // ================ кнопки вверх и вниз

        animationNumArray = new EasyAnimationTextureRegion[RIGHT_CODE.length()];

        for (int i = 0; i < RIGHT_CODE.length(); i++) {

            final int index = i;

            // The up buttons sit in row y = 41 at x = 185 + i * 92, so column 2 starts at 369.
            EasyTouchShape touchEventUp = new EasyTouchShape(185 + (i * 92), 41, 92, 90) {

                @Override
                protected void onButtonPress() {

                    // The array is read at tap time, which is after this method has filled it
                    // further down.
                    onChangeNum(animationNumArray[index], -1);

                    super.onButtonPress();
                }
            };

            registerTouchArea(touchEventUp);
        }

        for (int i = 0; i < RIGHT_CODE.length(); i++) {

            final int index = i;

            // The down buttons use the same columns in row y = 258 and add 1.
            EasyTouchShape touchEventDown = new EasyTouchShape(185 + (i * 92), 258, 92, 90) {

                @Override
                protected void onButtonPress() {

                    onChangeNum(animationNumArray[index], +1);

                    super.onButtonPress();
                }
            };

            registerTouchArea(touchEventDown);
        }


        // ================ анимации для кода
        for (int i = 0; i < RIGHT_CODE.length(); i++) {


            // Each wheel has its own folder, and the frames are listed in digit order so that
            // frame index equals digit.
            final String wheelPath = "scenes/barn/anim_code_" + i + "/";

            animationNumArray[i] = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo(wheelPath + "0.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo(wheelPath + "1.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo(wheelPath + "2.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo(wheelPath + "3.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo(wheelPath + "4.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo(wheelPath + "5.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo(wheelPath + "6.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo(wheelPath + "7.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo(wheelPath + "8.png", 128, 512, 0, 0),
                    new EasyAnimationMain.TextureInfo(wheelPath + "9.png", 128, 512, 0, 0)
            );

            animationNumArray[i].load();
            animationNumArray[i].show();
            animationNumArray[i].setAlpha(0.7f);


            attachChild(animationNumArray[i]);
            // Every wheel starts on frame 0, so the code begins as all zeros.
            animationNumArray[i].stop(0);
        }

        // The wheel x positions are set one by one and do not follow the 92-pixel step of the
        // touch columns.
        animationNumArray[0].setPosition(185, 41);
        animationNumArray[1].setPosition(286, 41);
        animationNumArray[2].setPosition(382, 41);
        animationNumArray[3].setPosition(468, 41);
        animationNumArray[4].setPosition(554, 41);
    }
}
