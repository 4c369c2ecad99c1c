// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		mModifier = pModifier;
	}

	public void reset() {
		mModifier.reset();
	}

	/**
	 * Always false, as in AndEngine for a loop with no count; this stub takes no loop count.
	 */
	public boolean isFinished() {
		return false;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (left > 0) {
			final float used = mModifier.onUpdate(left, pItem);
			left -= used;
			if (mModifier.isFinished()) {
				mModifier.reset();
			} else if (used == 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}
}
