// Stand-in for AndEngine's Entity: a node with position, scale, rotation, children, modifiers and update handlers. No drawing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mRotation;
	private float mScaleCenterX = Float.NaN, mScaleCenterY = Float.NaN;
	private boolean mVisible = true;
	private int mTag;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setX(final float pX) { mX = pX; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPosition(final IEntity pOther) {
		setPosition(pOther.getX(), pOther.getY());
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public float getWidthScaled() { return mWidth * mScaleX; }

	public float getHeightScaled() { return mHeight * mScaleY; }

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getScaleX() { return mScaleX; }

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	/** Without a set centre, scaling is around the middle of the entity's own size. */
	public void setScaleCenter(final float pX, final float pY) {
		mScaleCenterX = pX;
		mScaleCenterY = pY;
	}

	public float getRotation() { return mRotation; }

	public void setRotation(final float pRotation) { mRotation = pRotation; }

	/**
	 * Empty in this stub, unlike AndEngine, which stores the centre that rotation turns about.
	 */
	public void setRotationCenter(final float pX, final float pY) {
	}

	public boolean isVisible() { return mVisible; }

	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public int getTag() { return mTag; }

	public void setTag(final int pTag) { mTag = pTag; }

	public IEntity getParent() { return mParent; }

	public void setParent(final IEntity pParent) { mParent = pParent; }

	public boolean hasParent() { return mParent != null; }

	public void onAttached() {
	}

	public void onDetached() {
	}

	public void attachChild(final IEntity pChild) {
		// A child that already has a parent is attached anyway, unlike AndEngine, which throws
		// IllegalStateException.
		mChildren.add(pChild);
		((Entity) pChild).mParent = this;
		((Entity) pChild).onAttached();
	}

	public boolean detachChild(final IEntity pChild) {
		if (pChild == null || !mChildren.remove(pChild)) {
			return false;
		}
		((Entity) pChild).mParent = null;
		((Entity) pChild).onDetached();
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && ((Entity) mParent).detachChild(this);
	}

	public void detachChildren() {
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			detachChild(child);
		}
	}

	public int getChildCount() { return mChildren.size(); }

	public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	public IEntity getLastChild() { return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1); }

	/** A modifier that is already registered is not added a second time. */
	public void registerEntityModifier(final IEntityModifier pModifier) {
		if (!mEntityModifiers.contains(pModifier)) {
			mEntityModifiers.add(pModifier);
		}
	}

	public boolean unregisterEntityModifier(final IEntityModifier pModifier) {
		return mEntityModifiers.remove(pModifier);
	}

	public void registerUpdateHandler(final IUpdateHandler pHandler) {
		mUpdateHandlers.add(pHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pHandler) {
		return mUpdateHandlers.remove(pHandler);
	}

	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** An entity keeps its state when reset. */
	public void reset() {
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			if (child.getParent() == this) {
				((Entity) child).onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Maps a point of this entity's own space into the scene: scale about the scale centre, then offset, then the parents. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float cx = Float.isNaN(mScaleCenterX) ? mWidth / 2 : mScaleCenterX;
		final float cy = Float.isNaN(mScaleCenterY) ? mHeight / 2 : mScaleCenterY;
		// Rotation never enters this mapping, unlike AndEngine, whose transform also rotates the
		// point about the rotation centre.
		final float x = mX + cx + (pX - cx) * mScaleX;
		final float y = mY + cy + (pY - cy) * mScaleY;
		return mParent == null ? new float[] { x, y } : ((Entity) mParent).convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = mParent == null ? new float[] { pX, pY } : ((Entity) mParent).convertSceneToLocalCoordinates(pX, pY);
		final float cx = Float.isNaN(mScaleCenterX) ? mWidth / 2 : mScaleCenterX;
		final float cy = Float.isNaN(mScaleCenterY) ? mHeight / 2 : mScaleCenterY;
		return new float[] { cx + (parent[0] - mX - cx) / mScaleX, cy + (parent[1] - mY - cy) / mScaleY };
	}
}
