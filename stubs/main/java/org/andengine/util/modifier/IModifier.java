// Stand-in for AndEngine's IModifier: a change over time applied to an item.
package org.andengine.util.modifier;

/**
 * Declares only reset, isFinished and onUpdate; AndEngine's IModifier also has duration, listener
 * and copy methods.
 */
public interface IModifier<T> {
	void reset();

	boolean isFinished();

	float onUpdate(float pSecondsElapsed, T pItem);
}
