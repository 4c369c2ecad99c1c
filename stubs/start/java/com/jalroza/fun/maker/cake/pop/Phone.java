// Stand-in for the phone and its user: runs the launcher activity in Robolectric and plays the steps given on the command line.
package com.jalroza.fun.maker.cake.pop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public class Phone {
	/** The camera the steps' coordinates are given in. */
	static final float CAMERA_WIDTH = 540, CAMERA_HEIGHT = 960;

	public static void main(final String[] args) {
		System.setProperty("phone.steps", String.join(" ", args));
		final Result result = JUnitCore.runClasses(Run.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
		private final List<String> mIntents = new ArrayList<>();
		private int mToastsSeen;

		@Test
		public void play() throws Exception {
			// External storage is reported as mounted every time, whatever a real device's card
			// state would be.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			// Every media source reports a duration of 500 ms and no preparation delay, whatever
			// its real length, whereas Android's MediaPlayer reads both from the file itself.
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
			final Application app = RuntimeEnvironment.getApplication();
			shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
			start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
			report("start");
			idle(2000);
			report("wait 2");
			final String[] words = System.getProperty("phone.steps", "").trim().split("\\s+");
			for (int i = 0; i < words.length && !words[i].isEmpty() && !mStack.isEmpty(); ) {
				final String step = words[i];
				final Activity before = top();
				final int count = step.equals("wait") ? 1 : step.equals("tap") ? 2 : step.equals("drag") || step.equals("pinch") ? 4 : 0;
				final float[] n = new float[count];
				for (int k = 0; k < count; k++) {
					n[k] = Float.parseFloat(words[i + 1 + k]);
				}
				if (step.equals("wait")) {
					idle((long) (n[0] * 1000));
				} else if (step.equals("tap")) {
					touch(MotionEvent.ACTION_DOWN, n[0], n[1]);
					idle(50);
					touch(MotionEvent.ACTION_UP, n[0], n[1]);
				} else if (step.equals("drag")) {
					touch(MotionEvent.ACTION_DOWN, n[0], n[1]);
					for (int k = 1; k <= 20; k++) {
						idle(50);
						touch(MotionEvent.ACTION_MOVE, n[0] + (n[2] - n[0]) * k / 20, n[1] + (n[3] - n[1]) * k / 20);
					}
					touch(MotionEvent.ACTION_UP, n[2], n[3]);
				} else if (step.equals("pinch")) {
					final float x = n[0], y = n[1];
					touch(MotionEvent.ACTION_DOWN, x - n[2] / 2, y);
					touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - n[2] / 2, y, x + n[2] / 2, y);
					for (int k = 1; k <= 10; k++) {
						idle(50);
						final float d = n[2] + (n[3] - n[2]) * k / 10;
						touch(MotionEvent.ACTION_MOVE, x - d / 2, y, x + d / 2, y);
					}
					touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - n[3] / 2, y, x + n[3] / 2, y);
					touch(MotionEvent.ACTION_UP, x - n[3] / 2, y);
				} else if (step.equals("back")) {
					top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				} else {
					throw new IllegalArgumentException("unknown step: " + step + " (steps: wait S, tap X Y, drag X1 Y1 X2 Y2, pinch X Y D1 D2, back)");
				}
				idle(100);
				if (!mStack.isEmpty() && top() != before) {
					idle(1500);
				}
				final StringBuilder said = new StringBuilder(step);
				for (float v : n) {
					said.append(' ').append(v % 1 == 0 ? String.valueOf((int) v) : String.valueOf(v));
				}
				report(said.toString());
				i += 1 + count;
			}
		}

		private Activity top() {
			return mStack.get(mStack.size() - 1).get();
		}

		private void start(final Intent intent) throws ClassNotFoundException {
			final Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// Unlike Android, which pauses the current activity, starts and resumes the new one
			// and only then stops the old one (destroying it if it is finishing), this pauses and
			// stops (or destroys) the previous activity before the new one is created.
			if (!mStack.isEmpty()) {
				final ActivityController<? extends Activity> previous = mStack.get(mStack.size() - 1);
				if (previous.get().isFinishing()) {
					mStack.remove(previous);
					previous.pause().stop().destroy();
				} else {
					previous.pause().stop();
				}
			}
			mStack.add(Robolectric.buildActivity(type, intent).setup());
		}

		/** Lets game time pass, then does what the system would with the activities started or finished meanwhile. */
		private void idle(final long millis) throws ClassNotFoundException {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
			final Application app = RuntimeEnvironment.getApplication();
			for (boolean changed = true; changed && !mStack.isEmpty(); ) {
				changed = false;
				Intent intent;
				while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
					if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
						start(intent);
						changed = true;
					} else {
						// An intent aimed at another package is only recorded for the next report
						// and nothing is launched, where a device would open the other app or a
						// chooser.
						mIntents.add(describe(intent));
					}
				}
				if (top().isFinishing()) {
					final ActivityController<? extends Activity> finished = mStack.remove(mStack.size() - 1);
					finished.pause().stop().destroy();
					if (!mStack.isEmpty()) {
						mStack.get(mStack.size() - 1).restart().resume();
					}
					changed = true;
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}

		private static String describe(final Intent intent) {
			if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
				return "chooser \"" + intent.getStringExtra(Intent.EXTRA_TITLE) + "\" for " + describe((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT));
			}
			return intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "") + (intent.getType() != null ? " type " + intent.getType() : "")
					+ (intent.getExtras() != null ? " " + new TreeSet<>(intent.getExtras().keySet()) : "") + (intent.hasExtra(Intent.EXTRA_STREAM) ? " stream " + intent.getParcelableExtra(Intent.EXTRA_STREAM) : "")
					+ (intent.hasExtra(Intent.EXTRA_SUBJECT) ? " subject \"" + intent.getStringExtra(Intent.EXTRA_SUBJECT) + "\"" : "");
		}

		/** Sends fingers (x, y pairs) to the foreground activity's content, as the window does, so that the view on top at that point takes them. */
		private void touch(final int action, final float... xy) {
			final View target = top().findViewById(android.R.id.content);
			final long now = SystemClock.uptimeMillis();
			final MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xy.length / 2];
			final MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[xy.length / 2];
			for (int i = 0; i < fingers.length; i++) {
				fingers[i] = new MotionEvent.PointerProperties();
				fingers[i].id = i;
				fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
				places[i] = new MotionEvent.PointerCoords();
				places[i].x = xy[2 * i] * target.getWidth() / CAMERA_WIDTH;
				places[i].y = xy[2 * i + 1] * target.getHeight() / CAMERA_HEIGHT;
			}
			// Down time and event time are both set to now for each event, whereas on a device
			// every event of one gesture carries the down time of its first ACTION_DOWN.
			final MotionEvent event = MotionEvent.obtain(now, now, action, fingers.length, fingers, places, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
			target.dispatchTouchEvent(event);
			event.recycle();
		}

		private void report(final String step) {
			System.out.println("== " + step);
			for (String intent : mIntents) {
				System.out.println("outside intent: " + intent);
			}
			mIntents.clear();
			if (mStack.isEmpty()) {
				System.out.println("activity: none (the app has closed)");
				return;
			}
			final Activity activity = top();
			System.out.println("activity: " + activity.getClass().getSimpleName());
			final View strip = activity.findViewById(R.id.adslayout);
			if (strip != null) {
				System.out.println("ad strip: " + (strip.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
			}
			if (activity instanceof BaseGameActivity) {
				final Scene scene = ((BaseGameActivity) activity).getEngine().getScene();
				System.out.println("scene:");
				print(scene, "  ");
				System.out.println(scene.hasChildScene() ? "child scene:" : "child scene: none");
				if (scene.hasChildScene()) {
					print(scene.getChildScene(), "  ");
				}
			}
			final List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
			for (; mToastsSeen < toasts.size(); mToastsSeen++) {
				System.out.println("toast: \"" + ReflectionHelpers.getField(Shadow.extract(toasts.get(mToastsSeen)), "text") + "\"");
			}
		}

		/** Each visible sprite and text, with its asset (or words), its place in the scene and its tile. */
		private static void print(final Entity entity, final String indent) {
			for (int i = 0; i < entity.getChildCount(); i++) {
				final Entity child = (Entity) entity.getChildByIndex(i);
				if (!child.isVisible()) {
					continue;
				}
				final float[] at = child.convertLocalToSceneCoordinates(0, 0);
				String line = null;
				if (child instanceof Sprite) {
					line = ((Sprite) child).getTextureRegion().getAssetName();
				} else if (child instanceof Text) {
					line = "text \"" + ((Text) child).getText() + "\"";
				}
				if (line != null) {
					line += String.format(Locale.ROOT, " at %.0f,%.0f", at[0], at[1]);
					if (child instanceof AnimatedSprite) {
						line += " tile " + ((AnimatedSprite) child).getCurrentTileIndex();
					}
					System.out.println(indent + line);
				}
				print(child, line == null ? indent : indent + "  ");
			}
		}
	}
}
