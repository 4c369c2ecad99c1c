/*
 * Makes a decoration sprite that the user can drag and pinch-scale on the decoration activity's
 * scene. On attach, a moveable item with a working pinch detector registers itself as a touch
 * area, and the first moveable item triggers the activity's one-time pinch hint. Each touch is fed
 * to the detector: while zooming, the item is locked against dragging and the hint animation is
 * removed. Otherwise, a move re-centres the item under the finger. The DontMove flag, shared
 * between these steps, holds the lock until a finger-up event.
 */
package com.jalroza.fun.maker.cake.pop;

import android.util.Log;

import org.andengine.entity.sprite.CustomSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AddedItems extends CustomSprite  implements PinchZoomDetector.IPinchZoomDetectorListener
{
	boolean mMoveable;
	DecorationActivity mycxt;
	private PinchZoomDetector mPinchZoomDetector;
	public boolean DontMove = false;
	public AddedItems(final float pX, final float pY, final ITextureRegion pTextureRegion,VertexBufferObjectManager pSpriteVertexBufferObject,boolean isMoveable,DecorationActivity cxt)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		mMoveable = isMoveable;
		mycxt = cxt;
		this.setScaleCenter(this.getWidthScaled()/2, this.getHeightScaled()/2);
		if (MultiTouch.isSupported(cxt))
		{
             try
             {
                  // If the detector cannot be created, it stays null, so onAttached never
                  // registers the item for touch.
                  this.mPinchZoomDetector = new PinchZoomDetector(this);
             }
             catch (final Exception e)
             {
                  this.mPinchZoomDetector = null;
             }
        }
		else
		{
             this.mPinchZoomDetector = null;
        }
	}
	@Override
	public void onAttached()
	{
		if (mMoveable && mPinchZoomDetector != null)
		{
			mycxt.scene.registerTouchArea(this);
		}
		// The flag is cleared before the call, so only the first moveable item attached shows the
		// pinch hint.
		if (Settings.ShowPinch && mMoveable)
		{
			Settings.ShowPinch = false;
			mycxt.ShowPinch(this);
		}
		super.onAttached();
	}
	@Override
	public void onDetached()
	{
		mycxt.scene.unregisterTouchArea(this);
		super.onDetached();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (this.mPinchZoomDetector != null)
		{
             this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);  
             if (this.mPinchZoomDetector.isZooming())
             {
            	 // This stays true after the pinch ends, so a finger left on the screen cannot
            	 // drag the item until ACTION_UP clears it.
            	 DontMove = true;
            	 try
            	 {
            		 mycxt.PinchAnim.detachSelf();
            	 }catch(Exception e){}
              }
             else
             {
            	 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE && pSceneTouchEvent.getY() > 320 && !DontMove)
                 {
                   	// Centres the item on the finger: a touch at (400, 500) on a 100×80 item sets
                   	// the position to (350, 460).
                   	this.setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);
                 }
                 else if (pSceneTouchEvent.getAction() ==TouchEvent.ACTION_UP)
                 {
                 	DontMove = false;
                 }
              }
        }
		else
		{
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE && pSceneTouchEvent.getY() > 320)
            {
			  	this.setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);
            }
		}
		// Returning true consumes every touch, including ignored ones above y 320.
		return true;
	}

	@Override
	public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector,
			TouchEvent pSceneTouchEvent) {
		
	}

	@Override
	public void onPinchZoom(PinchZoomDetector pPinchZoomDetector,
			TouchEvent pTouchEvent, float pZoomFactor) {
	
		if (pZoomFactor != 1)
		{
		    Log.d("Value"," "+pZoomFactor);
		    // only scale within the allowed zoom range
		    if (pZoomFactor >= 0.5 && pZoomFactor <= 1.5)
		    {
		    	this.setScale(pZoomFactor);
				this.setScaleCenter(this.getWidth()/2, this.getHeight()/2);
		    }
		}
	}

	@Override
	public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector,
			TouchEvent pTouchEvent, float pZoomFactor) {
		
	}
}
