/*
 * Checks the beating screen. A tap picks up the beater, then back-and-forth horizontal drags
 * advance the mix frames. At the last frame, beater2 is hidden, the first beater shows tile 1 and
 * Next appears. A second test shows that the mix advances only while a finger is down and moving,
 * not with time alone. The activity is started fresh before each test.
 */
package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeatingActivityTest {
	private BeatingActivity beating;

	@Before
	public void freshPhone() {
		Play.freshSettings();
		beating = Play.start(BeatingActivity.class);
	}

	@Test
	public void stirringToTheEndOfTheMixShowsNextWhichOpensPouring() {
		// This tap makes beater2 visible, and the drags below stir with it.
		Play.tap(beating, 100, 645);
		assertTrue(beating.beater2.isVisible());
		// Seven pairs of left-then-right drags, fourteen in all, bring the mix to the tile 5
		// asserted below.
		for (int i = 0; i < 7; i++) {
			Play.drag(beating, 400, 480, 300, 480);
			Play.drag(beating, 300, 480, 420, 480);
		}

		assertEquals(5, beating.mix.getCurrentTileIndex());
		assertFalse(beating.beater2.isVisible());
		assertEquals(1, beating.beater.getCurrentTileIndex());
		assertTrue(beating.next.isVisible());
		Play.tap(beating, 425, 797);
		assertEquals(PouringActivity.class.getName(), shadowOf(beating).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theMixStandsStillWhileTheFingerIsUp() {
		Play.tap(beating, 100, 645);
		Play.touch(beating, MotionEvent.ACTION_DOWN, 400, 480);
		Play.touch(beating, MotionEvent.ACTION_MOVE, 390, 480);
		// A short move followed by a 1200 ms hold moves the mix one frame, from 0 to 1.
		Play.idle(1200);
		Play.touch(beating, MotionEvent.ACTION_UP, 390, 480);
		assertEquals(1, beating.mix.getCurrentTileIndex());

		// With the finger up, 8000 ms of waiting leaves the mix at tile 1.
		Play.idle(8000);
		assertEquals(1, beating.mix.getCurrentTileIndex());

		// Touching and moving again resumes from tile 1 and reaches tile 2 within 1000 ms.
		Play.touch(beating, MotionEvent.ACTION_DOWN, 390, 480);
		Play.touch(beating, MotionEvent.ACTION_MOVE, 380, 480);
		Play.idle(1000);
		assertEquals(2, beating.mix.getCurrentTileIndex());
	}
}
