package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		assertEquals(0, selection.f3.getChildCount());
	}
}
