/*
 * Runs the oven step of a cake-pop maker as an AndEngine game screen placed inside an Android view
 * layout that also holds an ad area. The engine calls onCreateEngineOptions, then
 * onCreateResources, then onCreateScene, which shows a loading image, then onPopulateScene, which
 * waits one second before building the real scene, sounds and dialogs and switching to it. In that
 * scene a timer animation runs, then the oven door animation swaps the raw mold for the baked one,
 * then smoke plays and a pulsing next button appears that leads to ChillingActivity. Lifecycle
 * methods pause and resume the music and the ticking sound, and Back opens an exit dialog through
 * myHandler, which does toast and dialog work on the UI thread.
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

public class BakingActivity extends LayoutGameActivity {
    /**
     * Overwritten with the device's pixel size in onCreateEngineOptions; sprite positions in this
     * class use the fixed 540x960 camera space, not these values.
     */
    static int CAMERA_WIDTH = 540;
    static int CAMERA_HEIGHT = 960;
    static int currentselectedbtn = 0;
    static float x, y;
    float rot = 0;
    /**
     * Placement name passed to every ads-library call in this activity.
     */
    String AdPlace = "Making";
    float fx = 0, fy = 0, sx = 0, sy = 0, cx = 0, cy = 0;
    int itemstart = 0, itemend = 0;
    int currentSelectedBtnChildCount = 0;
    Scene LoadingScene, scene;
    int beatertile = 0;
    int nexttap = 0;
    boolean mixing = false;
    private String message;
    IEntityModifier.IEntityModifierListener listener;
    /**
     * Message ids read by myHandler; a message's what value picks the UI action to run.
     */
    public static final int showToastId = 0;
    public static final int showExitDialogId = 2;
    public static final int showGetProDialogId = 3;
    public MyDialogs exitDialog, getProDialog;
    /**
     * Counts onPause calls, so onResume can tell a first start (0) from a return after a pause.
     */
    int resume_counter;
    int myTextureCount;
    ArrayList<BitmapTextureAtlas> myTextures;
    TimerHandler mytimer, boiltimer;
    MoveModifier bird2modifier;
    MoveYModifier nextMoveyModifier;
    MoveModifier birdmodifier;
    FrameLayout adsLayout;
    ImageView adcrossingbtn;
    Handler delayHandler;
    /**
     * Shared by the next button's pulse and by grow(): both read and step the same scale and
     * direction flag.
     */
    private float itemScale = 1;
    private boolean itemGrowing;
    Sprite candym, bgl, text1, text2, text, mold, mold2;
    AnimatedSprite ovendoor, smoke, timerasp, next;
    public AnimatedSprite PinchAnim;
    private Sound shelf;
    Music timer;
    AnimatedSprite dotl;
    BuildableBitmapTextureAtlas dotla;
    TiledTextureRegion dotltr;
    Sound ovensound, click;
    Settings cxt;
    int b, n;
    Handler myHandler;
    Vibrator myvibrator;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // These lookups depend on the content view that LayoutGameActivity builds from getLayoutID
        // during super.onCreate.
        adsLayout = (FrameLayout) findViewById(R.id.adslayout);

        adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
        delayHandler = new Handler();
        // The close button hides the ad area and itself for 3000 ms, then shows both again; each
        // tap posts its own delayed runnable.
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
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // For example, on a 1080x1920 screen these fields hold 1080 and 1920, while the camera
        // below stays 540x960 and FillResolutionPolicy stretches it to fill the surface.
        CAMERA_HEIGHT = h;
        CAMERA_WIDTH = w;
        Settings.CameraHeight = h;
        Settings.CameraWidth = w;
        Camera camera = new ZoomCamera(0, 0, 540, 960);
        EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                new FillResolutionPolicy(), camera);
        EO.getAudioOptions().setNeedsMusic(true);
        EO.getAudioOptions().setNeedsSound(true);
        myvibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Created during activity startup, so handleMessage runs on the main thread; game-thread
        // code sends ids here instead of touching views or dialogs directly.
        myHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case showToastId:
                        // in here you can do the UI stuff, we are in the UI
                        // thread here
                        Toast.makeText(BakingActivity.this, message, Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case 1:
                        break;
                    case 200:
                        break;
                    // Opening the exit dialog also requests an interstitial for this screen's ad
                    // placement.
                    case showExitDialogId:
                        exitDialog.showDialog();
                        TenlogixAds.getInterestitial(AdPlace, BakingActivity.this);
                        break;
                    case showGetProDialogId:
                        getProDialog.showDialog();
                        break;
                }
            }
        };
        myHandler.sendEmptyMessage(200);
        return EO;
    }

    /**
     * Loads only what the loading scene and music need: Load.png in a 1024x1024 atlas and the
     * looping background track; an IOException is logged and bgMusic stays null. The finished
     * callback must be called or the engine never moves on to onCreateScene.
     */
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        bglt = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt, this,
                "Load.png", 0, 0);
        bglt.load();
        MusicFactory.setAssetBasePath("mfx/");
        try {
            bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
                    "dressup.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    /**
     * Starts the background music when enabled, then hands the engine the loading scene as the
     * first scene to render.
     */
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
            throws Exception {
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

    /**
     * Reports completion at once and defers the heavy work to a one-shot 1 second timer, so the
     * loading image is drawn before the game scene is built.
     */
    public void onPopulateScene(Scene pScene,
                                IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        mEngine.registerUpdateHandler(new TimerHandler(1f,
                new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        // Unregistering inside the callback makes the timer fire only once.
                        mEngine.unregisterUpdateHandler(pTimerHandler);
                        scene = new Scene();
                        scene.setTouchAreaBindingOnActionDownEnabled(true);
                        // Down and move events stay bound to the area they started on, and touches
                        // reach the topmost attached entity first.
                        scene.setTouchAreaBindingOnActionMoveEnabled(true);
                        scene.setOnAreaTouchTraversalFrontToBack();
                        loadres();
                        // Prefs is initialized before MakeDialogs and loadscene run.
                        Prefs.InitializePrefs(BakingActivity.this);
                        MakeDialogs();
                        loadscene();
                        // The loading sprite is removed only after the real scene is fully built,
                        // just before the switch.
                        bgl.detachSelf();
                        mEngine.setScene(scene);
                    }
                }));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    /**
     * Click and oven sounds are short effects; the timer tick is a Music track so it can loop and
     * be paused and resumed. A failed load is printed and leaves that field null.
     */
    public void loadres() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        SoundFactory.setAssetBasePath("mfx/");
        try {
            click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
                    "btnclick.ogg");
            ovensound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
                    "oveno.ogg");
            timer = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
                    "timer.ogg");
            timer.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loadscene() {

        // Every sprite gets its own atlas through the helper methods. The shape number picks the
        // image, e.g. CakepopShapeNo 3 loads mold/3.png and baked/3.png, both placed at (190,
        // 770), so switching their visibility makes the cake pop look baked in place.
        bg = new Sprite(0, 0, get_Sprite_region(540, 960,
                "Baking Scene/bg.png"), getVertexBufferObjectManager());
        text = new Sprite(10, 220, get_Sprite_region(529, 97,
                "Baking Scene/text.png"), getVertexBufferObjectManager());
        mold = new Sprite(190, 770, get_Sprite_region(403, 164,
                "Baking Scene/mold/" + Settings.CakepopShapeNo + ".png"),
                getVertexBufferObjectManager());
        mold2 = new Sprite(190, 770, get_Sprite_region(403, 164,
                "Baking Scene/baked/" + Settings.CakepopShapeNo + ".png"),
                getVertexBufferObjectManager());
        // The sheets are cut into frames: timer 3x4 gives 12 frames, oven door 1x2 gives 2, smoke
        // 2x2 gives 4, and next 2x1 gives tile 0 for normal and tile 1 for pressed.
        timerasp = new AnimatedSprite(180, 320, get_animatedSprite_region(543,
                679, "Baking Scene/timer.png", 3, 4), getVertexBufferObjectManager());
        ovendoor = new AnimatedSprite(10, 530, get_animatedSprite_region(519,
                787, "Baking Scene/ovendoor.png", 1, 2),
                getVertexBufferObjectManager());
        smoke = new AnimatedSprite(10, 530, get_animatedSprite_region(1038,
                670, "Baking Scene/smoke.png", 2, 2), getVertexBufferObjectManager());
        next = new AnimatedSprite(370, 740, get_animatedSprite_region(220, 114,
                "next.png", 2, 1), getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Down shows the pressed tile and plays the click; up logs an analytics event,
                // opens ChillingActivity and finishes this activity so Back does not return here.
                // Every event is consumed by returning true.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setCurrentTileIndex(1);
                    if (Settings.SoundsEnable)
                        try {
                            click.play();
                        } catch (SoundReleasedException e) {
                            e.printStackTrace();
                        }
                }
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    FlurryAgent.logEvent("Next Clicked");
                    setCurrentTileIndex(0);
                    Intent i = new Intent(BakingActivity.this, ChillingActivity.class);
                    startActivity(i);
                    finish();
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Scale moves 0.004 per frame and turns around below 1.0 and above 1.08. From 1.0
                // (not growing) it drops to 0.996, turns, and takes about 22 frames to pass 1.08.
                // Steps ignore pSecondsElapsed, so pulse speed follows the frame rate.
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

                // tag 1 freezes the pulse while the exit dialog is shown
                if (next.getTag() == 0)
                    setScale(itemScale);
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Attach order is draw order: background, text, both molds, smoke, the door over them,
        // then next, with the timer on top.
        scene.attachChild(bg);
        scene.attachChild(text);
        scene.attachChild(mold);
        scene.attachChild(mold2);
        // Only mold, the raw version, stays visible until the door-open callback sets mold2
        // visible and mold hidden.
        mold2.setVisible(false);
        scene.attachChild(smoke);
        smoke.setVisible(false);
        scene.attachChild(ovendoor);
        scene.attachChild(next);
        // Next stays hidden and is not a touch area until next() runs; tag 0 lets its pulse apply.
        next.setVisible(false);
        next.setTag(0);
        scene.attachChild(timerasp);
        // The ticking sound starts along with the timer animation and loops until the door
        // animation ends.
        if (Settings.SoundsEnable)
            try {
                timer.play();
                timer.setLooping(true);
            } catch (SoundReleasedException e1) {
                e1.printStackTrace();
            }
        // Plays the 12 timer frames once at 420 ms each, about 5 seconds, then the finish callback
        // runs the oven sequence.
        timerasp.animate(420, false, new AnimatedSprite.IAnimationListener() {

            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
                                           int pInitialLoopCount) {

            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
                                                int pRemainingLoopCount, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
                                                int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                // The text and timer are hidden, then the door plays its 2 frames once at 250 ms
                // each.
                text.setVisible(false);
                timerasp.setVisible(false);
                ovendoor.animate(250, false, new AnimatedSprite.IAnimationListener() {

                    @Override
                    public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
                                                   int pInitialLoopCount) {
                        // At the start of the door animation the oven sound plays and the baked
                        // mold replaces the raw one.
                        if (Settings.SoundsEnable)
                            try {
                                ovensound.play();
                            } catch (SoundReleasedException e) {
                                e.printStackTrace();
                            }
                        mold2.setVisible(true);
                        mold.setVisible(false);
                    }

                    @Override
                    public void onAnimationLoopFinished(
                            AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
                            int pInitialLoopCount) {

                    }

                    @Override
                    public void onAnimationFrameChanged(
                            AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
                            int pNewFrameIndex) {

                    }

                    @Override
                    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

                        // When the door finishes, the ticking stops, the 4 smoke frames play once
                        // at 320 ms each, and next() shows the button and makes it touchable.
                        if (Settings.SoundsEnable)
                            try {
                                timer.pause();
                            } catch (SoundReleasedException e) {
                                e.printStackTrace();
                            }
                        smoke.setVisible(true);
                        smoke.animate(320, false);
                        next();

                    }
                });

            }
        });
        // An interstitial is requested as soon as the baking scene is set up.
        TenlogixAds.getInterestitial(AdPlace, this);
    }

    /**
     * Builds the scene shown while the engine waits; the sprite gets its own 540x960 atlas from
     * get_Sprite_region, separate from the bglt atlas loaded in onCreateResources.
     */
    public void LoadingScene() {
        LoadingScene = new Scene();
        bgl = new Sprite(0, 0, get_Sprite_region(540, 960, "Load.png"),
                getVertexBufferObjectManager());
        LoadingScene.attachChild(bgl);
    }

    @Override
    protected void onResume() {
        // Skipped on the first onResume, since resume_counter stays 0 until the first onPause; any
        // exception during resuming is printed and ignored.
        if (resume_counter > 0) {
            try {
                if (Settings.MusicEnable) {
                    bgMusic.resume();
                    bgMusic.setLooping(true);
                }
                // The ticking that onPause stopped goes on until the door has opened.
                if (Settings.SoundsEnable && !next.isVisible())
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
        // Counting here is what later lets onResume resume the audio.
        resume_counter += 1;
        try {
            if (Settings.MusicEnable) {
                bgMusic.pause();
            }
            // The tick is paused only while it is actually playing, so a finished bake stays
            // silent.
            if (timer.isPlaying()) {
                timer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
        TenlogixAds.onPause(this);
    }

    @Override
    public void onStart() {

        // An analytics session opens and a page view is logged on each start; the ads library is
        // set up after super.onStart with the ad layout and close button found in onCreate.
        FlurryAgent.onStartSession(this, Settings.FlurryID);
        FlurryAgent.setUseHttps(true);
        FlurryAgent.onPageView();
        super.onStart();
        TenlogixAds.onCreate(this, adsLayout, AdPlace, adcrossingbtn);
    }

    @Override
    public void onStop() {
        // Ends the analytics session that onStart opened.
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // All ads shown by the ads library are dismissed before the activity is destroyed.
        TenlogixAds.dismissAll();
        super.onDestroy();
    }

    /**
     * Back pauses the music, freezes the next button's pulse with tag 1 if it is showing, and
     * posts the exit dialog unless it is already attached. Returning true consumes Back; if
     * exitDialog does not exist yet, the exception is swallowed and false lets the system handle
     * the key. Other keys always return false.
     */
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            try {
                if (Settings.MusicEnable)
                    bgMusic.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (next.isVisible())
                    next.setTag(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!exitDialog.hasParent())
                    myHandler.sendEmptyMessage(showExitDialogId);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    // ---------------------------------------------
    // METHODS FOR TOAST
    // ---------------------------------------------
    public void MakeToast(String Msg) {
        message = Msg;
        myHandler.sendEmptyMessage(showToastId);
    }

    /**
     * Visibility and touch registration go together here, and hidenext undoes both.
     */
    public void next() {
        next.setVisible(true);
        scene.registerTouchArea(next);
    }

    public void hidenext() {
        next.setVisible(false);
        scene.unregisterTouchArea(next);
    }

    ITextureRegion bgltr, bg2tr, textltr;
    Sprite bg, bg2, textl;
    BitmapTextureAtlas bglt, textlt;
    Music bgMusic;

    /**
     * Builds both dialogs on the engine. On the exit dialog, yes opens MainMenuActivity and
     * finishes this screen; not now resumes the music, restarts the next button's pulse with tag 0
     * and dismisses. On the get-pro dialog, yes opens the pro app's store page and dismisses; not
     * now only dismisses.
     */
    public void MakeDialogs() {

        exitDialog = new MyDialogs(this, mEngine, true);
        exitDialog.setMyBackground(541, 395, "dialogs/mainmenubg.png", 512.0f,
                512.0f);
        MyDialogs.OnMyDialogClickListener onPositveClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {
                Intent i = new Intent(BakingActivity.this, MainMenuActivity.class);
                startActivity(i);
                finish();
            }
        };
        exitDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onPositveClick);

        MyDialogs.OnMyDialogClickListener onNegativeClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {
                try {
                    if (Settings.MusicEnable)
                        bgMusic.resume();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (next.isVisible())
                        next.setTag(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exitDialog.dismissDialog();
            }
        };
        exitDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onNegativeClick);

        getProDialog = new MyDialogs(this, mEngine, true);
        getProDialog.setMyBackground(541, 395, "dialogs/getpro.png", 512.0f,
                512.0f);
        MyDialogs.OnMyDialogClickListener onGetProPositveClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {
                // The market: scheme opens the app store's details page through an ACTION_VIEW
                // intent.
                final String url = "market://details?id=com.example.sweets.pro";
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                getProDialog.dismissDialog();
            }
        };
        getProDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onGetProPositveClick);

        MyDialogs.OnMyDialogClickListener onGetProNegativeClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {
                getProDialog.dismissDialog();
            }
        };
        getProDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png",
                onGetProNegativeClick);
    }

    @Override
    protected int getLayoutID() {
        // This layout holds both the render surface and the ad views that onCreate looks up.
        return R.layout.makebottomads;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.xmllayoutRenderSurfaceView;
    }

    /**
     * Registers a per-frame handler on the current scene that pulses item between about 1.0 and
     * 1.08 in 0.003 steps. No reference to the handler is kept, so it stays registered for the
     * scene's life, and it steps the same itemScale the next button uses.
     */
    public void grow(final Sprite item) {
        mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(final float pSecondsElapsed) {
                if (itemScale < 1.0) {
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

            @Override
            public void reset() {

            }
        });

    }

    /**
     * Same as get_Sprite_region but with default texture options, so no bilinear filtering or
     * premultiplied alpha. Each call creates and loads a new atlas the size of the image, so width
     * and height must cover the whole image.
     */
    public TextureRegion get_thumbSprite_region(int width, int height, String name) {
        BitmapTextureAtlas bgTex;
        bgTex = new BitmapTextureAtlas(getTextureManager(), width, height,
                TextureOptions.DEFAULT);
        bgTex.load();
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
                getAssets(), name, 0, 0);
    }

    /**
     * Creates and loads one atlas per image, sized by the caller, with the image at (0, 0); width
     * and height must be at least the image's size.
     */
    public TextureRegion get_Sprite_region(int width, int height, String name) {
        BitmapTextureAtlas bgTex;
        bgTex = new BitmapTextureAtlas(getTextureManager(), width, height,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        bgTex.load();
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
                getAssets(), name, 0, 0);
    }

    /**
     * Cuts the image into col by row tiles of equal size, e.g. 220x114 with 2x1 gives two 110x114
     * frames, numbered in reading order as the animations index them.
     */
    public TiledTextureRegion get_animatedSprite_region(int width, int height, String name, int col, int row) {
        BitmapTextureAtlas bgTex;
        bgTex = new BitmapTextureAtlas(getTextureManager(), width, height,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        bgTex.load();
        return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex,
                getAssets(), name, 0, 0, col, row);
    }
}
