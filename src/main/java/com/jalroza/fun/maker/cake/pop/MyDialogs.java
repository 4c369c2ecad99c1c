/*
 * Builds a modal dialog as an AndEngine Scene shown as a child scene over the engine's current
 * scene. Its tree is dialogEntity holding bgEntity, a full-screen gray layer plus the dialog
 * background, and buttonsEntity, holding up to three two-tile buttons. Each image gets its own
 * BitmapTextureAtlas, loaded at once and kept in myTextures so myTexturesLoaded can check them.
 * Callers set the background and buttons, then call showDialog, which places the buttons by their
 * count before attaching. A button shows tile 1 while pressed and runs its listener on release.
 */
package com.jalroza.fun.maker.cake.pop;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class MyDialogs extends Scene {
	
	float x, y;
	Sprite background;
	ArrayList<BitmapTextureAtlas> myTextures;
	int myTexturesCount;
	AnimatedSprite positiveButton;
	AnimatedSprite negativeButton;
	AnimatedSprite neutralButton;
	Entity dialogEntity, buttonsEntity, bgEntity;
	BaseGameActivity myCxt;
	Engine myCxtEngine;

	// Interface for onClick Listener
	interface OnMyDialogClickListener{
		 void onMyClick();
	}	
	
	public MyDialogs(BaseGameActivity cxt, Engine engin, boolean autoPositioning) {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.myCxt = cxt;
		this.myCxtEngine = engin;
		
		// The flag is written to Prefs only when it differs from the stored value (default true);
		// setButtonsPosition reads it back from Prefs, not from this argument.
		if(Prefs.myPref.getBoolean("autoPositioning", true) != autoPositioning){
			
			Prefs.myprefEdit.putBoolean("autoPositioning", autoPositioning);
			Prefs.myprefEdit.commit();
		}
		
		myTextures = new ArrayList<BitmapTextureAtlas>();
		bgEntity = new Entity();
		buttonsEntity = new Entity();
		dialogEntity = new Entity();
		dialogEntity.attachChild(bgEntity);
		this.attachChild(dialogEntity);
		dialogEntity.attachChild(buttonsEntity);
		// With its background off, the dialog scene does not paint over the scene it is shown on.
		this.setBackgroundEnabled(false);
		// Binding keeps sending move and up events to the button that received the down event, so
		// a press that slides off still ends with an up on that button.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		
	}

	
	/*===================================================================
	* 		Setters Methods                                                 <==|>
	=====================================================================*/
	
	public void setMyBackground(int widthOfAtlas, int heightOfAtlas,String assetName, float widthToShow, float heightToShow){
		
		// The gray layer is attached first, so the dialog background at (10, 280) is drawn over
		// it; the two atlases have fixed sizes of 540x960 and 541x395.
		Sprite dullbg = new Sprite(0, 0, get_Sprite_region(540, 960, "dialogs/bggray.png") , myCxt.getVertexBufferObjectManager());
		background = new Sprite(0, 0, get_Sprite_region(541, 395, assetName) , myCxt.getVertexBufferObjectManager());
		dullbg.setPosition(0, 0);
		background.setPosition(10, 280);
		bgEntity.setPosition(0, 0);
		bgEntity.attachChild(dullbg);
		bgEntity.attachChild(background);
		
	}
	
	public void setMyPositveButton(int widthOfAtlas, int heightOfAtlas, String assetName, final OnMyDialogClickListener listener){
		
		// A 220x114 atlas split into 2 columns and 1 row gives 110x114 tiles: tile 0 is the normal
		// look and tile 1 the pressed look.
		positiveButton = new AnimatedSprite(0, 0, get_animatedSprite_region(220, 114, assetName, 2, 1), myCxt.getVertexBufferObjectManager()){		
			
			// registerTouchArea resolves to the enclosing dialog scene, so the button is a touch
			// area only while it is attached.
			public void onAttached(){
				registerTouchArea(positiveButton);
			}
			
			public void onDetached(){
				unregisterTouchArea(positiveButton);
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// Touches are ignored unless dialogEntity has a parent.
				if(dialogEntity.hasParent()){
					
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						
						this.setCurrentTileIndex(1);
					}
					else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						
							this.setCurrentTileIndex(0);
							listener.onMyClick();
					}
				}
				return true;
			}
		};
		
		buttonsEntity.attachChild(positiveButton);
		
	}
	
	public void setMyNegativeButton(int widthOfAtlas, int heightOfAtlas, String assetName, final OnMyDialogClickListener listener){
		
		// Same tile layout and press handling as the positive button.
		negativeButton = new AnimatedSprite(0, 0, get_animatedSprite_region(220, 114, assetName, 2, 1), myCxt.getVertexBufferObjectManager()){		
			
			public void onAttached(){
				registerTouchArea(negativeButton);
			}
			
			public void onDetached(){
				unregisterTouchArea(negativeButton);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(dialogEntity.hasParent()){
					
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						this.setCurrentTileIndex(1);						
					}
					else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){	
							this.setCurrentTileIndex(0);
							listener.onMyClick();
					
					}
				}
				return true;
			}
		};
		
		buttonsEntity.attachChild(negativeButton);
		
	}
	
	public void setMyNeutralButton(int cols, int rows, String assetName, final OnMyDialogClickListener listener){
		
		neutralButton = new AnimatedSprite(0, 0, get_animatedSprite_region(220, 114, assetName, 2, 1), myCxt.getVertexBufferObjectManager()){		
			
			public void onAttached(){
				registerTouchArea(neutralButton);
			}
			
			public void onDetached(){
				unregisterTouchArea(neutralButton);
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(dialogEntity.hasParent()){
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						
						this.setCurrentTileIndex(1);
					}
					else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						
						// Unlike the other two buttons, this one runs its listener before
						// resetting to tile 0.
						listener.onMyClick();	
						this.setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		
		buttonsEntity.attachChild(neutralButton);
		
	}
	
	public void setDialogLayerPosition(float positonX, float positionY){
		
		dialogEntity.setPosition(positonX, positionY);
	}
	
	public void setBackgroundLayerPosition(float positonX, float positionY){
		
		bgEntity.setPosition(0, 0);
	}
	
	public void setButtonsLayerPosition(float positonX, float positionY){
		
		buttonsEntity.setPosition(background);
	}
	
	/*============================================================================
	* 			Functional Methods                                                <==|>
	==============================================================================*/
	
	public void showDialog(){
			setButtonsPosition();
			// Buttons are laid out first. The flags leave the parent scene drawn but make update
			// and touch modal, so the scene beneath stops updating and gets no touches while the
			// dialog is up.
			myCxtEngine.getScene().setChildScene(this, false, true, true);
	}
	
	public void dismissDialog(){
		
		// Clears whatever child scene the engine's current scene holds, which is this dialog after
		// showDialog.
		myCxtEngine.getScene().clearChildScene();
	}
	
	public TiledTextureRegion get_animatedSprite_region(int width, int height, String name,int col,int rows){
		
		// Each region gets a new atlas of the given size, loaded immediately and kept in
		// myTextures so myTexturesLoaded can check it.
		BitmapTextureAtlas bigTex=new BitmapTextureAtlas(myCxt.getTextureManager(),width,height,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		myTextures.add(bigTex);
		// The image is read from the asset path under the gfx/ base set in the constructor, placed
		// at the atlas origin and split into col by rows tiles.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bigTex, myCxt,name, 0, 0,col,rows);
		
	}
	
	public ITextureRegion get_Sprite_region(int width, int height, String name){
		
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(myCxt.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		myTextures.add(bigTex);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex, myCxt,name, 0, 0);
	}
			
	public void setButtonsPosition(){
		
		if(Prefs.myPref.getBoolean("autoPositioning", true)){
			
			// Centers the background on the camera, e.g. a 541x395 background on a 540x960 camera
			// gives bgPointX = (540 - 541) / 2 = -0.5 and bgPointY = (960 - 395) / 2 = 282.5.
			float bgPointX = (Settings.CameraWidth - background.getWidthScaled())/2;
			float bgPointY = (Settings.CameraHeight - background.getHeightScaled())/2;
			Log.i("MyDialogs", "bg height "+ background.getHeightScaled() + " camera Height "+Settings.CameraHeight+" bgPoint Y "+ bgPointY);
			setBackgroundLayerPosition(bgPointX-30, bgPointY);
			setButtonsLayerPosition(bgEntity.getX(), bgEntity.getY()+(background.getHeightScaled() * 0.75f));
			
			
		}
		float sumOfWidthOfChild = 0 ;
		float gapBetweenChildren = 0 ;
		
		// Buttons are placed at fixed offsets inside buttonsEntity by how many there are, and
		// child index follows the order the button setters were called.
		if(buttonsEntity.getChildCount() == 1){
			
			buttonsEntity.getChildByIndex(0).setPosition(325, 310);
			
		}
		else if(buttonsEntity.getChildCount() == 2){
			
			// The casts rely on every child of buttonsEntity being an AnimatedSprite, as the
			// button setters add.
			sumOfWidthOfChild += ((AnimatedSprite)buttonsEntity.getChildByIndex(0)).getWidthScaled();
			
			sumOfWidthOfChild += (background.getWidthScaled() * 0.02f);
			
			sumOfWidthOfChild += ((AnimatedSprite)buttonsEntity.getChildByIndex(1)).getWidthScaled();
			
			buttonsEntity.getChildByIndex(0).setPosition(85, 305);
			buttonsEntity.getChildByIndex(1).setPosition(305, 305);
			
		}
		else if(buttonsEntity.getChildCount() == 3){
			
			sumOfWidthOfChild += ((AnimatedSprite)buttonsEntity.getChildByIndex(0)).getWidthScaled();
			
			sumOfWidthOfChild += (background.getWidthScaled() * 0.001f);
			
			sumOfWidthOfChild += ((AnimatedSprite)buttonsEntity.getChildByIndex(1)).getWidthScaled();
			
			sumOfWidthOfChild += ((AnimatedSprite)buttonsEntity.getChildByIndex(2)).getWidthScaled();
			
			// With three 110 px buttons and a 541 px background, the sum is 110 + 0.541 + 110 +
			// 110 = 330.541, so the gap is (541 - 330.541) / 2 = 105.23.
			gapBetweenChildren = (background.getWidthScaled() - sumOfWidthOfChild) / 2;
			
			buttonsEntity.getChildByIndex(0).setPosition(25, 305);
			buttonsEntity.getChildByIndex(1).setPosition(165, 305);
			buttonsEntity.getChildByIndex(2).setPosition(300, 305);
			
		}
		
	}
	
	/**
	 * Reports true when the counter equals the number of atlases. The first atlas not yet loaded
	 * to hardware resets the counter to 0 and stops the scan.
	 */
	public boolean myTexturesLoaded(){
		
		boolean isLoaded = false;
		
		for(int i = 0; i < myTextures.size(); i++){
			
			if(myTextures.get(i).isLoadedToHardware()){
				
				++myTexturesCount; 
			}
			else{
				myTexturesCount = 0;
				isLoaded = false;
				break;
			}
		}
		if(myTexturesCount == myTextures.size()){
			isLoaded = true;
		}
		return isLoaded;
	}
	
}
