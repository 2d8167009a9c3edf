// Stand-in for AndEngine's TimerHandler: an update handler that calls back after a number of
// seconds, once (then it stays registered and does nothing until reset) or every period.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsElapsed;
    private boolean mTimerCallbackTriggered;

    public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    public void onUpdate(float pSecondsElapsed) {
        if (mAutoReset) {
            mSecondsElapsed += pSecondsElapsed;
            while (mSecondsElapsed >= mTimerSeconds) {
                mSecondsElapsed -= mTimerSeconds;
                mTimerCallback.onTimePassed(this);
            }
        } else if (!mTimerCallbackTriggered) {
            mSecondsElapsed += pSecondsElapsed;
            if (mSecondsElapsed >= mTimerSeconds) {
                mTimerCallbackTriggered = true;
                mTimerCallback.onTimePassed(this);
            }
        }
    }

    /**
     * Starts the count again from zero.
     */
    public void reset() {
        mTimerCallbackTriggered = false;
        mSecondsElapsed = 0;
    }
}
