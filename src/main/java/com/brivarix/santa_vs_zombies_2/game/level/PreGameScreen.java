/*
 * Covers the whole camera with a red rectangle that fades out over ANIMATION_TIME seconds when
 * startAnimation() is called. The request moves through a small counter in onManagedUpdate: ONE
 * becomes TWO on the next frame, and on the frame after that the fade modifier is registered.
 * isAnimate stays true from the request until the modifier finishes. Calls made during a fade are
 * therefore ignored. rec exists only between onLoad and onUnload, so setColor must not be called
 * outside that span.
 */
package com.brivarix.santa_vs_zombies_2.game.level;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class PreGameScreen extends VisibleMonitoringScene {

    Rectangle rec;
    private int animationReady = AnimationReady.ASLEEP;
    private boolean isAnimate;
    private static final float ANIMATION_TIME = 3f;

    /**
     * Key presses are ignored on this screen.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    @Override
    public void setColor(Color color) {
        // rec is created in onLoad, so calling this earlier fails on a null rectangle.
        rec.setColor(color);
    }

    public void startAnimation() {
        // The guard lets only one fade run at a time.
        if (!isAnimate) {
            animationReady = AnimationReady.ONE;
            isAnimate = true;
        }
    }

    protected void onAnimationFinished() {
        isAnimate = false;
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    @Override
    protected void onLoad() {
        rec = new Rectangle(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
        rec.setColor(Color.RED);
        attachChild(rec);
    }

    @Override
    protected void onUnload() {
        detachChild(rec);
        rec.dispose();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // The fade starts two updates after the request, because ONE first steps to TWO and only
        // TWO registers the modifier.
        if (animationReady == AnimationReady.ONE) {
            animationReady++;
        } else if (animationReady == AnimationReady.TWO) {
            animationReady = AnimationReady.ASLEEP;
            // This fades alpha from 1 to 0 over 3 seconds. The rectangle stays attached and only
            // becomes transparent.
            rec.registerEntityModifier(new AlphaModifier(ANIMATION_TIME, 1, 0) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    // The flag is cleared here, so startAnimation() works again only after the
                    // fade has fully ended.
                    onAnimationFinished();
                    super.onModifierFinished(pItem);
                }

            });
        }
    }

    private static class AnimationReady {

        public static final int ASLEEP = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;

    }

}
