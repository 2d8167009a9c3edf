// Stand-in for AndEngine's EntityModifier: the started/finished state and hooks shared by all
// modifiers. A finished modifier leaves its entity unless autoUnregister is turned off.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

    protected boolean mStarted;
    protected boolean mFinished;
    private boolean mAutoUnregisterWhenFinished = true;

    public boolean isFinished() {
        return mFinished;
    }

    public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
        mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
    }

    public boolean isAutoUnregisterWhenFinished() {
        return mAutoUnregisterWhenFinished;
    }

    /**
     * Runs in the first update after construction or reset.
     */
    protected void onModifierStarted(IEntity pItem) {
    }

    /**
     * Runs in the update in which the modifier ends.
     */
    protected void onModifierFinished(IEntity pItem) {
    }

    /**
     * Calls onModifierStarted once per run.
     */
    protected void start(IEntity pItem) {
        if (!mStarted) {
            mStarted = true;
            onModifierStarted(pItem);
        }
    }

    protected void finish(IEntity pItem) {
        mFinished = true;
        onModifierFinished(pItem);
    }

    public void reset() {
        mStarted = false;
        mFinished = false;
    }
}
