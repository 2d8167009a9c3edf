// Stand-in for AndEngine's DelayModifier: changes nothing, only takes its time (for sequences).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {

    public DelayModifier(float pDuration) {
        super(pDuration);
    }

    @Override
    protected void onManagedUpdate(IEntity pItem) {
    }
}
