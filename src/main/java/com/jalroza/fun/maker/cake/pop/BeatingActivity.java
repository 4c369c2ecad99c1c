/*
 * Runs the beating step of the cake-making flow as an AndEngine game activity drawn above an ad
 * bar. A loading image shows first, and after one second a timer builds the real scene. The player
 * taps the pulsing beater, which swaps it for a draggable beater2 and a hint text. Dragging
 * beater2 sideways plays the mixture animation in the bowl; when that ends, the Next button
 * appears and leads to PouringActivity. UI-thread work such as toasts, prefs and dialogs goes
 * through myHandler message ids, and the shared itemScale/itemGrowing pair drives the pulse of
 * beater, next and any sprite passed to grow().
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

public class BeatingActivity extends LayoutGameActivity {

    /**
     * Message ids understood by myHandler; ids 1 (prefs first-time check) and 200 (no action) are
     * sent as bare numbers instead of constants.
     */
    public static final int showToastId = 0;
    public static final int showExitDialogId = 2;
    public static final int showGetProDialogId = 3;
    /**
     * Both dialogs are built in MakeDialogs, which runs only after the one-second loading delay,
     * so they are null until then.
     */
    public MyDialogs exitDialog;
    public MyDialogs getProDialog;
    FrameLayout adsLayout;
    ImageView adcrossingbtn;
    Handler delayHandler;
    Handler myHandler;
    Vibrator myvibrator;
    /**
     * Overwritten in onCreateEngineOptions with the display's pixel size, while the camera stays
     * at a fixed 540 by 960, so all sprite coordinates in this class are in that 540x960 space.
     */
    static int CAMERA_WIDTH = 540;
    static int CAMERA_HEIGHT = 960;
    static float x;
    static float y;
    Scene scene, LoadingScene;
    AnimatedSprite mix, beater,dotl, next, nextbtn;
    Sprite bg, bg2,  bowl, beater2, text, text1, text2, bgl,candym,textl;
    MoveModifier birdmodifier, bird2modifier;
    float rot = 0;
    String AdPlace = "Making";
    float fx = 0, fy = 0, sx = 0, sy = 0, cx = 0, cy = 0;
    /**
     * Set once the mixture animation has started; from then on, drags only resume it rather than
     * starting it again.
     */
    boolean mixing = false;
    int beatertile = 0;
    int nexttap = 0;
    TimerHandler mytimer, boiltimer;
    TiledTextureRegion dotltr;
    BitmapTextureAtlas bglt;
    ITextureRegion bg2tr,bgltr,textltr;
    BitmapTextureAtlas textlt;
    BuildableBitmapTextureAtlas dotla;
    Music bgMusic;
    Sound click, shelfopen, shelfclose, eggsound, milksound, oilsound, sugarsound, lightsound, floursound;
    Settings cxt;
    IEntityModifier.IEntityModifierListener listener;
    MoveYModifier nextMoveyModifier;
    /**
     * Counts pauses so that onResume knows whether the music was just started by onCreateScene
     * (count 0) or must be resumed after a pause.
     */
    int resume_counter;
    private String message;
    /**
     * Shared pulse state: beater's and next's frame updates and any grow() handler all advance and
     * read the same itemScale and itemGrowing.
     */
    private boolean itemGrowing;
    private float itemScale = 1;
    private Sound shelf;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        // super.onCreate must run first because it sets the content view from getLayoutID, and
        // findViewById searches that layout.
        super.onCreate(pSavedInstanceState);
        adsLayout = (FrameLayout) findViewById(R.id.adslayout);
        adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
        delayHandler = new Handler();

        // Hide the ad area for a few seconds when its close button is tapped
        adcrossingbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                adcrossingbtn.setVisibility(View.INVISIBLE);
                adsLayout.setVisibility(View.INVISIBLE);
                // delayHandler was created on the UI thread, so the ad views are shown again 3000
                // ms later on that same thread.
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

    /**
     * Tells LayoutGameActivity which view in the layout hosts the OpenGL render surface.
     */
    protected int getRenderSurfaceViewID() {

        return R.id.xmllayoutRenderSurfaceView;
    }

    /**
     * Layout used as the content view; it holds the render surface plus the ad frame and its close
     * button.
     */
    protected int getLayoutID() {

        return R.layout.makebottomads;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stores the real screen size in Settings; the camera below ignores it and uses 540x960,
        // and FillResolutionPolicy stretches that view to fill the display.
        Settings.CameraWidth = CAMERA_WIDTH = displayMetrics.widthPixels;
        Settings.CameraHeight = CAMERA_HEIGHT = displayMetrics.heightPixels;
        Camera camera = new ZoomCamera(0, 0, 540, 960);
        EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                new FillResolutionPolicy(), camera);
        EO.getAudioOptions().setNeedsMusic(true);
        EO.getAudioOptions().setNeedsSound(true);
         myvibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Created here on the UI thread, so messages sent from the engine's update thread run
        // their toast, prefs and dialog work on the UI thread.
        myHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == showToastId) {
                    Toast.makeText(BeatingActivity.this, message, Toast.LENGTH_SHORT).show();
                } else if (msg.what == 1) {
                    // Sent when the beater is released; by then the populate timer has already
                    // called Prefs.InitializePrefs.
                    Prefs.getFirstTime();
                } else if (msg.what == 200) {

                } else if (msg.what == showExitDialogId) {
                    // Shows the exit dialog and requests an interstitial ad for the AdPlace label.
                    exitDialog.showDialog();
                    TenlogixAds.getInterestitial(AdPlace, BeatingActivity.this);
                } else if (msg.what == showGetProDialogId) {
                    getProDialog.showDialog();
                } else {

                }
            }

        };
        // Message 200 matches an empty branch, so this send triggers no work.
        myHandler.sendEmptyMessage(200);
        return EO;

    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception {

        // Loads Load.png into its own 540x960 atlas; the loading scene itself gets its sprite
        // through get_Sprite_region.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        bglt = new BitmapTextureAtlas(this.getTextureManager(), 540, 960, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt, this, "Load.png", 0, 0);
        bglt.load();


        MusicFactory.setAssetBasePath("mfx/");
        try {
            // If the asset cannot be read, the IOException is only logged and bgMusic stays null.
            this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "dressup.ogg");

        } catch (final IOException e) {
            Debug.e(e);
        }
        // This callback must be called so that the engine moves on to onCreateScene.
        pOnCreateResourcesCallback.onCreateResourcesFinished();

    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        // Music starts only when Settings enables it. It then loops, and the lifecycle methods,
        // the back key and the exit dialog pause and resume it.
        if (Settings.MusicEnable) {
            try {
                bgMusic.play();
                bgMusic.setLooping(true);
            } catch (SoundReleasedException e) {
                e.printStackTrace();
            }
        }
        // The loading scene goes to the engine first, so something is on screen during the
        // one-second wait in onPopulateScene.
        LoadingScene();
        pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);


    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
            throws Exception {

        // One-shot timer that builds the game scene on the update thread. The order matters: click
        // must be loaded before the touch handlers play it, prefs must exist before message 1 uses
        // them, and the dialogs must exist before the back key shows them.
        mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Unregistering on the first fire stops the timer from rebuilding the scene every
                // further second.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                scene = new Scene();
                // With binding on down and move, beater2 keeps receiving move events while a drag
                // that began on it strays outside its bounds.
                scene.setTouchAreaBindingOnActionDownEnabled(true);
                scene.setTouchAreaBindingOnActionMoveEnabled(true);
                // Front-to-back traversal gives the topmost registered area the touch first.
                scene.setOnAreaTouchTraversalFrontToBack();
                loadres();
                Prefs.InitializePrefs(BeatingActivity.this);
                MakeDialogs();
                loadscene();

                // The loading image is detached before the switch, so the loading scene no longer
                // holds it.
                bgl.detachSelf();
                mEngine.setScene(scene);
            }
        }));

        // Called at once, before the timer fires, so the engine shows the loading scene while the
        // timer waits.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    /**
     * Loads the click sound played by the beater and next buttons; an IOException is only printed.
     */
    public void loadres() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        SoundFactory.setAssetBasePath("mfx/");
        try {
            click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "btnclick.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates every sprite of the beating scene, each from its own atlas, then hands them to
     * AttachChilds, which attaches them and registers touch.
     */
    public void loadscene() {
        bg = new Sprite(0, 0, get_Sprite_region(540, 960, "Mixing Scene/bg2.png"), this.getVertexBufferObjectManager());
        bowl = new Sprite(153, 510, get_Sprite_region(540, 960, "Mixing Scene/bowl.png"), this.getVertexBufferObjectManager());
        text = new Sprite(120, 260, get_Sprite_region(315, 90, "Mixing Scene/text.png"), this.getVertexBufferObjectManager());
        // Mixture sheet is 967x270 in 3 columns and 2 rows, giving six tiles of about 322x135. The
        // sprite becomes a child of bowl, so its (25, -25) position is relative to the bowl.
        mix = new AnimatedSprite(25, -25, get_animatedSprite_region(967, 270, "Mixing Scene/animated/mixture.png", 3, 2), this.getVertexBufferObjectManager());
        // Beater sheet is 424x93 split 2 by 1: tile 0 is the starting look, and tile 1 is set once
        // mixing is done.
        beater = new AnimatedSprite(-10, 600, get_animatedSprite_region(424, 93, "Mixing Scene/beater.png", 2, 1), this.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (Settings.SoundsEnable) {
                        try {
                            click.play();
                        } catch (SoundReleasedException e) {
                            e.printStackTrace();
                        }
                    }

                }
                // Releasing the beater ends its step. It is hidden and unregistered, and tagged 1
                // so the pulse no longer rescales it. The draggable beater2 and its hint text then
                // take over.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    myHandler.sendEmptyMessage(1);
                    beater.setVisible(false);
                    scene.unregisterTouchArea(beater);
                    beater.setTag(1);
                    beater2.setVisible(true);
                    text.setVisible(true);
                    scene.registerTouchArea(beater2);


                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // itemScale bounces between about 1 and 1.08 by 0.004 per frame. Starting at 1
                // with itemGrowing false, it drops to 0.996, flips to growing, and climbs for
                // about 22 frames until it passes 1.08, then reverses.
                if (itemScale < 1)
                    itemGrowing = true;
                else if (itemScale > 1.08) {
                    itemGrowing = false;
                }
                if (!itemGrowing) {
                    itemScale -= 0.004;
                } else {
                    itemScale += 0.004;
                }
                // Only tag 0 applies the scale, so the beater pulses until it has been tapped.
                if (beater.getTag() == 0) {
                    this.setScale(itemScale);
                }

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        beater2 = new Sprite(350, 350, get_Sprite_region(219, 264, "Mixing Scene/beater2.png"), this.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    // Drags count only while the finger's scene x is between 290 and 430. The
                    // sprite is centred horizontally on the finger, and y stays fixed: at x 360,
                    // its 219-wide texture puts the left edge at 250.5.
                    if (pSceneTouchEvent.getX() >= 290 && pSceneTouchEvent.getX() <= 430) {
                        this.setPosition(pSceneTouchEvent.getX() - this.getWidthScaled() / 2, getY());
                        if (!mixing) {
                            // The first valid drag starts the mixture animation with loop count 0,
                            // playing its six frames at 1050 ms each, about 6.3 s in all.
                            mix.animate(1050, 0, new AnimatedSprite.IAnimationListener() {

                                @Override
                                public void onAnimationStarted(
                                        AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
                                    mixing = true;

                                }

                                @Override
                                public void onAnimationFrameChanged(
                                        AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
                                        int pNewFrameIndex) {

                                }

                                @Override
                                public void onAnimationLoopFinished(
                                        AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
                                        int pInitialLoopCount) {

                                }

                                // After the last frame, beater2 is removed, the beater returns
                                // showing tile 1 without the hint text, and next() reveals the
                                // Next button.
                                @Override
                                public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                                    scene.unregisterTouchArea(beater2);
                                    beater2.setVisible(false);
                                    beater.setCurrentTileIndex(1);
                                    beater.setVisible(true);
                                    text.setVisible(false);
                                    next();

                                }
                            });

                        }
                        // Calls ResumeAnimation on every in-range move once mixing is set,
                        // including after a release has called PauseAnimation.
                        if (mixing) {
                            mix.ResumeAnimation();
                        }


                    }
                }


                // Lifting the finger calls PauseAnimation on the mixture, so progress is tied to
                // continued dragging.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    mix.PauseAnimation();

                }


                return true;
            }
        };
        // Next button sheet is 220x114 split 2 by 1: tile 1 shows while pressed and tile 0 after
        // release.
        next = new AnimatedSprite(370, 740, get_animatedSprite_region(220, 114, "next.png", 2, 1), this.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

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
                // Release logs an analytics event, opens PouringActivity and finishes this
                // activity, so back does not return here.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    FlurryAgent.logEvent("Next Clicked");
                    setCurrentTileIndex(0);
                    Intent i = new Intent(BeatingActivity.this, PouringActivity.class);
                    startActivity(i);
                    finish();

                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                if (itemScale < 1)
                    itemGrowing = true;
                else if (itemScale > 1.08) {
                    itemGrowing = false;
                }
                if (!itemGrowing) {
                    itemScale -= 0.004;
                } else {
                    itemScale += 0.004;
                }
                // The back key sets next's tag to 1 while the exit dialog is up, which freezes
                // this pulse; the dialog's Not now button sets it back to 0.
                if (next.getTag() == 0) {
                    this.setScale(itemScale);
                }

                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        AttachChilds();
    }

    /**
     * Attaches in draw order: bg, bowl (carrying mix as a child), beater, beater2, text, next.
     * beater2, text and next start hidden, both tags start at 0 so beater and next pulse, and only
     * the beater is touchable at first.
     */
    public void AttachChilds() {

        scene.attachChild(bg);
        scene.attachChild(bowl);
        scene.attachChild(beater);
        bowl.attachChild(mix);
        scene.attachChild(beater2);
        beater2.setVisible(false);
        scene.attachChild(text);
        text.setVisible(false);
        scene.attachChild(next);
        next.setVisible(false);
        next.setTag(0);
        beater.setTag(0);
        registertouch();

    }

    public void registertouch() {
        scene.registerTouchArea(beater);

    }


    /**
     * Builds a scene holding only the full-screen loading image; bgl is detached once the game
     * scene is ready.
     */
    public void LoadingScene() {
        LoadingScene = new Scene();

        bgl = new Sprite(0, 0, get_Sprite_region(540, 960, "Load.png"), this.getVertexBufferObjectManager());
        LoadingScene.attachChild(bgl);

    }

    @Override
    protected void onResume() {
        // Skips the first resume because onCreateScene has just started the music; later resumes
        // continue from where onPause stopped it.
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
        // Incremented first, so the next onResume knows a pause happened and resumes the music.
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
        // Opens an analytics session for each visible period, ended in onStop; the ad bar is then
        // set up with the views found in onCreate.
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
        // Back pauses the music, freezes the Next pulse if it is shown, and asks myHandler for the
        // exit dialog unless it is already attached. If the dialogs do not exist yet, the
        // exception is caught and false is returned, so the key gets default handling; otherwise
        // true consumes it.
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
     * The text is stored in message and myHandler shows the toast on the UI thread; a second call
     * before the first is handled overwrites the text.
     */
    public void MakeToast(String Msg) {
        message = Msg;
        myHandler.sendEmptyMessage(showToastId);
    }

    /**
     * Shows the Next button and makes it touchable; called when the mixture animation finishes.
     */
    public void next() {
        next.setVisible(true);
        scene.registerTouchArea(next);

    }

    /**
     * Hides the Next button and removes its touch area, the reverse of next().
     */
    public void hidenext() {
        next.setVisible(false);
        scene.unregisterTouchArea(next);
    }

    /**
     * Builds the exit and get-pro dialogs through MyDialogs, each with its own positive and
     * negative listeners.
     */
    public void MakeDialogs() {

        exitDialog = new MyDialogs(this, mEngine, true);
        exitDialog.setMyBackground(541, 395, "dialogs/mainmenubg.png", 512f, 512f);
        MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {
                // Yes opens the main menu and finishes this activity.
                Intent i = new Intent(BeatingActivity.this, MainMenuActivity.class);
                startActivity(i);
                finish();
            }
        };
        this.exitDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onPositiveButtonClick);

        MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {
                // Not now undoes the back key's effects: the music resumes, the Next pulse
                // restarts, and the dialog closes.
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
        this.exitDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onNegativeButtonClick);

        getProDialog = new MyDialogs(this, mEngine, true);
        getProDialog.setMyBackground(541, 395, "dialogs/getpro.png", 512f, 512f);
        MyDialogs.OnMyDialogClickListener onProDialogPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {
                // Opens the paid app's store page through a market URI with ACTION_VIEW, then
                // closes the dialog.
                String url = "market://details?id=com.gss.maker.cakepoppro";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                getProDialog.dismissDialog();
            }
        };
        this.getProDialog.setMyPositveButton(2, 1, "dialogs/yes.png", onProDialogPositiveButtonClick);

        MyDialogs.OnMyDialogClickListener onProDialogNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {

                getProDialog.dismissDialog();
            }
        };
        this.getProDialog.setMyNegativeButton(2, 1, "dialogs/notnow.png", onProDialogNegativeButtonClick);
    }


    /**
     * Makes any sprite pulse with the shared itemScale, stepping 0.003 per frame. The handler is
     * registered on the scene that is current when this is called, so it runs only while that
     * scene updates.
     */
    public void grow(final Sprite item) {
        mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void reset() {

            }

            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (itemScale < 1)
                    itemGrowing = true;
                else if (itemScale > 1.08) {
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
     * Same as get_Sprite_region but uses TextureOptions.DEFAULT instead of bilinear
     * premultiplied-alpha filtering.
     */
    public TextureRegion get_thumbSprite_region(int width, int height, String name) {
        BitmapTextureAtlas bgTex;

        bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height, TextureOptions.DEFAULT);
        bgTex.load();

        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), name, 0, 0);
    }

    /**
     * Gives each image its own atlas of the caller's size, loads it, and returns a region at (0,
     * 0); the width and height must be at least the image's size.
     */
    public TextureRegion get_Sprite_region(int width, int height, String name) {
        BitmapTextureAtlas bgTex;

        bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        bgTex.load();

        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), name, 0, 0);
    }

    /**
     * Tiled variant that cuts the image into column by row equal tiles; for example, 424x93 split
     * 2 by 1 gives two 212x93 tiles.
     */
    public TiledTextureRegion get_animatedSprite_region(int width, int height, String name, int column, int rows) {
        BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        bgTex.load();

        return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex, this.getAssets(), name, 0, 0, column, rows);
    }
}
