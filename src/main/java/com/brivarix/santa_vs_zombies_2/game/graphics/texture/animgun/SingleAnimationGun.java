package com.brivarix.santa_vs_zombies_2.game.graphics.texture.animgun;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;

import org.andengine.entity.Entity;

/**
 * A gun shot in three phases. The gun sprite rises by its texture's height (from its own y 0)
 * over the up time, fires (onAnimationGunUpEnd, then onAnimationGunFire, and the fire animation if
 * one is set), waits the fire time (then onAnimationGunFireEnd), and goes down to the return
 * coordinate over the down time.
 */
public class SingleAnimationGun extends Entity {

    private static final int STATE_NONE = 0;
    private static final int STATE_UP = 1;
    private static final int STATE_FIRE = 2;
    private static final int STATE_DOWN = 3;

    // ===========================================================
    // Fields
    // ===========================================================

    private EasySpriteBatch spriteGun1;
    private EasyAnimationTextureRegion animationFire1;
    private float timeUp;
    private float timeFire;
    private float timeDown;
    /**
     * The gun's y at the end of the shot.
     */
    private float gunReturnCoord;
    /**
     * The gun's y at the top of its rise.
     */
    private float gunUpCoord;
    private int state = STATE_NONE;
    /**
     * Seconds spent in the current phase.
     */
    private float stateTime;

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    /**
     * The gun sprite; it is attached to this entity.
     */
    public void setSpriteGun1(EasySpriteBatch spriteGun) {
        if (spriteGun1 != null) {
            spriteGun1.detachSelf();
        }
        spriteGun1 = spriteGun;
        attachChild(spriteGun);
    }

    /**
     * Swaps the gun sprite for another one at the same height, e.g. the gun after the shot.
     */
    public void changeSpriteGun1(EasySpriteBatch spriteGun) {
        spriteGun.setY(spriteGun1.getY());
        setSpriteGun1(spriteGun);
    }

    /**
     * The animation played when the gun fires, or null for none. It is attached to this entity.
     */
    public void setAnimationFire1(EasyAnimationTextureRegion animationFire) {
        if (animationFire1 != null) {
            animationFire1.detachSelf();
        }
        animationFire1 = animationFire;
        if (animationFire != null) {
            attachChild(animationFire);
        }
    }

    /**
     * Seconds for the rise, the fire and the return.
     */
    public void setTimes(float up, float fire, float down) {
        timeUp = up;
        timeFire = fire;
        timeDown = down;
    }

    public void setGunReturnCoord(float gunReturnCoord) {
        this.gunReturnCoord = gunReturnCoord;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void startAnimationGun() {
        gunUpCoord = -spriteGun1.getTexture().getHeight();
        spriteGun1.setY(0);
        stateTime = 0;
        state = STATE_UP;
    }

    protected void onAnimationGunUpEnd() {
    }

    protected void onAnimationGunFire() {
    }

    protected void onAnimationGunFireEnd() {
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (state == STATE_NONE) {
            return;
        }
        stateTime += pSecondsElapsed;
        if (state == STATE_UP) {
            spriteGun1.setY(gunUpCoord * Math.min(stateTime / timeUp, 1));
            if (stateTime >= timeUp) {
                state = STATE_FIRE;
                stateTime = 0;
                onAnimationGunUpEnd();
                if (animationFire1 != null) {
                    animationFire1.startAnimation(timeFire, true, false);
                }
                onAnimationGunFire();
            }
        } else if (state == STATE_FIRE) {
            if (stateTime >= timeFire) {
                state = STATE_DOWN;
                stateTime = 0;
                onAnimationGunFireEnd();
            }
        } else if (state == STATE_DOWN) {
            float part = Math.min(stateTime / timeDown, 1);
            spriteGun1.setY(gunUpCoord + (gunReturnCoord - gunUpCoord) * part);
            if (stateTime >= timeDown) {
                state = STATE_NONE;
            }
        }
    }

}
