// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value of the entity from a
// start to an end over its duration, along an ease function.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends DurationEntityModifier {

    private float mFromValue;
    private float mToValue;
    private final IEaseFunction mEaseFunction;

    public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
        super(pDuration);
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

    @Override
    protected void onManagedUpdate(IEntity pItem) {
        // The end value is set exactly once the time is up.
        onSetValue(pItem, mSecondsElapsed >= mDuration ? mToValue
                : mFromValue + (mToValue - mFromValue) * mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
    }

    protected abstract void onSetValue(IEntity pItem, float pValue);
}
