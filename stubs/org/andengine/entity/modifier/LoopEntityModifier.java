// Stand-in for AndEngine's LoopEntityModifier: runs one modifier again and again, forever or a
// given number of times; time left over when a run ends goes to the next run.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {

    public static final int LOOP_CONTINUOUS = -1;

    private final IEntityModifier mModifier;
    private final int mLoopCount;
    private int mLoop;

    public LoopEntityModifier(IEntityModifier pModifier) {
        this(pModifier, LOOP_CONTINUOUS);
    }

    public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
        mModifier = pModifier;
        mLoopCount = pLoopCount;
    }

    public float getDuration() {
        return mLoopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : mModifier.getDuration() * mLoopCount;
    }

    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        start(pItem);
        float used = 0;
        do {
            float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
            used += step;
            if (!mModifier.isFinished()) {
                break;
            }
            mLoop++;
            if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
                finish(pItem);
                break;
            }
            mModifier.reset();
            // A run that took no time would loop for ever inside one update.
            if (step == 0) {
                break;
            }
        } while (used < pSecondsElapsed);
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        mLoop = 0;
        mModifier.reset();
    }
}
