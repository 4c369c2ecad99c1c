/*
 * A sprite for one selectable shape on a SelectionActivity scene. The constructor attaches a lock
 * overlay unless Prefs reports all shapes unlocked or the shape number is "1" or "3". A touch-down
 * on an unlocked shape lights its indicator, stores its number in Settings.CakepopShapeNo, plays a
 * sound and calls next(). The sprite registers as a touch area while attached, and onResume
 * removes the lock.
 */
package com.jalroza.fun.maker.cake.pop;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Shapes extends Sprite {

	SelectionActivity cxt;
	String mShapeNumber;
	Sprite mLock ;
	public Shapes(final float pX, final float pY,
			final ITextureRegion pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObject
			,SelectionActivity mcxt,String mShapeNumber) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.cxt = mcxt;
		this.mShapeNumber = mShapeNumber;
		if (!Prefs.getUnlockAllShapes()) {
			// Shapes "1" and "3" never get a lock. Each lock is placed 5 units above the sprite's
			// local origin, on its own deep copy of LockRegion.
			if(!mShapeNumber.equalsIgnoreCase("1") && !mShapeNumber.equalsIgnoreCase("3")){
			mLock = new Sprite(0, -5, cxt.LockRegion.deepCopy(),
					pSpriteVertexBufferObject);
			attachChild(mLock);
			}
		}

	}
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		{
			// On touch-down a locked shape swallows the touch yet still returns true.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN&&mLock==null) {
				// **** Shapes
 
				if (mShapeNumber == "1") {
					// lightscheck runs before any tile change, and then the touched shape's light
					// shows tile 1 while the other three show tile 0.
					cxt.lightscheck();
					cxt.light1.setCurrentTileIndex(1);
					cxt.light2.setCurrentTileIndex(0);
					cxt.light3.setCurrentTileIndex(0);
					cxt.light4.setCurrentTileIndex(0);
				} else if (mShapeNumber == "2") {
					cxt.lightscheck();
					cxt.light2.setCurrentTileIndex(1);
					cxt.light1.setCurrentTileIndex(0);
					cxt.light3.setCurrentTileIndex(0);
					cxt.light4.setCurrentTileIndex(0);
				} else if (mShapeNumber == "3") {
					cxt.lightscheck();
					cxt.light3.setCurrentTileIndex(1);
					cxt.light2.setCurrentTileIndex(0);
					cxt.light4.setCurrentTileIndex(0);
					cxt.light1.setCurrentTileIndex(0);
				} else if (mShapeNumber == "4") {
					cxt.lightscheck();
					cxt.light4.setCurrentTileIndex(1);
					cxt.light2.setCurrentTileIndex(0);
					cxt.light3.setCurrentTileIndex(0);
					cxt.light1.setCurrentTileIndex(0);
				}
				// Stored whether or not one of the light branches ran, so the recorded shape
				// always follows the touch.
				Settings.CakepopShapeNo = mShapeNumber;

				if (Settings.SoundsEnable) {
					try {
						cxt.lightsound.play();
					} catch (SoundReleasedException e) {
						// Catching the exception here keeps a released sound from stopping the
						// call to next() below.
						e.printStackTrace();
					}
				}

				// Called last, after the shape number is stored and the sound has started.
				cxt.next();

			}

		}
		return true;
	}

	@Override
	public void onAttached() {
		// The sprite registers on attach and unregisters on detach, so it only receives touches
		// while it is in the scene tree.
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

        // Clearing mLock lets touch-down act in onAreaTouched. A second call does nothing because
        // the null check skips it.
        if (mLock != null) {
            mLock.detachSelf();
            mLock = null;
        }
    }
}
