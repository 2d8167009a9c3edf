// Stand-in for AndEngine's IEntityModifier: a change of an entity over time, run by the entity's
// update.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {

    /**
     * Advances the modifier and returns the seconds it used (0 once finished).
     */
    float onUpdate(float pSecondsElapsed, IEntity pItem);

    boolean isFinished();

    void reset();

    void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

    boolean isAutoUnregisterWhenFinished();
}
