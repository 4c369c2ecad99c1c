/*
 * Runs a drag-and-drop step on an AndEngine scene inside an Android layout that also holds an ad
 * area: the player drags two sticks onto a mold, then taps a next button to reach the baking
 * screen. Startup goes from onCreateEngineOptions, which records the screen size for getX/getY and
 * creates the UI-thread message handler, through resource loading and a loading image. A
 * one-second timer then builds the sounds, dialogs and game scene and swaps them in. Sprite tags
 * control the order of play: the second stick only becomes touchable after the first lands, and
 * its own landing reveals the next button. The shared itemScale field drives the pulsing of
 * whichever item is waiting.
 */
package com.jalroza.fun.maker.cake.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.tls.dynamicads.TenlogixAds;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Most sprite, sound and dialog fields are only filled when onPopulateScene's timer fires, so they
 * stay null for about the first second; code that can run earlier, such as onKeyDown, wraps them
 * in try/catch.
 */
public class StickPlacingActivity extends LayoutGameActivity{
	Sprite bg,bg2,stick1,stick2,stick3,stick4,text1,text2,mold,text;
	int b;
	/**
	 * These start as the 540x960 design size but are overwritten with the device pixel size in
	 * onCreateEngineOptions, and getX and getY scale design coordinates by them.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	
	ITextureRegion bg2tr;
	Scene LoadingScene;
	
	Sprite bgl;
	BitmapTextureAtlas bglt;
	ITextureRegion bgltr;
	
	BitmapTextureAtlas textlt;
	ITextureRegion textltr;
	Sprite textl;
	Sound click;
	/**
	 * Message codes understood by myHandler; codes 1 and 200 are also sent but land in an empty
	 * branch.
	 */
	public static final int showToastId = 0;
	public static final int showExitDialogId = 2;
	/**
	 * Counts onPause calls; onResume only touches the music once this is positive, so the first
	 * onResume, which has no pause before it, leaves the music that onCreateScene starts alone.
	 */
	int resume_counter;
	public static final int showGetProDialogId = 3;
	Scene scene;
	float rot=0;
	
	MoveModifier bird2modifier,birdmodifier;
	TimerHandler boiltimer,mytimer;
	
	
	
	// music
	Music bgMusic;
	/**
	 * Placement tag handed to the ad library when the ad area is created and when an interstitial
	 * is requested.
	 */
	String AdPlace="Making";
	
	IEntityModifier.IEntityModifierListener listener;
	 
	
	
	float fx=0,fy=0;
	float sx=0,sy=0;
	float cx=0,cy=0;
	
	static float x,y;
	
	ArrayList<BitmapTextureAtlas> myTextures;
	int myTextureCount;
	
	
	Sprite candym;
		MoveYModifier nextMoveyModifier;
	
	
	AnimatedSprite dotl,next;
	public AnimatedSprite PinchAnim;
	BuildableBitmapTextureAtlas dotla;
	TiledTextureRegion dotltr;
	
	
	
	
	
	
	
	
	
	
	
	
	int itemstart=0,itemend=0,currentSelectedBtnChildCount=0;
	
	
	
	
	int beatertile=0,n;
	int nexttap=0;
	boolean mixing=false;
	
	
	
	
	
	
	Handler delayHandler;
	Vibrator myvibrator;
	
	
	 ImageView adcrossingbtn;
		FrameLayout adsLayout;

	 Sound poursound;
	 private Sound shelf;
	 
	 
	
	
	
	 // items selection 
	 private boolean itemGrowing; // depends on scale
	/**
	 * Shared pulse scale: stick1, stick2 and next each step it in their own onManagedUpdate, and
	 * every grow handler steps it too, so the pulse speed rises with the number of updaters
	 * running; next steps it every frame, even while hidden.
	 */
	private float itemScale = 1;
	
	Settings cxt;
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// findViewById works here because super.onCreate has already installed the layout named by
		// getLayoutID.
		adsLayout=(FrameLayout)this.findViewById(R.id.adslayout);
        adcrossingbtn=(ImageView)this.findViewById(R.id.adcrossingbtn);
		delayHandler = new Handler();
		
		// The close button hides the ad area and itself for three seconds, then a delayed runnable
		// on the UI thread shows both again; each tap queues its own runnable.
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				adcrossingbtn.setVisibility(View.INVISIBLE);
				adsLayout.setVisibility(View.INVISIBLE);

				delayHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						adcrossingbtn.setVisibility(View.VISIBLE);
						adsLayout.setVisibility(View.VISIBLE);

					}
				}, 3000);
			}
		});
	}
	
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics metrics = new DisplayMetrics();
		   getWindowManager().getDefaultDisplay().getMetrics(metrics);
		   // The chained assignment stores the device pixel size both in Settings and in the
		   // static fields used by getX and getY, while the camera keeps the fixed 540x960 design
		   // size and FillResolutionPolicy stretches it to the screen.
		   Settings.CameraHeight=CAMERA_HEIGHT=metrics.heightPixels;
		   Settings.CameraWidth=CAMERA_WIDTH=metrics.widthPixels;
		
		  Camera camera = new ZoomCamera(0, 0, 540, 960);
	      EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);

		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		
		myvibrator=(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		// Created on the UI thread, so engine-thread code can post a code here to get toasts and
		// dialogs handled on the UI thread.
		myHandler = new android.os.Handler() {
			@Override
			public void handleMessage(Message msg) {
					 if (msg.what == showToastId) {
					Toast.makeText(StickPlacingActivity.this, message,
					Toast.LENGTH_SHORT).show();
				}else if (msg.what==1 || msg.what==200) {
					
				}else if (msg.what==showExitDialogId) {
					// Each handled back press asks for both the exit dialog and an interstitial
					// ad.
					exitDialog.showDialog();
					TenlogixAds.getInterestitial(AdPlace,StickPlacingActivity.this);
					
				}else if ( msg.what == showGetProDialogId) {
					getProDialog.showDialog();
				}
				
			}
		};
		myHandler.sendEmptyMessage(200);
		return EO;
	}

	

	
	/**
	 * Maps a design x to device pixels through a percentage: 270 on a 1080-pixel-wide screen gives
	 * 50 percent and returns 540. It also overwrites the static x as a side effect.
	 */
	public static float getX(float value)
	{
		
		x=(value/540f)*100f;
		return (x/100)*CAMERA_WIDTH;
	}
	
	/**
	 * Same mapping for y against the 960 design height: 480 on a 1920-pixel screen gives 50
	 * percent and returns 960.
	 */
	public static float getY(float value)
	{
		y=(value/960f)*100f;
		return (y/100)*CAMERA_HEIGHT;
	}
	
	public void loadres(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		// A failed load is only printed and leaves that sound field null.
		try {
		
			click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "btnclick.ogg");
			poursound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "pour.ogg");
			
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	
	static int currentselectedbtn=0;

	public void loadscene(){
		
		
		// Each region comes from its own freshly loaded atlas sized to the image, so no two
		// sprites share a texture.
		bg=new Sprite(0, 0,get_Sprite_region(540,960,"Pouring Scene/bgs.png"), getVertexBufferObjectManager());
		
		text=new Sprite(50, 220, get_Sprite_region(456,97,"Pouring Scene/text.png"), getVertexBufferObjectManager());
		// First draggable stick and the only touch area registered at start; tag 1 means it is
		// waiting and pulsing, tag 0 means the player has grabbed it.
		stick1=new Sprite(10, 585,  get_Sprite_region(112,170,"Pouring Scene/stick.png"), getVertexBufferObjectManager())
		{
			
				    
			 @Override
		      public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
			 
			     if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			      {
					    if (Settings.SoundsEnable) {
					        try {
								click.play();
							} catch (SoundReleasedException e) {
								e.printStackTrace();
							}
						}
					    // Tag 0 stops this stick's pulse in onManagedUpdate once it is grabbed,
					    // and the hint text is hidden for good.
					    stick1.setTag(0);
				    
					    text.setVisible(false);
			      }
			     
				   if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE) {
				    	  
					   // Centres the sprite on the finger by subtracting half its scaled size; at
					   // scale 1 a 112x170 stick touched at (300,500) moves to (244,415).
					   setPosition(pSceneTouchEvent.getX()-this.getWidthScaled()/2, pSceneTouchEvent.getY()-this.getHeightScaled()/2);
					   
				   }else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				   {
					   // Release returns the stick to its start; a drop over the mold has already
					   // been handled by onManagedUpdate during the move.
					   stick1.setPosition(10, 585);
					   
				   }
				   
		      return true;
		      }
			 
			 @Override
			    protected void onManagedUpdate(float pSecondsElapsed) {
				 // The stick2 tag works as a one-shot guard: this block sets it to 1, so the
				 // landing is not repeated on later frames while stick2 waits.
				 if (this.collidesWith(mold) && stick2.getTag()==0) {
					 scene.unregisterTouchArea(stick1);
					 scene.unregisterUpdateHandler(stick2);
					 
					    	// Picks the x of the placed left stick for the mold shape; for any
					    	// other shape value stick3 keeps its constructor position of
					    	// (195,330).
					    	if(Settings.CakepopShapeNo=="1" || Settings.CakepopShapeNo=="2")
					    	    {
					    		
					    		stick3.setPosition(195, 385);
					    	    }
					    	else if (Settings.CakepopShapeNo=="3")
					    	    {
					    		
					    		stick3.setPosition(210, 385);
					    	    }
					    	else if (Settings.CakepopShapeNo=="4")
					    	    {
					    		stick3.setPosition(205, 385);
					    	    }
					    stick3.setVisible(true);
					    stick1.setVisible(false);
					   // Tag 1 starts stick2's pulse and blocks this branch, and registering
					   // stick2's touch area hands the drag over to the second stick.
					   stick2.setTag(1);
					   scene.registerTouchArea(stick2);
					    
				}
					// Pulse step of 0.004 per frame: going up from 1.0, 21 steps reach 1.084,
					// which passes 1.08 and turns it back down, and dropping below 1 turns it up
					// again. Because next also steps itemScale every frame, the real rate is
					// higher.
					if (stick1.getTag()==1) {
						if (itemScale < 1) {
							itemGrowing = true;
						} else if (itemScale > 1.08) {
							itemGrowing = false;
						}
						
						if (!itemGrowing) {
							itemScale -= 0.004;
						} else {
							itemScale += 0.004;
						}
						
					    this.setScale(itemScale);
					}
				 super.onManagedUpdate(pSecondsElapsed);
			 }

			
		};
		// Second stick; it is attached at the start but gets no touch until stick1 lands, and it
		// uses the same drag handling with its own home position.
		stick2=new Sprite(30, 560,  get_Sprite_region(112,170,"Pouring Scene/stick.png"), getVertexBufferObjectManager())
		{
			
			    
			 @Override
		      public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
			 
			     if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			      {
					    if (Settings.SoundsEnable) {
					        try {
								click.play();
							} catch (SoundReleasedException e) {
								e.printStackTrace();
							}
						}
					    stick2.setTag(0);
				    
					    text.setVisible(false);
			      }
			     
				   if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE) {
					   setPosition(pSceneTouchEvent.getX()-this.getWidthScaled()/2, pSceneTouchEvent.getY()-this.getHeightScaled()/2);
				   }else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					   stick2.setPosition(30, 560);
				   }
				   
		      return true;
		      }
			 
			 @Override
			    protected void onManagedUpdate(float pSecondsElapsed) {
				 // There is no tag guard here. Landing removes stick2's touch, shows the placed
				 // right stick, hides stick2, stops its pulse with tag 0 and reveals the next
				 // button.
				 if (this.collidesWith(mold)) {
					   scene.unregisterTouchArea(stick2);
					   
					   // Shapes 1 to 3 share one right-hand x and shape 4 sits 5 pixels left; any
					   // other value leaves stick4 at (347,330).
					   if(Settings.CakepopShapeNo=="1" || Settings.CakepopShapeNo=="2" || Settings.CakepopShapeNo=="3")
					    	{
						   stick4.setPosition(335, 385);
					    	}
					    else if (Settings.CakepopShapeNo=="4")
					    	{
					    	stick4.setPosition(330, 385);
					    	}
					    stick4.setVisible(true);
					   
					   stick2.setVisible(false);
					 
					   stick2.setTag(0);
					   scene.unregisterUpdateHandler(stick2);
					    next();
					   
				   }
					if (stick2.getTag()==1) {
						if (itemScale < 1) {
							itemGrowing = true;
						} else if (itemScale > 1.08) {
							itemGrowing = false;
						}
						
						if (!itemGrowing) {
							itemScale -= 0.004;
						} else {
							itemScale += 0.004;
						}
						
					    this.setScale(itemScale);
					}
					
				 super.onManagedUpdate(pSecondsElapsed);
			 }
			
		};
		
		stick3=new Sprite(195, 330,  get_Sprite_region(112,170,"Pouring Scene/stickr.png"), getVertexBufferObjectManager());
		stick4=new Sprite(347, 330,  get_Sprite_region(112,170,"Pouring Scene/stickr.png"), getVertexBufferObjectManager());
		
		// The mold image is chosen by the shape number in Settings, and both sticks test collision
		// against this sprite.
		mold=new Sprite(130, 300, get_Sprite_region(403,164,"Pouring Scene/sticmold/"+Settings.CakepopShapeNo+".png"), getVertexBufferObjectManager());
		
		 // next.png is split into two 110x114 tiles: tile 0 is the normal look and tile 1 is shown
		 // while pressed.
		 next = new AnimatedSprite(370, 740,  get_animatedSprite_region(220,114,"next.png",2,1), this.getVertexBufferObjectManager()) {
			 
			 	@Override
				   public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
					 
				     if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
				    	 this.setCurrentTileIndex(1);	
				    	 if (Settings.SoundsEnable) {
								try {
									click.play();
								} catch (SoundReleasedException e) {
									e.printStackTrace();
								}
							}
				    	
				      }
				    if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP) {
				    	// Logs the tap, opens the baking screen and finishes this activity so it
				    	// is not left on the back stack.
				    	FlurryAgent.logEvent("Next Clicked");
				    	this.setCurrentTileIndex(0);	
				    	Intent i = new Intent(StickPlacingActivity.this,BakingActivity.class);
				 		startActivity(i);
				 		StickPlacingActivity.this.finish();
					  
				      }
				      return true;
				      }
				 
				 @Override
			     protected void onManagedUpdate(float pSecondsElapsed) {
					 if (itemScale < 1) {
							itemGrowing = true;
						} else if (itemScale > 1.08) {
							itemGrowing = false;
						}
						
						if (!itemGrowing) {
							itemScale -= 0.004;
						} else {
							itemScale += 0.004;
						}
						// Tag 1, set by onKeyDown and cleared by the exit dialog's negative
						// button, freezes the visible pulse while the dialog is up, but itemScale
						// keeps stepping.
						if (this.getTag()==0) {
							this.setScale(itemScale);
						}
					 super.onManagedUpdate(pSecondsElapsed);
				 }
				 
		 };
		 
	
		 
		// Attach order is draw order and, with front-to-back touch traversal, also touch priority:
		// later children are drawn on top and checked first.
		scene.attachChild(bg);	
		scene.attachChild(text);
		scene.attachChild(mold);
		scene.attachChild(stick3);
		stick3.setVisible(false);
		scene.attachChild(stick4);
		stick4.setVisible(false);
		
		scene.attachChild(stick1);
		scene.attachChild(stick2);
		// At the start stick1 pulses as the first target, while stick2 stays still and its tag 0
		// allows stick1's landing branch to fire.
		stick1.setTag(1);
		stick2.setTag(0);
		
		scene.attachChild(next);
		next.setVisible(false);
		next.setTag(0);
		
		// Code 1 falls into the handler's empty branch.
		myHandler.sendEmptyMessage(1);
		// Only stick1 is touchable at first; stick2 is registered by stick1's landing and the next
		// button by next().
		scene.registerTouchArea(stick1);
		
		
	}
	
	
	
/**
 * Builds the placeholder scene handed to onCreateScene, shown until onPopulateScene's timer swaps
 * in the game scene.
 */
public void LoadingScene(){
	
		
		LoadingScene=new Scene();
		
		
	    bgl=new Sprite(0, 0,get_Sprite_region(540,960,"Load.png"), getVertexBufferObjectManager());
		 
		
		
		LoadingScene.attachChild(bgl);
	}
	

	@Override
	protected void onResume() {
		// Exceptions are caught so a missing music object, such as bgMusic left null after a
		// failed load, does not break resuming.
		if (resume_counter > 0) {
			try {
				if (Settings.MusicEnable) {
					bgMusic.resume();
					bgMusic.setLooping(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onResume();
		TenlogixAds.onResume(this);
	}

	@Override
	protected void onPause() {
		resume_counter++;
		try {
			if (Settings.MusicEnable) {
				bgMusic.pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
		TenlogixAds.onPause(this);
	}
	
	
	@Override
	public void onStart() {
   	 	// The analytics session runs from onStart to onStop, and the ad area is set up on each
   	 	// start using the views found in onCreate.
   	 	FlurryAgent.onStartSession(this, Settings.FlurryID);
	FlurryAgent.setUseHttps(true);
	FlurryAgent.onPageView();
		super.onStart();
		TenlogixAds.onCreate(this, adsLayout,AdPlace,adcrossingbtn);
	}
	@Override
	public void onStop() {
		 FlurryAgent.onEndSession(this);
		super.onStop();
		
	}
	@Override
	protected void onDestroy() {
		TenlogixAds.dismissAll();
		super.onDestroy();
	}


	/**
	 * Back is only consumed when the last try reaches return true. Before MakeDialogs has run,
	 * exitDialog is null, so the exception drops through to return false and the system handles
	 * back. If the dialog is already showing, the press is consumed without sending it again.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (Settings.MusicEnable) {
					bgMusic.pause();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				
				if (next.isVisible()) {
					next.setTag(1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				 if (!exitDialog.hasParent()) {
					myHandler.sendEmptyMessage(showExitDialogId);
				}

				return true;
			} catch (Exception e) {
                
			}

		}
		return false;

	}

	/**
	 * The text travels through the message field, so if a second call comes before the UI thread
	 * handles the first, the latest text is shown for both.
	 */
	public void MakeToast(String Msg) {
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);
	}
	
	Handler myHandler;
	private String message;

		
/**
 * Shows the next button and makes it tappable; hidenext undoes both.
 */
public void next(){
	next.setVisible(true);
	scene.registerTouchArea(next);
	
}	
public MyDialogs exitDialog;
public MyDialogs getProDialog;

public void hidenext(){
	next.setVisible(false);
	scene.unregisterTouchArea(next);
}
/**
 * Must run before the back key can show the exit dialog; onPopulateScene's timer calls it after
 * loadres.
 */
public void MakeDialogs() {
	
	// show Message on back Pressed

	exitDialog = new MyDialogs(this, mEngine, true);
	exitDialog.setMyBackground(541, 395, "dialogs/mainmenubg.png",
			512, 512);

	MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

		@Override
		public void onMyClick() {

			// Confirming exit opens the main menu and finishes this activity.
			Intent i = new Intent(StickPlacingActivity.this,MainMenuActivity.class);
			startActivity(i);
			StickPlacingActivity.this.finish();
			
		}
	};
	exitDialog.setMyPositveButton(2, 1, "dialogs/yes.png",
			onPositiveButtonClick);

	MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

		@Override
		public void onMyClick() {
			// Undoes what onKeyDown did: resumes the music it paused and lets the next button
			// pulse again.
			try {
				if (Settings.MusicEnable) {
					bgMusic.resume();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				
				if (next.isVisible()) {
					next.setTag(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			exitDialog.dismissDialog();
		}
	};
	exitDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png",
			onNegativeButtonClick);

	// //////Get Pro Dialog

	getProDialog = new MyDialogs(this, mEngine, true);
	getProDialog.setMyBackground(541, 395, "dialogs/getpro.png",
			512, 512);

	MyDialogs.OnMyDialogClickListener onProDialogPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

		@Override
		public void onMyClick() {

			// Opens the store listing with an ACTION_VIEW intent, then closes the dialog.
			String url = "market://details?id=com.example.proapp";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));

			startActivity(i);

			getProDialog.dismissDialog();

		}
	};
	getProDialog.setMyPositveButton(2, 1, "dialogs/yes.png",
			onProDialogPositiveButtonClick);

	MyDialogs.OnMyDialogClickListener onProDialogNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

		@Override
		public void onMyClick() {
			getProDialog.dismissDialog();
		}
	};
	getProDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png",
			onProDialogNegativeButtonClick);
}

@Override
protected int getLayoutID() {
	// This layout must contain the render surface and the ad container and close button looked up
	// in onCreate.
	return R.layout.makebottomads;
}
@Override
protected int getRenderSurfaceViewID() {
	
	return R.id.xmllayoutRenderSurfaceView;
}

/**
 * Adds an anonymous handler to the current scene that nothing here removes; it steps the shared
 * itemScale by 0.003 each frame and applies it to the item. Each call adds one more handler, so
 * every pulsing item speeds up.
 */
public void grow(final Sprite item) {
			   mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
					
					@Override
					public void reset() {
						
					}
					
					@Override
					public void onUpdate(float pSecondsElapsed) {
				
						if (itemScale < 1) {
							itemGrowing = true;
						} else if (itemScale > 1.08) {
							itemGrowing = false;
						}
						
						if (!itemGrowing) {
							itemScale -= 0.003;
						} else {
							itemScale += 0.003;
						}
						
						item.setScale(itemScale);
						
					
					}
				});
	}


	
/**
 * Each helper creates an atlas of exactly the given size, loads it and places the asset at its
 * top-left, so width and height must cover the image. This one uses DEFAULT options, without the
 * bilinear filtering the other helpers use.
 */
public TextureRegion get_thumbSprite_region(int width,int height,String name){
	
	BitmapTextureAtlas bgTex;
	
	bgTex = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.DEFAULT);
	
	bgTex.load();
	
	return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), name,0, 0);
}	

public TextureRegion get_Sprite_region(int width,int height,String name){
	
	BitmapTextureAtlas bgTex;
	
	bgTex = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
	bgTex.load();
	
	return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), name,0, 0);
}	
/**
 * Splits the image into col by row equal tiles; 220x114 with 2 by 1 gives two 110x114 frames.
 */
public TiledTextureRegion get_animatedSprite_region(int width,int height,String name,int col,int row){
	
	BitmapTextureAtlas bgTex;
	
	bgTex = new BitmapTextureAtlas(getTextureManager(), width,height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
	bgTex.load();
	
	return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex, this.getAssets(), name,0, 0,col,row);
}



@Override
public void onCreateResources(
		IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
		throws Exception {
	
	

	// The asset base path is static state in the factory, so it also applies to the get_*_region
	// helpers used later.
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	bglt=new BitmapTextureAtlas(this.getTextureManager(), 1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	bgltr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt, this, "Load.png",0, 0);
	bglt.load();

	MusicFactory.setAssetBasePath("mfx/");
	try {
		// If this fails, bgMusic stays null; the resume, pause, back-key and dialog paths catch
		// any exception around it.
		bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),this,"dressup.ogg");
    } catch (final IOException e) {
           Debug.e(e);
    }
	
	pOnCreateResourcesCallback.onCreateResourcesFinished();
}



@Override
public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
		throws Exception {
	
	// Music starts as the loading scene appears, before the game scene exists.
	if (Settings.MusicEnable) {
		try {
			bgMusic.play();
			bgMusic.setLooping(true);
		} catch (SoundReleasedException e) {
			e.printStackTrace();
		}
	}
	
	LoadingScene();
	pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
}

@Override
public void onPopulateScene(Scene pScene,
		IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
	
	// This one-second timer unregisters itself the first time it fires, so the game scene is built
	// only once while the loading image stays on screen.
	mEngine.registerUpdateHandler(new TimerHandler(1f,new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			mEngine.unregisterUpdateHandler(pTimerHandler);
			
			
			scene=new Scene();
			// Binding on down and move keeps a dragged stick receiving move events even when the
			// finger outruns its bounds.
			scene.setTouchAreaBindingOnActionDownEnabled(true);
			scene.setTouchAreaBindingOnActionMoveEnabled(true);
			scene.setOnAreaTouchTraversalFrontToBack();
			
			// loadres must come before loadscene because the touch handlers play its click sound,
			// and MakeDialogs prepares the exit dialog the back key needs.
			loadres();
			Prefs.InitializePrefs(StickPlacingActivity.this);
			MakeDialogs();
			
			 
			loadscene();
			
			bgl.detachSelf();
			mEngine.setScene(scene);
			
		}
	}));
	// Population reports finished straight away; the real content arrives when the timer fires.
	pOnPopulateSceneCallback.onPopulateSceneFinished();
}


}
