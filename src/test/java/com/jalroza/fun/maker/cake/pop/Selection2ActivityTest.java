/*
 * Checks the flavour screen. A tapped flavour must store its number in Settings.CakePopflavorNo,
 * move the single tick sprite under that flavour's entity and show the next button, which opens
 * dipping. Back must open the exit dialog as a child scene and pause the music. The dialog's left
 * button goes to the main menu, and its right button closes it and resumes the music.
 */
package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Selection2ActivityTest {

	@Before
	public void freshPhone() {
		Play.freshSettings();
	}

	@Test
	public void aTappedFlavourBringsNextWhichOpensDipping() {
		Selection2Activity selection = Play.start(Selection2Activity.class);
		assertFalse(selection.next.isVisible());

		// 177, 292 in camera units hits flavour 3.
		Play.tap(selection, 177, 292);
		assertTrue(selection.next.isVisible());
		assertFalse(selection.text.isVisible());

		Play.tap(selection, 425, 797);
		assertEquals(DippingActivity.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
		assertTrue(selection.isFinishing());
	}

	@Test
	public void theTickMovesToTheTappedFlavourWhoseNumberIsStored() {
		Selection2Activity selection = Play.start(Selection2Activity.class);

		Play.tap(selection, 177, 292);
		assertEquals("3", Settings.CakePopflavorNo);
		assertSame(selection.f3, selection.tick.getParent());

		Play.tap(selection, 407, 900);
		assertEquals("10", Settings.CakePopflavorNo);
		assertSame(selection.f10, selection.tick.getParent());
		// f3 having no children shows that the tick was moved, not copied.
		assertEquals(0, selection.f3.getChildCount());
	}

	/**
	 * Back is sent as a down then an up key event, and then 20 ms of looper time lets work posted
	 * by the key handling run before the asserts.
	 */
	private static void back(Selection2Activity selection) {
		selection.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		selection.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Play.idle(20);
	}

	@Test
	public void backShowsTheExitDialogWhoseYesGoesToTheMainMenu() {
		Selection2Activity selection = Play.start(Selection2Activity.class);

		back(selection);
		assertSame(selection.exitDialog, selection.scene.getChildScene());
		assertFalse(selection.bgMusic.isPlaying());
		assertFalse(selection.isFinishing());

		// 150, 642 is the dialog's yes button.
		Play.tap(selection, 150, 642);
		assertEquals(MainMenuActivity.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
		assertTrue(selection.isFinishing());
	}

	@Test
	public void theExitDialogComesOnceHoldsTheScreenAndNotNowLetsItGo() {
		Selection2Activity selection = Play.start(Selection2Activity.class);
		Play.tap(selection, 177, 292);
		back(selection);
		// The log is cleared after the first dialog, so any TenlogixAds line from the second back
		// would mean a second dialog or ad request, since the ads stub logs every call under that
		// tag.
		ShadowLog.clear();
		back(selection);
		assertTrue("a second back asks for no second dialog", ShadowLog.getLogsForTag("TenlogixAds").isEmpty());
		// The next button's scale must stay the same over 300 ms while the dialog is up, which
		// shows that the screen beneath is held; after not-now the same check expects it to change
		// again.
		float scale = selection.next.getScaleX();
		Play.idle(300);
		assertEquals(scale, selection.next.getScaleX(), 0);
		// A tap on next under the dialog must start nothing.
		Play.tap(selection, 425, 797);
		assertNull(shadowOf(selection).getNextStartedActivity());

		// 370, 642 is the dialog's not-now button.
		Play.tap(selection, 370, 642);
		assertNull(selection.scene.getChildScene());
		assertTrue(selection.bgMusic.isPlaying());
		Play.idle(300);
		assertNotEquals(scale, selection.next.getScaleX(), 0);
	}
}
