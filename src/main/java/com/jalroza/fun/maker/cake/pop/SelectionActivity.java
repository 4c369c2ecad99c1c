/*
 * A portrait AndEngine selection screen that first shows a loading image, then after one second
 * builds the main scene with a background, four selectable molds, four two-frame light sprites and
 * a pulsing next button that opens MixingActivity. The engine callbacks run in order:
 * onCreateEngineOptions, onCreateResources, onCreateScene, then onPopulateScene, whose one-shot
 * timer does the real scene building. Work started from the engine thread, such as toasts and
 * dialogs, is posted as message ids to myHandler and runs on the UI thread. Lifecycle hooks pause
 * and resume the looping menu music and forward events to the ad and analytics libraries. The back
 * key freezes the next button's pulse and opens an exit dialog.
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
import android.util.Log;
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
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;

public class SelectionActivity extends LayoutGameActivity {

	// ///////////////////////Camera//Dimensions
	static int CAMERA_WIDTH = 540;
	/**
	 * Overwritten with the real display size in onCreateEngineOptions, though the camera itself
	 * stays 540 by 960.
	 */
	static int CAMERA_HEIGHT = 960;

	Scene scene, LoadingScene;

	// ///////////////bgs
	Sprite bg, bgl;
	BitmapTextureAtlas bglt;
	ITextureRegion bgltr;
	ITextureRegion bg2tr;
	Sprite candym;
	Sprite text, text1, text2, textl;
	BitmapTextureAtlas textlt;
	ITextureRegion textltr;
	AnimatedSprite dotl;
	BuildableBitmapTextureAtlas dotla;
	TiledTextureRegion dotltr;

	// ///////////////////////////////Shapes
	ArrayList<Shapes> mShapes;
	Shapes mold1, mold2, mold3, mold4;
	AnimatedSprite light1, light2, light3, light4;
	Music bgMusic;

	// //////////////////////////////////AndEngine////////////////////////////////////
	int myTextureCount;
	ArrayList<BitmapTextureAtlas> myTextures;
	Handler myHandler;
	TimerHandler mytimer, boiltimer;
	static int currentselectedbtn = 0;

	/** ads */
	FrameLayout adsLayout;
	ImageView adcrossingbtn;
	Handler delayHandler;

	Settings cxt;

	IEntityModifier.IEntityModifierListener listener;

	/**
	 * The ad close button and ad layout come from the XML layout set inside super.onCreate via
	 * getLayoutID, so findViewById works only after that call.
	 */
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		delayHandler = new Handler();
		// Closing the ad hides both the ad container and its close button for 3000 ms, then posts
		// a runnable that shows both again.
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
				}, 1000 * 3);
			}
		});
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		/* Getting the Display Dimensions */
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The screen size is stored in Settings, but the camera below keeps a fixed 540 by 960
		// world; FillResolutionPolicy stretches that world over the whole display.
		Settings.CameraHeight = CAMERA_HEIGHT = displayMetrics.heightPixels;// set
																			// camera
																			// height
		Settings.CameraWidth = CAMERA_WIDTH = displayMetrics.widthPixels;// set
																			// camera
																			// width

		final Camera camera = new ZoomCamera(0, 0, 540, 960);

		// The first argument turns on fullscreen mode.
		EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				camera);

		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		myvibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Dispatches by msg.what: 0 shows the stored toast text, 1 logs, 200 is ignored, 2 shows
		// the exit dialog and requests an interstitial for this screen, and 3 shows the get-pro
		// dialog.
		myHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == showToastId) {
					Toast.makeText(SelectionActivity.this, message,
							Toast.LENGTH_SHORT).show();
				} else if (msg.what == 1) {
					Log.d("Cakepop", "StartApp");
				} else if (msg.what == 200) {
					// nothing to do
				} else if (msg.what == showExitDialogId) {
					exitDialog.showDialog();
					TenlogixAds.getInterestitial(SelectionActivity.this.AdPlace, SelectionActivity.this);
				} else if (msg.what == showGetProDialogId) {
					getProDialog.showDialog();
				}
			}
		};// end handler
		// Both messages are queued right away, while exitDialog and getProDialog are still null,
		// so only ids with no dialog work are sent here.
		myHandler.sendEmptyMessage(200);
		myHandler.sendEmptyMessage(1);

		return EO;
	}

	/**
	 * Loads the full-screen loading image and the 64 by 64 lock region, then the menu music; a
	 * missing music asset is logged and bgMusic stays null.
	 */
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		bglt = new BitmapTextureAtlas(mEngine.getTextureManager(), 540, 960,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt,
				this, "Load.png", 0, 0);
		LockRegion =get_Sprite_region(64, 64, "lock.png");
		bglt.load();
		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "menu.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// Music starts here, before the loading scene appears, so it plays while the main scene is
		// being built.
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
		// The one-second timer keeps the loading image on screen while the main scene is built;
		// the handler unregisters itself first so its body runs only once.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				mEngine.unregisterUpdateHandler(pTimerHandler);

				scene = new Scene();
				// Binding on down and move lets the entity touched on ACTION_DOWN keep receiving
				// move events even after the finger leaves its area.
				scene.setTouchAreaBindingOnActionDownEnabled(true);
				scene.setTouchAreaBindingOnActionMoveEnabled(true);
				// Touch areas are checked from the last attached entity to the first, so sprites
				// drawn on top get touches first.
				scene.setOnAreaTouchTraversalFrontToBack();
				// The order matters: sounds and Prefs must exist before dialogs and molds are
				// made, and loadscene needs scene to exist because AttachChilds attaches
				// everything to it.
				loadres();
				Prefs.InitializePrefs(SelectionActivity.this);
				MakeDialogs();
				loadscene();
				// The loading sprite is detached before the switch so the loading scene holds no
				// child once the main scene is active.
				bgl.detachSelf();
				mEngine.setScene(scene);
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// ////////////////////////////////AudioClasser

	Sound click, lightsound;

	// //////////////////////////////////////////////////////////////////////////////
	AnimatedSprite next;
	Sprite bg2;
	MoveModifier birdmodifier, bird2modifier;
	private Sound shelf;

	/**
	 * Creates the click and lamp sounds; if either asset fails to load, the exception is printed
	 * and that field stays null.
	 */
	public void loadres() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		try {
			click = SoundFactory.createSoundFromAsset(getSoundManager(), this,"btnclick.ogg");
			lightsound = SoundFactory.createSoundFromAsset(getSoundManager(),
					this, "lampSound.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void loadscene() {
		
		// Each light gets its own atlas from the same 554 by 389 image split into 2 by 1 tiles, so
		// each frame is 277 by 389 and the four lights can change frames on their own.
		light1 = new AnimatedSprite(0, 80,get_animatedSprite_region(554, 389,"Selection Scene/light.png", 2, 1)	,getVertexBufferObjectManager());

		light2 = new AnimatedSprite(270, 80, get_animatedSprite_region(554, 389,"Selection Scene/light.png", 2, 1),getVertexBufferObjectManager());

		light3 = new AnimatedSprite(-10, 430, get_animatedSprite_region(554, 389,"Selection Scene/light.png", 2, 1),
				getVertexBufferObjectManager());

		light4 = new AnimatedSprite(270, 430, get_animatedSprite_region(554, 389,"Selection Scene/light.png", 2, 1),
				getVertexBufferObjectManager());
		
		bg = new Sprite(0, 0, get_Sprite_region(540, 960,"Selection Scene/bg.png"), getVertexBufferObjectManager());

		// The next image is 220 by 114 in 2 by 1 tiles, giving two 110 by 114 frames: tile 0 at
		// rest and tile 1 while pressed.
		next = new AnimatedSprite(370, 740, get_animatedSprite_region(220, 114, "next.png", 2,1), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Press shows tile 1 and plays the click sound when sounds are on; release
				// restores tile 0, logs the event, opens MixingActivity and finishes this one. The
				// touch is always consumed.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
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
					setCurrentTileIndex(0);
					Intent i = new Intent(SelectionActivity.this,MixingActivity.class);
					startActivity(i);
					finish();
				} // end if
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Pulses between about 1.0 and 1.08 in steps of 0.004 per frame. From the start
				// value 1 with itemGrowing false, the first frame gives 0.996, the next frame
				// flips to growing, and about 21 frames later it passes 1.08 and turns back. These
				// fields are shared with grow.
				if (itemScale < 1.0) {
					itemGrowing = true;
				} else if (itemScale > 1.08) {
					itemGrowing = false;
				}

				if (itemGrowing == false) {
					itemScale -= 0.004;
				} else {
					itemScale += 0.004;
				}
				// Tag 1, set when back is pressed, skips only the setScale call, so itemScale
				// keeps changing and the pulse picks up from a new value once the tag returns to
				// 0.
				if (next.getTag() == 0)
					this.setScale(itemScale);

				super.onManagedUpdate(pSecondsElapsed);

			}
		};

		// Each mold takes its own sized atlas, position, this activity and a string id from "1" to
		// "4"; mShapes keeps them for onResume.
		mShapes = new ArrayList<Shapes>();

		mold1 = new Shapes(30, 190, get_Sprite_region(206, 213,"Selection Scene/1.png"), getVertexBufferObjectManager(), this, "1");

		mold2 = new Shapes(300, 215, get_Sprite_region(206, 183,"Selection Scene/2.png"), getVertexBufferObjectManager(), this, "2");

		mold3 = new Shapes(60, 520, get_Sprite_region(132, 204,"Selection Scene/3.png"), getVertexBufferObjectManager(), this, "3");

		mold4 = new Shapes(330, 520, get_Sprite_region(175, 204,"Selection Scene/4.png"), getVertexBufferObjectManager(), this, "4");

		mShapes.add(mold1);
		mShapes.add(mold2);
		mShapes.add(mold3);
		mShapes.add(mold4);

		AttachChilds();

	}

	public void AttachChilds() {

		// Attach order sets draw order: background, then molds, then lights over them, then the
		// next button on top.
		scene.attachChild(bg);

		scene.attachChild(mold1);
		scene.attachChild(mold2);
		scene.attachChild(mold3);
		scene.attachChild(mold4);
		
		scene.attachChild(light1);
		scene.attachChild(light2);
		scene.attachChild(light3);
		scene.attachChild(light4);

		scene.attachChild(next);
		// The next button starts hidden and untouchable, with tag 0 so its pulse scaling is
		// active, until next() registers it.
		next.setVisible(false);
		next.setTag(0);

		// Only the four molds get touch areas here; the next button is added by next() and removed
		// by hidenext() or lightscheck.
		registertouch();
		TenlogixAds.getInterestitial(AdPlace, this);
	}

	public void registertouch() {
		scene.registerTouchArea(mold1);
		scene.registerTouchArea(mold2);
		scene.registerTouchArea(mold3);
		scene.registerTouchArea(mold4);
	}

	public void LoadingScene() {
		LoadingScene = new Scene();
		// Builds its own atlas from Load.png rather than reusing bgltr from onCreateResources.
		bgl = new Sprite(0, 0, get_Sprite_region(540, 960, "Load.png"),
				getVertexBufferObjectManager());
		LoadingScene.attachChild(bgl);

	}

	@Override
	protected void onResume() {
		// resume_counter rises only in onPause, so this block runs only on resumes that follow a
		// pause; any exception, such as mShapes still being null, is caught and printed.
		if (resume_counter > 0) {
			try {
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
				if (Settings.MusicEnable) {
					bgMusic.resume();
					bgMusic.setLooping(true);

				}
				// Each mold's onResume is called only while Prefs reports every shape unlocked.
				for (int i = 0; i < mShapes.size(); i++) {
					if (Prefs.getUnlockAllShapes()) {
						mShapes.get(i).onResume();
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
		// Counting pauses is what lets onResume tell the first start from a later return.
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
		// The analytics session is started before super.onStart and ended in onStop, so it spans
		// the visible time of the screen.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		super.onStart();
		// Ads are bound here to the ad layout, placement name and close button found in onCreate.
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
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pauses the music and sets the next button's tag to 1 if it is visible, which
		// freezes its pulse. The exit dialog is queued only when it has no parent, so repeated
		// presses don't stack it.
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
				// exitDialog is null until the one-second timer has run MakeDialogs, and the
				// exception from that case returns false, so the system handles the back key
				// instead.
				if (!exitDialog.hasParent()) {
					myHandler.sendEmptyMessage(showExitDialogId);
				}
			} catch (Exception e) {
				return false;
			}
			return true;
		} else {
			return false;
		}

	}

	/**
	 * The text is kept in a field and read by the handler on the UI thread when the toast message
	 * arrives.
	 */
	public void MakeToast(String Msg) {
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);
	}

	/**
	 * Pulse state shared by the next button's update and grow: direction and current scale.
	 */
	private boolean itemGrowing;
	private float itemScale = 1;

	public void next() {
		next.setVisible(true);
		scene.registerTouchArea(next);


	}

	public void hidenext() {
		next.setVisible(false);
		scene.unregisterTouchArea(next);

	}

	// //////////////////Dialogs:::::::::::::::

	public static final int showToastId = 0;
	/**
	 * Message ids read by myHandler; the ids 1 and 200 sent in onCreateEngineOptions are handled
	 * as plain numbers there.
	 */
	public static final int showExitDialogId = 2;
	public static final int showGetProDialogId = 3;

	private String message;
	public MyDialogs exitDialog, getProDialog;

	/**
	 * Both dialogs are built on the engine's timer callback, after Prefs is set up; onKeyDown
	 * depends on exitDialog existing.
	 */
	public void MakeDialogs() {

		exitDialog = new MyDialogs(this, mEngine, true);
		// Confirming exit opens MainMenuActivity and finishes this screen.
		exitDialog.setMyBackground(541, 395, "dialogs/mainmenubg.png", 512, 512);
		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				Intent i = new Intent(SelectionActivity.this,MainMenuActivity.class);
				startActivity(i);
				finish();
			}
		};
		exitDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onPositiveButtonClick);
		// Declining resumes the music if it is enabled, restores tag 0 on a visible next button so
		// it pulses again, and dismisses the dialog; each step catches its own exception so a
		// failure in one still lets the dialog close.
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
					if (next.isVisible()) {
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
		getProDialog.setMyBackground(541, 395, "dialogs/getpro.png", 512, 512);
		// Confirming opens the store details page through an ACTION_VIEW intent and then dismisses
		// the dialog; declining only dismisses it.
		MyDialogs.OnMyDialogClickListener onProDialogPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {
			
			@Override
			public void onMyClick() {
				String url = "market://details?id=com.example.dessertmaker.full";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				getProDialog.dismissDialog();
			}
		};
		getProDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onProDialogPositiveButtonClick);
		
		
		MyDialogs.OnMyDialogClickListener onProDialogNegativeButtonClick=new MyDialogs.OnMyDialogClickListener() {
			
			@Override
			public void onMyClick() {
				getProDialog.dismissDialog();
			}
		};
		getProDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onProDialogNegativeButtonClick);
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	int resume_counter;

	/**
	 * Does nothing when Settings.haslight is null; otherwise switches the light named by haslight,
	 * from "1" to "4", to tile 0.
	 */
	public void lightscheck() {

		if(Settings.haslight==null)
			return;

			if (Settings.haslight == "1")
				light1.setCurrentTileIndex(0);
			else if (Settings.haslight == "2")
				light2.setCurrentTileIndex(0);
			else if (Settings.haslight == "3")
				light3.setCurrentTileIndex(0);
			else if (Settings.haslight == "4")
				light4.setCurrentTileIndex(0);
			// The next button's touch area is removed even when no light matched.
			scene.unregisterTouchArea(next);

	}

	Vibrator myvibrator;

	@Override
	protected int getLayoutID() {
		return R.layout.makebottomads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return (R.id.xmllayoutRenderSurfaceView);
	}
	
	/**
	 * Adds an update handler to whatever scene is current that pulses the given sprite between
	 * about 1.0 and 1.08 in steps of 0.003, using the same itemScale and itemGrowing fields as the
	 * next button.
	 */
	public void grow(final Sprite item) {
		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {

			}
			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (itemScale < 1.0) {
					itemGrowing = true;
				} else if (itemScale > 1.08) {
					itemGrowing = false;
				}

				if (itemGrowing == false) {
					itemScale -= 0.003;
				} else {
					itemScale += 0.003;
				}
				item.setScale(itemScale);
			}
		});
	}

	// ===========================================================
	// Variable Functions
	// ===========================================================

	public TextureRegion get_thumbSprite_region(int width, int height, String s) {
		// Each call makes a new atlas exactly the given size, loads it and places the asset at
		// 0,0, so width and height must be at least the image's size; this one uses default
		// texture options, with no bilinear filtering.
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), s,
				0, 0);
	}

	ITextureRegion LockRegion;

	/**
	 * Same one-atlas-per-image pattern with bilinear filtering and premultiplied alpha; it is used
	 * for every plain sprite on this screen.
	 */
	public TextureRegion get_Sprite_region(int width, int height, String s) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bgTex, this.getAssets(), s, 0, 0);
	}

	/**
	 * Splits the image into col by row equal tiles, so each frame is width divided by col wide and
	 * height divided by row high.
	 */
	public TiledTextureRegion get_animatedSprite_region(int width, int height,
			String s, int col, int row) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bgTex, this.getAssets(), s, 0, 0, col, row);
	}

	// ===========================================================
	// Variable Declarations
	// ===========================================================
	static float x = 0, y = 0;
	float rot = 0;
	/**
	 * Placement name passed to every ad call from this screen.
	 */
	String AdPlace = "Selection";

	// ===========================================================
	// Touch Variables
	// ===========================================================
	float fx = 0, fy = 0, sx = 0, sy = 0, cx = 0, cy = 0;// ///////////////////////////////////////////////////////////////////////////////////Touch
													// shape(multiple)
	int currentSelectedBtnChildCount = 0;
	int beatertile = 0;
	MoveYModifier nextMoveyModifier;
	int nexttap = 0;
}
