// Stand-in for AndEngine's MoveYModifier: changes the entity's y position from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SingleValueSpanEntityModifier {

    public MoveYModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
        super(pDuration, pFromValue, pToValue, pEaseFunction);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) {
        pItem.setY(pValue);
    }
}
