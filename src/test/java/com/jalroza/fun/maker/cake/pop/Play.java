package com.jalroza.fun.maker.cake.pop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays a game screen as a player would: starts it, lets game time pass and touches its render view. */
final class Play {
	private Play() {
	}

	/** Starts the screen and waits past its loading image; the game's settings start as on a fresh install. */
	static <T extends Activity> T start(Class<T> type) {
		T activity = Robolectric.buildActivity(type).setup().get();
		// Game time passes only while the main looper is idled, since the engine posts its ticks
		// there, so the loading image is still up right after setup.
		idle(1100);
		return activity;
	}

	/** Puts the shared game state back to what a fresh process has. */
	static void freshSettings() {
		// These are static fields, so a value one test sets would reach the next test unless each
		// test resets them first.
		Prefs.InitializePrefs(RuntimeEnvironment.getApplication());
		Settings.MusicEnable = true;
		Settings.SoundsEnable = true;
		Settings.FirstTime = false;
		Settings.CommingFromPlay = false;
		Settings.CakepopShapeNo = "4";
		Settings.CakePopflavorNo = "8";
		Settings.ShowPinch = true;
	}

	/**
	 * Runs whatever the main looper has due within this span, engine ticks included; at one tick
	 * per 16 ms, idle(50) runs about three.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Down, ten moves a frame apart, up. */
	static void drag(Activity activity, float x1, float y1, float x2, float y2) {
		touch(activity, MotionEvent.ACTION_DOWN, x1, y1);
		for (int k = 1; k <= 10; k++) {
			idle(50);
			// Move k lands k tenths of the way. From 337 to 276, move 5 is at 306.5.
			touch(activity, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * k / 10, y1 + (y2 - y1) * k / 10);
		}
		touch(activity, MotionEvent.ACTION_UP, x2, y2);
	}

	/** One finger event at a point of the 540x960 camera, on the render view. */
	static void touch(Activity activity, int action, float x, float y) {
		View view = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
		long now = SystemClock.uptimeMillis();
		// Camera points are scaled up to view pixels, and Engine.onTouch scales them back. On a
		// 1080-pixel-wide view, x = 270 becomes 540 px and then 270 again. A view of width 0 would
		// put every touch at 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 540f, y * view.getHeight() / 960f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static String asset(IEntity entity) {
		// Throws ClassCastException for an entity that is not a Sprite.
		return ((Sprite) entity).getTextureRegion().getAssetName();
	}
}
