// Stand-in for AndEngine's TimerHandler: calls back once its seconds of engine time have passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mSeconds;
	private final ITimerCallback mCallback;
	private float mElapsed;
	private boolean mFired;

	public TimerHandler(final float pSeconds, final ITimerCallback pCallback) {
		mSeconds = pSeconds;
		mCallback = pCallback;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (!mFired) {
			mElapsed += pSecondsElapsed;
			if (mElapsed >= mSeconds) {
				mFired = true;
				mCallback.onTimePassed(this);
			}
		}
	}

	public void reset() {
		mElapsed = 0;
		mFired = false;
	}
}
