// Stand-in for AndEngine's AnimatedSprite: a sprite showing one tile at a time, with frame animation on the engine's clock.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	/** A loop count that never runs out. */
	private static final int LOOP_CONTINUOUS = -1;

	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning, mAnimationPaused;
	private long mFrameDuration, mElapsedInFrame;
	private int mInitialLoopCount, mRemainingLoopCount;
	private IAnimationListener mListener;

	/**
	 * The vertex buffer manager is ignored and no vertex buffer is made, since nothing is drawn;
	 * AndEngine builds the sprite's buffer from it.
	 */
	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(final int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	public void animate(final long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pListener) {
		animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pListener);
	}

	/** Plays every tile from the first, then loopCount more times (LOOP_CONTINUOUS: for ever). */
	public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pListener) {
		mFrameDuration = pFrameDurationEach;
		mInitialLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mListener = pListener;
		mElapsedInFrame = 0;
		mCurrentTileIndex = 0;
		mAnimationRunning = true;
		mAnimationPaused = false;
		if (mListener != null) {
			mListener.onAnimationStarted(this, pLoopCount);
		}
	}

	public void PauseAnimation() {
		mAnimationPaused = true;
	}

	public void ResumeAnimation() {
		mAnimationPaused = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning && !mAnimationPaused) {
			// Each update is rounded to whole milliseconds, so 0.0164 s counts as 16 ms and the
			// leftover 0.4 ms is lost; AndEngine keeps the elapsed time in nanoseconds.
			mElapsedInFrame += Math.round(pSecondsElapsed * 1000);
			while (mAnimationRunning && mElapsedInFrame >= mFrameDuration) {
				mElapsedInFrame -= mFrameDuration;
				nextFrame();
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void nextFrame() {
		final int old = mCurrentTileIndex;
		if (old + 1 < mTileCount) {
			mCurrentTileIndex = old + 1;
			if (mListener != null) {
				mListener.onAnimationFrameChanged(this, old, mCurrentTileIndex);
			}
		} else if (mRemainingLoopCount == 0) {
			mAnimationRunning = false;
			if (mListener != null) {
				mListener.onAnimationFinished(this);
			}
		} else {
			if (mRemainingLoopCount > 0) {
				mRemainingLoopCount--;
			}
			mCurrentTileIndex = 0;
			if (mListener != null) {
				mListener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
				mListener.onAnimationFrameChanged(this, old, 0);
			}
		}
	}
}
