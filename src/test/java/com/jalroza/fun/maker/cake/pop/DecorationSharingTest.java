/*
 * Tests the three actions the rated pop offers: Eat, Share and Wallpaper. Setup mounts external
 * storage, deletes cakepop0 to cakepop3.png from the card folder, and starts decoration. It then
 * taps Done, continue and OK so that the action buttons are on the bar. Each test checks which
 * numbered capture the action writes under CARD and what it launches.
 */
package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecorationSharingTest {
	/**
	 * Card folder for the captures; EatingTest writes its own images here too.
	 */
	static final String CARD = "/mnt/sdcard/TempCakePop/";

	DecorationActivity decoration;

	/** A decorated pop, rated, with Eat, Share and Wallpaper on the bar. */
	@Before
	public void rateADecoratedPop() {
		Play.freshSettings();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Old captures are removed so that the exists() checks below see only files written in
		// this run.
		for (int n = 0; n < 4; n++) {
			new File(CARD + "cakepop" + n + ".png").delete();
		}
		decoration = Play.start(DecorationActivity.class);
		Play.tap(decoration, 430, 797);
		Play.idle(20);
		Play.tap(decoration, 150, 642);
		Play.tap(decoration, 265, 652);
	}

	@Test
	public void eatCapturesThePopThenTheSceneWithoutItAndOpensEating() {
		Play.tap(decoration, 88, 106);
		Play.idle(20);

		// Eat first writes the pop to cakepop1.png and names it in EatingBg, then hides the pop
		// layer and names 2.png in MainBg. The scene capture exists only after the 2100 ms wait,
		// when Eating is started and this screen finishes.
		assertEquals("1.png", Settings.EatingBg);
		assertTrue(new File(CARD + "cakepop1.png").exists());
		assertEquals("2.png", Settings.MainBg);
		assertTrue(!decoration.cakepopLayer.isVisible());

		Play.idle(2100);

		assertTrue(new File(CARD + "cakepop2.png").exists());
		assertTrue(decoration.isFinishing());
		assertEquals(Eating.class.getName(), shadowOf(decoration).getNextStartedActivity().getComponent().getClassName());
	}

	/** The first capture fails, then on the next try the second one; each time the pop shows again and Eat can be tapped. */
	@Test
	public void afterAFailedEatCaptureTheWaitImageGoesAndEatCanBeTappedAgain() {
		// Directories occupying these capture paths make the writes fail. After each failed
		// attempt the retry toast shows, the pop layer is visible again and the wait image is not
		// left on top.
		File first = new File(CARD + "cakepop1.png"), second = new File(CARD + "cakepop3.png");
		first.mkdirs();
		second.mkdirs();
		for (int attempt = 0; attempt < 2; attempt++) {
			Play.tap(decoration, 88, 106);
			Play.idle(2100);

			assertEquals("Unable to process this time. Please try again later.", ShadowToast.getTextOfLatestToast());
			assertTrue(decoration.cakepopLayer.isVisible());
			assertNotEquals("gfx/Decoration Scene/wait.png", Play.asset(decoration.scene.getLastChild()));
		}
		// Once the blocking directories are removed, a third tap gets through to Eating.
		first.delete();
		second.delete();

		Play.tap(decoration, 88, 106);
		Play.idle(2100);
		assertEquals(Eating.class.getName(), shadowOf(decoration).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareOffersTheCaptureToOtherApps() {
		Play.tap(decoration, 253, 106);
		assertNull("no chooser before the capture is written", shadowOf(decoration).getNextStartedActivity());
		Play.idle(20);

		assertTrue(new File(CARD + "cakepop0.png").exists());
		Intent chooser = shadowOf(decoration).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(Uri.parse("file://" + CARD + "cakepop0.png"), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void wallpaperSetsTheCaptureAsTheWallpaper() {
		// The wallpaper bitmap is Settings.CameraWidth wide; the wait toast shows first and the
		// success toast last.
		Play.tap(decoration, 443, 106);
		Play.idle(20);

		WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		assertEquals(Settings.CameraWidth, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
		assertTrue(ShadowToast.showedToast("Please wait for a while."));
		assertEquals("Wallpaper has been set.", ShadowToast.getTextOfLatestToast());
	}
}
