/*
 * Checks the shape screen. Tapping a shape must switch its light sprite to tile 1 and turn the
 * previously lit one back to 0, store the shape number in Settings.CakepopShapeNo and show the
 * next button. That button must start mixing and finish the screen.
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
public class SelectionActivityTest {

	@Before
	public void freshPhone() {
		Play.freshSettings();
	}

	@Test
	public void aTappedShapeLightsUpIsStoredAndNextOpensMixing() {
		SelectionActivity selection = Play.start(SelectionActivity.class);
		assertFalse(selection.next.isVisible());

		// 403, 306 in camera units hits shape 2.
		Play.tap(selection, 403, 306);

		assertEquals(1, selection.light2.getCurrentTileIndex());
		assertEquals(0, selection.light1.getCurrentTileIndex());
		assertEquals("2", Settings.CakepopShapeNo);
		assertTrue(selection.next.isVisible());

		Play.tap(selection, 425, 797);

		assertEquals(MixingActivity.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
		assertTrue(selection.isFinishing());
	}

	@Test
	public void anotherShapeMovesTheLight() {
		SelectionActivity selection = Play.start(SelectionActivity.class);
		Play.tap(selection, 403, 306);

		// 417, 622 hits shape 4. freshSettings already sets "4", so the stored number alone would
		// pass without this tap, and the light tiles are what show that it took effect.
		Play.tap(selection, 417, 622);

		assertEquals(0, selection.light2.getCurrentTileIndex());
		assertEquals(1, selection.light4.getCurrentTileIndex());
		assertEquals("4", Settings.CakepopShapeNo);
	}
}
