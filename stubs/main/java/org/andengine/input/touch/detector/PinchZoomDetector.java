// Stand-in for AndEngine's PinchZoomDetector: while two fingers are down, reports their distance over the starting distance.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class PinchZoomDetector {
	public interface IPinchZoomDetectorListener {
		void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

		void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

		void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}

	private final IPinchZoomDetectorListener mListener;
	private float mStartDistance, mZoomFactor = 1;
	private boolean mZooming;

	public PinchZoomDetector(final IPinchZoomDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean isZooming() { return mZooming; }

	/**
	 * Returns nothing and cannot be switched off here; AndEngine's detector returns whether it
	 * handled the event and can be disabled.
	 */
	public void onTouchEvent(final TouchEvent pEvent) {
		final MotionEvent motion = pEvent.getMotionEvent();
		final int action = motion.getActionMasked();
		final boolean twoDown = motion.getPointerCount() >= 2 && action != MotionEvent.ACTION_POINTER_UP && action != MotionEvent.ACTION_UP;
		if (twoDown && !mZooming) {
			mZooming = true;
			mStartDistance = distance(motion);
			mZoomFactor = 1;
			mListener.onPinchZoomStarted(this, pEvent);
		} else if (twoDown && action == MotionEvent.ACTION_MOVE && mStartDistance > 0) {
			mZoomFactor = distance(motion) / mStartDistance;
			mListener.onPinchZoom(this, pEvent, mZoomFactor);
		} else if (!twoDown && mZooming) {
			mZooming = false;
			mListener.onPinchZoomFinished(this, pEvent, mZoomFactor);
		}
	}

	private static float distance(final MotionEvent pMotion) {
		return (float) Math.hypot(pMotion.getX(0) - pMotion.getX(1), pMotion.getY(0) - pMotion.getY(1));
	}
}
