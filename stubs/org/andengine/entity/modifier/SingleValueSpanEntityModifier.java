// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value of the entity from a
// start to an end over a fixed number of seconds, along an ease function.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {

    private float mDuration;
    private float mSecondsElapsed;
    private float mFromValue;
    private float mToValue;
    private final IEaseFunction mEaseFunction;

    public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
        mDuration = pDuration;
        mFromValue = pFromValue;
        mToValue = pToValue;
        mEaseFunction = pEaseFunction;
    }

    public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
        this(pDuration, pFromValue, pToValue, EaseLinear.getInstance());
    }

    /**
     * Sets a new duration and span and starts over.
     */
    public void reset(float pDuration, float pFromValue, float pToValue) {
        mDuration = pDuration;
        mFromValue = pFromValue;
        mToValue = pToValue;
        reset();
    }

    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        start(pItem);
        float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        // Set exactly to the duration at the end, so rounding cannot leave it a hair short.
        mSecondsElapsed = used < mDuration - mSecondsElapsed ? mSecondsElapsed + used : mDuration;
        // The end value is set exactly once the time is up.
        onSetValue(pItem, mSecondsElapsed >= mDuration ? mToValue
                : mFromValue + (mToValue - mFromValue) * mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
        if (mSecondsElapsed >= mDuration) {
            finish(pItem);
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsed = 0;
    }

    protected abstract void onSetValue(IEntity pItem, float pValue);
}
