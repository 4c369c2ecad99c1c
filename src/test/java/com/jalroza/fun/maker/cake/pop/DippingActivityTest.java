/*
 * Covers the dipping screen. Dragging the pop into the bowl dips it, a tap then shows the finished
 * pop, and Next opens decoration. A drop elsewhere snaps the pop back, and Back returns to flavour
 * selection. Asset paths are built from CakepopShapeNo and CakePopflavorNo.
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
public class DippingActivityTest {

	@Before
	public void freshPhone() {
		Play.freshSettings();
	}

	/**
	 * Class name of the last activity this screen started; it throws if none was started, because
	 * getNextStartedActivity then returns null.
	 */
	private static String started(DippingActivity dipping) {
		return shadowOf(dipping).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void thePopDraggedIntoTheBowlIsDippedAndTappedNextOpensDecoration() {
		Settings.CakepopShapeNo = "2";
		Settings.CakePopflavorNo = "3";
		DippingActivity dipping = Play.start(DippingActivity.class);

		// A drop at (265, 673) lands in the bowl: dip1 hides, the dipping sprite shows, Back hides
		// during the dip and the dip sound plays once.
		Play.drag(dipping, 353, 276, 265, 673);
		assertFalse(dipping.dip1.isVisible());
		assertTrue(dipping.dipping.isVisible());
		assertFalse(dipping.back.isVisible());
		assertEquals(1, dipping.dipsound.getPlayCount());

		// After 1100 ms, a tap on the pop ends the dip and shows dip2.
		Play.idle(1100);
		Play.tap(dipping, 314, 515);
		assertFalse(dipping.dipping.isVisible());
		assertTrue(dipping.dip2.isVisible());
		assertEquals("gfx/Dipping Scene/pop/2/3.png", Play.asset(dipping.dip2));

		Play.tap(dipping, 425, 797);
		assertEquals(DecorationActivity.class.getName(), started(dipping));
		assertTrue(dipping.isFinishing());
	}

	@Test
	public void theShapeAndFlavourChooseThePopTheBowlAndTheDip() {
		// dip1 and the dip use the shape, the bowl uses the flavour, and dip2 uses both, as
		// pop/4/10.png.
		Settings.CakepopShapeNo = "4";
		Settings.CakePopflavorNo = "10";
		DippingActivity dipping = Play.start(DippingActivity.class);

		assertEquals("gfx/Dipping Scene/4.png", Play.asset(dipping.dip1));
		assertEquals("gfx/Dipping Scene/bowl/10.png", Play.asset(dipping.bowl));
		assertEquals("gfx/Dipping Scene/dip/4.png", Play.asset(dipping.dipping));
		assertEquals("gfx/Dipping Scene/pop/4/10.png", Play.asset(dipping.dip2));
	}

	@Test
	public void aDropAwayFromTheBowlSnapsBackAndBackReturnsToFlavourSelection() {
		DippingActivity dipping = Play.start(DippingActivity.class);

		// A drop at (460, 300) misses the bowl. After 100 ms dip1 is back at (180, 160) and no dip
		// has started.
		Play.drag(dipping, 353, 276, 460, 300);
		Play.idle(100);
		assertEquals(180, dipping.dip1.getX(), 0);
		assertEquals(160, dipping.dip1.getY(), 0);
		assertTrue(dipping.dip1.isVisible());
		assertFalse(dipping.dipping.isVisible());

		// (75, 842) is Back.
		Play.tap(dipping, 75, 842);
		assertEquals(Selection2Activity.class.getName(), started(dipping));
		assertTrue(dipping.isFinishing());
	}
}
