package com.brivarix.santa_vs_zombies_2.game.audio;

import org.andengine.entity.Entity;

import java.util.Random;

/**
 * While it updates (the game scene is shown), plays a zombie sound now and then: one of
 * ZOMBIE_SOUNDS, at a random interval of MIN_DELAY..MAX_DELAY seconds.
 */
public class RandomZombieSound extends Entity {

    // ===========================================================
    // Constants
    // ===========================================================

    /**
     * The zombie sounds: 30, 31 and 32, ids that no other code plays (the level code plays 33 when a
     * zombie ends the game).
     */
    private static final int[] ZOMBIE_SOUNDS = {30, 31, 32};
    private static final float MIN_DELAY = 10f;
    private static final float MAX_DELAY = 25f;

    // ===========================================================
    // Fields
    // ===========================================================

    private final Random random = new Random();
    private float timeLeft = nextDelay();

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        timeLeft -= pSecondsElapsed;
        if (timeLeft <= 0) {
            MainStateAudio.getSoundPacker().play(ZOMBIE_SOUNDS[random.nextInt(ZOMBIE_SOUNDS.length)]);
            timeLeft = nextDelay();
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private float nextDelay() {
        return MIN_DELAY + random.nextFloat() * (MAX_DELAY - MIN_DELAY);
    }
}
