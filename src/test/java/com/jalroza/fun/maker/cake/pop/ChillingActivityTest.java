/*
 * Walks the chilling screen in its required order. A tap slides the door open, a tap puts the mold
 * inside, and a tap closes the door. The test then waits out the timer, and Next launches flavour
 * selection and finishes the screen.
 */
package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChillingActivityTest {

	@Before
	public void freshPhone() {
		Play.freshSettings();
	}

	@Test
	public void openTheDoorPutTheMoldInCloseItAndAfterTheTimerNextOpensFlavourSelection() {
		Settings.CakepopShapeNo = "2";
		ChillingActivity chilling = Play.start(ChillingActivity.class);

		// After 600 ms the door sits at x 440, which the test takes as open; the closing tap at
		// (490, 350) brings it back to x 30.
		Play.tap(chilling, 280, 350);
		Play.idle(600);
		assertEquals(440, chilling.door.getX(), 0);
		// The mold is removed from the scene and mold2, built from the shape number, shows in its
		// place inside the freezer.
		Play.tap(chilling, 200, 700);
		assertFalse(chilling.mold.hasParent());
		assertTrue(chilling.mold2.isVisible());
		assertEquals("gfx/Freezing Scene/mold/2.png", Play.asset(chilling.mold2));

		Play.tap(chilling, 490, 350);
		Play.idle(600);
		assertEquals(30, chilling.door.getX(), 0);
		assertTrue(chilling.timerasp.isVisible());
		assertTrue(chilling.timer.isPlaying());
		// 5000 ms is not enough: Next stays hidden, and a tap on its spot starts nothing. Within a
		// further 1500 ms the timer stops and Next shows.
		Play.idle(5000);
		assertFalse(chilling.next.isVisible());
		Play.tap(chilling, 425, 797);
		assertNull(shadowOf(chilling).getNextStartedActivity());

		Play.idle(1500);
		assertTrue(chilling.next.isVisible());
		assertFalse(chilling.timer.isPlaying());
		Play.tap(chilling, 425, 797);
		assertEquals(Selection2Activity.class.getName(), shadowOf(chilling).getNextStartedActivity().getComponent().getClassName());
		assertTrue(chilling.isFinishing());
	}
}
