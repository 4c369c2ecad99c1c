/*
 * Drives the baking screen through one run. It starts with shape 2 chosen and checks the timer and
 * the unbaked mold at launch, then checks the state after a first and a second wait, and finally
 * taps Next to confirm that the chilling screen is launched. Each run begins from
 * Play.freshSettings, so static Settings left by other tests do not carry over.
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
public class BakingActivityTest {

	@Before
	public void freshPhone() {
		Play.freshSettings();
		// The shape number is a string and picks the "2.png" file asserted below in both the mold
		// and the baked folders.
		Settings.CakepopShapeNo = "2";
	}

	@Test
	public void theTimerRunsTheDoorOpensOnTheBakedPopAndNextOpensChilling() {
		BakingActivity baking = Play.start(BakingActivity.class);
		assertTrue(baking.timer.isPlaying());
		assertTrue(baking.mold.isVisible());
		assertEquals("gfx/Baking Scene/mold/2.png", Play.asset(baking.mold));
		assertFalse(baking.mold2.isVisible());

		// After the first wait the timer frame has moved, but the door is still on tile 0 and
		// mold2 and Next are still hidden. So nothing of the finished state appears before the
		// second wait.
		Play.idle(3000);
		assertTrue(baking.timerasp.getCurrentTileIndex() > 0);
		assertEquals(0, baking.ovendoor.getCurrentTileIndex());
		assertFalse(baking.mold2.isVisible());
		assertFalse(baking.next.isVisible());

		// After the second wait the door is on tile 1, the baked image replaces the mold, the
		// timer stops and Next shows.
		Play.idle(3000);
		assertEquals(1, baking.ovendoor.getCurrentTileIndex());
		assertFalse(baking.mold.isVisible());
		assertTrue(baking.mold2.isVisible());
		assertEquals("gfx/Baking Scene/baked/2.png", Play.asset(baking.mold2));
		assertFalse(baking.timer.isPlaying());
		assertTrue(baking.next.isVisible());

		// (425, 797) is where Next is tapped in the 540x960 layout; the other screens tested here
		// use the same point.
		Play.tap(baking, 425, 797);
		assertEquals(ChillingActivity.class.getName(), shadowOf(baking).getNextStartedActivity().getComponent().getClassName());
	}
}
