/*
 * Shows a flavor picker screen drawn with AndEngine inside an Android layout that also holds a
 * bottom ad area. Startup follows the engine's callback order: engine options set up the camera
 * and a main-thread handler, resources load the loading image and music, the loading scene is
 * shown, and a one-second timer in onPopulateScene then builds the real scene, sounds and dialogs
 * before switching to it. Ten flavor sprites sit in a two-column grid as touch areas. The Next
 * button stays hidden until next() reveals it, and tapping it moves on to the dipping screen. The
 * back key, the dialogs and the lifecycle methods share bgMusic, the Next button's tag and
 * myHandler.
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

public class Selection2Activity extends LayoutGameActivity {

	/**
	 * Overwritten with the real screen size in onCreateEngineOptions, but sprite positions here
	 * still use the fixed 540x960 camera space.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;

	Settings cxt;

	Scene scene;
	Scene LoadingScene;
	TimerHandler mytimer;

	ArrayList<BitmapTextureAtlas> myTextures;
	int myTextureCount;

	BitmapTextureAtlas bglt;
	ITextureRegion bgltr;
	Sprite bgl;
	BitmapTextureAtlas textlt;
	ITextureRegion textltr;
	Sprite textl;
	BuildableBitmapTextureAtlas dotla;
	TiledTextureRegion dotltr;
	AnimatedSprite dotl;
	float rot = 0;

	Sprite bg;
	Sprite text;
	Sprite text1;
	Sprite text2;
	Sprite tick;
	static float x;
	static float y;
	AnimatedSprite next;

	ITextureRegion bg2tr;
	Sprite bg2;

	// Modifiers
	MoveModifier birdmodifier;
	MoveModifier bird2modifier;
	// Listener
	IEntityModifier.IEntityModifierListener listener;
	MoveYModifier nextMoveyModifier;

	
	// Vibration
	Vibrator myvibrator;
	Sprite candym;

	Sound click;
	Music bgMusic;
	Sound lightsound;

	ArrayList<Flavors> mFlavors;
	Flavors f1, f2, f3, f4, f5, f6, f7, f8, f9, f10;

	String AdPlace = "Selection";
	static int currentselectedbtn = 0;

	float fx = 0, fy = 0, sx = 0, sy = 0, cx = 0, cy = 0;
	int currentSelectedBtnChildCount = 0;
	int beatertile = 0;
	int nexttap = 0;
	/**
	 * Shared pulse scale for the Next button and any sprite passed to grow(). Both read and step
	 * this one value, so when both run, each adds its own step every frame.
	 */
	private float itemScale = 1.0f;
	/**
	 * Direction of the pulse. False, the default, means shrinking, so the first frame takes
	 * itemScale from 1.0 to 0.996, and the next frame flips it to growing.
	 */
	private boolean itemGrowing;
	Handler delayHandler;
	
	FrameLayout adsLayout;
	ImageView adcrossingbtn;
	/**
	 * Finds the ad container and its close button in the layout from getLayoutID(). onStart passes
	 * both to the ad library, so they must be found here first. Tapping close hides both views,
	 * and a Runnable on delayHandler shows them again after 3000 ms.
	 */
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		delayHandler = new Handler();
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

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The display size is stored in Settings, but the camera below keeps a fixed 540x960 view.
		// FillResolutionPolicy stretches that view to fill the display.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Settings.CameraHeight = CAMERA_HEIGHT = metrics.heightPixels;
		Settings.CameraWidth = CAMERA_WIDTH = metrics.widthPixels;

		Camera camera = new ZoomCamera(0, 0, 540, 960);
		final EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				camera);

		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);

		myvibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Created during engine setup in onCreate, so messages sent from engine-thread code, such
		// as MakeToast and onKeyDown, run their Toast and dialog work on the main thread.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The text is read from the message field, so a second MakeToast before this runs
				// replaces the first text.
				if (msg.what == showToastId) {
					Toast.makeText(Selection2Activity.this, message, Toast.LENGTH_SHORT).show();
				} else if (msg.what == showExitDialogId) {
					exitDialog.showDialog();
					// An interstitial ad is requested each time the exit dialog opens.
					TenlogixAds.getInterestitial(AdPlace, Selection2Activity.this);

				} else if (msg.what == showGetProDialogId) {
					getProDialog.showDialog();

				}

			}
		};
		myHandler.sendEmptyMessage(200);
		return EO;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Only the loading image, the lock region and the music load here. The scene textures wait
		// for the timer in onPopulateScene, so the loading image can show first.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		bglt = new BitmapTextureAtlas(this.getTextureManager(), 540, 960, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt, this, "Load.png", 0, 0);
		LockRegion = get_Sprite_region(64, 64, "lock.png");
		bglt.load();

		MusicFactory.setAssetBasePath("mfx/");
		// If the music asset fails to load, the error is logged and bgMusic stays null.
		try {

			bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "dressup.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// Music starts when the loading scene is created and is set to loop.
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
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// The one-second delay lets the loading scene render before the main scene is built on the
		// update thread. The timer unregisters itself first, so it fires only once. scene must
		// exist before loadscene attaches to it, and bgl is detached only after the new scene is
		// fully built.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);

				scene = new Scene();
				scene.setTouchAreaBindingOnActionDownEnabled(true);
				scene.setTouchAreaBindingOnActionMoveEnabled(true);
				scene.setOnAreaTouchTraversalFrontToBack();

				loadres();
				Prefs.InitializePrefs(Selection2Activity.this);
				MakeDialogs();

				loadscene();
				bgl.detachSelf();

				mEngine.setScene(scene);

			}
		}));
		// Reported finished at once. The real scene is built later by the timer above.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Loads the click and light sounds. On an IOException the stack trace is printed and the sound
	 * fields stay null.
	 */
	public void loadres() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		try {
			click = SoundFactory.createSoundFromAsset(getSoundManager(), this, "btnclick.ogg");
			lightsound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "light.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each texture gets its own atlas from get_Sprite_region, sized to its image. The flavors are
	 * placed in two columns at x 80 and 310 and five rows from y 40 to 780. They are kept in
	 * mFlavors in order 1 to 10, so onResume can walk them.
	 */
	public void loadscene() {
		bg = new Sprite(0f, 0f, get_Sprite_region(540, 960, "Flavor Scene/bg.png"), getVertexBufferObjectManager());
		text = new Sprite(90, 350, get_Sprite_region(423, 97, "Flavor Scene/text.png"), getVertexBufferObjectManager());
		tick = new Sprite(0, 90, get_Sprite_region(72, 52, "Flavor Scene/tick.png"), getVertexBufferObjectManager());
		
		
		// The Next button uses a two-tile strip: tile 0 is shown normally and tile 1 while a
		// finger is down.
		next = new AnimatedSprite(370, 740, get_animatedSprite_region(220, 114, "next.png", 2, 1),
				this.getVertexBufferObjectManager()) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Down shows the pressed tile and plays the click if sounds are on. Up logs the
				// event, opens the dipping screen and finishes this one. Returning true consumes
				// every touch on the button, including moves.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setCurrentTileIndex(1);
					if (Settings.SoundsEnable) {
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					FlurryAgent.logEvent("Next Clicked");
					this.setCurrentTileIndex(0);
					
					Intent i = new Intent(Selection2Activity.this, DippingActivity.class);
					startActivity(i);
					finish();
				}

				return true;
			}
			// Each frame steps itemScale by 0.004, bouncing between just under 1 and just over
			// 1.08. For example, from 1.0 it drops to 0.996, turns, and climbs for about 22 frames
			// to pass 1.08. The scale is applied only while the tag is 0, so a tag of 1 freezes
			// the button while the shared value keeps moving.
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{				
				if(itemScale < 1)
				{
					itemGrowing = true;
				}else if(itemScale > 1.08)
				{
					itemGrowing = false;
				}
				if(itemGrowing == false)
				{
					itemScale -= 0.004;
				}else
				{
					itemScale += 0.004;
				}
				if(next.getTag()==0)
					this.setScale(itemScale);
				super.onManagedUpdate(pSecondsElapsed);
			}
			
		};
		mFlavors = new ArrayList<Flavors>();

		f1 = new Flavors(80, 40, get_Sprite_region(194, 144, "Flavor Scene/1.png"), getVertexBufferObjectManager(),
				this, "1");
		
		f2 = new Flavors(310, 40, get_Sprite_region(194, 144, "Flavor Scene/2.png"), getVertexBufferObjectManager(),
				this, "2");
		f3 = new Flavors(80, 220, get_Sprite_region(194, 144, "Flavor Scene/3.png"), getVertexBufferObjectManager(),
				this, "3");
		
		f4 = new Flavors(310, 220, get_Sprite_region(194, 144, "Flavor Scene/4.png"), getVertexBufferObjectManager(),
				this, "4");
		f5 = new Flavors(80, 410, get_Sprite_region(194, 144, "Flavor Scene/5.png"), getVertexBufferObjectManager(),
				this, "5");
		
		f6 = new Flavors(310, 410, get_Sprite_region(194, 144, "Flavor Scene/6.png"), getVertexBufferObjectManager(),
				this, "6");
		f7 = new Flavors(80, 610, get_Sprite_region(194, 144, "Flavor Scene/7.png"), getVertexBufferObjectManager(),
				this, "7");
		
		f8 = new Flavors(310, 610, get_Sprite_region(194, 144, "Flavor Scene/8.png"), getVertexBufferObjectManager(),
				this, "8");
		f9 = new Flavors(80, 780, get_Sprite_region(194, 144, "Flavor Scene/9.png"), getVertexBufferObjectManager(),
				this, "9");
		
		f10 = new Flavors(310, 780, get_Sprite_region(194, 144, "Flavor Scene/10.png"), getVertexBufferObjectManager(),
				this, "10");

		mFlavors.add(f1);
		mFlavors.add(f2);
		mFlavors.add(f3);
		mFlavors.add(f4);
		mFlavors.add(f5);
		mFlavors.add(f6);
		mFlavors.add(f7);
		mFlavors.add(f8);
		mFlavors.add(f9);
		mFlavors.add(f10);

		AttachChilds();

	}

	/**
	 * Attach order sets draw order: bg first at the back, the flavors over it, and text and next
	 * last so they draw on top. Next starts hidden with tag 0. Unlike the flavors, it gets no
	 * touch area here; next() adds one.
	 */
	public void AttachChilds() {
				
		scene.attachChild(bg);
		scene.attachChild(f1);
		scene.attachChild(f2);
		scene.attachChild(f3);
		scene.attachChild(f4);
		 scene.attachChild(f5);
		 scene.attachChild(f6);
		 scene.attachChild(f7);
		 scene.attachChild(f8);
		 scene.attachChild(f9);
		 scene.attachChild(f10);
		scene.attachChild(text);
		scene
				.attachChild(next);

		next.setVisible(false);
		next.setTag(0);
		

		registertouch();
		
		TenlogixAds.getInterestitial(AdPlace, this);
		
	}

	public void registertouch() {
		scene.registerTouchArea(f1);
		scene.registerTouchArea(f2);
		scene.registerTouchArea(f3);
		
		scene.registerTouchArea(f4);
		 scene.registerTouchArea(f5);
		 scene.registerTouchArea(f6);
		
		 scene.registerTouchArea(f7);
		 scene.registerTouchArea(f8);
		scene.registerTouchArea(f9);
		scene.registerTouchArea(f10);
	}

	/**
	 * Builds the scene shown while the main scene loads. The populate timer detaches bgl once the
	 * main scene is ready.
	 */
	public void LoadingScene() {
		LoadingScene = new Scene();
		bgl = new Sprite(0f, 0f, get_Sprite_region(540, 960, "Load.png"), getVertexBufferObjectManager());
		LoadingScene.attachChild(bgl);
	}

	/**
	 * Counts pauses. onResume skips its restore work while this is 0, so the first resume after
	 * launch does nothing extra.
	 */
	int resume_counter;

	@Override
	protected void onResume() {
		// On a return from pause, music resumes. Each flavor's onResume runs only when Prefs
		// reports all flavors unlocked. Any exception here is printed, so super.onResume still
		// runs.
		if (resume_counter > 0) {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			try {
				if (Settings.MusicEnable) {
					bgMusic.resume();
					bgMusic.setLooping(true);
				}
				for (int i = 0; i < mFlavors.size(); i++) {
					if (Prefs.getunlockAllFlavors()) {
						mFlavors.get(i).onResume();
					}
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
		// Incremented first, so the next onResume knows it is a return from pause.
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
		// Each start opens an analytics session that onStop closes. It also hands the ad library
		// the views found in onCreate.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		super.onStart();
		TenlogixAds.onCreate(this, adsLayout, AdPlace, adcrossingbtn);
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

	private String message;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// BACK KEY
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back pauses music. If Next is showing, back also sets its tag to 1, so the button
			// stops pulsing while the exit dialog is up; the dialog's not-now button undoes both.
			try {
				if (Settings.MusicEnable) {
					bgMusic.pause();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				if(next.isVisible())
				{
					next.setTag(1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The exit dialog is requested through myHandler only when it is not already attached.
			// If exitDialog does not exist yet, the call throws, the empty catch falls through,
			// and false is returned, so the system handles back.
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

	@Override
	protected int getLayoutID() {
		return R.layout.makebottomads;
	}

	/**
	 * Stores the text in a field and posts only the id; the handler reads the field when the
	 * message runs.
	 */
	public void MakeToast(String Msg) {
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);
	}

	Handler myHandler;

	/**
	 * Makes Next visible and touchable. The touch area is registered only here, so a hidden button
	 * never receives taps.
	 */
	public void next() {

		next.setVisible(true);

		scene.registerTouchArea(next);

	}

	/**
	 * Reverses next(): hides the button and removes its touch area.
	 */
	public void hidenext() {

		next.setVisible(false);
		scene.unregisterTouchArea(next);
	}

	/**
	 * Message ids for myHandler. handleMessage ignores any other what value.
	 */
	public static final int showToastId = 0;
	public static final int showExitDialogId = 2;
	public MyDialogs exitDialog;

	public MyDialogs getProDialog;
	public static final int showGetProDialogId = 3;

	/**
	 * Runs on the update thread during scene setup; the dialogs are shown later through myHandler.
	 * On the exit dialog, yes opens the main menu and finishes this screen. Not now resumes music,
	 * sets Next's tag back to 0 so it pulses again, and dismisses. The pro dialog's yes opens a
	 * store page with ACTION_VIEW.
	 */
	public void MakeDialogs() {
		exitDialog = new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(541, 395, "dialogs/mainmenubg.png", 512f, 512f);

		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				Intent i = new Intent(Selection2Activity.this, MainMenuActivity.class);
				startActivity(i);
				finish();
			}
		};
		exitDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				try {
					if (Settings.MusicEnable) {
						bgMusic.resume();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if(next.isVisible())
					{
						next.setTag(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onNegativeButtonClick);

		getProDialog = new MyDialogs(this, mEngine, true);
		getProDialog.setMyBackground(541, 395, "dialogs/getpro.png", 512f, 512f);

		MyDialogs.OnMyDialogClickListener onProDialogPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				String url = "market://details?id=com.gss.maker.cakepoppro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				getProDialog.dismissDialog();

			}
		};

		getProDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onProDialogPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onProDialogNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				getProDialog.dismissDialog();
			}
		};
		getProDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onProDialogNegativeButtonClick);
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * Registers an update handler on the current scene that is never removed. It pulses item with
	 * the shared itemScale at 0.003 per frame. If Next is also pulsing, both steps hit the same
	 * value each frame, so the bounce runs faster. Each call adds another handler.
	 */
	public void grow(final Sprite item) {
		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(itemScale < 1)
				{
					itemGrowing = true;
				}else if(itemScale > 1.08)
				{
					itemGrowing = false;
				}
				if(itemGrowing == false)
				{
					itemScale -= 0.003;
				}else
				{
					itemScale += 0.003;
				}
				item.setScale(itemScale);
			}

			@Override
			public void reset() {

			}
		});
	}

	/**
	 * Each get_*_region call makes a new atlas exactly width by height, loads it and places the
	 * asset at 0,0, so the size passed must cover the image. This variant uses default texture
	 * options rather than bilinear filtering with premultiplied alpha.
	 */
	public TextureRegion get_thumbSprite_region(int width, int height, String name) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height,
				TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), name, 0, 0);
	}

	/**
	 * Used for every still sprite here. Bilinear filtering with premultiplied alpha keeps scaled
	 * edges smooth.
	 */
	public TextureRegion get_Sprite_region(int width, int height, String name) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), name, 0, 0);
	}

	/**
	 * Splits the image into col by row equal tiles. For example, next.png at 220x114 with 2 by 1
	 * gives two 110x114 tiles.
	 */
	public TiledTextureRegion get_animatedSprite_region(int width, int height, String name, int col, int row) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex, this.getAssets(), name, 0, 0, col, row);
	}

	/**
	 * Filled in onCreateResources from lock.png.
	 */
	ITextureRegion LockRegion;
}
