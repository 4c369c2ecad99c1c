// Stand-in for AndEngine's Scene: the root entity; hands touches to its touch areas and holds a modal child scene.
package org.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	/** Something a touch can land on: a sprite, tested with scene coordinates. */
	public interface ITouchArea {
		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final SparseArray<ITouchArea> mBoundAreas = new SparseArray<ITouchArea>();
	private boolean mBindOnDown, mBindOnMove, mFrontToBack;
	private Scene mChildScene;
	private boolean mChildModalUpdate, mChildModalTouch;

	/**
	 * A touch area that is already registered is not added twice here, whereas AndEngine adds it
	 * again.
	 */
	public void registerTouchArea(final ITouchArea pArea) {
		if (!mTouchAreas.contains(pArea)) {
			mTouchAreas.add(pArea);
		}
	}

	public boolean unregisterTouchArea(final ITouchArea pArea) {
		return mTouchAreas.remove(pArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { mBindOnDown = pEnabled; }

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) { mBindOnMove = pEnabled; }

	/** The area registered last is asked first. */
	public void setOnAreaTouchTraversalFrontToBack() { mFrontToBack = true; }

	/**
	 * Does nothing here, because nothing is drawn; in AndEngine it turns drawing of the scene's
	 * background on or off.
	 */
	public void setBackgroundEnabled(final boolean pEnabled) { }

	/**
	 * pModalDraw is ignored because nothing is drawn; in AndEngine it stops the scene under a
	 * modal child from being drawn.
	 */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		pChildScene.setParent(this);
		mChildScene = pChildScene;
		mChildModalUpdate = pModalUpdate;
		mChildModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		if (mChildScene != null) {
			mChildScene.setParent(null);
			mChildScene = null;
		}
	}

	public Scene getChildScene() { return mChildScene; }

	public boolean hasChildScene() { return mChildScene != null; }

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene child = mChildScene;
		if (child == null || !mChildModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (child != null) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** The child scene is asked first; a modal one blocks the touch from the areas below it. */
	public boolean onSceneTouchEvent(final TouchEvent pEvent) {
		final Scene child = mChildScene;
		if (child != null && (child.onSceneTouchEvent(pEvent) || mChildModalTouch)) {
			return true;
		}
		final int action = pEvent.getAction();
		final int pointer = pEvent.getPointerID();
		final ITouchArea bound = mBoundAreas.get(pointer);
		if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
			mBoundAreas.remove(pointer);
		}
		if (bound != null && action != TouchEvent.ACTION_DOWN) {
			return touch(bound, pEvent);
		}
		final ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int i = 0; i < areas.size(); i++) {
			final ITouchArea area = areas.get(mFrontToBack ? areas.size() - 1 - i : i);
			if (area.contains(pEvent.getX(), pEvent.getY()) && touch(area, pEvent)) {
				if ((action == TouchEvent.ACTION_DOWN && mBindOnDown) || (action == TouchEvent.ACTION_MOVE && mBindOnMove)) {
					mBoundAreas.put(pointer, area);
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touch(final ITouchArea pArea, final TouchEvent pEvent) {
		final float[] local = pArea.convertSceneToLocalCoordinates(pEvent.getX(), pEvent.getY());
		return pArea.onAreaTouched(pEvent, local[0], local[1]);
	}
}
