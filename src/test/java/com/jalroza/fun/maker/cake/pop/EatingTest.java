/*
 * Tests the eating screen, a Panel view that draws a pop image over a scene image read from the
 * card folder. Setup uses a 320x470 camera and writes a solid red pop and a solid blue scene as
 * PNGs under the names in EatingBg and MainBg. It also makes media players report a 500 ms length.
 * Taps go straight to the panel, converted by panel.getX and getY from 540x960 layout units to
 * screen pixels.
 */
package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EatingTest {
	Eating eating;
	Panel panel;

	/** The two captures that Eat leaves on the card: an opaque pop and the scene behind it. */
	@Before
	public void openEating() throws IOException {
		Play.freshSettings();
		// Each media source reports a 500 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Settings.CameraWidth = 320;
		Settings.CameraHeight = 470;
		// These names, prefixed with "cakepop" by write(), differ from the cakepop0 to cakepop3
		// captures used by DecorationSharingTest.
		Settings.EatingBg = "-eating-test-pop.png";
		Settings.MainBg = "-eating-test-bg.png";
		write(Settings.EatingBg, Color.RED);
		write(Settings.MainBg, Color.BLUE);
		eating = Robolectric.buildActivity(Eating.class).setup().get();
		// The Panel is the first child of the activity's content view.
		panel = (Panel) ((ViewGroup) eating.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void write(String name, int color) throws IOException {
		new File(DecorationSharingTest.CARD).mkdirs();
		// Each image is one colour across the whole camera size, so any pixel tells which image
		// shows there.
		Bitmap image = Bitmap.createBitmap(Settings.CameraWidth, Settings.CameraHeight, Bitmap.Config.ARGB_8888);
		image.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(DecorationSharingTest.CARD + "cakepop" + name)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A finger lifted at a point of the 540x960 layout, in screen pixels as Panel takes them. */
	private void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Down and up share one timestamp and the same converted point.
			MotionEvent event = MotionEvent.obtain(now, now, action, panel.getX(x), panel.getY(y), 0);
			panel.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	@Test
	public void aTapBitesThePopWithTheEatSound() {
		// Before any bite, the pop's red covers (270, 600). After the tap that pixel is fully
		// transparent, while a point 100 layout units higher is still red, so a bite removes only
		// an area near the finger.
		int x = panel.getX(270), y = panel.getY(600);
		assertEquals(Color.RED, panel.result.getPixel(x, y));

		tap(270, 600);

		assertEquals(0, Color.alpha(panel.result.getPixel(x, y)));
		assertEquals(Color.RED, panel.result.getPixel(x, y - panel.getY(100)));
		assertTrue(panel.EatSound.isPlaying());
	}

	@Test
	public void thePanelShowsTheSceneAndThePopDrawnByItsThread() throws InterruptedException {
		Bitmap screen = Bitmap.createBitmap(Settings.CameraWidth, Settings.CameraHeight, Bitmap.Config.ARGB_8888);
		// Drawn into an offscreen bitmap: red shows before the bite and blue after, where the
		// scene behind shows through the bitten pop.
		panel.doDraw(new android.graphics.Canvas(screen));
		assertEquals(Color.RED, screen.getPixel(panel.getX(270), panel.getY(600)));
		tap(270, 600);
		panel.doDraw(new android.graphics.Canvas(screen));
		assertEquals(Color.BLUE, screen.getPixel(panel.getX(270), panel.getY(600)));

		// surfaceCreated leaves a live mThread and surfaceDestroyed lets it end; join waits up to
		// 1000 ms.
		panel.surfaceCreated(panel.getHolder());
		Thread thread = (Thread) org.robolectric.util.ReflectionHelpers.getField(panel, "mThread");
		assertTrue(thread.isAlive());
		panel.surfaceDestroyed(panel.getHolder());
		thread.join(1000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void rateOpensTheStoreAndMenuGoesBackToTheMainMenu() {
		// (60, 75) is Rate, which opens the store page for this package; (430, 75) is Menu, which
		// starts the main menu and finishes.
		tap(60, 75);
		Intent store = shadowOf(eating).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.jalroza.fun.maker.cake.pop", store.getDataString());

		tap(430, 75);
		assertTrue(eating.isFinishing());
		assertEquals(MainMenuActivity.class.getName(), shadowOf(eating).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theButtonsHitBoxesEndWhereTheCodeSaysAndBackIsSwallowed() {
		// Points just left of each button fall outside its hit box and count as bites. The back
		// key is consumed, so onKeyDown returns true.
		tap(25, 75);
		assertNull("left of Rate is a bite", shadowOf(eating).getNextStartedActivity());
		tap(395, 75);
		assertFalse("left of Menu is a bite", eating.isFinishing());
		assertTrue(eating.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}
}
