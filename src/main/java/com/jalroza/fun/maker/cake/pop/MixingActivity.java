/*
 * Runs the ingredient-mixing step of a cake-making game as an AndEngine scene embedded in a layout
 * that also holds an ad banner. Startup is staged: resources for a loading screen and the
 * background music load first, the loading scene is shown, and one second later the real scene,
 * sounds and dialogs are built on the engine thread and swapped in. Play is a fixed chain in which
 * each item becomes draggable only when the previous pour animation finishes, and dropping it on
 * the bowl plays its own pour; the chain ends by showing a button that opens BeatingActivity.
 * Every pulsing item reads and writes the same itemScale/itemGrowing pair, and UI-thread work such
 * as toasts and the exit dialog goes through myHandler message codes.
 */
package com.jalroza.fun.maker.cake.pop;

import android.annotation.SuppressLint;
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
import org.andengine.entity.Entity;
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

public class MixingActivity extends LayoutGameActivity {

	/**
	 * Design size of 540x960 at start; onCreateEngineOptions overwrites both with the display's
	 * pixel size, which getX and getY scale into.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	/**
	 * Scratch percentages written by getX and getY on every call; being static, they hold whatever
	 * the last call computed.
	 */
	static float x;
	static float y;
	FrameLayout adsLayout;
	ImageView adcrossingbtn;
	Handler delayHandler;
	
	Vibrator myvibrator;
	Scene LoadingScene, scene;
	Sprite bgl, bg, bg2, text1, text2, candym, textl, bowl, spoon, 
			cork, egg1, egg2;

	AnimatedSprite arrow;
	AnimatedSprite egg2asp,
			dotl, light1, light2, light3, light4, sugar, window1,
			window2, flourasp, milkasp, oilasp, sugarasp, eggasp, next;
	BitmapTextureAtlas bglt ,textlt;
	BuildableBitmapTextureAtlas dotla;
	TiledTextureRegion dotltr;
	Sound click, shelfopen, shelfclose, floursound, milksound, sugarsound,
			eggsound, oilsound, lightsound;
	Entity MovingLayer, cakepopLayer, barLayer, btnLayer, stickLayer, bgLayer;
	ITextureRegion bg2tr, bgltr, textltr;
	Handler myHandler;

	Settings cxt;

	public AnimatedSprite PinchAnim;
	AnimatedSprite nextbtn;

	AnimatedSprite flour, milk, oil;

	int myTextureCount;
	int b, n;
	float rot = 0;
	String AdPlace="Making";
	IEntityModifier.IEntityModifierListener listener;
	ArrayList<BitmapTextureAtlas> myTextures;

	float fx = 0, fy = 0, sx = 0, sy = 0, cx = 0, cy = 0;

	int itemstart = 0, itemend = 0;
	public MyDialogs getProDialog, exitDialog;

	/**
	 * Message codes handled by myHandler; codes 1 and 200 are accepted and ignored.
	 */
	public static final int showToastId = 0, showExitDialogId = 2,
			showGetProDialogId = 3;
	static int currentselectedbtn = 0;
	int currentSelectedBtnChildCount = 0;
	MoveModifier bird2modifier, birdmodifier;
	TimerHandler mytimer, boiltimer;
	MoveYModifier nextMoveyModifier;
	AnimatedSprite eggs;
	int beatertile = 0;
	int nexttap = 0;
	/**
	 * Text for the next toast; MakeToast stores it before posting, so a second call before the
	 * handler runs replaces the first text.
	 */
	private String message;
	boolean mixing = false;
	/**
	 * Direction of the shared pulse: true while itemScale climbs, false while it falls.
	 */
	private boolean itemGrowing;
	/**
	 * Shared scale for every pulsing sprite; each onManagedUpdate that runs the pulse logic moves
	 * it by 0.004, so the per-frame change grows with the number of sprites running that logic in
	 * one frame.
	 */
	private float itemScale = 1;
	private Sound shelf;
	/**
	 * Created in onCreateResources; the pause and resume calls elsewhere are wrapped in catch-all
	 * blocks.
	 */
	Music bgMusic;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// The layout from getLayoutID is set during super.onCreate, so the findViewById calls
		// below must come after it.
		super.onCreate(pSavedInstanceState);

		adsLayout = (FrameLayout)findViewById(R.id.adslayout);
		adcrossingbtn=(ImageView)findViewById(R.id.adcrossingbtn);
		delayHandler=new Handler();
		// Hide the ad banner for a few seconds when its close button is tapped
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				adcrossingbtn.setVisibility(View.INVISIBLE);
				adsLayout.setVisibility(View.INVISIBLE);

				// After 3000 ms the banner and its button reappear; each tap queues its own
				// restore, so quick repeated taps can bring the banner back early.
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

		// The real display size is recorded for getX/getY and Settings, while the camera below
		// keeps the fixed 540x960 design space; FillResolutionPolicy stretches that space over the
		// whole surface.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Settings.CameraHeight = MixingActivity.CAMERA_HEIGHT = metrics.heightPixels;
		Settings.CameraWidth = MixingActivity.CAMERA_WIDTH = metrics.widthPixels;

		final Camera camera = new ZoomCamera(0, 0, 540, 960);
		EngineOptions mEO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				camera);
		mEO.getAudioOptions().setNeedsMusic(true);
		mEO.getAudioOptions().setNeedsSound(true);

		myvibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// Created in onCreateEngineOptions, which runs on the UI thread, so messages posted here
		// from engine callbacks are handled on that thread, where toasts must be shown.
		myHandler = new Handler() {
			@SuppressWarnings("deprecation")
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == showToastId) {
					Toast.makeText(MixingActivity.this, message,
							Toast.LENGTH_SHORT).show();
				} else if (msg.what == 1 || msg.what == 200) {
					// nothing to do for these messages
				} 
				else if (msg.what == showExitDialogId) {
					exitDialog.showDialog();
					TenlogixAds.getInterestitial(AdPlace, MixingActivity.this);
				} else if (msg.what == showGetProDialogId) {
					getProDialog.showDialog();
				}
			}
		};

		// Code 200 falls into the ignored branch, so this message causes nothing visible.
		myHandler.sendEmptyMessage(200);

		return mEO;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// The loading image is loaded first so it is ready before the loading scene is shown.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		bglt = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt,
				this, "Load.png", 0, 0);
		bglt.load();

		MusicFactory.setAssetBasePath("mfx/");
		try {

			// Music is created from mfx/ with the engine's music manager, which is enabled by
			// setNeedsMusic in the engine options.
			bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "dressup.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		// The engine moves on to onCreateScene only after this callback.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Music starts only when enabled in Settings; looping is switched on right after play
		// starts.
		if (Settings.MusicEnable) {
			try {
				bgMusic.play();
				bgMusic.setLooping(true);
			} catch (final SoundReleasedException see) {
				see.printStackTrace();
			}
		}
		// Builds the scene with the loading image, which stays on screen until the timer in
		// onPopulateScene swaps in the real scene.
		LoadingScene();
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// One-second timer; the real scene is built in its callback on the engine's update thread,
		// after the loading scene has been displayed.
		mEngine.registerUpdateHandler(new TimerHandler(1f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Unregistering first makes the timer fire only once; without it the whole
						// scene would be rebuilt every second.
						mEngine.unregisterUpdateHandler(pTimerHandler);
						// The scene must exist before loadscene runs, because the sprite callbacks
						// and AttachChilds register touch areas and children on it.
						scene = new Scene();
						scene.setTouchAreaBindingOnActionDownEnabled(true);
						scene.setTouchAreaBindingOnActionMoveEnabled(true);
						// Front-to-back traversal sends a touch to the topmost registered sprite
						// first, which is why attach order in AttachChilds also matters for input.
						scene.setOnAreaTouchTraversalFrontToBack();

						loadres();
						Prefs.InitializePrefs(MixingActivity.this);
						MakeDialogs();

						loadscene();


						// The loading sprite is detached from its scene before the real scene
						// becomes current.
						bgl.detachSelf();

						mEngine.setScene(scene);

					}
				}));
		// Reported finished at once; the real content arrives later through the timer, so the
		// loading scene shows for at least a second.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Converts an x in the 540-wide design space to display pixels via a percentage; for x = 270
	 * on a 1080-pixel-wide display, 270/540*100 = 50, then 50/100*1080 = 540.
	 */
	public static float getX(float x) {
		MixingActivity.x = ((x / 540f) * 100f);
		return ((MixingActivity.x / 100f) * MixingActivity.CAMERA_WIDTH);
	}

	/**
	 * Same scaling for y against the 960-high design space; y = 480 on a 1920-pixel-high display
	 * gives 50 percent and then 960.
	 */
	public static float getY(float y) {
		MixingActivity.y = ((y / 960f) * 100f);
		return ((MixingActivity.y / 100f) * MixingActivity.CAMERA_HEIGHT);
	}

	/**
	 * Creates every sound used by the scene; an IOException from any one stops the creation of
	 * those after it, and their fields stay null.
	 */
	public void loadres() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		try {
			click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "btnclick.ogg");
			shelfopen = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "fridgeopen.ogg");
			shelfclose = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "fridgeclose.ogg");
			floursound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "flour.ogg");
			milksound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "milk.ogg");
			sugarsound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "sugar.ogg");
			eggsound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "egg.ogg");
			oilsound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "oil.ogg");
			lightsound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "light.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds every sprite for the mixing step and enables the steps in this order:
	 * window1, flour, milk, oil, window2, spoon (sugar), egg1, egg2, then next. Each step
	 * registers the touch area of the item that follows it.
	 */
	public void loadscene() {

		// Full-screen background in the 540x960 design space.
		bg = new Sprite(0, 0, get_Sprite_region(540, 960,
				"Mixing Scene/bg.png"), this.getVertexBufferObjectManager());

		// Two-frame hint arrow; it starts over window1 and is moved over window2 once the oil pour
		// ends.
		arrow = new AnimatedSprite(340, 55,
				get_animatedSprite_region(218, 82, "arrow.png", 2, 1),
				this.getVertexBufferObjectManager());

		// The bowl is the collision target for every item. Its region is the full 540x960 size
		// placed at (80, 500), so its box spans x 80 to 620 and y 500 to 1460, and any item
		// dragged with its box reaching below y = 500 counts as over the bowl.
		bowl = new Sprite(80, 500, get_Sprite_region(540, 960,
				"Mixing Scene/bowl.png"), this.getVertexBufferObjectManager());

		// Shown only while the oil pour animation runs.
		cork = new Sprite(440, 640, get_Sprite_region(90, 74,
				"Mixing Scene/cork.png"), this.getVertexBufferObjectManager());

		spoon = new Sprite(70, 260, get_Sprite_region(114, 78,
				"Mixing Scene/spoon.png"), this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,	final float pTouchAreaLocalY) {
				// The click plays on touch-down only when sounds are enabled.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && Settings.SoundsEnable == true) {
					try {
						click.play();
					} catch (final SoundReleasedException see) {
						see.printStackTrace();
					}
				}

				// While dragging, the sprite is centred under the finger using its scaled size, so
				// a pulsing item stays centred too.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					this.setPosition(pSceneTouchEvent.getX()- this.getWidthScaled() / 2, pSceneTouchEvent.getY()- this.getHeightScaled() / 2);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// On release the spoon snaps back home; a pour that already started during the
					// drag has already hidden it.
					spoon.setPosition(70, 260);
				}

				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Collision is tested every frame, not only on release, so the pour starts as soon
				// as the spoon touches the bowl mid-drag. At home (70, 260) its box ends at y 338,
				// above the bowl's 500, so it never triggers there.
				if (spoon.collidesWith(bowl)) {
					// The sugarasp tag flips to 1 here, which keeps this block from restarting the
					// pour on later frames.
					if (sugarasp.getTag() == 0) {
						unregisterUpdateHandler(spoon);
						sugarasp.setTag(1);
						scene.unregisterTouchArea(spoon);
						spoon.setVisible(false);
						// Clearing the tag stops the spoon's pulse below.
						spoon.setTag(0);
						
						// Sugar jar tiles go 0 at start, 1 while pouring, 2 once the pour ends.
						sugar.setCurrentTileIndex(1);

						sugarasp.setVisible(true);
						// Each frame lasts 320 ms and the animation plays once; with the 3x2 sheet
						// that is 6 frames, about 1.9 seconds.
						sugarasp.animate(320, false, new AnimatedSprite.IAnimationListener() {

							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {
								if (Settings.SoundsEnable == true) {
									try {
										sugarsound.play();
									} catch (final SoundReleasedException see) {
										see.printStackTrace();
									}
								}
							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
							}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {

							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) {
								sugar.setCurrentTileIndex(2);
								// Enables the first egg: tag 1 starts its pulse and registering
								// its area lets it be dragged.
								egg1.setTag(1);
								scene.registerTouchArea(egg1);
							}
						});
					}
				}

				// Pulses only while enabled; the tag becomes 1 when window2 finishes opening.
				// Starting from itemScale 1 and shrinking, one step gives 0.996, which flips to
				// growing, and growth continues until the scale passes 1.08 (about 1.084), so it
				// swings roughly between 0.996 and 1.084.
				if(spoon.getTag() == 1)
				{
					if (itemScale < 1) {
						itemGrowing = true;
						}
					else if (itemScale > 1.08) {
						itemGrowing = false;
					}
					if (!itemGrowing) {
						itemScale -= 0.004;
					} else if (itemGrowing) {
						itemScale += 0.004;
					}

					this.setScale(itemScale);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// This is the first egg. Its pour sets the eggs tile to 1, stops its own pulse and enables
		// egg2.
		egg1 = new Sprite(290, 280, get_Sprite_region(105, 89,
				"Mixing Scene/egg.png"), this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& Settings.SoundsEnable == true) {
					try {
						click.play();
					} catch (final SoundReleasedException see) {
						see.printStackTrace();
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					this.setPosition(
							pSceneTouchEvent.getX()- this.getWidthScaled() / 2,
							pSceneTouchEvent.getY()- this.getHeightScaled() / 2);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Release snaps the egg back to its spot on the lower shelf.
					egg1.setPosition(290, 280);
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Same per-frame bowl test as the spoon; eggasp's tag makes the pour start only
				// once.
				if (egg1.collidesWith(bowl)) {
					if (eggasp.getTag() == 0) {
						unregisterUpdateHandler(egg1);
						egg1.setVisible(false);
						eggasp.setTag(1);
						scene.unregisterTouchArea(egg1);

						eggasp.setVisible(true);
						eggasp.animate(320, false, new AnimatedSprite.IAnimationListener() {

							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {
								if (Settings.SoundsEnable == true) {
									try {
										eggsound.play();
									} catch (final SoundReleasedException see) {
										see.printStackTrace();
									}
								}
							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
							}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {

							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) {
								// The egg tray shows one egg gone; the second pour moves it to
								// tile 2.
								eggs.setCurrentTileIndex(1);
								
								egg1.setTag(0);
								egg2.setTag(1);
								scene.registerTouchArea(egg2);
							}
						});
					}
				}
				if (egg1.getTag() == 1) {
					if (itemScale < 1) {
						itemGrowing = true;
						}
					else if (itemScale > 1.08) {
						itemGrowing = false;
					}
					if (!itemGrowing) {
						itemScale -= 0.004;
					} else if (itemGrowing) {
						itemScale += 0.004;
					}

					this.setScale(itemScale);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		egg2 = new Sprite(330, 280, get_Sprite_region(105, 89,
				"Mixing Scene/egg.png"), this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& Settings.SoundsEnable == true) {
					try {
						click.play();
					} catch (final SoundReleasedException see) {
						see.printStackTrace();
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					this.setPosition(
							pSceneTouchEvent.getX()- this.getWidthScaled() / 2,
							pSceneTouchEvent.getY()
									- this.getHeightScaled() / 2);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					egg2.setPosition(330, 280);
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// egg2asp is a separate sprite from eggasp, so the second egg has its own one-shot
				// guard and animation.
				if (egg2.collidesWith(bowl)) {
					if (egg2asp.getTag() == 0) {
						unregisterUpdateHandler(egg2);
						egg2.setVisible(false);
						egg2asp.setTag(1);
						scene.unregisterTouchArea(egg2);

						egg2asp.setVisible(true);
						egg2asp.animate(320, false, new AnimatedSprite.IAnimationListener() {

							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {
								if (Settings.SoundsEnable == true) {
									try {
										eggsound.play();
									} catch (final SoundReleasedException see) {
										see.printStackTrace();
									}
								}
							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
							}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {

							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) {
								// Final ingredient: the tray shows both eggs used and the pulse
								// stops.
								eggs.setCurrentTileIndex(2);
								egg2.setTag(0);
								if (Settings.SoundsEnable == true) {
									try {
										shelfclose.play();
									} catch (final SoundReleasedException see) {
										see.printStackTrace();
									}
								}
								// The lower window and its lights go back to tile 0 before the
								// next button is shown.
								window2.setCurrentTileIndex(0);
								light3.setCurrentTileIndex(0);
								light4.setCurrentTileIndex(0);
								// Shows and registers the button that leads to BeatingActivity.
								next();
							}
						});
					}
				}
				if (egg2.getTag() == 1) {
					if (itemScale < 1) {
						itemGrowing = true;
						}
					else if (itemScale > 1.08) {
						itemGrowing = false;
					}
					if (!itemGrowing) {
						itemScale -= 0.004;
					} else if (itemGrowing) {
						itemScale += 0.004;
					}

					this.setScale(itemScale);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		
		flour = new AnimatedSprite(40, 20 , get_animatedSprite_region(
				253, 163, "Mixing Scene/flour.png", 2, 1), this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& Settings.SoundsEnable == true) {
					try
					{
						click.play();
					} catch (final SoundReleasedException see) {
						see.printStackTrace();
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					this.setPosition(
							pSceneTouchEvent.getX()- this.getWidthScaled() / 2,
							pSceneTouchEvent.getY()- this.getHeightScaled() / 2);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Release returns the flour to its shelf position.
					flour.setPosition(40, 20);
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// The flour pour is one-shot through flourasp's tag; flour's own area is
				// unregistered so it can no longer be dragged.
				if (flour.collidesWith(bowl)) {
					if (flourasp.getTag() == 0) {

						unregisterUpdateHandler(flour);
						flourasp.setTag(1);
						scene.unregisterTouchArea(flour);

						flour.setVisible(false);
						flourasp.setVisible(true);
						flourasp.animate(320, false, new IAnimationListener() {

							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {
								if (Settings.SoundsEnable == true) {
									try {
										floursound.play();
									} catch (final SoundReleasedException see) {
										see.printStackTrace();
									}
								}
							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
							}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {
							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) {
								// The flour reappears at home with tile 1, while its touch area
								// stays unregistered, so it stays on display but cannot be poured
								// again.
								flour.setPosition(40, 20);

								flour.setTag(0);
								flour.setCurrentTileIndex(1);
								flour.setVisible(true);
								// Milk is the next step, enabled the same way.
								milk.setTag(1);
								scene.registerTouchArea(milk);
							}
						});
					}
				}
				if (flour.getTag() == 1) {
					if (itemScale < 1) {
						itemGrowing = true;
						}
					else if (itemScale > 1.08) {
						itemGrowing = false;
					}
					if (!itemGrowing) {
						itemScale -= 0.004;
					} else if (itemGrowing) {
						itemScale += 0.004;
					}

					this.setScale(itemScale);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		milk = new AnimatedSprite(200, 15 , get_animatedSprite_region(
				279, 164, "Mixing Scene/milk.png", 2, 1), this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& Settings.SoundsEnable == true) {
					try {
						click.play();
					} catch (final SoundReleasedException see) {
						see.printStackTrace();
					}
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					this.setPosition(
							pSceneTouchEvent.getX()- this.getWidthScaled() / 2,
							pSceneTouchEvent.getY()- this.getHeightScaled() / 2);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Release returns the milk to its shelf position.
					milk.setPosition(200, 15);
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (milk.collidesWith(bowl)) {
					if (milkasp.getTag() == 0) {

						unregisterUpdateHandler(milk);
						milkasp.setTag(1);
						scene.unregisterTouchArea(milk);

						milk.setVisible(false);
						milkasp.setVisible(true);
						milkasp.animate(320, false, new IAnimationListener() {

							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {
								if (Settings.SoundsEnable == true) {
									try {
										milksound.play();
									} catch (final SoundReleasedException see) {
										see.printStackTrace();
									}
								}
							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
							}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {
							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) {
								milk.setPosition(200, 15);
								
								milk.setTag(0);
								milk.setCurrentTileIndex(1);
								milk.setVisible(true);
								// Oil is the next step after milk.
								oil.setTag(1);
								scene.registerTouchArea(oil);
							}
						});
					}
				}
				if (milk.getTag() == 1) {
					if (itemScale < 1) {
						itemGrowing = true;
						}
					else if (itemScale > 1.08) {
						itemGrowing = false;
					}
					if (!itemGrowing) {
						itemScale -= 0.004;
					} else if (itemGrowing) {
						itemScale += 0.004;
					}

					this.setScale(itemScale);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		oil = new AnimatedSprite(360, 10 , get_animatedSprite_region(
				210, 163, "Mixing Scene/oil.png", 2, 1), this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& Settings.SoundsEnable == true) {
					try {
						click.play();
					} catch (final SoundReleasedException see) {
						see.printStackTrace();
					}
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					this.setPosition(pSceneTouchEvent.getX()- this.getWidthScaled() / 2,
							pSceneTouchEvent.getY()- this.getHeightScaled() / 2);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Release returns the oil to its shelf position.
					oil.setPosition(360, 10);
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (oil.collidesWith(bowl)) {
					if (oilasp.getTag() == 0) {

						unregisterUpdateHandler(oil);
						oilasp.setTag(1);
						scene.unregisterTouchArea(oil);

						oil.setVisible(false);
						oilasp.setVisible(true);
						oilasp.animate(320, false, new IAnimationListener() {

							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {
								if (Settings.SoundsEnable == true) {
									try {
										oilsound.play();
									} catch (final SoundReleasedException see) {
										see.printStackTrace();
									}
								}
								// The cork is shown only for the length of the oil pour and hidden
								// again when it finishes.
								cork.setVisible(true);
							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
							}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {
							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) {
								oil.setPosition(360, 10);
								
								
								oil.setTag(0);
								oil.setCurrentTileIndex(1);
								cork.setVisible(false);
								// The hint arrow moves from the top window to the lower one at
								// (340, 260), the next thing to tap.
								arrow.setPosition(340, 260);
								arrow.setVisible(true);
								oil.setVisible(true);


								if (Settings.SoundsEnable == true) {
									try {
										shelfclose.play();
									} catch (final SoundReleasedException see) {
										see.printStackTrace();
									}
								}

								// The top window and its two lights go back to tile 0 once all
								// three top-shelf items are poured.
								light1.setCurrentTileIndex(0);
								light2.setCurrentTileIndex(0);
								window1.setCurrentTileIndex(0);

								// Only window2 becomes touchable; the spoon follows after it
								// opens.
								scene.registerTouchArea(window2);
							}
						});
					}
				}
				if (oil.getTag() == 1) {
					if (itemScale < 1) {
						itemGrowing = true;
						}
					else if (itemScale > 1.08) {
						itemGrowing = false;
					}
					if (!itemGrowing) {
						itemScale -= 0.004;
					} else if (itemGrowing) {
						itemScale += 0.004;
					}

					this.setScale(itemScale);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};


		// Four light strips, each with its own atlas of the same two-frame image; tile 1 is set
		// when the window beside them opens.
		light1 = new AnimatedSprite(70, 0, get_animatedSprite_region(
				343, 29, "Mixing Scene/light.png", 2, 1), this.getVertexBufferObjectManager());

		light2 = new AnimatedSprite(290, 0, get_animatedSprite_region(
				343, 29, "Mixing Scene/light.png", 2, 1), this.getVertexBufferObjectManager());
		
	
		light3 = new AnimatedSprite(70, 190, get_animatedSprite_region(
				343, 29, "Mixing Scene/light.png", 2, 1), this.getVertexBufferObjectManager());
		light4 = new AnimatedSprite(290, 190 , get_animatedSprite_region(
				343, 29, "Mixing Scene/light.png", 2, 1), this.getVertexBufferObjectManager());
		
		// Sugar jar with three tiles, changed only by the spoon's pour callbacks.
		sugar = new AnimatedSprite(100, 280 , get_animatedSprite_region(
				365, 75, "Mixing Scene/sugar.png",
				3, 1), this.getVertexBufferObjectManager());

		// Egg tray with three tiles, advanced once by each egg pour.
		eggs = new AnimatedSprite(300, 290 , get_animatedSprite_region(
				402, 66, "Mixing Scene/eggs.png", 3, 1), this.getVertexBufferObjectManager());
		

		// One column and two rows, so the window has two frames stacked vertically.
		window1 = new AnimatedSprite(0, -10 , get_animatedSprite_region(
				550, 400, "Mixing Scene/window.png",
				1, 2), this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The light sound plays on touch-down with sound enabled; the open animation waits
				// for release.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (Settings.SoundsEnable == true) {
						try {
							lightsound.play();
						} catch (final SoundReleasedException see) {
							see.printStackTrace();
						}

					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Unregistering before animating means a second tap cannot restart the
					// opening.
					scene.unregisterTouchArea(window1);
					arrow.setVisible(false);
					// 100 ms per frame with loop count 0 plays the two frames once, about 200 ms.
					window1.animate(100, 0, new IAnimationListener() {

						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {
							if (Settings.SoundsEnable == true) {
								try {
									shelfopen.play();
								} catch (final SoundReleasedException see) {
									see.printStackTrace();
								}

							}
							light1.setCurrentTileIndex(1);
							light2.setCurrentTileIndex(1);
						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {
						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount, int pInitialLoopCount) {

						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							// Flour is the first draggable item once the top window is open.
							flour.setTag(1);
							scene.registerTouchArea(flour);

						}
					});
				}
				return true;
			}
		};
		
		// Same behaviour as window1 for the lower shelf; reached only after the oil pour registers
		// it.
		window2 = new AnimatedSprite(0, 170 , get_animatedSprite_region(
				550, 400, "Mixing Scene/window.png",
				1, 2), this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (Settings.SoundsEnable == true) {
						try {
							lightsound.play();
						} catch (final SoundReleasedException see) {
							see.printStackTrace();
						}

					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					scene.unregisterTouchArea(window2);
					arrow.setVisible(false);
					window2.animate(100, 0, new IAnimationListener() {

						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {
							if (Settings.SoundsEnable == true) {
								try {
									shelfopen.play();
								} catch (final SoundReleasedException see) {
									see.printStackTrace();
								}

							}
							light3.setCurrentTileIndex(1);
							light4.setCurrentTileIndex(1);
						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {
						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount, int pInitialLoopCount) {

						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							spoon.setTag(1);
							scene.registerTouchArea(spoon);

						}
					});
				}
				return true;
			}
		};
		
		// Pour animations, each a 3x2 sheet shown above the bowl only during its pour; the two egg
		// pours use the same image in separate atlases, at slightly different x positions.
		flourasp = new AnimatedSprite(120, 267 , get_animatedSprite_region(
				993, 674, "Mixing Scene/animated/flourasp.png", 3,2), this.getVertexBufferObjectManager());
		milkasp = new AnimatedSprite(52, 210 , get_animatedSprite_region(
				990, 782, "Mixing Scene/animated/milkasp.png", 3,2), this.getVertexBufferObjectManager());
		oilasp = new AnimatedSprite(180, 300 , get_animatedSprite_region(
				1018, 560, "Mixing Scene/animated/oilasp.png", 3,2), this.getVertexBufferObjectManager());
		sugarasp = new AnimatedSprite(150, 285 , get_animatedSprite_region(
				571, 618, "Mixing Scene/animated/sugarasp.png", 3,2), this.getVertexBufferObjectManager());
		eggasp = new AnimatedSprite(150, 285 , get_animatedSprite_region(
				571, 618, "Mixing Scene/animated/eggasp.png", 3,2), this.getVertexBufferObjectManager());
		egg2asp = new AnimatedSprite(160, 285 , get_animatedSprite_region(
				571, 618, "Mixing Scene/animated/eggasp.png", 3,2), this.getVertexBufferObjectManager());
		next = new AnimatedSprite(370, 740 , get_animatedSprite_region(
				220, 114, "next.png", 2, 1),
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Touch-down shows the pressed tile and plays the click.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					next.setCurrentTileIndex(1);
					if (Settings.SoundsEnable == true) {
						try {
							click.play();
						} catch (final SoundReleasedException see) {
							see.printStackTrace();
						}

					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					FlurryAgent.logEvent("Next Clicked");
					next.setCurrentTileIndex(0);
					// Release opens the beating step and finishes this activity, so back from
					// there does not return here.
					Intent i = new Intent(MixingActivity.this, BeatingActivity.class);
					startActivity(i);
					finish();
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// This advances the shared itemScale on every call, whatever the tag; only scaling
				// the button itself is skipped while its tag is 1, which the back key sets while
				// the exit dialog is pending.
				if (itemScale < 1) {
					itemGrowing = true;
					}
				else if (itemScale > 1.08) {
					itemGrowing = false;
				}
				if (!itemGrowing) {
					itemScale -= 0.004;
				} else if (itemGrowing) {
					itemScale += 0.004;
				}
				if(next.getTag() == 0)
					this.setScale(itemScale);

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Must run after every sprite above is built, since it attaches and tags them all.
		AttachChilds();
	}

	/**
	 * Attach order is draw order, and with front-to-back touch traversal it also decides touch
	 * priority. Each window is attached after the items on its shelf so the closed window covers
	 * them, the bowl sits above both shelves, the pour sprites above the bowl, and the next button
	 * and arrow on top.
	 */
	public void AttachChilds() {

		scene.attachChild(bg);

		scene.attachChild(light3);
		scene.attachChild(light4);
		scene.attachChild(sugar);
		scene.attachChild(spoon);
		scene.attachChild(eggs);
		scene.attachChild(egg1);
		scene.attachChild(egg2);
		scene.attachChild(window2);
		scene.attachChild(light1);
		scene.attachChild(light2);
		scene.attachChild(flour);
		scene.attachChild(milk);
		scene.attachChild(oil);
		scene.attachChild(window1);
		
	
		scene.attachChild(bowl);
		
		scene.attachChild(flourasp);
		// Each pour sprite is attached but hidden until its own pour starts.
		flourasp.setVisible(false);
		scene.attachChild(milkasp);
		milkasp.setVisible(false);
		scene.attachChild(oilasp);
		oilasp.setVisible(false);
		scene.attachChild(sugarasp);
		sugarasp.setVisible(false);
		scene.attachChild(eggasp);
		eggasp.setVisible(false);
		scene.attachChild(egg2asp);
		egg2asp.setVisible(false);
		
		scene.attachChild(cork);
		cork.setVisible(false);

		scene.attachChild(next);
		next.setVisible(false);

		scene.attachChild(arrow);
		// The arrow loops its two frames at 220 ms each.
		arrow.animate(220, true);

	

		// Tag 0 means not yet active for the pulsing items and not yet played for the pour
		// sprites. spoon, egg1 and egg2 are not set here; their pulse begins only when a step sets
		// their tag to 1.
		flour.setTag(0);
		milk.setTag(0);
		oil.setTag(0);
		sugar.setTag(0);
		eggs.setTag(0);
		flourasp.setTag(0);
		milkasp.setTag(0);
		eggasp.setTag(0);
		egg2asp.setTag(0);	
		sugarasp.setTag(0);
		oilasp.setTag(0);
		next.setTag(0);
		
		registertouch();
	}
	

	public void registertouch() {
		// Only the top window is touchable at start; every other touch area is registered by the
		// step before it.
		scene.registerTouchArea(window1);
	}


	/**
	 * Builds the scene returned from onCreateScene; its sprite bgl is detached by the timer in
	 * onPopulateScene.
	 */
	public void LoadingScene() {
		LoadingScene = new Scene();
		bgl = new Sprite(0, 0, get_Sprite_region(540, 960,
				"Load.png"), this.getVertexBufferObjectManager());
		LoadingScene.attachChild(bgl);
	}

    /**
     * Counts pauses; onResume resumes the music only after at least one pause. On first launch it
     * is 0, so the resume is skipped and onCreateScene starts the music; after leaving and
     * returning it is 1 and the music resumes.
     */
    int resume_counter;
	@Override
	protected void onResume() {
		if (resume_counter > 0) {
			try {
				if (Settings.MusicEnable == true) {
					bgMusic.resume();
					bgMusic.setLooping(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onResume();
		// Ad callbacks follow the activity lifecycle here and in onPause.
		TenlogixAds.onResume(this);
	}

	@Override
	protected void onPause() {
		resume_counter++;
		try {
			if (Settings.MusicEnable == true) {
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
		// Analytics session runs from onStart to onStop; the ad call uses the views looked up in
		// onCreate, which runs before onStart.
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pauses the music, freezes the next button's pulse if it is showing, and posts the
		// exit dialog unless it is already attached.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (Settings.MusicEnable == true) {
					bgMusic.pause();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}	
			try{
				if(next.isVisible())
				next.setTag(1);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			try {
				// If the dialogs are not built yet (during the loading second) this throws; the
				// exception is swallowed and the method returns false, so the system handles back
				// and closes the activity.
				if (!exitDialog.hasParent()) {
					myHandler.sendEmptyMessage(showExitDialogId);
			}
			// Returning true consumes the back key so the activity stays open behind the dialog.
			return true;
			} catch (Exception e) {

			}
		}
		return false;
	}

	public void MakeToast(String Msg) {
		this.message = Msg;
		// Posted rather than shown directly so the toast is made on the UI thread even when called
		// from the engine thread.
		myHandler.sendEmptyMessage(showToastId);

	}

	public void next() {
		// Visible and touchable together; hidenext undoes both.
		next.setVisible(true);
		scene.registerTouchArea(next);
	}
	public void hidenext() {
		next.setVisible(false);
		scene.unregisterTouchArea(next);
	}

	public void MakeDialogs() {

		// Built from the timer callback after Prefs is initialised, so back presses before then
		// reach the exception path in onKeyDown.
		exitDialog = new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(541, 395,
				"dialogs/mainmenubg.png", 512, 512);

		MyDialogs.OnMyDialogClickListener exitPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				// Yes leaves the game for the main menu and finishes this activity.
				Intent i = new Intent(MixingActivity.this, MainMenuActivity.class);
				startActivity(i);
				finish();

			}
		};
		exitDialog.setMyPositveButton(2, 1,
				"dialogs/yes.png",exitPositiveButtonClick);
		
		MyDialogs.OnMyDialogClickListener exitNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				// Not now resumes the music paused by the back key and lets the next button pulse
				// again.
				try {
					if (Settings.MusicEnable == true) {
						bgMusic.resume();
					
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
				try {
					if (next.isVisible())
						next.setTag(0);
				
				}  catch (Exception e) {
					e.printStackTrace();
				}
				
				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(2, 1,
				"dialogs/notnow.png",exitNegativeButtonClick);
		
		

		getProDialog = new MyDialogs(this, mEngine, true);
		getProDialog.setMyBackground(541, 395,
				"dialogs/getpro.png", 512, 512);
		
		MyDialogs.OnMyDialogClickListener getProPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				// Opens the store listing through a market: URI with ACTION_VIEW, then closes the
				// dialog.
				String url = "market://details?id=com.gss.maker.cakepoppro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				getProDialog.dismissDialog();

			}
		};
		getProDialog.setMyPositveButton(2, 1,
				"dialogs/yes.png",getProPositiveButtonClick);
		
		MyDialogs.OnMyDialogClickListener getProNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				getProDialog.dismissDialog();
			}
		};
		getProDialog.setMyNegativeButton(2, 1,
				"dialogs/notnow.png",getProNegativeButtonClick);

	}

	@Override
	protected int getLayoutID() {
		// This layout holds both the ad views looked up in onCreate and the render surface named
		// by getRenderSurfaceViewID.
		return R.layout.makebottomads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * This pulses the given sprite on the current scene using the shared itemScale, at 0.003 per
	 * frame. The handler is never removed.
	 */
	public void grow(final Sprite item) {
		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Same bounce rule as the sprites but with 0.003 steps; it writes the same
				// itemScale, so with this handler registered the scale also moves when the sprite
				// updates run.
				if (itemScale < 1)
					itemGrowing = true;
				else if (itemScale > 1.08)
					itemGrowing = false;
				if (!itemGrowing) {
					itemScale -= 0.003;
				} else if (itemGrowing)
					itemScale += 0.003;
				item.setScale(itemScale);
			}
		});
	}

	/**
	 * Each call makes and loads a new atlas sized to the asset and places the image at (0, 0), so
	 * the atlas must be at least as large as the image; DEFAULT options give no bilinear filtering
	 * or premultiplied alpha.
	 */
	public TextureRegion get_thumbSprite_region(int width, int height,
			String name) {

		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				this.getAssets(), name, 0, 0);

	}

	/**
	 * Same one-atlas-per-image scheme with bilinear filtering and premultiplied alpha; every
	 * sprite in this activity gets its own atlas this way.
	 */
	public TextureRegion get_Sprite_region(int width, int height, String name) {

		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				this.getAssets(), name, 0, 0);

	}

	/**
	 * Splits the image into a col by row grid of frames; flourasp's 993x674 with 3 columns and 2
	 * rows gives frames of 331x337.
	 */
	public TiledTextureRegion get_animatedSprite_region(int width, int height,
			String name, int col, int row) {

		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bgTex, getAssets(), name, 0, 0, col, row);
	}

}
