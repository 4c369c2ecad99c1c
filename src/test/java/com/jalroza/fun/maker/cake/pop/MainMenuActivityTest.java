/*
 * Covers the main menu. It checks the loading image shown before the menu scene, the once-a-day
 * coin bonus dialog, the music and sound toggles kept in both Settings and Prefs, the developer
 * button, back, and a return to the menu after Play. Most tests call bonusTakenToday first so that
 * the bonus dialog does not sit over the buttons they tap.
 */
package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Before
	public void freshPhone() {
		Play.freshSettings();
	}

	/**
	 * Stores today's date in yyyy/MM/dd form; dailyBonusComesOnceADay shows that no dialog appears
	 * once today's date is stored.
	 */
	private static void bonusTakenToday() {
		Prefs.setDate(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
	}

	@Test
	public void showsTheLoadingImageThenTheMenuWithItsMusic() {
		// Built directly rather than through Play.start, so the loading scene can be seen before
		// any wait. After 1100 ms the engine shows a different scene that holds the play, music
		// and sound buttons, and the menu music is playing.
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		Scene loading = menu.getEngine().getScene();
		assertEquals("gfx/Load1.png", Play.asset(loading.getChildByIndex(0)));

		Play.idle(1100);

		Scene scene = menu.getEngine().getScene();
		assertNotEquals(loading, scene);
		assertEquals("gfx/Menu Scene/play.png", Play.asset(menu.play));
		assertSame(scene, menu.play.getParent());
		assertSame(scene, menu.musicBtn.getParent());
		assertSame(scene, menu.soundBtn.getParent());
		assertTrue(menu.bgMusic.isPlaying());
	}

	@Test
	public void dailyBonusOkAddsTwentyCoinsAndTheMenuMovesAgain() {
		// Starting from 5 coins, OK at (390, 647) gives 25, a bonus of 20. While the dialog is
		// open the logo rotation stays fixed; after OK, the logo rotation and the play button
		// scale both change over time.
		Prefs.addCoins(5);
		MainMenuActivity menu = Play.start(MainMenuActivity.class);
		assertSame(menu.dailybonusDialog, menu.getEngine().getScene().getChildScene());
		float rotation = menu.logo.getRotation();
		Play.idle(500);
		assertEquals("the dialog holds the menu still", rotation, menu.logo.getRotation(), 0);

		Play.tap(menu, 390, 647);

		assertEquals(25, Prefs.getCoins());
		assertNull(menu.getEngine().getScene().getChildScene());
		float scale = menu.play.getScaleX();
		Play.idle(500);
		assertNotEquals(rotation, menu.logo.getRotation(), 0);
		assertNotEquals(scale, menu.play.getScaleX(), 0);
	}

	@Test
	public void dailyBonusComesOnceADay() {
		// The first start uses up the day's bonus even though its dialog is never tapped, so a
		// second start the same day has no child scene. An old stored date brings the dialog back.
		Play.start(MainMenuActivity.class);
		MainMenuActivity sameDay = Play.start(MainMenuActivity.class);
		assertNull(sameDay.getEngine().getScene().getChildScene());

		Prefs.setDate("2000/01/01");
		MainMenuActivity nextDay = Play.start(MainMenuActivity.class);
		assertSame(nextDay.dailybonusDialog, nextDay.getEngine().getScene().getChildScene());
	}

	@Test
	public void musicButtonPausesAndResumesTheMenuMusic() {
		bonusTakenToday();
		MainMenuActivity menu = Play.start(MainMenuActivity.class);

		// The music button at (100, 771) switches its tile, Settings.MusicEnable, the stored
		// preference and playback together; a second tap restores all four.
		Play.tap(menu, 100, 771);
		assertEquals(1, menu.musicBtn.getCurrentTileIndex());
		assertFalse(Settings.MusicEnable);
		assertFalse(Prefs.getMusic());
		assertFalse(menu.bgMusic.isPlaying());

		Play.tap(menu, 100, 771);
		assertEquals(0, menu.musicBtn.getCurrentTileIndex());
		assertTrue(Settings.MusicEnable);
		assertTrue(Prefs.getMusic());
		assertTrue(menu.bgMusic.isPlaying());
	}

	@Test
	public void soundButtonClicksOnlyWhileSoundsAreOn() {
		bonusTakenToday();
		MainMenuActivity menu = Play.start(MainMenuActivity.class);
		// The click sound is read by its field name.
		Sound click = ReflectionHelpers.getField(menu, "clickSound");

		// Turning sounds off still clicks once; turning them back on adds no click, so the count
		// stays at 1.
		Play.tap(menu, 400, 771);
		assertEquals(1, menu.soundBtn.getCurrentTileIndex());
		assertFalse(Settings.SoundsEnable);
		assertFalse(Prefs.getSounds());
		assertEquals(1, click.getPlayCount());

		Play.tap(menu, 400, 771);
		assertEquals(0, menu.soundBtn.getCurrentTileIndex());
		assertTrue(Settings.SoundsEnable);
		assertTrue(Prefs.getSounds());
		assertEquals(1, click.getPlayCount());
	}

	@Test
	public void developerButtonOpensTheStorePageOnRelease() {
		bonusTakenToday();
		MainMenuActivity menu = Play.start(MainMenuActivity.class);

		// On touch down the button shows tile 1 and nothing starts; the store page opens only on
		// touch up, with the tile back at 0.
		Play.touch(menu, MotionEvent.ACTION_DOWN, 310, 712);
		assertEquals(1, menu.JalroZaBtn.getCurrentTileIndex());
		assertNull(shadowOf(menu).getNextStartedActivity());

		Play.touch(menu, MotionEvent.ACTION_UP, 310, 712);
		assertEquals(0, menu.JalroZaBtn.getCurrentTileIndex());
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", store.getDataString());
	}

	@Test
	public void backHandsOverToTheExitAdWhichClosesTheMenu() {
		bonusTakenToday();
		MainMenuActivity menu = Play.start(MainMenuActivity.class);

		// Back is consumed and finishes the menu.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void theMenuAfterPlayAsksTheAdSdkForTheRatingPrompt() {
		bonusTakenToday();
		MainMenuActivity menu = Play.start(MainMenuActivity.class);
		// Play at (255, 827) opens SelectionActivity. The log is cleared so that only logs from
		// the second menu start are searched for the rating prompt message.
		Play.tap(menu, 255, 827);
		assertEquals(SelectionActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		ShadowLog.clear();

		Play.start(MainMenuActivity.class);

		assertTrue(ShadowLog.getLogsForTag("TenlogixAds").stream().anyMatch(log -> log.msg.equals("rate dialog")));
	}
}
