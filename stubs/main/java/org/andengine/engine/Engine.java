// Stand-in for AndEngine's Engine: ticks the update handlers and the scene on the main looper and hands touches from the render view to the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	/** The length of one frame of game time. */
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		public void run() {
			// Each tick passes a fixed 0.016 s of game time on the main looper, unlike AndEngine,
			// whose own update thread passes the time measured since the last frame.
			onUpdate(FRAME_MILLIS / 1000f);
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};
	private Scene mScene;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() { return mEngineOptions.getCamera(); }

	public Scene getScene() { return mScene; }

	public void setScene(final Scene pScene) { mScene = pScene; }

	public MusicManager getMusicManager() { return mMusicManager; }

	public SoundManager getSoundManager() { return mSoundManager; }

	public TextureManager getTextureManager() { return mTextureManager; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public void registerUpdateHandler(final IUpdateHandler pHandler) {
		mUpdateHandlers.add(pHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pHandler) {
		mUpdateHandlers.remove(pHandler);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Maps the event from view pixels to the camera (stretched over the view) and gives each pointer's action to the scene. */
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final int action = pEvent.getActionMasked();
		final int index = pEvent.getActionIndex();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			onPointer(pView, pEvent, index, TouchEvent.ACTION_DOWN);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
			onPointer(pView, pEvent, index, TouchEvent.ACTION_UP);
		} else {
			for (int i = 0; i < pEvent.getPointerCount(); i++) {
				onPointer(pView, pEvent, i, action == MotionEvent.ACTION_MOVE ? TouchEvent.ACTION_MOVE : TouchEvent.ACTION_CANCEL);
			}
		}
		return true;
	}

	private void onPointer(final View pView, final MotionEvent pEvent, final int pIndex, final int pAction) {
		if (mScene != null) {
			final float x = pEvent.getX(pIndex) * getCamera().getWidth() / Math.max(1, pView.getWidth());
			final float y = pEvent.getY(pIndex) * getCamera().getHeight() / Math.max(1, pView.getHeight());
			mScene.onSceneTouchEvent(new TouchEvent(x, y, pAction, pEvent.getPointerId(pIndex), pEvent));
		}
	}
}
