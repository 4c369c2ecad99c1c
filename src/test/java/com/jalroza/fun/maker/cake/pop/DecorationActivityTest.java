/*
 * Exercises the decoration screen. It covers the category buttons, the paged thumbnail bar,
 * dragging and pinching added items, undo, and the Done flow with its rating and coin award. Taps
 * use {x, y} points in the 540x960 layout, and tap() waits 20 ms after each one before the next
 * step or assertion. Setup clears the five has_ flags and the dialogue flag, and turns on the
 * multitouch feature in the package manager before the screen starts.
 */
package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DecorationActivityTest {
	/**
	 * Category buttons as {x, y}: THEMES, STICKS and STYLES are on the first page of the category
	 * row. TOPPINGS and FACES are tapped only after RIGHT, which is why two of them share
	 * coordinates with other buttons.
	 */
	static final float[] THEMES = { 130, 67 }, STICKS = { 280, 67 }, STYLES = { 410, 67 }, TOPPINGS = { 180, 67 }, FACES = { 380, 67 };
	/**
	 * RIGHT and LEFT page the category row, while NEXT and BACK page the thumbnail bar.
	 */
	static final float[] RIGHT = { 515, 60 }, LEFT = { 40, 60 }, NEXT = { 504, 200 }, BACK = { 49, 200 };
	/**
	 * The first two thumbnail slots on the bar, and the Done and Undo buttons at the bottom.
	 */
	static final float[] FIRST_THUMB = { 160, 205 }, SECOND_THUMB = { 272, 205 }, DONE = { 430, 797 }, UNDO = { 55, 797 };

	DecorationActivity decoration;

	@Before
	public void openDecoration() {
		Play.freshSettings();
		Settings.has_theme = Settings.has_stick = Settings.has_style = Settings.has_topping = Settings.has_funface = false;
		Settings.hasdialogue = false;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		decoration = Play.start(DecorationActivity.class);
	}

	private void tap(float[] at) {
		Play.tap(decoration, at[0], at[1]);
		Play.idle(20);
	}

	/**
	 * Index of the leftmost thumbnail, read from the bar's first child; each page of the bar moves
	 * it by three.
	 */
	private int firstThumb() {
		return ((Thumbnails) decoration.bar.getChildByIndex(0)).thumbindex;
	}

	@Test
	public void categoriesPageThreeThumbnailsAtATimeAndGreyOutAtTheEnds() {
		tap(THEMES);
		// The bar holds three thumbnails. On the first page the back button shows tile 1, its end
		// state, and it shows tile 0 once there is a page to go back to.
		assertEquals(3, decoration.bar.getChildCount());
		assertEquals(0, firstThumb());
		assertEquals(1, decoration.backbtn.getCurrentTileIndex());

		tap(NEXT);
		assertEquals(3, firstThumb());
		assertEquals(0, decoration.backbtn.getCurrentTileIndex());
		tap(BACK);
		assertEquals(0, firstThumb());
		assertEquals(1, decoration.backbtn.getCurrentTileIndex());

		// RIGHT hides the first-page categories and shows toppings and faces; LEFT restores them.
		tap(RIGHT);
		assertFalse(decoration.themesb.isVisible());
		assertTrue(decoration.toppingsb.isVisible());
		assertTrue(decoration.funfacesb.isVisible());
		tap(LEFT);
		assertTrue(decoration.themesb.isVisible());
		assertTrue(decoration.sticksb.isVisible());
		assertFalse(decoration.toppingsb.isVisible());
	}

	@Test
	public void eachCategoryPagesToItsLastThreeThumbnails() {
		// Parallel arrays for each category: pages is how many NEXT taps reach the last page, and
		// sizes is the thumbnail count. For themes, 21 thumbnails reach 21 - 3 = 18 after 6 taps
		// of 3.
		float[][] buttons = { THEMES, STICKS, STYLES, TOPPINGS, FACES };
		int[] pages = { 6, 8, 8, 5, 15 };
		int[] sizes = { 21, 27, 27, 18, 48 };
		for (int c = 0; c < buttons.length; c++) {
			// Toppings, at index 3, sit behind RIGHT, so the row is paged once before them and
			// stays there for faces.
			if (c == 3) {
				tap(RIGHT);
			}
			tap(buttons[c]);
			int taps = 0;
			// NEXT is tapped while its tile is 0, meaning not yet at the end. The cap of 20 ends
			// the loop if the tile never changes, and the assertion then fails on the count.
			while (decoration.nextbtn.getCurrentTileIndex() == 0 && taps < 20) {
				tap(NEXT);
				taps++;
			}
			assertEquals("next taps in category " + (c + 1), pages[c], taps);
			assertEquals(sizes[c] - 3, firstThumb());
			// An extra NEXT at the end does nothing: the first thumbnail stays at size - 3.
			tap(NEXT);
			assertEquals(sizes[c] - 3, firstThumb());
		}
	}

	@Test
	public void thumbnailsReplaceTheBackgroundStickAndStyleAndStackToppingsAndFaces() {
		tap(THEMES);
		tap(SECOND_THUMB);
		// Theme, stick and style are single choices. Picking another one unloads the replaced
		// sprite's texture and leaves exactly one child in that layer, showing the newly picked
		// file.
		Sprite replaced = decoration.theme;
		tap(FIRST_THUMB);
		assertFalse("a replaced theme's atlas is unloaded", replaced.getTextureRegion().getTexture().isLoadedToHardware());
		assertTrue(decoration.theme.getTextureRegion().getTexture().isLoadedToHardware());
		assertEquals(1, decoration.bgLayer.getChildCount());
		assertEquals("gfx/Decoration Scene/bgs/0.png", Play.asset(decoration.bgLayer.getChildByIndex(0)));

		tap(STICKS);
		tap(SECOND_THUMB);
		replaced = decoration.stic2;
		tap(FIRST_THUMB);
		assertFalse(replaced.getTextureRegion().getTexture().isLoadedToHardware());
		assertEquals(1, decoration.stickLayer.getChildCount());
		assertEquals("gfx/Decoration Scene/sticks/0.png", Play.asset(decoration.stickLayer.getChildByIndex(0)));

		tap(STYLES);
		tap(SECOND_THUMB);
		replaced = decoration.style;
		tap(FIRST_THUMB);
		assertFalse(replaced.getTextureRegion().getTexture().isLoadedToHardware());
		assertEquals(1, decoration.MovingLayer.getChildCount());
		assertEquals("gfx/Decoration Scene/styles/4/0.png", Play.asset(decoration.MovingLayer.getChildByIndex(0)));
		// A style does not show the pinch hint; the first topping added does.
		assertFalse(decoration.PinchAnim.hasParent());

		tap(RIGHT);
		tap(TOPPINGS);
		tap(FIRST_THUMB);
		assertTrue("the first moveable item shows the pinch hint", decoration.PinchAnim.hasParent());
		tap(FACES);
		tap(SECOND_THUMB);
		tap(FIRST_THUMB);
		// Style, topping and two faces make four children in MovingLayer, with the newest face
		// last. ShowPinch is false by then because the hint has already been shown once.
		assertEquals(4, decoration.MovingLayer.getChildCount());
		assertEquals("gfx/Decoration Scene/funface/0.png", Play.asset(decoration.MovingLayer.getLastChild()));
		assertFalse(Settings.ShowPinch);
	}

	@Test
	public void anAddedItemFollowsADragBelowTheBarScalesWithAPinchAndUndoTakesTheLastOff() {
		tap(RIGHT);
		tap(TOPPINGS);
		tap(FIRST_THUMB);
		AddedItems topping = (AddedItems) decoration.MovingLayer.getLastChild();

		// Dragging from (283, 490) to (283, 600) leaves the topping at (100, 420). The next drag
		// ends above the bar, and per its message, the item keeps the position of the last move
		// below y 320, giving y 360 - 180 = 180.
		Play.drag(decoration, 283, 490, 283, 600);
		assertEquals(100, topping.getX(), 0.5);
		assertEquals(420, topping.getY(), 0.5);
		Play.drag(decoration, 283, 600, 283, 200);
		assertEquals("the last move below y 320 places it", 360 - 180, topping.getY(), 0.5);

		// Spreading the fingers from 100 to 130 apart scales the item by 130 / 100 = 1.3. Going to
		// 400 apart would ask for 4.0, but the scale stays at 1.5 or below.
		pinch(283, 360, 100, 130);
		assertEquals(1.3f, topping.getScaleX(), 0.01);
		pinch(283, 360, 100, 400);
		assertTrue(topping.getScaleX() <= 1.5f);

		tap(FACES);
		tap(FIRST_THUMB);
		IEntity face = decoration.MovingLayer.getLastChild();
		// Undo takes added items off newest first: the face, then the topping, which leaves
		// MovingLayer empty.
		tap(UNDO);
		assertFalse(face.hasParent());
		assertSame(topping, decoration.MovingLayer.getLastChild());
		tap(UNDO);
		assertEquals(0, decoration.MovingLayer.getChildCount());
	}

	@Test
	public void doneWithAllFiveCategoriesRatesThePopAndOkPaysTheTotal() {
		// Coins are read first, so only the award is checked, whatever the starting balance.
		int coins = Prefs.getCoins();
		for (float[] category : new float[][] { THEMES, STICKS, STYLES }) {
			tap(category);
			tap(FIRST_THUMB);
		}
		tap(RIGHT);
		for (float[] category : new float[][] { TOPPINGS, FACES }) {
			tap(category);
			tap(FIRST_THUMB);
		}

		// With all five categories used, Done opens continueDialog, and (150, 642) continues to
		// the rating.
		tap(DONE);
		assertSame(decoration.continueDialog, decoration.scene.getChildScene());
		tap(new float[] { 150, 642 });

		assertTrue(((IEntity) ReflectionHelpers.getField(decoration, "Rating")).isVisible());
		// Scores of 10, 20 and 20 add up to the total of 50. OK at (265, 652) adds exactly that to
		// the coins and puts Eat, Share and Wallpaper on the bar.
		assertEquals("10", decoration.scoretext1.getText().toString());
		assertEquals("20", decoration.scoretext2.getText().toString());
		assertEquals("20", decoration.scoretext3.getText().toString());
		assertEquals("50", decoration.totaltext.getText().toString());

		tap(new float[] { 265, 652 });
		assertEquals(coins + 50, Prefs.getCoins());
		assertSame(decoration.bar, decoration.Eat.getParent());
		assertSame(decoration.bar, decoration.Share.getParent());
		assertSame(decoration.bar, decoration.Wallpaper.getParent());
	}

	@Test
	public void doneWithCategoriesMissingAsksToDecorateMoreAndStillLeadsToTheRating() {
		// The sound is taken before Done so the test can check that it plays exactly once when
		// categories are missing.
		Sound not = decoration.not;
		tap(THEMES);
		tap(FIRST_THUMB);

		// With only a theme chosen, Done opens utilizeDialog instead, yet (150, 642) still reaches
		// the rating, with a second score of 4 and a total of 18.
		tap(DONE);
		assertSame(decoration.utilizeDialog, decoration.scene.getChildScene());
		assertEquals(1, not.getPlayCount());
		tap(new float[] { 150, 642 });

		assertEquals("4", decoration.scoretext2.getText().toString());
		assertEquals("18", decoration.totaltext.getText().toString());
	}

	@Test
	public void withoutACardTheScreenSaysSo() {
		// This class never sets the external storage state to mounted, unlike
		// DecorationSharingTest, and starting the screen shows the missing card toast.
		assertTrue(ShadowToast.showedToast("SD Card not found."));
	}

	/** Two fingers either side of x, y, from d1 to d2 apart. */
	private void pinch(float x, float y, float d1, float d2) {
		// The first finger goes down alone, then the second joins as pointer index 1, encoded in
		// the action bits. Five moves step the gap linearly; from 100 to 130 the gaps are 106,
		// 112, 118, 124 and 130. The fingers lift in reverse order.
		fingers(MotionEvent.ACTION_DOWN, x - d1 / 2, y);
		fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - d1 / 2, y, x + d1 / 2, y);
		for (int k = 1; k <= 5; k++) {
			Play.idle(20);
			float d = d1 + (d2 - d1) * k / 5;
			fingers(MotionEvent.ACTION_MOVE, x - d / 2, y, x + d / 2, y);
		}
		fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - d2 / 2, y, x + d2 / 2, y);
		fingers(MotionEvent.ACTION_UP, x - d2 / 2, y);
	}

	private void fingers(int action, float... xy) {
		View view = decoration.findViewById(R.id.xmllayoutRenderSurfaceView);
		// Each x, y pair becomes one pointer whose id is its index. Coordinates are scaled from
		// the 540x960 layout to the view's size, so x 270 on a 1080-wide view becomes 540.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			places[i] = new MotionEvent.PointerCoords();
			places[i].x = xy[2 * i] * view.getWidth() / 540f;
			places[i].y = xy[2 * i + 1] * view.getHeight() / 960f;
		}
		long now = SystemClock.uptimeMillis();
		// All pointers share one timestamp and the touchscreen source. The event goes straight to
		// the render surface view and is recycled after dispatch.
		MotionEvent event = MotionEvent.obtain(now, now, action, ids.length, ids, places, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
