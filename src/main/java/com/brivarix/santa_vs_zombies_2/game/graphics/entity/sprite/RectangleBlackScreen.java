package com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

/**
 * Full-screen flash, black unless recoloured. startAnimation fades it in, calls
 * animationFadeInEnd, fades it out and calls animationEnd. The caller attaches it.
 */
public class RectangleBlackScreen extends Rectangle {

    /**
     * Seconds for each of the two fades.
     */
    private static final float TIME_FADE = 0.4f;

    public RectangleBlackScreen() {
        super(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
        setColor(Color.BLACK);
        setAlpha(0);
    }

    public void startAnimation() {
        setAlpha(0);
        registerEntityModifier(new SequenceEntityModifier(
                new AlphaModifier(TIME_FADE, 0, 1) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        animationFadeInEnd();
                    }
                },
                new AlphaModifier(TIME_FADE, 1, 0) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        animationEnd();
                    }
                }));
    }

    /**
     * The screen is fully covered.
     */
    protected void animationFadeInEnd() {
    }

    /**
     * The flash is over.
     */
    protected void animationEnd() {
    }

}
