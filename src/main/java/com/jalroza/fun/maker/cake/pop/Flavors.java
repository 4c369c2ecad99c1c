/*
 * Sprite for one flavor choice on the Selection2Activity screen. Unless Prefs reports all flavors
 * unlocked, flavors other than "1", "5" and "10" get a lock sprite as a child, and a locked flavor
 * ignores touches. A touch-down on an unlocked flavor moves the activity's shared tick sprite onto
 * it and stores the flavor number in Settings.CakePopflavorNo. It then hides the activity's text,
 * plays the click sound if sounds are enabled and calls next(). The sprite is a touch area of the
 * activity's scene only while attached.
 */
package com.jalroza.fun.maker.cake.pop;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Flavors extends Sprite {

	Sprite mLock;
	String mFlavorNumber;
	Selection2Activity cxt;

	public Flavors(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject,
			Selection2Activity mcxt, String flavorNumber) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.cxt = mcxt;
		mFlavorNumber = flavorNumber;
		// flavors 1, 5 and 10 are never locked
		if (!Prefs.getunlockAllFlavors()
				&& !(mFlavorNumber.equalsIgnoreCase("1")
				|| mFlavorNumber.equalsIgnoreCase("5") || mFlavorNumber
						.equalsIgnoreCase("10"))) {
			// The lock region is deep-copied so each lock sprite has its own region; the lock sits
			// at (25, 25) inside the flavor sprite.
			mLock = new Sprite(25, 25, cxt.LockRegion.deepCopy(),
					pSpriteVertexBufferObject);
			attachChild(mLock);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
				&& mLock == null) {
			if (mFlavorNumber == "1") {
				// The tick is one sprite shared by all flavors, so each branch detaches it from
				// the previously chosen flavor before attaching it here, keeping it under a single
				// parent.
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			} else if (mFlavorNumber == "2") {
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			} else if (mFlavorNumber == "3") {
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			} else if (mFlavorNumber == "4") {
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			} else if (mFlavorNumber == "5") {
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			} else if (mFlavorNumber == "6") {
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			} else if (mFlavorNumber == "7") {
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			} else if (mFlavorNumber == "8") {
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			} else if (mFlavorNumber == "9") {
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			} else if (mFlavorNumber == "10") {
				if (cxt.tick.hasParent()) {
					cxt.tick.detachSelf();
				}
				this.attachChild(cxt.tick);
			}
			Settings.CakePopflavorNo = mFlavorNumber;
			cxt.text.setVisible(false);
			if (Settings.SoundsEnable) {
				try {
					cxt.click.play();
				} catch (SoundReleasedException e) {
					e.printStackTrace();
				}
			}
			cxt.next();
		}
		// Returning true for every touch, including those on locked flavors, marks the event as
		// handled by this sprite.
		return true;
	}

	@Override
	public void onAttached() {
		// Registering on attach and unregistering on detach keeps the scene's touch areas in step
		// with the flavor sprites in the tree.
		cxt.scene.registerTouchArea(this);
		super.onAttached();
	}

	@Override
	public void onDetached() {
		cxt.scene.unregisterTouchArea(this);
		super.onDetached();
	}

	/**
	 * Removes the lock so later touches on this flavor are handled; a second call does nothing
	 * because mLock is already null.
	 */
	public void onResume() {
		if (mLock != null) {
			mLock.detachSelf();
			mLock = null;
		}
	}

}
