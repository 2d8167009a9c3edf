// Stand-in for AndEngine's DurationEntityModifier: a modifier that runs for a fixed number of
// seconds.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {

    protected float mDuration;
    protected float mSecondsElapsed;

    public DurationEntityModifier(float pDuration) {
        mDuration = pDuration;
    }

    public float getDuration() {
        return mDuration;
    }

    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        start(pItem);
        float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        // Set exactly to the duration at the end, so rounding cannot leave it a hair short.
        mSecondsElapsed = used < mDuration - mSecondsElapsed ? mSecondsElapsed + used : mDuration;
        onManagedUpdate(pItem);
        if (mSecondsElapsed >= mDuration) {
            finish(pItem);
        }
        return used;
    }

    /**
     * Applies the modifier for mSecondsElapsed.
     */
    protected abstract void onManagedUpdate(IEntity pItem);

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsed = 0;
    }
}
