// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another; time
// left over when one ends goes to the next in the same update.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        start(pItem);
        float used = 0;
        while (mCurrentIndex < mModifiers.length) {
            IEntityModifier current = mModifiers[mCurrentIndex];
            used += current.onUpdate(pSecondsElapsed - used, pItem);
            if (!current.isFinished()) {
                return used;
            }
            mCurrentIndex++;
        }
        finish(pItem);
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrentIndex = 0;
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
