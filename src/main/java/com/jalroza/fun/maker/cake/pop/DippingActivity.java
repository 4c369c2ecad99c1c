/*
 * Runs the cake-pop dipping step as an AndEngine game activity with an ad strip around the render
 * surface. A one-second loading scene is shown first; a timer then builds the main scene, with
 * sounds, prefs, dialogs and sprites in that order, and swaps it in. The player drags the undipped
 * pop onto the bowl, which plays a three-frame dipping animation; tapping the result reveals the
 * dipped pop and a Next button that opens the decoration screen. The itemScale and itemGrowing
 * fields drive a shared pulsing scale for the draggable pop, the dipping sprite and Next.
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
 * Activity for the dipping step; the layout must contain the render surface, the ad container and
 * the ad close button looked up by id.
 */
public class DippingActivity extends LayoutGameActivity {
	/**
	 * Message codes for myHandler; 0 shows a toast, 2 the exit dialog, 3 the get-pro dialog.
	 */
	public static final int showToastId = 0;
	public static final int showExitDialogId = 2;
	public static final int showGetProDialogId = 3;
	/**
	 * Overwritten with the real display size in onCreateEngineOptions; the camera itself stays
	 * 540x960.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	static float x, y;

	BitmapTextureAtlas bglt;
	ITextureRegion bgltr;
	Sprite bgl;
	Scene LoadingScene;

	float rot = 0;

	MoveModifier birdmodifier, bird2modifier;

	Sprite bg, text, text1, text2, bg2, candym, arrow1, dip1, dip2, bowl;
	AnimatedSprite back, dipping;
	BitmapTextureAtlas textlt;
	ITextureRegion textltr, bg2tr;
	Sprite textl;
	AnimatedSprite dotl, next;
	BuildableBitmapTextureAtlas dotla;
	TiledTextureRegion dotltr;

	Music bgMusic;
	public MyDialogs exitDialog;
	public MyDialogs getProDialog;
	Settings cxt;
	Scene scene;

	/**
	 * Placement name passed to the ads helper for banners and the interstitial.
	 */
	String AdPlace = "Making";

	@Override
	protected int getLayoutID() {
		return R.layout.makebottomads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		// The layout is inflated by super.onCreate, so the view lookups below must come after it.
		super.onCreate(pSavedInstanceState);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		delayHandler = new Handler();
		// Tapping the ad close button hides the ad area for 3000 ms, then the delayed runnable
		// shows both views again.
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

	Vibrator myvibrator;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Display size is published through Settings for other code, but scene coordinates in this
		// class are fixed to 540x960.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		Settings.CameraHeight = CAMERA_HEIGHT = displayMetrics.heightPixels;
		Settings.CameraWidth = CAMERA_WIDTH = displayMetrics.widthPixels;

		// The world is always 540x960 units; FillResolutionPolicy stretches it to fill the screen,
		// so sprite positions below are in these units whatever the device size.
		Camera camera = new ZoomCamera(0, 0, 540, 960);
		final EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				camera);

		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		myvibrator = ((Vibrator) getSystemService(VIBRATOR_SERVICE));
		// Runs on the main thread, so engine-thread code (key and touch callbacks) posts here to
		// show dialogs and toasts.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == showToastId) {
					Toast.makeText(DippingActivity.this, message,
							Toast.LENGTH_SHORT).show();

				}
				else if (msg.what == 1) {
				} else if (msg.what == 200) {
				} else if (msg.what == showExitDialogId) {
					// Shows the exit dialog and requests an interstitial for this placement at the
					// same time.
					exitDialog.showDialog();
					
					TenlogixAds.getInterestitial(AdPlace, DippingActivity.this);
				} else if (msg.what == showGetProDialogId) {
					getProDialog.showDialog();
				}
			}
		};
		// Code 200 hits an empty branch, so this send changes nothing on screen.
		myHandler.sendEmptyMessage(200);
		return EO;
	}

	@Override
	public void onCreateResources(

	OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		// Only the loading image and the music are loaded here; everything else is loaded later by
		// the timer in onPopulateScene, so the loading screen appears quickly.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		bglt = new BitmapTextureAtlas(getTextureManager(), 540, 960,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt,
				this, "Load.png", 0, 0);
		bglt.load();

		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
					this, "dressup.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(

	OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

		// Music starts here, so onResume skips resuming it on the first resume.
		if (Settings.MusicEnable) {
			try {
				bgMusic.play();
				bgMusic.setLooping(true);
			} catch (SoundReleasedException e) {
				e.printStackTrace();
			}
		}

		// Builds the loading scene, whose bgl sprite uses a texture region created inside
		// LoadingScene().
		LoadingScene();
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
	}

	@Override
	public void onPopulateScene(

	Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		// After one second the timer builds the real scene; the loading scene stays on screen
		// until then.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Unregisters itself so the build runs once, not every second.
				mEngine.unregisterUpdateHandler(pTimerHandler);

				// Binding on down and move keeps drag events going to the pop even when the finger
				// outruns it.
				scene = new Scene();
				scene.setTouchAreaBindingOnActionDownEnabled(true);
				scene.setTouchAreaBindingOnActionMoveEnabled(true);
				scene.setOnAreaTouchTraversalFrontToBack();
				// Order matters: the sounds must exist before touches play them, and the dialogs
				// before the back key can show them.
				loadres();
				Prefs.InitializePrefs(DippingActivity.this);
				MakeDialogs();
				loadscene();
				// Removes the loading sprite before switching scenes so the loading scene is left
				// empty.
				bgl.detachSelf();
				mEngine.setScene(scene);
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Shared pulse state; each update step below moves it by a fixed amount and flips direction
	 * outside the range 1.0 to 1.08.
	 */
	private float itemScale = 1.0f;
	private boolean itemGrowing;

	Sound click, dipsound;

	/**
	 * Loads the click and pour sounds; on an IOException the remaining sounds stay null.
	 */
	public void loadres() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		try {
			click = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "btnclick.ogg");
			dipsound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "pour.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	TimerHandler boiltimer;

	/**
	 * Creates every sprite of the dipping scene, then attaches and registers them through
	 * AttachChilds.
	 */
	public void loadscene() {
		bg = new Sprite(0.0f, 0.0f, get_Sprite_region(540, 960,
				"Dipping Scene/bg.png"), getVertexBufferObjectManager());
		// The bowl image is chosen by the flavour number, so the assets need one bowl file per
		// flavour.
		bowl = new Sprite(
				0,
				540,
				get_Sprite_region(530, 266, "Dipping Scene/bowl/"
						+ Settings.CakePopflavorNo + ".png"),
				getVertexBufferObjectManager());
		text = new Sprite(100, 50, get_Sprite_region(338, 98,
				"Dipping Scene/text.png"), getVertexBufferObjectManager());

		arrow1 = new Sprite(100, 340, get_Sprite_region(103, 217,
				"Pouring Scene/arrow.png"), getVertexBufferObjectManager());

		// Finished pop image, picked by both shape and flavour; hidden until the dipping sprite is
		// tapped.
		dip2 = new Sprite(
				180,
				160,
				get_Sprite_region(364, 230, "Dipping Scene/pop/"
						+ Settings.CakepopShapeNo + "/"
						+ Settings.CakePopflavorNo + ".png"),
				getVertexBufferObjectManager());

		// Draggable undipped pop. Tag 0 means not yet dipped, tag 1 means dipped.
		dip1 = new Sprite(180, 160, get_Sprite_region(347, 232,
				"Dipping Scene/" + Settings.CakepopShapeNo + ".png"),
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (Settings.SoundsEnable) {
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {

					// Centres the sprite under the finger using its scaled size, so the pulse
					// scale does not shift the grab point.
					setPosition(pSceneTouchEvent.getX() - getWidthScaled() / 2,
							pSceneTouchEvent.getY() - getHeightScaled() / 2);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Releasing anywhere short of the bowl snaps the pop back to its start
					// position.
					dip1.setPosition(180, 160);
				}
				return true;

			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Checked every frame rather than on touch, so dropping or simply dragging over
				// the bowl triggers the dip; the tag keeps it to one trigger.
				if (dip1.collidesWith(bowl) && dip1.getTag() == 0) {
					text.setVisible(false);
					unregisterUpdateHandler(dip1);
					dip1.setTag(1);
					// Back is hidden and its touch area removed so the player cannot leave during
					// the dip.
					back.setVisible(false);
					scene.unregisterTouchArea(back);
					scene.unregisterTouchArea(dip1);
					dip1.setVisible(false);
					arrow1.setVisible(false);
					dipping.setVisible(true);
					// Plays the three frames once at 340 ms each, about 1 s in total; false means
					// no looping.
					dipping.animate(340, false,
							new AnimatedSprite.IAnimationListener() {

								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {
									if (Settings.SoundsEnable) {
										try {
											dipsound.play();
										} catch (SoundReleasedException e) {
											e.printStackTrace();
										}
									}

								}

								@Override
								public void onAnimationFrameChanged(
										AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex,
										int pNewFrameIndex) {

								}

								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount,
										int pInitialLoopCount) {

								}

								// Only after the animation ends does the dipping sprite pulse (tag
								// 1) and accept a tap.
								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {
									dipping.setTag(1);
									scene.registerTouchArea(dipping);
								}
							});

				}
				// The undipped pop pulses only until it is dipped; once the tag is 1 its scale is
				// left as it was.
				if (dip1.getTag() == 0) {
					if (itemScale < 1.0) {
						itemGrowing = true;
					} else {
						if (itemScale > 1.08) {
							itemGrowing = false;
						}
					}

					if (!itemGrowing) {
						// Example: from 1.0 growing, 20 steps of 0.004 reach 1.08; the next step
						// passes 1.08, growing turns false, and it shrinks back below 1.0.
						itemScale -= 0.004;
					} else {
						itemScale += 0.004;
					}
					setScale(itemScale);
				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// The 1284-pixel sheet is cut into three 428-pixel frames by the 3x1 grid.
		dipping = new AnimatedSprite(100, 400, get_animatedSprite_region(1284,
				230, "Dipping Scene/dip/" + Settings.CakepopShapeNo + ".png",
				3, 1), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (Settings.SoundsEnable) {
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
				}
				// On release it hides, resets its tag so pulsing stops, shows the finished pop and
				// brings up Next.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					dipping.setVisible(false);
					dipping.setTag(0);
					scene.unregisterTouchArea(dipping);
					dip2.setVisible(true);
					next();

				}
				return true;

			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Steps the shared pulse every frame, but applies it to itself only while tag is
				// 1.
				if (itemScale < 1.0) {
					itemGrowing = true;
				} else {
					if (itemScale > 1.08) {
						itemGrowing = false;
					}
				}

				if (!itemGrowing) {
					itemScale -= 0.004;
				} else {
					itemScale += 0.004;
				}
				if (dipping.getTag() == 1)
					setScale(itemScale);

				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// Two-tile button: tile 0 normal, tile 1 pressed.
		next = new AnimatedSprite(370, 740, get_animatedSprite_region(220,
				114, "next.png", 2, 1), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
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
				// Moves to the decoration screen and finishes this activity, so the back stack
				// does not return here.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					FlurryAgent.logEvent("Next Clicked");
					this.setCurrentTileIndex(0);
					Intent i = new Intent(DippingActivity.this,
							DecorationActivity.class);
					startActivity(i);
					finish();
				}
				return true;

			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				if (itemScale < 1.0) {
					itemGrowing = true;
				} else {
					if (itemScale > 1.08) {
						itemGrowing = false;
					}
				}

				if (!itemGrowing) {
					itemScale -= 0.004;
				} else {
					itemScale += 0.004;
				}
				// Tag 1, set while the exit dialog is open, freezes Next's pulse.
				if (next.getTag() == 0)
					setScale(itemScale);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Goes back to the selection screen; unlike the other buttons it has no pulse.
		back = new AnimatedSprite(20, 785, get_animatedSprite_region(220, 114,
				"back.png", 2, 1), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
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
					FlurryAgent.logEvent("Back Clicked");
					this.setCurrentTileIndex(0);
					Intent i = new Intent(DippingActivity.this,
							Selection2Activity.class);
					startActivity(i);
					finish();
				}
				return true;

			}
		};

		AttachChilds();

	}

	/**
	 * Attach order sets draw order: background, bowl and arrow at the back, buttons in front.
	 */
	public void AttachChilds() {
		scene.attachChild(bg);
		scene.attachChild(bowl);
		scene.attachChild(arrow1);
		scene.attachChild(dip1);
		scene.attachChild(dip2);
		// dip2, dipping and next start attached but hidden; they become visible later in the
		// dipping flow.
		dip2.setVisible(false);
		scene.attachChild(text);
		scene.attachChild(dipping);
		dipping.setVisible(false);
		scene.attachChild(back);
		scene.attachChild(next);
		next.setVisible(false);
		// Tags are reset here because the dipping logic treats 0 as the start state for all three
		// sprites.
		next.setTag(0);
		dip1.setTag(0);
		dipping.setTag(0);
		registertouch();

	}

	/**
	 * Only back and the draggable pop are touchable at first; dipping and next are registered
	 * later in the flow.
	 */
	public void registertouch() {
		scene.registerTouchArea(back);
		scene.registerTouchArea(dip1);

	}

	IEntityModifier.IEntityModifierListener listener;

	/**
	 * Builds the scene shown during the one-second delay; bgl is kept so the timer can detach it.
	 */
	public void LoadingScene() {
		LoadingScene = new Scene();
		bgl = new Sprite(0.0f, 0.0f, get_Sprite_region(540, 960, "Load.png"),
				getVertexBufferObjectManager());
		LoadingScene.attachChild(bgl);
	}

	Sprite arrow2;
	AnimatedSprite nextbtn;
	MoveYModifier nextMoveyModifier;

	TimerHandler mytimer;
	
	/**
	 * Counts pauses; music is resumed only after at least one pause, since the first start is done
	 * in onCreateScene.
	 */
	int resume_counter;

	@Override
	protected void onResume() {
		if(resume_counter>0)
		{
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
		// Incremented before pausing so the following onResume knows music was started earlier.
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
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		super.onStart();
		// Ads are set up on every start, using the views found in onCreate.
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

	int nexttap = 0;
	Handler myHandler;

	int beatertile = 0;

	/**
	 * The back key pauses music, freezes Next's pulse and asks for the exit dialog through the
	 * handler.
	 */
	@Override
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
				// If exitDialog is still null the call throws, the empty catch swallows it, and
				// false is returned so the system handles the key.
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
	 * The text is kept in a field and read when the handler runs, so a second call before then
	 * replaces the first text.
	 */
	public void MakeToast(String Msg) {
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);
	}

	/**
	 * Shows Next and makes it tappable; hidenext undoes both steps.
	 */
	public void next() {

		next.setVisible(true);
		scene.registerTouchArea(next);

	}

	public void hidenext() {

		next.setVisible(false);
		scene.unregisterTouchArea(next);

	}

	private String message;
	float fx = 0, fy = 0, sx = 0, sy = 0, cx = 0, cy = 0;
	boolean mixing = false;
	private Sound shelf;

	Handler delayHandler;
	FrameLayout adsLayout;
	ImageView adcrossingbtn;

	/**
	 * Builds both dialogs; must run after the engine exists and before the back key can request
	 * the exit dialog.
	 */
	public void MakeDialogs() {
		exitDialog = new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(541, 395, "dialogs/mainmenubg.png", 512, 512);

		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				// Confirming exit opens the main menu and finishes this activity.
				Intent i = new Intent(DippingActivity.this, MainMenuActivity.class);
				startActivity(i);
				finish();
				
			}
		};

		exitDialog.setMyPositveButton(2, 1, "dialogs/yes.png",
				onPositiveButtonClick);
		// set a listener to handle Negative button click
		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			// Cancelling resumes music and lets Next pulse again, matching what the back-key
			// handler paused.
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

		exitDialog.setMyNegativeButton(2, 1,
				"dialogs/notnow.png", onNegativeButtonClick);

		getProDialog = new MyDialogs(this, mEngine, true);
		getProDialog.setMyBackground(541, 395, "dialogs/getpro.png", 512, 512);

		// Opens the store page through an ACTION_VIEW intent and closes the dialog.
		MyDialogs.OnMyDialogClickListener onProDialogPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				String url = "market://details?id=com.example.maker.cakepoppro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				
				getProDialog.dismissDialog();
				
				
			}
		};

		getProDialog.setMyPositveButton(2, 1,
				"dialogs/yes.png", onProDialogPositiveButtonClick);
		// set a listener to handle Negative button click
		MyDialogs.OnMyDialogClickListener onProDialogNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				
				
				getProDialog.dismissDialog();
				
			}
		};

		getProDialog.setMyNegativeButton(2, 1,
				"dialogs/notnow.png", onProDialogNegativeButtonClick);
	}

	/**
	 * Adds a new update handler to the current scene on each call, pulsing the given sprite with a
	 * 0.003 step through the shared itemScale.
	 */
	public void grow(final Sprite item) {

		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (itemScale < 1.0) {
					itemGrowing = true;
				} else {
					if (itemScale > 1.08) {
						itemGrowing = false;
					}
				}

				if (!itemGrowing) {
					itemScale -= 0.003;
				} else {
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
	 * Same as get_Sprite_region but with default texture options, without bilinear filtering or
	 * premultiplied alpha.
	 */
	public TextureRegion get_thumbSprite_region(int width, int height,
			String name) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				getAssets(), name, 0, 0);
	}

	/**
	 * Each call makes a new atlas sized to the given width and height and places the image at its
	 * origin; the size must be at least the image size or creating the region fails.
	 */
	public TextureRegion get_Sprite_region(int width, int height, String name) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				getAssets(), name, 0, 0);
	}

	/**
	 * The atlas is split into col by row equal tiles, so the width and height must divide evenly
	 * by them.
	 */
	public TiledTextureRegion get_animatedSprite_region(int width, int height,
			String name, int col, int row) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bgTex, getAssets(), name, 0, 0, col, row);
	}

}
