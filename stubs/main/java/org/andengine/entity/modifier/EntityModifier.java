// Stand-in for AndEngine's timed entity modifier: runs for a duration, tells its listener when it starts and finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	/** Sets the item to the value at the given share (0 to 1) of the duration. */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	public void reset() {
		mElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	public boolean isFinished() {
		return mFinished;
	}

	/** Returns the seconds used; what is left over goes to the next modifier of a sequence. */
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mElapsed);
		mElapsed += used;
		onSetValue(pItem, mDuration == 0 ? 1 : mElapsed / mDuration);
		if (mElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}
}
