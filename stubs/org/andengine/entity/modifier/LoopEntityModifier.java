// Stand-in for AndEngine's LoopEntityModifier: runs one modifier again and again, forever; time
// left over when a run ends goes to the next run.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {

    private final IEntityModifier mModifier;

    public LoopEntityModifier(IEntityModifier pModifier) {
        mModifier = pModifier;
    }

    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        start(pItem);
        float used = 0;
        do {
            float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
            used += step;
            if (!mModifier.isFinished()) {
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
        mModifier.reset();
    }
}
