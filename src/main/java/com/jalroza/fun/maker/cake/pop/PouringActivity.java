/*
 * Runs the batter-pouring step of a cake-pop maker game as an AndEngine activity whose render view
 * sits inside an XML layout with an ad banner. A static loading scene shows first, and one second
 * later the real scene is built: textures, sounds, dialogs and sprites. The player drags a spoon
 * onto the mold twice. Each drop plays a pour animation and swaps the mold sprite to a fuller
 * stage, and the second one reveals a pulsing next button that opens the stick-placing activity.
 * Sprite tags act as small state flags, and the fields itemScale and itemGrowing drive the shared
 * pulse.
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
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;

public class PouringActivity extends LayoutGameActivity {

	/**
	 * Scratch values written as a side effect by getX and getY.
	 */
	static float x, y;
	/**
	 * Start as the 540x960 design size and are overwritten with the real screen size in pixels by
	 * onCreateEngineOptions.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	static int currentselectedbtn = 0;

	/* CONSTANT VALUES FOR HANDLERS MESSAGES */
	public static final int showToastId = 0;
	public static final int showExitDialogId = 2;
	public static final int showGetProDialogId = 3;

	// ===========================================================
	// Fields
	// ===========================================================

	Scene LoadingScene, scene;
	BuildableBitmapTextureAtlas dotla;
	BitmapTextureAtlas bglt, textlt;
	ITextureRegion bgltr, textltr;
	TiledTextureRegion dotltr;
	Sound click, poursound;
	Sprite bg, bgl, textl, candym, arrow1, arrow2, bg2, text1, text2, mold1, mold2, mold3;
	AnimatedSprite pour1asp, pour2asp, dotl, text, next, spoon1, spoon2;
	Settings cxt;

	MoveYModifier nextMoveyModifier;

	TimerHandler mytimer, boiltimer;
	Vibrator myvibrator;
	Handler myHandler, delayHandler;

	public MyDialogs exitDialog, getProDialog;
	Music bgMusic;
	int resume_counter;
	float rot = 0;
	FrameLayout adsLayout;
	ImageView adcrossingbtn;
	String AdPlace = "Making";
	int myTextureCount;
	ArrayList<BitmapTextureAtlas> myTextures;
	int currentSelectedBtnChildCount;
	IEntityModifier.IEntityModifierListener listener;
	int b, n;
	float fx = 0, fy = 0, sx = 0, sy = 0, cx = 0, cy = 0;
	int itemstart = 0, itemend = 0;
	int beatertile = 0;
	int nexttap = 0;
	boolean mixing = false;

	MoveModifier birdmodifier, bird2modifier;
	public AnimatedSprite PinchAnim;
	private Sound shelf;

	/**
	 * Shared by every pulsing sprite and by grow, so all of them read and step the same scale
	 * value.
	 */
	private boolean itemGrowing;
	private float itemScale = 1;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	@SuppressLint("HandlerLeak")
	protected void onCreate(final Bundle pSavedInstanceState) {
		// LayoutGameActivity inflates getLayoutID's layout during super.onCreate, so the ad views
		// can be looked up right after it.
		super.onCreate(pSavedInstanceState);
		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);

		delayHandler = new Handler();
		// The cross button hides the banner and itself for 3000 ms, then a posted runnable shows
		// both again.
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
					};
				}, 3000);
			}
		});

	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen size is published to Settings and to the static camera fields, which getX and
		// getY scale against.
		Settings.CameraHeight = CAMERA_HEIGHT = metrics.heightPixels;
		Settings.CameraWidth = CAMERA_WIDTH = metrics.widthPixels;
		// The camera stays at the 540x960 design size whatever the screen is, so every sprite
		// position in this class is in design units and FillResolutionPolicy stretches that to the
		// surface.
		final Camera camera = new ZoomCamera(0, 0, 540, 960);

		final EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);

		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);

		myvibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Work that must run on the UI thread, such as toasts and dialogs, is posted here by
		// message id.
		this.myHandler = new Handler() {
			@Override
			public void handleMessage(final Message pMsg) {

				switch (pMsg.what) {
				case showToastId:
					// The text comes from the message field set by MakeToast, because an empty
					// message carries no payload.
					Toast.makeText(PouringActivity.this, message, Toast.LENGTH_SHORT).show();
					break;

				// Ids 1 and 200 are accepted and ignored, so the sendEmptyMessage(200) below has
				// no visible effect.
				case 1:
				case 200:
					break;
				case showExitDialogId:
					exitDialog.showDialog();
					// Showing the exit dialog also requests an interstitial ad for this screen's
					// ad place.
					TenlogixAds.getInterestitial(AdPlace, PouringActivity.this);
					break;

				case showGetProDialogId:
					getProDialog.showDialog();
					break;

				default:
				}

			}
		};
		myHandler.sendEmptyMessage(200);
		return EO;
	}

	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		/* Texture for the loading screen */

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Loads the loading-screen image into its own atlas before any scene exists.
		bglt = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bglt, this, "Load.png", 0, 0);
		this.bglt.load();

		/* Load all resources for bgMusic */
		MusicFactory.setAssetBasePath("mfx/");
		// A failed music load is only logged, and resource creation still reports finished.
		try {
			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "dressup.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// Music starts here on first launch; onResume restarts it only after a pause, as counted
		// by resume_counter.
		if (Settings.MusicEnable) {
			try {
				this.bgMusic.play();
				this.bgMusic.setLooping(true);
			} catch (final SoundReleasedException e) {
				e.printStackTrace();
			}

		}
		LoadingScene();
		// The engine shows this lightweight scene first, while the real scene waits for the timer
		// below.
		pOnCreateSceneCallback.onCreateSceneFinished(this.LoadingScene);
	}

	@Override
	public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		// A one-second timer defers the heavy loading so the loading scene can render first.
		this.mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// The handler unregisters itself on its first tick, so the real scene is built
				// exactly once.
				PouringActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				scene = new Scene();

				// Binding on down and move keeps drag events going to the touched spoon even when
				// the finger moves faster than the sprite and leaves its bounds.
				scene.setTouchAreaBindingOnActionDownEnabled(true);
				scene.setTouchAreaBindingOnActionMoveEnabled(true);
				// The topmost touch area gets the event first, so overlapping sprites don't both
				// react.
				scene.setOnAreaTouchTraversalFrontToBack();
				// Sounds and dialogs are created before loadscene because its touch handlers play
				// click and the back key needs exitDialog; scene must already exist because
				// loadscene attaches to it.
				loadres();
				Prefs.InitializePrefs(PouringActivity.this);
				MakeDialogs();
				loadscene();
				// The loading sprite is detached before the switch so it is no longer part of the
				// loading scene.
				bgl.detachSelf();
				mEngine.setScene(scene);
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Maps a design-space x onto the current CAMERA_WIDTH, for example 270 on a 1080-pixel-wide
	 * screen gives 270/540*100 = 50, then 50/100*1080 = 540.
	 */
	public static float getX(float uix) {

		x = (uix / 540) * 100;
		return (x / 100) * CAMERA_WIDTH;

	}

	/**
	 * Same mapping for y against CAMERA_HEIGHT, for example 480 on a 1920-pixel screen gives 50
	 * percent and then 960.
	 */
	public static float getY(float uiy) {

		y = (uiy / 960) * 100;
		return (y / 100) * CAMERA_HEIGHT;

	}

	/**
	 * If either sound fails to load it is only logged, leaving that field unset.
	 */
	public void loadres() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		try {
			click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "btnclick.ogg");
			poursound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pour.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	public void loadscene() {
		// All positions are in 540x960 design units, matching the fixed camera.
		bg = new Sprite(0, 0, get_Sprite_region(540, 960, "Pouring Scene/bg.png"), getVertexBufferObjectManager());
		arrow1 = new Sprite(400, 340, get_Sprite_region(103, 217, "Pouring Scene/arrow1.png"), getVertexBufferObjectManager());
		arrow2 = new Sprite(50, 340, get_Sprite_region(103, 217, "Pouring Scene/arrow.png"), getVertexBufferObjectManager());
		// The three mold stages (empty, semi-filled, filled) share one position and are told apart
		// only by visibility, and the shape number picks which image set is loaded.
		mold1 = new Sprite(10, 570, get_Sprite_region(533, 196, "Pouring Scene/empty/" + Settings.CakepopShapeNo + ".png"), getVertexBufferObjectManager());
		mold2 = new Sprite(10, 570, get_Sprite_region(533, 196, "Pouring Scene/semifilled/" + Settings.CakepopShapeNo + ".png"), getVertexBufferObjectManager());
		mold3 = new Sprite(10, 570, get_Sprite_region(533, 196, "Pouring Scene/filled/" + Settings.CakepopShapeNo + ".png"), getVertexBufferObjectManager());
		// The 874x857 sheet is cut into 3 columns by 2 rows, giving six frames of about 291x428.
		pour1asp = new AnimatedSprite(250, 340, get_animatedSprite_region(874, 857, "Pouring Scene/pour/" + Settings.CakepopShapeNo + ".png", 3, 2),
				getVertexBufferObjectManager());
		pour2asp = new AnimatedSprite(80, 340, get_animatedSprite_region(874, 857, "Pouring Scene/pour/" + Settings.CakepopShapeNo + ".png", 3, 2),
				getVertexBufferObjectManager());
		// next.png is split into two 110x114 tiles: tile 0 is the normal look and tile 1 the
		// pressed look.
		next = new AnimatedSprite(370, 740, get_animatedSprite_region(220, 114, "next.png", 2, 1), getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setCurrentTileIndex(1);
					if (Settings.SoundsEnable) {
						try {
							PouringActivity.this.click.play();
						} catch (final SoundReleasedException e) {
							e.printStackTrace();
						}
					}

				}
				// Releasing the button moves to the stick-placing step and finishes this activity,
				// so back from there doesn't return here.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					FlurryAgent.logEvent("Next Clicked");
					this.setCurrentTileIndex(0);
					Intent i = new Intent(PouringActivity.this, StickPlacingActivity.class);
					startActivity(i);
					finish();

				}
				return true;
			}

			// Pulses the shared scale between 1.0 and 1.08
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				if (itemScale < 1.0) {
					itemGrowing = true;
				} else if (itemScale > 1.08) {
					itemGrowing = false;
				}
				if (!itemGrowing) {
					itemScale -= 0.004;
				} else {
					itemScale += 0.004;
				}
				// Tag 0 means pulsing; the back key sets tag 1 to freeze the button while the exit
				// dialog is up.
				if (next.getTag() == 0)
					this.setScale(itemScale);
				super.onManagedUpdate(pSecondsElapsed);
			};

		};

		// First spoon: it is dragged onto the empty mold to trigger the first pour.
		spoon1 = new AnimatedSprite(220, 130, get_animatedSprite_region(468, 181, "Pouring Scene/spoon.png", 2, 1), getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (Settings.SoundsEnable) {
						try {
							PouringActivity.this.click.play();
						} catch (final SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					// Tile 1 shows the spoon's held look, and the hint arrow hides once the player
					// has touched the spoon.
					setCurrentTileIndex(1);
					arrow1.setVisible(false);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					// Centres the spoon under the finger; a 234x181 tile at scale 1 touched at
					// (300, 500) is placed at (183, 409.5).
					setPosition(pSceneTouchEvent.getX() - getWidthScaled() / 2, pSceneTouchEvent.getY() - getHeightScaled() / 2);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Letting go anywhere except over the mold snaps the spoon back to its start
					// position.
					spoon1.setPosition(220, 130);
				}

				return true;
			}

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				// pour1asp's tag works as a done flag: it is set to 1 on the first hit, so this
				// block runs only once even though the check repeats every frame.
				if (spoon1.collidesWith(mold1) && pour1asp.getTag() == 0) {
					pour1asp.setTag(1);
					// Unregistering and hiding the spoon stops any further drag while the pour
					// plays.
					scene.unregisterTouchArea(spoon1);
					spoon1.setVisible(false);
					// Picks the pour animation's x by shape number; when no branch matches, x
					// stays at the 250 set in the constructor.
					if (Settings.CakepopShapeNo == "1" || Settings.CakepopShapeNo == "2")
						pour1asp.setX(245);
					else if (Settings.CakepopShapeNo == "3")
						pour1asp.setX(255);
					else if (Settings.CakepopShapeNo == "4")
						pour1asp.setX(260);

					pour1asp.setVisible(true);
					// 320 ms per frame with no looping: six frames play once, about 1.92 s.
					pour1asp.animate(320, false, new IAnimationListener() {

						@Override
						public void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount) {
							if (Settings.SoundsEnable) {
								try {
									PouringActivity.this.poursound.play();
								} catch (final SoundReleasedException e) {
									e.printStackTrace();
								}
							}

						}

						@Override
						public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex) {
						}

						@Override
						public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {
						}

						@Override
						public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
							// Swaps to the semi-filled mold and hands control to spoon2, which
							// becomes visible, pulsing and touchable only now.
							mold2.setVisible(true);
							mold1.setVisible(false);
							pour1asp.setVisible(false);
							arrow2.setVisible(true);
							spoon2.setVisible(true);
							spoon2.setTag(1);
							scene.registerTouchArea(spoon2);

						}
					});
				}
				// spoon1 pulses while its tag is 1, which loadscene sets and nothing clears.
				// itemScale and itemGrowing are shared with next and spoon2, so when several of
				// these run in one frame the pulse advances several steps per frame.
				if (spoon1.getTag() == 1) {
					if (itemScale < 1.0) {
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
		spoon2 = new AnimatedSprite(220, 130, get_animatedSprite_region(468, 181, "Pouring Scene/spoon.png", 2, 1), getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (Settings.SoundsEnable) {
						try {
							PouringActivity.this.click.play();
						} catch (final SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					setCurrentTileIndex(1);
					arrow2.setVisible(false);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					setPosition(pSceneTouchEvent.getX() - getWidthScaled() / 2, pSceneTouchEvent.getY() - getHeightScaled() / 2);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					spoon2.setPosition(220, 130);
				}

				return true;
			}

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				// Second pour, gated by pour2asp's tag exactly as the first pour is gated by
				// pour1asp's.
				if (spoon2.collidesWith(mold2) && pour2asp.getTag() == 0) {
					pour2asp.setTag(1);
					scene.unregisterTouchArea(spoon2);
					spoon2.setVisible(false);
					// Shape-dependent x for the second pour; no match leaves the constructor's 80.
					if (Settings.CakepopShapeNo == "1" || Settings.CakepopShapeNo == "2")
						pour2asp.setX(75);
					else if (Settings.CakepopShapeNo == "3")
						pour2asp.setX(92);
					else if (Settings.CakepopShapeNo == "4")
						pour2asp.setX(92);

					pour2asp.setVisible(true);
					pour2asp.animate(320, false, new IAnimationListener() {

						@Override
						public void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount) {
							if (Settings.SoundsEnable) {
								try {
									PouringActivity.this.poursound.play();
								} catch (final SoundReleasedException e) {
									e.printStackTrace();
								}
							}

						}

						@Override
						public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex) {
						}

						@Override
						public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {
						}

						@Override
						public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
							// Shows the filled mold, then puts spoon2 back at rest with its pulse
							// stopped (tag 0) and its normal tile.
							mold3.setVisible(true);
							mold2.setVisible(false);
							pour2asp.setVisible(false);
							spoon2.setPosition(220, 130);
							spoon2.setTag(0);
							spoon2.setCurrentTileIndex(0);
							spoon2.setVisible(true);
							// The filled mold reveals the next button and makes it tappable.
							next();

						}
					});
				}
				if (spoon2.getTag() == 1) {
					if (itemScale < 1.0) {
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
		// Attach order is draw order: background at the bottom, then molds, arrows, spoons, the
		// pour animations above the spoons, and the next button on top.
		this.scene.attachChild(bg);
		this.scene.attachChild(mold1);
		this.scene.attachChild(mold2);
		this.mold2.setVisible(false);
		this.scene.attachChild(mold3);
		this.mold3.setVisible(false);
		this.scene.attachChild(arrow1);
		this.scene.attachChild(arrow2);
		arrow2.setVisible(false);
		this.scene.attachChild(spoon1);
		this.scene.attachChild(spoon2);
		spoon2.setVisible(false);
		this.scene.attachChild(pour1asp);
		pour1asp.setVisible(false);
		this.scene.attachChild(pour2asp);
		pour2asp.setVisible(false);
		// Starting flags: neither pour done, only spoon1 pulsing, and next pulsing once it is
		// shown.
		pour1asp.setTag(0);
		pour2asp.setTag(0);
		spoon1.setTag(1);
		spoon2.setTag(0);

		this.scene.attachChild(next);
		next.setVisible(false);
		next.setTag(0);
		// Only spoon1 takes touches at first; spoon2 and next are registered later as each step
		// finishes.
		this.scene.registerTouchArea(spoon1);
		TenlogixAds.getInterestitial(AdPlace, this);
	}

	public void LoadingScene() {
		LoadingScene = new Scene();
		// Builds its own copy of the loading image through get_Sprite_region rather than using
		// bgltr.
		bgl = new Sprite(0, 0, get_Sprite_region(540, 960, "Load.png"), getVertexBufferObjectManager());
		LoadingScene.attachChild(bgl);

	}

	@Override
	protected void onResume() {
		// A zero counter means no pause has happened yet, so the resume is skipped because
		// onCreateScene already started the music.
		if (this.resume_counter > 0) {
			try {
				if (Settings.MusicEnable) {

					bgMusic.resume();
					bgMusic.setLooping(true);
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		super.onResume();
		TenlogixAds.onResume(this);
	}

	@Override
	protected void onPause() {
		// Counts pauses so the next onResume knows to resume the music.
		this.resume_counter++;
		try {
			if (Settings.MusicEnable)
				bgMusic.pause();
		} catch (final Exception e) {
			e.printStackTrace();
		}

		super.onPause();
		TenlogixAds.onPause(this);
	}

	@Override
	public void onStart() {
		// Starts the analytics session and logs a page view before the ad banner is set up in the
		// layout's ad views.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		super.onStart();

		TenlogixAds.onCreate(this, adsLayout, AdPlace, adcrossingbtn);

	}

	@Override
	public void onStop() {
		// Closes the analytics session opened in onStart.
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// Dismisses any ads shown for this screen before the activity is destroyed.
		TenlogixAds.dismissAll();

		super.onDestroy();
		

	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back pauses music, freezes the next button's pulse and shows the exit dialog, and
		// returns true so the activity stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			try {
				if (Settings.MusicEnable) {
					bgMusic.pause();
				}

			} catch (final Exception e) {
				e.printStackTrace();
			}
			try {
				// Tag 1 stops next's pulse while the dialog is up; the dialog's "not now" action
				// sets it back to 0.
				if (next.isVisible()) {
					next.setTag(1);
				}

			} catch (final Exception e) {
				e.printStackTrace();
			}
			try {
				// The dialog is shown only when it is not already attached, so repeated back
				// presses don't stack it; it is shown through myHandler so it happens on the UI
				// thread.
				if (!exitDialog.hasParent())
					myHandler.sendEmptyMessage(showExitDialogId);
				// If anything in this block throws, such as a back press during the first second
				// before MakeDialogs has run, control falls through to return false and the
				// system's default back handling applies.
				return true;
			} catch (final Exception e) {

			}
		}
		return false;

	}

	private String message;

	/**
	 * Stores the text in a field and then posts the message id, because the handler reads message
	 * when it shows the toast.
	 */
	public void MakeToast(final String Msg) {
		this.message = Msg;
		this.myHandler.sendEmptyMessage(showToastId);
	}

	/**
	 * Visibility and the touch area change together, so the button can be tapped only while it is
	 * shown.
	 */
	public void next() {

		this.next.setVisible(true);
		this.scene.registerTouchArea(this.next);

	}

	public void hidenext() {

		this.next.setVisible(false);
		this.scene.unregisterTouchArea(this.next);
	}

	public void MakeDialogs() {

		// Exit dialog: its positive action returns to the main menu and finishes this activity.
		this.exitDialog = new MyDialogs(PouringActivity.this, this.mEngine, true);
		this.exitDialog.setMyBackground(541, 395, "dialogs/mainmenubg.png", 512, 512);
		final MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				final Intent i = new Intent(PouringActivity.this, MainMenuActivity.class);
				startActivity(i);
				finish();

			}
		};
		this.exitDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onPositiveButtonClick);
		final MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {

				// "Not now" undoes what the back key did: it resumes music, restores next's pulse
				// and closes the dialog.
				try {
					if (Settings.MusicEnable) {
						bgMusic.resume();
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
				try {
					if (next.isVisible()) {
						next.setTag(0);
					}

				} catch (final Exception e) {
					e.printStackTrace();
				}
				exitDialog.dismissDialog();
			}
		};
		this.exitDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onNegativeButtonClick);

		// Upgrade dialog: its positive action opens the store listing through an ACTION_VIEW
		// intent and closes the dialog.
		this.getProDialog = new MyDialogs(PouringActivity.this, this.mEngine, true);
		this.getProDialog.setMyBackground(541, 395, "dialogs/getpro.png", 512, 512);
		final MyDialogs.OnMyDialogClickListener onProDialogPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {

				final String url = "market://details?id=com.gss.maker.cakepoppro";
				final Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				getProDialog.dismissDialog();
			}
		};
		this.getProDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onProDialogPositiveButtonClick);
		final MyDialogs.OnMyDialogClickListener onProDialogNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				getProDialog.dismissDialog();
			}
		};
		this.getProDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onProDialogNegativeButtonClick);

	}

	@Override
	protected int getLayoutID() {
		// LayoutGameActivity inflates this layout, which holds the ad views and the render
		// surface.
		return R.layout.makebottomads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// Names the view in that layout that the engine renders into.
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * Registers an update handler on the current scene that pulses item with the shared itemScale
	 * in steps of 0.003. Nothing unregisters it, so each call adds one more handler that
	 * keeps running for that scene.
	 */
	public void grow(final Sprite item) {
		this.mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// Uses a 0.003 step, so with a single handler running, one swing from 1.0 to 1.08
				// takes about 27 updates; any sprite pulsing at the same time adds its own steps
				// to the shared value.
				if (PouringActivity.this.itemScale < 1.0) {
					PouringActivity.this.itemGrowing = true;
				} else if (PouringActivity.this.itemScale > 1.08) {
					PouringActivity.this.itemGrowing = false;
				}
				if (!PouringActivity.this.itemGrowing) {
					PouringActivity.this.itemScale -= 0.003;
				} else {
					PouringActivity.this.itemScale += 0.003;
				}
				item.setScale(PouringActivity.this.itemScale);

			}

			@Override
			public void reset() {

			}
		});
	}

	public TextureRegion get_thumbSprite_region(final int width, final int height, final String name) {
		// Each call makes a fresh atlas sized exactly to the image and loads it, with the region
		// at (0, 0); this version uses default texture options instead of bilinear premultiplied
		// alpha.
		final BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), name, 0, 0);
	}

	public TextureRegion get_Sprite_region(final int width, final int height, final String name) {
		// Same one-atlas-per-image scheme as get_thumbSprite_region, with bilinear filtering and
		// premultiplied alpha for smooth scaled sprites.
		final BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), name, 0, 0);
	}

	public TiledTextureRegion get_animatedSprite_region(final int width, final int height, final String name, final int col, final int row) {
		final BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		// Splits the image into col by row equal tiles; for example 468x181 with 2 by 1 gives two
		// 234x181 frames.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex, this.getAssets(), name, 0, 0, col, row);
	}

}
