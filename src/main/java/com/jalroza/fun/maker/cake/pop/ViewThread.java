package com.jalroza.fun.maker.cake.pop;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render thread of a Panel: while running, draws the panel on its surface again and again.
 */
public class ViewThread extends Thread {
	private final Panel mPanel;
	private final SurfaceHolder mHolder;
	/**
	 * Volatile so that a setRunning(false) from another thread is seen by the loop without
	 * locking.
	 */
	private volatile boolean mRun = false;

	public ViewThread(Panel panel) {
		mPanel = panel;
		mHolder = panel.getHolder();
	}

	public void setRunning(boolean run) {
		mRun = run;
	}

	@Override
	public void run() {
		while (mRun) {
			// lockCanvas gives null while the surface is not ready, so the loop tries again until
			// it is or mRun is cleared.
			Canvas canvas = mHolder.lockCanvas();
			if (canvas != null) {
				try {
					synchronized (mHolder) {
						mPanel.doDraw(canvas);
					}
				} finally {
					// Posting in finally unlocks the canvas even if doDraw throws.
					mHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
