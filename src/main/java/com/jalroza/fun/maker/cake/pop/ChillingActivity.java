/*
 * Runs the freezing step of the cake pop game as an engine-driven activity inside a layout that
 * also holds an ad banner. The engine first shows a loading picture; a one-shot 1 s timer then
 * builds the main scene, sounds and dialogs and swaps it in. The player taps the fridge door to
 * open it, then taps the mold to put it inside, then taps the door again to close it. That starts
 * a countdown animation, and when it ends a pulsing next button appears that moves on to the
 * selection screen. Back-key handling and toasts go through a Handler so dialogs and toasts are
 * shown from the thread that created it.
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
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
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
import org.andengine.util.modifier.IModifier;

public class ChillingActivity extends LayoutGameActivity {
	
	/**
	 * Message codes understood by myHandler.
	 */
	public static final int showToastId = 0;
	public static final int showExitDialogId = 2;
	public static final int showGetProDialogId = 3;

	/**
	 * Scratch values written by getX/getY as a side effect.
	 */
	static float x;
	static float y;
	/**
	 * Start as the 540x960 design size and are replaced with the device's pixel size in
	 * onCreateEngineOptions.
	 */
	static int CAMERA_WIDTH=540; 
	static int CAMERA_HEIGHT=960;
	static int currentselectedbtn=0;
	
	float rot=0;
	String AdPlace="Making";
	// ===========================================================
	// Fields
	// ===========================================================
	Handler myHandler;
	Handler delayHandler;
	ArrayList<BitmapTextureAtlas> myTextures;
	int myTextureCount;
	MoveXModifier doorModifier,door2Modifier;
	/**
	 * Pulse state for the next button and for grow(); both step the same two fields, so they move
	 * together.
	 */
	private boolean itemGrowing;
	private float itemScale=1;

	Scene scene;
	Vibrator myvibrator;
	Settings cxt;
	Sound click;
	
	public AnimatedSprite PinchAnim;
	
	ImageView adcrossingbtn;
	FrameLayout adsLayout;

	public MyDialogs exitDialog;
	public MyDialogs getProDialog;
	
	Sprite bg,candym;
	AnimatedSprite timerasp,arrow,arrow2;
	Sprite text,text1,text2;
	/**
	 * 0 until the door has been tapped once, then 1; it selects between opening and closing the
	 * door.
	 */
	int doortap=0;
	Sprite mold,mold2;
	/**
	 * Text for the next toast; MakeToast sets it and the handler reads it later, so a second call
	 * before the handler runs overwrites the first text.
	 */
	private String message;
	Music timer;
	Music bgMusic;
	TimerHandler boiltimer;
	TimerHandler mytimer;
	IEntityModifier.IEntityModifierListener listener;
	int b;
	int n;
	float fx=0,fy=0,sx=0,sy=0,cx=0,cy=0;
	int itemstart=0;
	int itemend=0;
	int currentSelectedBtnChildCount=0;
	int beatertile=0;
	boolean mixing=false;
	
	// Loading
		Scene LoadingScene;
		BitmapTextureAtlas bglt;
		ITextureRegion bgltr;
		Sprite bgl;
		private Sound shelf;
		Sound doorsound;

			BitmapTextureAtlas textlt;
			ITextureRegion textltr;
			Sprite textl;


// Scene
	
	Sprite door;

	AnimatedSprite next;
	Sprite bg2;
	MoveModifier birdmodifier,bird2modifier;
	AnimatedSprite ovendoor;
	ITextureRegion bg2tr;
	MoveYModifier nextMoveyModifier;
	int nexttap=0;
	AnimatedSprite dotl;
	TiledTextureRegion dotltr;
	BuildableBitmapTextureAtlas dotla;
	/**
	 * Counts onPause calls so onResume can skip resuming audio on the first resume at launch.
	 */
	int resume_counter=0;
	
	@SuppressWarnings("deprecation")
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {

		// The super call inflates getLayoutID()'s layout, so the two findViewById lookups must
		// come after it.
		super.onCreate(pSavedInstanceState);
		adsLayout=(FrameLayout)findViewById(R.id.adslayout);
		adcrossingbtn=(ImageView)findViewById(R.id.adcrossingbtn);
		delayHandler = new Handler();
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hide the ad for a few seconds, then show it again
				adcrossingbtn.setVisibility(ImageView.INVISIBLE);
				adsLayout.setVisibility(ImageView.INVISIBLE);
				// Each tap posts its own 3000 ms runnable, so quick repeated taps bring the ad
				// back 3 s after the first tap.
				delayHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						adcrossingbtn.setVisibility(ImageView.VISIBLE);
						adsLayout.setVisibility(ImageView.VISIBLE);
					}
				}, 3000);
			}
		});

	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {

		// The screen size is stored for getX/getY and Settings, while the camera itself stays at
		// 540x960 and FillResolutionPolicy stretches that view over the whole surface.
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		Settings.CameraHeight=CAMERA_HEIGHT=dm.heightPixels;
		Settings.CameraWidth=CAMERA_WIDTH=dm.widthPixels;

		final Camera camera = new ZoomCamera(0, 0, 540, 960);

		EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);

		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		
		myvibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		
		// The Handler binds to the looper of the thread that creates it, so its messages run there
		// and not on the engine's update thread.
		myHandler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				// The values 1 and 200 are deliberately ignored; the sendEmptyMessage(200) below
				// is a no-op.
				if(msg.what==showToastId)
				{
					Toast.makeText(ChillingActivity.this, message , Toast.LENGTH_SHORT).show();
				}
				else if(msg.what ==1 || msg.what==200)
				{
				}

				else if(msg.what==showExitDialogId)
				{
					exitDialog.showDialog();
					TenlogixAds.getInterestitial(AdPlace, ChillingActivity.this);
					
				}

				else if(msg.what==showGetProDialogId)
				{
					getProDialog.showDialog();
				}

				
				else
				{
				}
			}
		};


		myHandler.sendEmptyMessage(200);	
		
		return EO;
	}
	
	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
					throws Exception {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Loads the loading picture and the background music before any scene exists; the callback
		// must run at the end or the engine never reaches onCreateScene.
		bglt = new BitmapTextureAtlas(this.getTextureManager(),1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt, this, "Load.png", 0, 0);
		bglt.load();

		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.bgMusic= MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "dressup.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		
		// Music starts as soon as the loading scene is created, so it is already playing while the
		// main scene is built.
		if(Settings.MusicEnable){
		try {
		this.bgMusic.play();
		this.bgMusic.setLooping(true);
		} catch (SoundReleasedException e) {
			e.printStackTrace();
		} 
		}

		this.LoadingScene();

		pOnCreateSceneCallback.onCreateSceneFinished(this.LoadingScene);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		// The timer keeps the loading picture up for at least 1 s; unregistering it in its own
		// callback makes it fire once.
		mEngine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				
				mEngine.unregisterUpdateHandler(pTimerHandler);

				// Touch binding makes ACTION_MOVE and ACTION_UP go to the area that got
				// ACTION_DOWN, which the UP handlers of mold, door and next depend on.
				scene=new Scene();
				scene.setTouchAreaBindingOnActionDownEnabled(true);
				scene.setTouchAreaBindingOnActionMoveEnabled(true);
				scene.setOnAreaTouchTraversalFrontToBack();
				
				// loadres must run before loadscene's taps can happen, because the door taps
				// register doorModifier and door2Modifier and play the sounds it loads.
				loadres();
				
				Prefs.InitializePrefs(ChillingActivity.this);
				
				// Dialogs are made here, so until this runs exitDialog is null and the back key
				// takes its exception path.
				MakeDialogs();
				loadscene();
					
				bgl.detachSelf();
				
				mEngine.setScene(scene);	
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	/**
	 * Scales an x from the 540-wide design space to the screen width through a percentage.
	 * Example: 270 gives 50 %, which is 540 on a 1080-pixel-wide screen.
	 */
	public static float getX(float x1){
		x = ((x1/540)*100);
		return ((x / 100) * CAMERA_WIDTH);
	}
	public static float getY(float y1)
	{
		y=((y1/960)*100);
		return ((y / 100) * CAMERA_HEIGHT);
	}
	
	
	public void loadres(){
	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
	
		// Opening slides the door from x 30 to 440 in 0.5 s; the mold becomes touchable only when
		// the slide finishes, so it cannot be taken while the door is moving.
		doorModifier= new MoveXModifier(0.5f, 30, 440, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				if(Settings.SoundsEnable){
					try {
						doorsound.play();
					} catch (SoundReleasedException e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			scene.registerTouchArea(mold);
				
			}
		});
		
		
		
		// Closing slides the door back from 440 to 30, then starts the looping timer sound and the
		// countdown animation.
		door2Modifier= new MoveXModifier(0.5f, 440, 30, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				if(Settings.SoundsEnable){
					try {
						doorsound.play();
					} catch (SoundReleasedException e) {
						e.printStackTrace();
					}
				}
				}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				timerasp.setVisible(true);
				
				if(Settings.SoundsEnable){
					try {
						timer.play();
					} catch (SoundReleasedException e) {
						e.printStackTrace();
					}
				}
				
				// Each frame lasts 520 ms and the animation plays once; with the 3x4 timer sheet
				// that is 12 frames, about 6.24 s, before next() shows the next button.
				timerasp.animate(520,false,new AnimatedSprite.IAnimationListener() {
					
					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite,	int pInitialLoopCount) {
						text.setVisible(true);
					}
					
					@Override
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,int pInitialLoopCount) {
						
					}
					
					@Override
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,int pNewFrameIndex) {
						
					}
					
					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
						if(Settings.SoundsEnable){
							try {
								timer.pause();
							} catch (SoundReleasedException e) {
								e.printStackTrace();
							}
						}
						text.setVisible(false);
						timerasp.setVisible(false);
						next();
					}
				});
				
			}
		});

	
		// The sounds are only needed once a door slide or a tap happens, so loading them after the
		// modifiers are built is enough.
		try {
			click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "btnclick.ogg");
			doorsound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "fridgeopen.ogg");
			timer = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "timer.ogg");
			timer.setLooping(true);
		} catch (IOException e){e.printStackTrace();}

		
	}

	public void loadscene(){
		
		bg=new Sprite(0, 0, get_Sprite_region(540, 960, "Freezing Scene/bg.png"), this.getVertexBufferObjectManager());
		text=new Sprite(20, 30, get_Sprite_region(498, 87, "Freezing Scene/text.png"), this.getVertexBufferObjectManager());

		// The mold picture, and mold2 below, are chosen by the shape number kept in Settings.
		mold=new Sprite(0, 580, get_Sprite_region(548, 252, "Freezing Scene/"+Settings.CakepopShapeNo+".png"), this.getVertexBufferObjectManager()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					if(Settings.SoundsEnable){
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					
				}
				// On release the mold is removed for good and its small copy appears inside the
				// fridge; the door becomes touchable again so the second tap can close it.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					scene.unregisterTouchArea(mold);
					mold.detachSelf();
					mold2.setVisible(true);
					arrow2.setVisible(true);
					scene.registerTouchArea(door);
				}
				return true;
			}
		};
		
		mold2=new Sprite(120, 428, get_Sprite_region(302, 112, "Freezing Scene/mold/"+Settings.CakepopShapeNo+".png"), this.getVertexBufferObjectManager());
		
		arrow= new AnimatedSprite(200, 310, get_animatedSprite_region(218, 81, "arrow.png", 2, 1), this.getVertexBufferObjectManager());
		arrow2 = new AnimatedSprite(380, 340, get_animatedSprite_region(218, 81, "arrow2.png", 2, 1), this.getVertexBufferObjectManager());
		timerasp=new AnimatedSprite(180,160,  get_animatedSprite_region(543,679, "Baking Scene/timer.png",3,4), this.getVertexBufferObjectManager());
		
		// The door covers y 130 to 613 and is attached after mold2 (y 428 to 540), so the closed
		// door hides mold2 and only the open door at x 440 shows it.
		door=new Sprite(30, 130, get_Sprite_region(515, 483, "Freezing Scene/door.png"), this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					text.setVisible(false);
					arrow.setVisible(false);
				}
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					
					if(Settings.SoundsEnable){
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					
					// First tap opens the door, second tap closes it again
					if(doortap==0){
						
						door.registerEntityModifier(doorModifier);
						// The door stops taking touches during each slide; after the closing slide
						// it is never registered again, so no third tap is handled.
						scene.unregisterTouchArea(door);
						doortap=1;
						
					}

					else if(doortap==1){
						
						arrow2.setVisible(false);
						door.registerEntityModifier(door2Modifier);
						scene.unregisterTouchArea(door);
						
					}
					
				}
				
				
				return true;
			}
		};		

		next=new AnimatedSprite(370, 740, get_animatedSprite_region(220, 114, "next.png", 2, 1),  this.getVertexBufferObjectManager()) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					
					this.setCurrentTileIndex(1);
					if(Settings.SoundsEnable){
						try {click.play();} catch (SoundReleasedException e) {
							e.printStackTrace();}
					}
				}
				// Release logs an analytics event, then opens the selection screen and closes this
				// activity.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					
					FlurryAgent.logEvent("Next Clicked");
					this.setCurrentTileIndex(0);
					Intent i = new Intent(ChillingActivity.this,Selection2Activity.class);
					startActivity(i);
					finish();
					
				}
				return true;
			}
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Pulse the button between 1.0 and 1.08 scale
				if(itemScale< 1.00f){ itemGrowing=true ;	}	
				else if(itemScale> 1.08f){ itemGrowing=false;    }
				// The bound is checked before the step, so the scale swings about 0.996 to 1.084
				// in 0.004 steps, about 21 frames each way. The speed follows the frame rate.
				if(!itemGrowing){ itemScale-=0.004;		}
				else{itemScale+=0.004;}
				// Tag 1, set by the back key, freezes the pulse while the exit dialog is up; the
				// dialog's "not now" button sets it back to 0.
				if(next.getTag()==0) this.setScale(itemScale);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		// Attach order sets draw order: background, text, molds, door, arrows, next, timer, with
		// later children drawn on top.
		scene.attachChild(bg);
		
		scene.attachChild(text);
		text.setVisible(false);
		
		scene.attachChild(mold);		
		scene.attachChild(mold2);
		mold2.setVisible(false);
		
		scene.attachChild(door);
		
		
		scene.attachChild(arrow);
		arrow.animate(120,true);
		
		scene.attachChild(arrow2);
		arrow2.animate(120,true);
		arrow2.setVisible(false);
		

		
		scene.attachChild(next);
		next.setVisible(false);
		next.setTag(0);
		
		scene.attachChild(timerasp);
		timerasp.setVisible(false);

		// Only the door takes touches at first; the other taps are unlocked one by one by the
		// steps above.
		scene.registerTouchArea(door);
	
	}
	


	/**
	 * Builds a fresh texture for the loading picture and keeps the sprite in bgl so
	 * onPopulateScene can detach it once the main scene is ready.
	 */
	public void LoadingScene() {
		LoadingScene = new Scene();
		bgl=new Sprite(0,0, get_Sprite_region(540, 960, "Load.png"), this.getVertexBufferObjectManager());
		LoadingScene.attachChild(bgl);
	}

	
	@Override
	protected void onResume() {
	
	// Audio is only resumed after a real pause; any exception, such as one from a sprite not yet
	// built, is caught and only printed.
	if(resume_counter>0){
		try {
			if(Settings.MusicEnable){
				bgMusic.resume();
				bgMusic.setLooping(true);
			}
			// The timer music that onPause stopped goes on while the countdown is shown.
			if(Settings.SoundsEnable && timerasp.isVisible())
				timer.resume();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	super.onResume();
	TenlogixAds.onResume(this);
}


@Override
protected void onPause() {
	
	// Pausing the timer sound only if it is playing lets onResume pick it back up only while the
	// countdown is visible.
	resume_counter++;
	
	try {
		if(Settings.MusicEnable)
			bgMusic.pause();

		if(timer.isPlaying())
			timer.pause();
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	
	super.onPause();
	TenlogixAds.onPause(this);
}

@Override
public void onStart() {
	// Starts the analytics session and binds the ad library to the banner layout and its close
	// button each time the activity becomes visible.
	FlurryAgent.onStartSession(this, Settings.FlurryID);
	FlurryAgent.setUseHttps(true);
	FlurryAgent.onPageView();
	super.onStart();
	TenlogixAds.onCreate(this, adsLayout, AdPlace, adcrossingbtn);
}

@Override
public void onStop() { FlurryAgent.onEndSession(this);
super.onStop();
}

@Override
protected void onDestroy() {
	// Lets the ad library dismiss whatever it is showing before the activity is destroyed.
	TenlogixAds.dismissAll();
	super.onDestroy();
}

//----------------------------Pressed Back Button-----------------------//
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pauses the music, freezes the next pulse and shows the exit dialog only if it is
		// not already attached, then consumes the key. If exitDialog is still null the exception
		// skips the return true and the method returns false.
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
	
	public void MakeToast(String Msg)
	{

		// The text goes through a field because empty messages carry no payload.
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);
	}
	
	/**
	 * Makes the next button visible and touchable once the countdown has ended.
	 */
	public void next(){
		next.setVisible(true);
		scene.registerTouchArea(next);
	}
	
	/**
	 * Reverses next(): hides the button and stops its touches.
	 */
	public void hidenext(){
		next.setVisible(false);
		scene.unregisterTouchArea(next);
	}


	public void MakeDialogs()
	{
		// The exit dialog's yes button goes to the main menu and finishes this activity.
		exitDialog = new MyDialogs(this, this.mEngine, true);
		exitDialog.setMyBackground(541, 395, "dialogs/mainmenubg.png", 512, 512);

		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				Intent i=new Intent(ChillingActivity.this, MainMenuActivity.class);
				startActivity(i);
				finish();
			}
		};
		exitDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onPositiveButtonClick );

		// "Not now" undoes what the back key did: the music resumes and the next pulse restarts
		// before the dialog closes.
		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				try {
					if(Settings.MusicEnable){
						bgMusic.resume();

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					if(next.isVisible()){

							next.setTag(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}


				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onNegativeButtonClick);

		getProDialog = new MyDialogs(this, this.mEngine, true);
		getProDialog.setMyBackground(541, 395, "dialogs/getpro.png", 512, 512);

		// ---------------------Yes ok--------------------------//
		MyDialogs.OnMyDialogClickListener onProDialogPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				// Opens the pro version's store listing through a market: URI and then closes the
				// dialog.
				String url = "market://details?id=com.gss.maker.cakepoppro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				getProDialog.dismissDialog();
			}
		};
		getProDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onProDialogPositiveButtonClick );

		MyDialogs.OnMyDialogClickListener onProDialogNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				getProDialog.dismissDialog();
			}
		};
		getProDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onProDialogNegativeButtonClick);
	}

	@Override
	protected int getLayoutID() {
	// LayoutGameActivity inflates this layout, which must hold the render surface and the ad views
	// looked up in onCreate.
	return R.layout.makebottomads;	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	
	
	/**
	 * Registers a new handler on the current scene with each call and never removes it. It steps
	 * the shared itemScale by 0.003 per frame, so two calls, or the next button's pulse, make the
	 * steps add up.
	 */
	public void grow(final Sprite item)
	{
		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(final float pSecondsElapsed) {

				if(itemScale< 1.00f) itemGrowing=true ;
				else if(itemScale> 1.08f) itemGrowing=false;

				if(!itemGrowing) itemScale-=0.003;
				else itemScale+=0.003;
				item.setScale(itemScale);
			}
		});
	}
	
	/**
	 * Each texture helper makes an atlas of exactly w by h, loads it, and places the asset at 0,0,
	 * so w and h must be at least the image's size. This one uses DEFAULT options without bilinear
	 * filtering.
	 */
	public TextureRegion get_thumbSprite_region(int w,int h,String path)
	{
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), w, h, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, getAssets(), path, 0, 0);
	}
	
	public TextureRegion get_Sprite_region(int w,int h,String path)
	{
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, getAssets(), path, 0, 0);
	}

	/**
	 * The atlas is cut into col by row equal frames. Example: the 543x679 timer sheet with 3
	 * columns and 4 rows gives 181 by 169.75-pixel frames.
	 */
	public TiledTextureRegion get_animatedSprite_region(int w,int h,String path,int col,int row)
	{
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex,getAssets(), path,0,0, col, row);
	}
	

}
