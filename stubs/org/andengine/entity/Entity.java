// Stand-in for AndEngine's Entity: a node of the scene tree with position, rotation, scale,
// colour, visibility, update handlers and entity modifiers. Nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {

    // ===========================================================
    // Fields
    // ===========================================================

    private IEntity mParent;
    private final List<IEntity> mChildren = new ArrayList<IEntity>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

    private boolean mVisible = true;
    private boolean mIgnoreUpdate;
    private boolean mDisposed;

    private float mX;
    private float mY;
    private float mRotation;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mAlpha = 1;

    // ===========================================================
    // Constructors
    // ===========================================================

    public Entity() {
        this(0, 0);
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    // ===========================================================
    // Tree
    // ===========================================================

    public IEntity getParent() {
        return mParent;
    }

    public void setParent(IEntity pEntity) {
        mParent = pEntity;
    }

    /**
     * Attach order is draw order. An entity has one parent at a time.
     */
    public void attachChild(IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("The entity already has a parent: " + pEntity);
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
        pEntity.onAttached();
    }

    public boolean detachChild(IEntity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.setParent(null);
        pEntity.onDetached();
        return true;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    public void detachChildren() {
        for (IEntity child : new ArrayList<IEntity>(mChildren)) {
            detachChild(child);
        }
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public IEntity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    // ===========================================================
    // State
    // ===========================================================

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setX(float pX) {
        mX = pX;
    }

    public void setY(float pY) {
        mY = pY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public void setScale(float pScale) {
        setScale(pScale, pScale);
    }

    public void setScale(float pScaleX, float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    /**
     * Takes all four channels, alpha included.
     */
    public void setColor(Color pColor) {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
        mAlpha = pColor.getAlpha();
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    public void dispose() {
        mDisposed = true;
    }

    public boolean isDisposed() {
        return mDisposed;
    }

    // ===========================================================
    // Update
    // ===========================================================

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    /**
     * An entity that ignores updates runs none of its own, nor its children's. Visibility does
     * not matter.
     */
    public final void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    /**
     * Update handlers, then entity modifiers (a finished one that unregisters itself is removed),
     * then the children in order. Each list is walked over a copy, so callbacks may change it; an
     * item removed meanwhile is skipped.
     */
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            if (mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
            if (mEntityModifiers.contains(modifier)) {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
                    mEntityModifiers.remove(modifier);
                }
            }
        }
        for (IEntity child : new ArrayList<IEntity>(mChildren)) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    // ===========================================================
    // Coordinates
    // ===========================================================

    /**
     * Adds the positions of this entity and all its parents.
     */
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        // Only positions are summed, the entity's own included; rotation and scale are ignored
        // here. AndEngine's Entity instead maps the point through its full local-to-scene
        // transformation, rotation and scale included. Example: a child at 10,20 under a parent at
        // 100,0 maps local 5,5 to 115,25.
        float x = pX;
        float y = pY;
        for (IEntity entity = this; entity != null; entity = entity.getParent()) {
            x += entity.getX();
            y += entity.getY();
        }
        return new float[]{x, y};
    }

    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        // The way back is a plain subtraction of that summed origin. AndEngine applies the inverse
        // transformation, so the two disagree once rotation or scale is set.
        float[] origin = convertLocalToSceneCoordinates(0, 0);
        return new float[]{pX - origin[0], pY - origin[1]};
    }
}
