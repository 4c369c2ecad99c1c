/*
 * Drives the pouring screen with shape 2 chosen, the way a player would. Each of two drags of the
 * spoon onto the mold must show a pour sprite, and 2.5 seconds of game time later the mold image
 * must be swapped for a fuller one. After the second pour, the next button at the bottom right
 * must start stick placing. A spoon dropped away from the mold must come back to its place and
 * pour nothing.
 */
package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PouringActivityTest {

	@Before
	public void freshPhone() {
		Play.freshSettings();
		// Shape 2 selects the 2.png images asserted below; freshSettings alone would leave "4".
		Settings.CakepopShapeNo = "2";
	}

	@Test
	public void twoSpoonfulsFillTheMoldOfTheShapeAndNextOpensStickPlacing() {
		PouringActivity pouring = Play.start(PouringActivity.class);
		assertEquals("gfx/Pouring Scene/empty/2.png", Play.asset(pouring.mold1));

		// The drag is in 540x960 camera units from the spoon down to the mold and takes 500 ms of
		// looper time, with a move every 50 ms.
		Play.drag(pouring, 337, 220, 276, 690);
		assertTrue(pouring.pour1asp.isVisible());
		assertEquals("gfx/Pouring Scene/pour/2.png", Play.asset(pouring.pour1asp));
		assertEquals(245, pouring.pour1asp.getX(), 0);
		// 2.5 s of game time passes before the mold images are checked.
		Play.idle(2500);
		assertFalse(pouring.mold1.isVisible());
		assertTrue(pouring.mold2.isVisible());
		assertEquals("gfx/Pouring Scene/semifilled/2.png", Play.asset(pouring.mold2));

		Play.drag(pouring, 337, 220, 276, 690);
		assertTrue(pouring.pour2asp.isVisible());
		// The second pour is expected at x 75, not at the 245 of the first, so each pour has its
		// own sprite and spot.
		assertEquals(75, pouring.pour2asp.getX(), 0);
		Play.idle(2500);
		assertFalse(pouring.mold2.isVisible());
		assertTrue(pouring.mold3.isVisible());
		assertEquals("gfx/Pouring Scene/filled/2.png", Play.asset(pouring.mold3));

		Play.tap(pouring, 425, 797);
		assertEquals(StickPlacingActivity.class.getName(), shadowOf(pouring).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSpoonDroppedAwayFromTheMoldGoesBackAndPoursNothing() {
		PouringActivity pouring = Play.start(PouringActivity.class);

		Play.drag(pouring, 337, 220, 450, 250);
		Play.idle(2500);

		// 220, 130 is the spot the spoon must be back at after the failed drop and the idle.
		assertEquals(220, pouring.spoon1.getX(), 0);
		assertEquals(130, pouring.spoon1.getY(), 0);
		assertTrue(pouring.mold1.isVisible());
		assertFalse(pouring.pour1asp.isVisible());
		assertFalse(pouring.mold2.isVisible());
	}
}
