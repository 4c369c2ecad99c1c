/*
 * Checks stick placing with shape 2. Each of the two sticks dragged onto the mold must hide and
 * show a placed stick at a set spot. Next must appear only after both are placed and must start
 * baking. A stick dropped away from the mold must return to its start, and the ad close button
 * must hide the ad strip for three seconds.
 */
package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickPlacingActivityTest {

	@Before
	public void freshPhone() {
		Play.freshSettings();
		// Shape 2 selects the sticmold/2.png image and the placed spots 195 and 335 asserted
		// below.
		Settings.CakepopShapeNo = "2";
	}

	@Test
	public void twoSticksGoAtTheShapesPlacesAndNextOpensBaking() {
		StickPlacingActivity sticks = Play.start(StickPlacingActivity.class);
		assertEquals("gfx/Pouring Scene/sticmold/2.png", Play.asset(sticks.mold));

		// The stick is dropped at 250, 380 but is expected at 195, 385, so a placed stick snaps to
		// its spot and does not stay at the drop point.
		Play.drag(sticks, 66, 670, 250, 380);
		assertFalse(sticks.stick1.isVisible());
		assertTrue(sticks.stick3.isVisible());
		assertEquals(195, sticks.stick3.getX(), 0);
		assertEquals(385, sticks.stick3.getY(), 0);
		assertFalse(sticks.next.isVisible());

		Play.drag(sticks, 86, 645, 390, 380);
		assertFalse(sticks.stick2.isVisible());
		assertTrue(sticks.stick4.isVisible());
		assertEquals(335, sticks.stick4.getX(), 0);
		assertEquals(385, sticks.stick4.getY(), 0);
		assertTrue(sticks.next.isVisible());

		Play.tap(sticks, 425, 797);
		assertEquals(BakingActivity.class.getName(), shadowOf(sticks).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aStickDroppedAwayFromTheMoldGoesBack() {
		StickPlacingActivity sticks = Play.start(StickPlacingActivity.class);

		Play.drag(sticks, 66, 670, 300, 700);
		// 500 ms of game time is given for the dropped stick to travel back before its place is
		// checked.
		Play.idle(500);

		assertEquals(10, sticks.stick1.getX(), 0);
		assertEquals(585, sticks.stick1.getY(), 0);
		assertTrue(sticks.stick1.isVisible());
		assertFalse(sticks.stick3.isVisible());
	}

	@Test
	public void theAdCloseButtonHidesTheStripForThreeSeconds() {
		StickPlacingActivity sticks = Play.start(StickPlacingActivity.class);

		// The close button is an Android view clicked directly, so this path does not go through
		// the engine's touch handling.
		sticks.adcrossingbtn.performClick();
		assertEquals(View.INVISIBLE, sticks.adcrossingbtn.getVisibility());
		assertEquals(View.INVISIBLE, sticks.adsLayout.getVisibility());

		// Checks at 2900 ms and at 3100 ms after the click bracket the three-second hide.
		Play.idle(2900);
		assertEquals(View.INVISIBLE, sticks.adsLayout.getVisibility());
		Play.idle(200);
		assertEquals(View.VISIBLE, sticks.adcrossingbtn.getVisibility());
		assertEquals(View.VISIBLE, sticks.adsLayout.getVisibility());
	}
}
