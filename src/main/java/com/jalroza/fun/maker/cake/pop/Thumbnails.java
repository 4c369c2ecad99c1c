/*
 * A sprite for one item in a DecorationActivity category picker. The categories are "Themes",
 * "Styles", "Toppings", "funfaces" and "Sticks". The constructor uses the category name, the item
 * index and that category's Prefs unlock-all flag to decide whether to attach a 32x32 lock
 * overlay. A touch-down plays a click. A touch-up on an unlocked thumbnail passes the index to the
 * matching add method on the activity. The sprite registers as a touch area while attached. A
 * helper builds texture regions from assets, and onResume removes the lock.
 */
package com.jalroza.fun.maker.cake.pop;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Thumbnails extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================

	private Sprite mLock = null;
    Sprite MyLock = null;
	/**
	 * The item's position within its category. It is checked against that category's free-index
	 * list and passed to the add method on touch-up.
	 */
	int thumbindex;
	/**
	 * Static, so every thumbnail and get_thumbSprite_region use whichever activity was passed to
	 * the most recent constructor.
	 */
	static DecorationActivity cxt;
	boolean locked;
	String mName;
	boolean isMoveable = false;
	String MyName;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Thumbnails(final float pX, final float pY,
			final ITextureRegion pTextureRegion, final int index,
			final boolean chlocked, final String name, final DecorationActivity mcxt) {
		super(pX, pY, pTextureRegion, mcxt.getVertexBufferObjectManager());
		this.cxt = mcxt;
		this.thumbindex = index;
		this.locked = chlocked;
		this.mName = name;

		// Each category block is independent and adds a lock only when that category's unlock-all
		// pref is off and the index is not in its listed set. For example, with themes still
		// locked, index 1 gets a lock and index 2 does not.
		if (mName == "Themes" && !Prefs.getunlockAllThemes())
		{

			if (thumbindex != 0 && thumbindex != 2 && thumbindex != 4
					&& thumbindex != 6 && thumbindex != 7 && thumbindex != 12
					&& thumbindex != 20) {
				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(), cxt
						.getVertexBufferObjectManager());
				// Scales the lock to 32x32 whatever the size of LockRegion, and places it at the
				// thumbnail's top-left local origin.
				mLock.setSize(32, 32);

				attachChild(mLock);
			}
		}

		if (mName == "Styles" && !Prefs.getUnlockAllStyles()) {

			// Styles leaves ten indices free. For example, index 9 stays open and index 3 is
			// locked.
			if (thumbindex != 1 && thumbindex != 2 && thumbindex != 6
					&& thumbindex != 9 && thumbindex != 10 && thumbindex != 18
					&& thumbindex != 21 && thumbindex != 23
					&& thumbindex != 25 && thumbindex != 26) {

				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(), cxt
						.getVertexBufferObjectManager());
				mLock.setSize(32, 32);

				attachChild(mLock);
			}
		}

		if (mName == "Toppings" && !Prefs.getUnlockAllToppings()) {

			if (thumbindex != 0 && thumbindex != 2 && thumbindex != 3
					&& thumbindex != 7 && thumbindex != 11 && thumbindex != 13) {
				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(), cxt
						.getVertexBufferObjectManager());
				mLock.setSize(32, 32);
				attachChild(mLock);
			}
		}

		if (mName == "funfaces" && !Prefs.getUnlockAllFunfaces()) {

			// This free list of fourteen indices is not sorted. For example, index 39 stays open
			// and index 6 is locked.
			if (thumbindex != 1 && thumbindex != 2 && thumbindex != 3
					&& thumbindex != 10 && thumbindex != 12 && thumbindex != 26
					&& thumbindex != 18 && thumbindex != 31 && thumbindex != 11
					&& thumbindex != 32 && thumbindex != 5 && thumbindex != 8
					&& thumbindex != 39 && thumbindex != 4
					) {
				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(), cxt
						.getVertexBufferObjectManager());
				mLock.setSize(32, 32);
				attachChild(mLock);
			}
		}

		if (mName == "Sticks" && !Prefs.getunlockAllSticks()) {

			// Sticks leaves ten indices free. For example, index 24 stays open and index 3 is
			// locked.
			if (thumbindex != 0 && thumbindex != 2 && thumbindex != 5
					&& thumbindex != 8 && thumbindex != 10 && thumbindex != 12
					&& thumbindex != 18 && thumbindex != 22
					&& thumbindex != 20 && thumbindex != 24) {

				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(), cxt
						.getVertexBufferObjectManager());
				mLock.setSize(32, 32);
				attachChild(mLock);
			}
		}

	}
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Touch-down only plays the click, even on locked thumbnails; selection waits for
		// touch-up, and then only when unlocked.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

			if (Settings.SoundsEnable) {
				try {
					cxt.click.play();
				} catch (SoundReleasedException e) {
					e.printStackTrace();
				}
			}
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP&&mLock==null) {

			// Matching ignores case. A name outside the five categories does nothing on touch-up,
			// but the touch is still consumed.
			if (mName.equalsIgnoreCase("Themes")) {
                cxt.addThemes(thumbindex);
            }
            else if (mName.equalsIgnoreCase("Styles")) {
                cxt.addStyles(thumbindex);
            }
            else if (mName.equalsIgnoreCase("Sticks")) {
                cxt.addSticks(thumbindex);
            }
            else if (mName.equalsIgnoreCase("funfaces")) {
                cxt.addFunfaces(thumbindex);
            }
            else if (mName.equalsIgnoreCase("Toppings")) {
                cxt.addToppings(thumbindex);
            }

		}
		// Returning true consumes every action, including moves and touches on locked thumbnails,
		// so nothing beneath receives them.
		return true;
	}
	public ITextureRegion get_thumbSprite_region(final int width, final int height,
			final String name) {
		// Each call allocates and loads a new atlas of width by height and puts the asset at
		// (0,0), so the asset must fit within those bounds. Nothing here unloads the atlas.
		final BitmapTextureAtlas bigTex = new BitmapTextureAtlas(
				cxt.getTextureManager(), width, height,
				TextureOptions.DEFAULT);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bigTex, cxt, name, 0, 0);

	}
	@Override
	public void onAttached() {
		// Registers with the scene of the static cxt, which is the activity passed to the most
		// recent constructor.
		cxt.scene.registerTouchArea(this);

		super.onAttached();

	}

	@Override
	public void onDetached() {
		cxt.scene.unregisterTouchArea(this);
		super.onDetached();
	}
    public void onResume()
    {

        // Once mLock is null, touch-up dispatches this thumbnail's selection. Later calls skip the
        // null check harmlessly.
        if (mLock != null) {
            mLock.detachSelf();
            mLock = null;
        }
    }

}
