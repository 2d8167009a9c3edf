// Stand-in for AndEngine's IEntity: the public members of Entity that the game calls.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Declares only the tree, state, update and coordinate calls that the game's entities need, a
 * subset of AndEngine's IEntity, which declares more, such as getTag, setTag and getChildByTag.
 */
public interface IEntity {

    // ===========================================================
    // Tree
    // ===========================================================

    IEntity getParent();

    void setParent(IEntity pEntity);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    boolean detachSelf();

    void detachChildren();

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void onAttached();

    void onDetached();

    // ===========================================================
    // State
    // ===========================================================

    boolean isVisible();

    void setVisible(boolean pVisible);

    void setIgnoreUpdate(boolean pIgnoreUpdate);

    float getX();

    float getY();

    void setX(float pX);

    void setY(float pY);

    void setPosition(float pX, float pY);

    float getRotation();

    void setRotation(float pRotation);

    void setScale(float pScale);

    void setScale(float pScaleX, float pScaleY);

    float getAlpha();

    void setAlpha(float pAlpha);

    void setColor(Color pColor);

    void setColor(float pRed, float pGreen, float pBlue);

    float getRed();

    float getGreen();

    float getBlue();

    void dispose();

    boolean isDisposed();

    // ===========================================================
    // Update
    // ===========================================================

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

    void clearEntityModifiers();

    void onUpdate(float pSecondsElapsed);

    // ===========================================================
    // Coordinates (positions only; scale and rotation are ignored)
    // ===========================================================

    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);
}
