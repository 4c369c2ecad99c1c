/*
 * Runs the game's main menu on AndEngine inside an Android layout that also holds an ad area. The
 * engine calls onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in that
 * order: a loading image shows first, then a one-second timer loads the menu art, music, dialogs
 * and sprites and swaps in the menu scene. Static Settings flags carry state between this and
 * other activities, and Prefs persists music, sound, rating, coin and date values. Work that must
 * run on the Android UI thread, such as toasts and dialogs, is posted through myHandler as
 * numbered messages.
 */
package com.jalroza.fun.maker.cake.pop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.text.SimpleDateFormat;
import java.util.Date;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Menu fields such as scene, bg, play, logo, bgMusic and the dialogs stay null until the populate
 * timer fires, so lifecycle and touch code that runs earlier must tolerate that.
 */
public class MainMenuActivity extends LayoutGameActivity {
	/**
	 * Created in onCreateEngineOptions on the main thread, so handleMessage runs there even when
	 * the message is sent from the engine's update thread.
	 */
	Handler myHandler;
	/**
	 * Message codes for myHandler. Only 0, 2, 4 and 5 have a case in handleMessage; any other code
	 * reaches only super.handleMessage.
	 */
	public static final int showToastId = 0;
	public static final int InitializeChartBoostId = 1;
	public static final int showExitDialogId = 2;
	public static final int showGetProDialogId = 3;
	public static final int showRatingDialogId = 4 ;
	public static final int showdailybonusDialogId = 5 ;

	String AdPlace = "MainMenu" ;
	/**
	 * Written by MakeToast just before it sends showToastId, and read later when the handler shows
	 * the toast.
	 */
	private String message;

	FrameLayout adsLayout;
	ImageView adcrossingbtn;
	Handler delayHandler;

	public int final_y;
	Settings cxt;
	int beatertile = 0;
	boolean beating = false;
	Vibrator myvibrator;
	/**
	 * Pulse state for the play button: PlayGrowing gives the direction and PlayScale the current
	 * scale, both changed once per frame in play's onManagedUpdate.
	 */
	private boolean PlayGrowing;
	private float PlayScale = 0.9f;
	public float rot = 1.0f;
	String path;
	String toastString = "";

	public MyDialogs exitDialog;
	public MyDialogs ratingDialog;
	public MyDialogs dailybonusDialog;
	public int btntap;
	boolean dialogpresent = false;
	private Sound clickSound;

	/**
	 * Defaults that onCreateEngineOptions overwrites with the display's pixel size. The camera
	 * itself stays 540 by 960 whatever these hold.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;

	Sprite candy;

	Sprite JalroZa, bg, bg1, bg2, glowbg, logo;

	AnimatedSprite bEyes;

	BitmapTextureAtlas bgt, bglt, textlt;
	BuildableBitmapTextureAtlas dotla;
	ITextureRegion bgtr, bgltr, bg2tr, textltr;

	static float x, y;
	private RotationModifier logo2RotationModifier;
	private RotationModifier logoRotationModifier;

	MoveModifier birdmodifier;
	TimerHandler mytimer;
	MoveModifier bird2modifier;

	Scene scene, LoadingScene;

	// music and sound
	Music bgMusic;

	Sound boils, btns;
	TimerHandler boiltimer;

	AnimatedSprite musicBtn, soundBtn, dotl, JalroZaBtn;
	Sprite mJalroZa, play;
	/**
	 * Set on every pass after the first in onCreateResources, and cleared by LoadingScene once
	 * mJalroZa is attached, so it affects one loading scene only.
	 */
	boolean showJalroZa = false;
	/**
	 * Counts onPause calls. onResume resumes music only when this is above zero, because the first
	 * onResume comes before loadres has created bgMusic.
	 */
	int resume_counter;
	/**
	 * super.onCreate comes first because it sets the content view from getLayoutID; the
	 * findViewById calls below depend on it.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		TenlogixAds.enableAds(true, true, true, true, true, true, false, true);
		TenlogixAds.initTenlogixAds(getApplicationContext(), "JalroZa", false, TenlogixAds.ScreenOrientation_Portrait);
	
		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		delayHandler = new Handler() ;
		// Each tap hides the ad area and close button, and 3000 ms later shows both again. A
		// second tap inside that time queues another restore rather than extending the first one.
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// hide the ad area for a few seconds
				adcrossingbtn.setVisibility(View.INVISIBLE);
				adsLayout.setVisibility(View.INVISIBLE);
				delayHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						adcrossingbtn.setVisibility(View.VISIBLE);
						adsLayout.setVisibility(View.VISIBLE);						
					}
				}, 3000) ;
			}
		});

	};

	/**
	 * Records the screen's pixel size in Settings but builds a fixed 540 by 960 camera, which
	 * FillResolutionPolicy stretches to fill the surface. All sprite positions in this file are
	 * therefore in 540 by 960 units. For example, play at (180, 750) lands near the lower middle
	 * on any screen. myHandler is created here, so no message may be sent before this method runs.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		CAMERA_HEIGHT = displayMetrics.heightPixels;
		CAMERA_WIDTH = displayMetrics.widthPixels;
		Settings.CameraHeight = CAMERA_HEIGHT;
		Settings.CameraWidth = CAMERA_WIDTH;
		Camera camera = new ZoomCamera(0, 0, 540, 960);
		EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);

		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);

		myvibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case showToastId:
					Toast.makeText(MainMenuActivity.this, message, Toast.LENGTH_SHORT).show();
					break;

				case showExitDialogId:
					exitDialog.showDialog();

					break;

				case showRatingDialogId:
					TenlogixAds.ShowRateDialog(MainMenuActivity.this);

					break;

				case showdailybonusDialogId:
					dailybonusDialog.showDialog();

					break;
				}

				super.handleMessage(msg);
			}
		};
		myHandler.sendEmptyMessage(InitializeChartBoostId);

		return EO;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// The first pass shows Load.png. Every later pass shows Load1.png and also puts mJalroZa
		// onto the loading scene through showJalroZa. Settings.FirstTime is static, so this state
		// lasts across activity instances.
		if (Settings.FirstTime) {
			path = "Load.png";
			Settings.FirstTime = false;
			// Worked trace: on a fresh process FirstTime is true, so Load.png shows and
			// CommingFromPlay becomes true, which makes onPopulateScene ask for the rating dialog.
			// After the exit button clears CommingFromPlay and finishes, a later start in the same
			// process takes the else branch: Load1.png plus mJalroZa, and no rating dialog.
			Settings.CommingFromPlay = true;
		} else {
			path = "Load1.png";
			showJalroZa = true;
			Settings.CommingFromPlay = false;
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The atlas must be at least as large as the loading image placed at (0, 0).
		// onCreateResourcesFinished is called only after load so the engine can go on to
		// onCreateScene.
		bglt = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt, this, path, 0, 0);
		bglt.load();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * LoadingScene uses bgltr, which onCreateResources has just loaded, so this method depends on
	 * that earlier step.
	 */
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		LoadingScene();
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
	}

	/**
	 * Reports completion at once and leaves the heavy loading to a one-second engine timer, so the
	 * loading scene stays on screen for at least about a second.
	 */
	@Override
	public void onPopulateScene(final Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		mEngine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Removes this timer from the engine so the menu is built only once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				scene = new Scene();
				loadres();
				// Prefs must be ready before MakeDialogs and loadscene, because attachChilds reads
				// and writes the stored date through Prefs.
				Prefs.InitializePrefs(MainMenuActivity.this);
				// The dialogs are built before loadscene because attachChilds may post
				// showdailybonusDialogId, whose handler calls dailybonusDialog.showDialog.
				MakeDialogs();
				loadscene();
				// The loading background is detached from the old scene before the menu scene
				// replaces it.
				bg1.detachSelf();
				mEngine.setScene(scene);
				TenlogixAds.getInterestitial(AdPlace, MainMenuActivity.this);
				// Must follow loadscene, since logomover needs the logo sprite.
				logomover();
				if (Settings.MusicEnable) {
					try {
						// Music starts only when the stored setting allows it, and it loops for as
						// long as the menu plays it.
						bgMusic.play();
						bgMusic.setLooping(true);
					} catch (SoundReleasedException e) {
						e.printStackTrace();
					}

				}
				if (Settings.CommingFromPlay) {
					myHandler.sendEmptyMessage(showRatingDialogId);
				}

			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * The background atlas is exactly 540 by 960, the camera's size, so bg at (0, 0) covers the
	 * whole view.
	 */
	public void loadres() {
		// ///////// bg images/////
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		bgt = new BitmapTextureAtlas(getTextureManager(), 540, 960, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgt, this, "Menu Scene/bg.png", 0, 0);
		bgt.load();

		// Musics
		MusicFactory.setAssetBasePath("mfx/");

		try {
			// Reads mfx/menu.ogg because of the base path set just above. On IOException the error
			// is logged and bgMusic keeps its previous value.
			bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), MainMenuActivity.this, "menu.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		// Sounds
		SoundFactory.setAssetBasePath("mfx/");
		try {
			clickSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "btnclick.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	/**
	 * Each sprite gets its own atlas from the get_*_region helpers, and each size must cover its
	 * image. Touch handlers sit on anonymous subclasses. The button tiles follow the stored
	 * Settings, and the four helper calls at the end position, attach, register and reset in that
	 * order.
	 */
	public void loadscene() {
		bg = new Sprite(0, 0, bgtr, getVertexBufferObjectManager());

		logo = new Sprite(0, 0, get_Sprite_region(550, 301, "Menu Scene/logo.png"), getVertexBufferObjectManager());
		play = new Sprite(0, 0, get_Sprite_region(151, 154, "Menu Scene/play.png"), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Down marks the next start as a fresh session, and up navigates away.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					FlurryAgent.logEvent("Play", true);
					Settings.CommingFromPlay = true;
					Settings.FirstTime = true;
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.SoundsEnable) {
						clickSound.play();
					}
					// finish after startActivity removes the menu from the back stack, so the next
					// menu is a new instance that goes through the loading scene again.
					Intent i = new Intent(MainMenuActivity.this, SelectionActivity.class);
					startActivity(i);
					finish();

				}

				return true;
			}

			// pulsing play button
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Trace: PlayScale starts at 0.9, below 1.00, so it grows by 0.01 each frame until
				// it passes 1.4, then shrinks until it drops below 1.00, and so on. The step is
				// per frame, not per second, so the pulse speed follows the frame rate. The scale
				// is applied only while the tag is 0, and every setTag call in this file writes 0.
				if (PlayScale < 1.00) {
					PlayGrowing = true;
				} else if (PlayScale > 1.4) {
					PlayGrowing = false;
				}

				if (!PlayGrowing) {
					PlayScale -= 0.01;
				} else {
					PlayScale += 0.01;
				}

				if (play.getTag() == 0) {
					play.setScale(PlayScale);
				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// A two-tile button: tile 1 while pressed and tile 0 on release. Release records a rating
		// in Prefs and opens a store page through ACTION_VIEW.
		JalroZaBtn = new AnimatedSprite(0, 0, get_animatedSprite_region(512, 256, "Menu Scene/bBtn.png", 2, 1), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					FlurryAgent.logEvent("JalroZa", true);
					setCurrentTileIndex(1);

				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					if (Settings.SoundsEnable) {
					}
					FlurryAgent.logEvent("JalroZa", true);

					String url = "https://play.google.com/store/apps/developer?id=Example+Studio";

					Prefs.setRating();
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				return true;
			}
		};
		JalroZa = new Sprite(0, 0, get_Sprite_region(128, 128, "Menu Scene/jalroza.png"), getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				super.onAttached();
				// Registered in onAttached so the bobbing loop starts when attachChilds adds the
				// sprite. It moves y from 850 to 830 and back, 0.7 s each way, matching the start
				// y set in setitemsPositions.
				JalroZa.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(.7f, 850, 830), new MoveYModifier(
						.7f, 830, 850))));

			}

		};
		// A child of JalroZa, so its position is relative to JalroZa and it bobs along with it.
		// animate(420) switches between its two tiles every 420 ms.
		bEyes = new AnimatedSprite(0, 0, get_animatedSprite_region(256, 128, "Menu Scene/bEyes.png", 2, 1), getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				super.onAttached();
				animate(420);
			}

		};
		// Tile 0 means music on and tile 1 means off. Release toggles Settings.MusicEnable and the
		// stored Prefs value together, and plays or pauses bgMusic to match.
		musicBtn = new AnimatedSprite(0, 0, get_animatedSprite_region(252, 122, "Menu Scene/music.png", 2, 1), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					FlurryAgent.logEvent("Music Button", true);

				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.SoundsEnable) {
						clickSound.play();
					}
					if (!Settings.MusicEnable) {
						musicBtn.setCurrentTileIndex(0);
						Settings.MusicEnable = true;
						Prefs.setMusic(true);
						try {
							bgMusic.play();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						musicBtn.setCurrentTileIndex(1);
						Settings.MusicEnable = false;
						Prefs.setMusic(false);

						bgMusic.pause();

					}
				}

				return true;
			}
		};

		// Shows the off tile at build time when music was left disabled.
		if (!Settings.MusicEnable) {
			musicBtn.setCurrentTileIndex(1);
		}

		// The click sound plays only when turning sounds off, since sounds are still enabled at
		// that moment; turning them on is silent.
		soundBtn = new AnimatedSprite(0, 0, get_animatedSprite_region(252, 122, "Menu Scene/sound.png", 2, 1), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (!Settings.SoundsEnable) {
						soundBtn.setCurrentTileIndex(0);
						Settings.SoundsEnable = true;
						Prefs.setSounds(true);
					} else {
						clickSound.play();
						soundBtn.setCurrentTileIndex(1);
						Settings.SoundsEnable = false;
						Prefs.setSounds(false);
					}
				}

				return true;
			}
		};
		if (!Settings.SoundsEnable) {
			soundBtn.setCurrentTileIndex(1);
		}
		// Tag 0 lets the play button's onManagedUpdate apply the pulse scale.
		play.setTag(0);
		logo.setTag(0);
		setitemsPositions();
		attachChilds();
		registerLocalTouches();
		restsettings();

	}

	/**
	 * Coordinates are in the 540 by 960 camera space, except bEyes, whose position is relative to
	 * its parent JalroZa.
	 */
	public void setitemsPositions() {
		play.setPosition(180, 750);
		JalroZa.setPosition(430, 850);
		bEyes.setPosition(-7, -16);
		JalroZaBtn.setPosition(287, 704);
		musicBtn.setPosition(50, 710);
		soundBtn.setPosition(350, 710);
		logo.setPosition(-15, 10);

	}

	/**
	 * Attach order is draw order: bg is drawn first and sits behind everything, and JalroZa is
	 * drawn over JalroZaBtn.
	 */
	public void attachChilds() {
		scene.attachChild(bg);
		scene.attachChild(logo);
		scene.attachChild(play);
		scene.attachChild(JalroZaBtn);
		scene.attachChild(JalroZa);
		JalroZa.attachChild(bEyes);
		scene.attachChild(musicBtn);
		scene.attachChild(soundBtn);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		// get current date time with Date()
	    Date date = new Date();
	    // The date is formatted in the device's default time zone. The bonus shows whenever the
	    // stored string differs from today's, so it shows at most once per calendar date string,
	    // and it also shows again if the clock moves to a different day, including backwards.
	    String ActualDate =dateFormat.format(date);
	    // show the daily bonus once per day
	    if(!Prefs.getDate().equalsIgnoreCase(ActualDate)){
	     Prefs.setDate(ActualDate) ;
	     myHandler.sendEmptyMessage(showdailybonusDialogId);
	    }
	}
	IEntityModifier.IEntityModifierListener listener;

	/**
	 * Each modifier turns the logo through 6 degrees, from -3 to 3 or back, over 2 s around the
	 * local point (241, 84). On start, each modifier removes and resets the other one so that it
	 * can be registered again when this one finishes.
	 */
	public void logomover() {

		// the two modifiers hand over to each other to swing the logo back and forth
		logoRotationModifier = new RotationModifier(2f, -3, 3, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

				logo.setRotationCenter(241, 84);

				logo.unregisterEntityModifier(logo2RotationModifier);
				logo2RotationModifier.reset();
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				logo.registerEntityModifier(logo2RotationModifier);

			}
		});
		logo2RotationModifier = new RotationModifier(2f, 3, -3, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				logo.setRotationCenter(241, 84);
				logo.unregisterEntityModifier(logoRotationModifier);
				logoRotationModifier.reset();
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				logo.registerEntityModifier(logoRotationModifier);

			}
		});
		logo.registerEntityModifier(logoRotationModifier);

	}

	/**
	 * Only these four sprites receive touches. bg, logo and JalroZa are never registered, so they
	 * ignore taps.
	 */
	public void registerLocalTouches() {
		scene.registerTouchArea(play);
		scene.registerTouchArea(JalroZaBtn);
		scene.registerTouchArea(musicBtn);
		scene.registerTouchArea(soundBtn);

	}

	/**
	 * mJalroZa is placed at (130, 480) in camera units and is attached only on passes where
	 * onCreateResources set showJalroZa. The flag is cleared at once.
	 */
	public void LoadingScene() {
		LoadingScene = new Scene();
		bg1 = new Sprite(0, 0, bgltr, getVertexBufferObjectManager());
		mJalroZa = new Sprite(130, 480, get_Sprite_region(256, 256, "jalroza.png"), getVertexBufferObjectManager());
		LoadingScene.attachChild(bg1);
		if (showJalroZa) {
			LoadingScene.attachChild(mJalroZa);
			showJalroZa = false;
		}
	}

	/**
	 * The music resume runs before super.onResume. Exceptions, including those from a bgMusic that
	 * was never loaded, are only logged.
	 */
	@Override
	protected void onResume() {
		if (resume_counter > 0) {
			try {
				if (Settings.MusicEnable) {
					bgMusic.resume();
					bgMusic.setLooping(true);
				}
			} catch (Exception e) {
				Log.d("Error", "Error in    " + e);
			}
		}
		super.onResume();
		TenlogixAds.onResume(MainMenuActivity.this);
	}

	/**
	 * The counter is incremented before anything else so that the next onResume knows a pause has
	 * happened.
	 */
	@Override
	protected void onPause() {
		resume_counter++;
		try {
			if (Settings.MusicEnable) {
				bgMusic.pause();
			}
		} catch (Exception e) {
			Log.d("Error", "Error in    " + e);
		}
		super.onPause();
		TenlogixAds.onPause(MainMenuActivity.this);
	}

	/**
	 * The ad view calls use adsLayout and adcrossingbtn, which onCreate has already looked up,
	 * since onCreate always runs before onStart.
	 */
	public void onStart() {
		try {
			FlurryAgent.onStartSession(this, Settings.FlurryID);
			FlurryAgent.setUseHttps(true);
			FlurryAgent.onPageView();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
		TenlogixAds.onCreate(this, adsLayout, AdPlace, adcrossingbtn); // shows ads
	}

	/**
	 * Closes the analytics session that onStart opened.
	 */
	@Override
	public void onStop() {
		FlurryAgent.onEndSession(MainMenuActivity.this);
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		TenlogixAds.dismissAll();
		super.onDestroy();

	};

	/**
	 * Returns true only for the back key, which requests an exit ad instead of leaving directly.
	 * Every other key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean t = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dialogpresent = true;
			TenlogixAds.getExitAd(AdPlace, MainMenuActivity.this);

			break;

		default:
			t = false;
			break;
		}

		return t;
	}

	/**
	 * Can be called from the engine thread: the text is stored in a field and the toast itself is
	 * shown on the handler's thread.
	 */
	public void MakeToast(String Msg) {
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);
	}

	/**
	 * Builds the exit, rating and daily-bonus dialogs. Every button that dismisses a dialog
	 * without leaving restarts the logo swing and resets play's tag to 0 so the menu animations
	 * carry on. Buttons that leave call finish after clearing CommingFromPlay.
	 */
	public void MakeDialogs() {

		exitDialog = new MyDialogs(MainMenuActivity.this, mEngine, true);
		exitDialog.setMyBackground(541, 395, "dialogs/exitbg.png", 541, 395);
		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				Settings.CommingFromPlay = false;
				finish();
			}
		};
		exitDialog.setMyPositveButton(1, 2, "dialogs/exit.png", onPositiveButtonClick);
		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				exitDialog.dismissDialog();
				logo.registerEntityModifier(logoRotationModifier);
				play.setTag(0);
				try {
					if (Settings.MusicEnable)
						bgMusic.play();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};

		exitDialog.setMyNegativeButton(1, 2, "dialogs/notnow.png", onNegativeButtonClick);

		MyDialogs.OnMyDialogClickListener onNeutralButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				FlurryAgent.logEvent("Rateus", true);

				// A market URI built from this app's own package name. A missing store app raises
				// ActivityNotFoundException, which is caught so that finish still runs.
				String url = "market://details?id=" + getPackageName();

				Prefs.setRating();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				Settings.CommingFromPlay = false;
				finish();
			}
		};

		exitDialog.setMyNeutralButton(1, 2, "dialogs/rate.png", onNeutralButtonClick);

		// rating Dialog
		ratingDialog = new MyDialogs(MainMenuActivity.this, mEngine, true);
		// Rating dialog: the like button opens the store listing, the bug button opens the
		// Feedback activity, and not-now only dismisses the dialog and resumes music if it is
		// enabled.
		ratingDialog.setMyBackground(541, 395, "dialogs/coinsbg.png", 541, 395);
		MyDialogs.OnMyDialogClickListener onRatingPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				FlurryAgent.logEvent("Rateus", true);

				String url = "market://details?id=" + getPackageName();

				Prefs.setRating();

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				ratingDialog.dismissDialog();
				logo.registerEntityModifier(logoRotationModifier);
				play.setTag(0);

			}
		};

		ratingDialog.setMyPositveButton(2, 1, "dialogs/likeit.png", onRatingPositiveButtonClick);
		MyDialogs.OnMyDialogClickListener onRatingNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				startActivity(new Intent(MainMenuActivity.this, Feedback.class));
				ratingDialog.dismissDialog();
				logo.registerEntityModifier(logoRotationModifier);
				play.setTag(0);

			}
		};

		ratingDialog.setMyNegativeButton(2, 1, "dialogs/bug.png", onRatingNegativeButtonClick);
		MyDialogs.OnMyDialogClickListener onRatingNeutralButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				ratingDialog.dismissDialog();
				try {
					if (Settings.MusicEnable)
						bgMusic.play();

				} catch (Exception e) {
					e.printStackTrace();
				}
				logo.registerEntityModifier(logoRotationModifier);
				play.setTag(0);

			}
		};

		ratingDialog.setMyNeutralButton(2, 1, "dialogs/notnow.png", onRatingNeutralButtonClick);

		// daily bonus dialog
		dailybonusDialog = new MyDialogs(MainMenuActivity.this, mEngine, true);
		// Daily bonus dialog: its single button adds 20 coins through Prefs before dismissing.
		dailybonusDialog.setMyBackground(541, 395, "dialogs/dailybonusbg.png", 541, 395);

		MyDialogs.OnMyDialogClickListener onBonusPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				Prefs.addCoins(20);
				dailybonusDialog.dismissDialog();
				logo.registerEntityModifier(logoRotationModifier);
				play.setTag(0);

			}
		};

		dailybonusDialog.setMyPositveButton(2, 1, "dialogs/ok.png", onBonusPositiveButtonClick);

	}

	/**
	 * The layout that LayoutGameActivity inflates. It must contain the render surface view, the ad
	 * layout and the close button looked up in onCreate.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.menutopads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	// /////////////////Sprite methods////////////////
	public TiledTextureRegion get_animatedSprite_region(int width, int height, String name, int col, int rows) {
		// Makes and loads a new atlas on every call, sized width by height, with the image at (0,
		// 0) split into col by rows tiles. For example, bBtn.png in 512 by 256 with 2 by 1 gives
		// two 256 by 256 tiles.
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bigTex, this, name, 0, 0, col, rows);

	}

	public ITextureRegion get_Sprite_region(int width, int height, String name) {
		// Same as the tiled helper, but returns one region covering the whole image.
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this, name, 0, 0);

	}

	public ITextureRegion get_Sprite_region_default(int width, int height, String name) {
		// Same as get_Sprite_region, except that it uses plain BILINEAR filtering without
		// premultiplied alpha.
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this, name, 0, 0);

	}

	// ///////////////Internet Status

	public boolean isInternetOn() {

		// Returns true if any network whose type name matches WIFI or MOBILE, ignoring case,
		// reports itself connected. Any other network type is ignored.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	private void showToast() {
		try {
			// Shows toastString, and any exception from building or showing the toast is
			// swallowed.
			Toast.makeText(this, toastString, 3).show();
		} catch (Exception e) {
		}
	}
	// ///////////////////////Reset settings for next play///////////
	public void restsettings() {

		// Runs at each menu build so that the next play session starts with every per-session
		// choice cleared. haslight is reset to null rather than false.
		Settings.has_style = false;
		Settings.has_stick = false;
		Settings.has_topping = false;
		Settings.has_funface = false;
		Settings.has_theme = false;
		Settings.hasdialogue = false;
		Settings.stickplaced = 0;
		Settings.haslight = null;
		Settings.nextcat = false;

	}
}
