/*
 * Covers the mixing screen, where shelf items are dragged onto the bowl in a fixed order. A shelf
 * opens with a tap at y 100 or y 300, and pour() drags an item to the bowl and waits out the pour.
 * Each item's asp sprite has tag 0 until that item has been poured and 1 after, and Next shows
 * only when every item is in.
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
public class MixingActivityTest {
	private MixingActivity mixing;

	@Before
	public void freshPhone() {
		Play.freshSettings();
		mixing = Play.start(MixingActivity.class);
	}

	/** Drags from a shelf point onto the bowl and lets the pour play out. */
	private void pour(float x, float y) {
		// (270, 650) is on the bowl, and 2100 ms lets the pour finish.
		Play.drag(mixing, x, y, 270, 650);
		Play.idle(2100);
	}

	private void openShelf(float y) {
		Play.tap(mixing, 270, y);
		Play.idle(300);
	}

	@Test
	public void everythingGoesIntoTheBowlAndNextOpensBeating() {
		// Six pours in order; afterwards sugar and eggs are on tile 2, flour, milk and oil on tile
		// 1, and Next shows.
		openShelf(100);
		pour(100, 100);
		pour(270, 100);
		pour(410, 90);
		openShelf(300);
		pour(127, 299);
		pour(340, 320);
		pour(380, 320);

		assertEquals(1, mixing.flour.getCurrentTileIndex());
		assertEquals(1, mixing.milk.getCurrentTileIndex());
		assertEquals(1, mixing.oil.getCurrentTileIndex());
		assertTrue(mixing.oil.isVisible());
		assertEquals(2, mixing.sugar.getCurrentTileIndex());
		assertEquals(2, mixing.eggs.getCurrentTileIndex());
		assertTrue(mixing.next.isVisible());
		Play.tap(mixing, 425, 797);
		assertEquals(BeatingActivity.class.getName(), shadowOf(mixing).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void onlyTheNextItemInTurnCanBePoured() {
		// Before the shelf is opened, a pour does nothing: flourasp's tag stays 0.
		pour(100, 100);
		assertEquals(0, mixing.flourasp.getTag());

		openShelf(100);
		// Milk and oil before flour are refused, and so is oil before milk. Until milk and oil are
		// in, the second shelf keeps window2 on tile 0.
		pour(270, 100);
		pour(410, 90);
		assertEquals(0, mixing.milkasp.getTag());
		assertEquals(0, mixing.oilasp.getTag());
		pour(100, 100);
		pour(410, 90);
		assertEquals(0, mixing.oilasp.getTag());
		openShelf(300);
		assertEquals(0, mixing.window2.getCurrentTileIndex());
		pour(270, 100);
		pour(410, 90);

		// On the second shelf, the item at (340, 320) is refused before the one at (127, 299). The
		// egg at (420, 320) is refused until (340, 320) is poured, and only that last pour shows
		// Next.
		openShelf(300);
		pour(340, 320);
		assertEquals(0, mixing.eggasp.getTag());
		pour(127, 299);
		pour(420, 320);
		assertEquals(0, mixing.egg2asp.getTag());
		pour(340, 320);
		assertFalse(mixing.next.isVisible());
		pour(420, 320);
		assertTrue(mixing.next.isVisible());
	}

	@Test
	public void anItemDroppedAwayFromTheBowlGoesBackToItsPlace() {
		openShelf(100);
		// A drop at y 400 misses the bowl. Flour returns to (40, 20) with its tag at 0, and a
		// proper pour then sets the tag to 1.
		Play.drag(mixing, 100, 100, 270, 400);
		Play.idle(2100);

		assertEquals(40, mixing.flour.getX(), 0);
		assertEquals(20, mixing.flour.getY(), 0);
		assertEquals(0, mixing.flourasp.getTag());
		pour(100, 100);
		assertEquals(1, mixing.flourasp.getTag());
	}
}
