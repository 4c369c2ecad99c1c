/*
 * Runs the cake pop decoration screen on AndEngine. A loading image shows first, and one second
 * later the real scene is built with a background, a stick, the cake pop, a layer of movable
 * items, category buttons and a thumbnail bar. Category buttons open one of five thumbnail lists,
 * and next and back page through it three thumbnails at a time, tracked by itemstart, lastPage and
 * the Settings tap counters. The add methods put the chosen theme, stick, style, topping or face
 * on the scene and set the matching Settings.has_ flags. Done leads through a dialog to getRating,
 * whose ok button awards coins and swaps in Eat, Share and Wallpaper buttons that capture the
 * screen to a file. Toasts, dialogs and ads are requested by message id through myHandler.
 */
package com.jalroza.fun.maker.cake.pop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.tls.dynamicads.TenlogixAds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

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
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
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

public class DecorationActivity extends LayoutGameActivity {
	/**
	 * Message ids that handleMessage dispatches on. getRating also sends 100, which asks the ad
	 * library for an interstitial.
	 */
	public static final int showToastId = 0;
	public static final int showcontinueDialogId = 5;
	public static final int showutilizeDialogId = 7;
	public static final int showGetProDialogId=3;
	public static final int showExitDialogId=2;
	public static final int InitializeChartBoostId=8;
	Scene LoadingScene;
	/**
	 * The attach order in AttachChilds sets the drawing order, back to front: background, stick,
	 * cake pop, movable items, buttons, then the thumbnail bar.
	 */
	Entity MovingLayer, cakepopLayer, stickLayer, btnLayer, barLayer, bgLayer;

	int myTextureCount;
	/**
	 * These start at the 540 by 960 design size. onCreateEngineOptions overwrites them with the
	 * display's pixel size, which getX, getY and the screen captures use.
	 */
	static int CAMERA_WIDTH=540;
	static int CAMERA_HEIGHT=960;
	static int currentselectedbtn=0;

	BitmapTextureAtlas bglt, textlt;
	BuildableBitmapTextureAtlas dotla;
	ArrayList<BitmapTextureAtlas> myTextures;
	ITextureRegion bgltr,LockRegion,bg2tr, textltr;
	TiledTextureRegion dotltr;
	/**
	 * Each list is built once in AttachChilds and holds every thumbnail of one category. Each
	 * thumbnail has its own atlas and a fixed slot position on the bar.
	 */
	ArrayList<Thumbnails> Themesthumblist,ToppingsthumbList,StylesthumbList,SticksthumbList,FunfacesthumbList;

	Sound click,not,rating;
	Music bgMusic;
	Scene scene;

	Sprite bg, bg2, bgl, cakepop, candym, stick;
	private Sprite wait;
	Sprite textl;
	Sprite text1, text2, bar;
	Sprite theme, style;
	Sprite stic2;
	private Sprite Rating;

	AnimatedSprite backbtn, nextbtn, funfacesb, stylesb, toppingsb, themesb, sticksb, done, Eat, undo, Wallpaper, Share;
	public AnimatedSprite PinchAnim;
	AnimatedSprite nextcat,prevcat;
	private AnimatedSprite sure,ok,dec_more;
	AnimatedSprite dotl;

	Font scorefont;
	private Font totalfont;
	Text scoretext1, scoretext2, scoretext3,totaltext;
	
	Settings cxt;
	String path,PathName;
	TimerHandler mytimer;
	/**
	 * Number of forward page steps the current category allows. checkselectedbuttons sets it, and
	 * the next and back buttons compare the Settings tap counters against it.
	 */
	int lastPage;
	CharSequence scoreChar1, scoreChar2,scoreChar3;
	private ScreenCapture scr,scr2;
	boolean isRated;
	private String FilePathTemp,fileName,message;
	private boolean isSdCardAvailable;
	private boolean itemGrowing;
	private Sound shelf;
	private Sprite utilization;
	public MyDialogs exitDialog,continueDialog,getProDialog,utilizeDialog;
	float rot=0;
	/**
	 * Placement name passed to the ad library for this screen's banner and exit interstitial.
	 */
	String AdPlace="Dressup";
	float fx=0,fy=0,sx=0,sy=0,cx=0,cy=0;
	/**
	 * After getthumbnails runs, itemstart is the list index one past the last thumbnail shown, so
	 * the page on screen starts at itemstart - 3.
	 */
	int itemstart=0 ,itemend=0, currentSelectedBtnChildCount=0;
	/**
	 * Score collects the category bonus in calculatescore. totalScore is derived from it in
	 * getRating and is what the ok button adds as coins.
	 */
	int totalScore=0,Score2=0,Score3=0,total=0,Score=0;
	private float itemScale=1;
	private boolean moveable=true;
	String msg;
	Handler myHandler;
	FrameLayout adsLayout;
	ImageView adcrossingbtn;
	Handler delayHandler;
	@Override
	@SuppressLint("HandlerLeak")
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// These views come from the layout returned by getLayoutID, which the engine's activity
		// sets as content view inside super.onCreate. The lookups must therefore come after that
		// call.
		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		delayHandler = new Handler();
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the close button hides the ad area and the button itself for 3000 ms,
				// then both come back, so the banner is only dismissed for three seconds.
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
		// Reads the real display size in pixels. Settings keeps a copy so other screens can use
		// the same values.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		CAMERA_HEIGHT = metrics.heightPixels;
		CAMERA_WIDTH = metrics.widthPixels;
		Settings.CameraHeight=CAMERA_HEIGHT;
		Settings.CameraWidth=CAMERA_WIDTH;
		// The camera uses the fixed 540 by 960 design size and FillResolutionPolicy stretches it
		// to the screen. Every position in this class is therefore in design units, whatever the
		// device.
		Camera camera = new ZoomCamera(0, 0, 540, 960);
		EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),camera );
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		// The handler is created while the activity is being set up, so it runs on that thread.
		// Engine-thread code such as touch handlers and capture callbacks goes through it to show
		// toasts, dialogs and ads.
		myHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// The toast text travels with the Message, so two MakeToast calls close together
				// each show their own text.
				if(msg.what==showToastId)
				{
					Toast.makeText(DecorationActivity.this, (String) msg.obj,
							Toast.LENGTH_SHORT).show();
				}
				else if(msg.what==InitializeChartBoostId){
				}
				else if(msg.what==showExitDialogId)
				{
					exitDialog.showDialog();
					TenlogixAds.getInterestitial(AdPlace,DecorationActivity.this);
				}
				else if(msg.what==showGetProDialogId)
				{
					getProDialog.showDialog();
				}
				else if(msg.what==showcontinueDialogId)
				{
					continueDialog.showDialog();
				}
				else if(msg.what==showutilizeDialogId)
				{
					utilizeDialog.showDialog();
				}
				else if(msg.what==100)
				{
					TenlogixAds.getInterestitial("Decoration1", DecorationActivity.this);
				}
			}

		};
			 myHandler.sendEmptyMessage(InitializeChartBoostId);
			
		return EO;
	}

	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
					throws Exception {
		// The region helpers read assets relative to this base path, so it must be set before any
		// get_Sprite_region call, including the lock region just below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.LockRegion = get_Sprite_region(64,64,"lock.png");
		bglt = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bglt, this, "Load.png",0 , 0);
		bglt.load();

		MusicFactory.setAssetBasePath("mfx/");
		// A missing or unreadable music asset is only logged, and resource loading still reports
		// completion to the engine.
		try {
			bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
					this, "dressup.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Music starts with the loading scene and loops for the whole screen. onPause, the back
		// key and the exit and rating flows pause and resume it.
		if(Settings.MusicEnable)
		{
			try {
				bgMusic.play();
				bgMusic.setLooping(true);
			} catch (SoundReleasedException e) {
				e.printStackTrace();
			}	
		}
		// The engine shows this loading scene until the timer in onPopulateScene swaps in the real
		// one.
		LoadingScene();
		pOnCreateSceneCallback.onCreateSceneFinished(this.LoadingScene);
	}

	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// A one-second timer puts off building the real scene so the loading image is on screen
		// first. The callback unregisters its own handler, so it fires only once.
		mEngine.registerUpdateHandler(new TimerHandler(1f,
				new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);

				scene = new Scene();
				// With binding on down and move, later move and up events go to the area that took
				// the first down, even if the finger leaves it. Dragging items needs this.
				scene.setTouchAreaBindingOnActionDownEnabled(true);
				scene.setTouchAreaBindingOnActionMoveEnabled(true);
				// Front-to-back traversal checks the most recently registered touch area first.
				// addToppings and addFunfaces rely on this when they re-register buttons after
				// adding an item.
				scene.setOnAreaTouchTraversalFrontToBack();
				// Fonts, sounds and the two capture entities from loadres must exist before
				// loadscene and AttachChilds use them.
				loadres();
				Prefs.InitializePrefs(DecorationActivity.this);
				Prefs.setFirstTime();
				// The dialogs are built before the scene, because the done button and the back key
				// both send messages that show them.
				MakeDialogs();
				loadscene();
				// Only the loading sprite is detached. The loading scene itself is then replaced
				// by setScene.
				bgl.detachSelf();

				mEngine.setScene(scene);
			}

		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	static float x,y;
	/**
	 * Scales a design x coordinate to device pixels. With a 1080-pixel-wide display, s = 270 gives
	 * 270/540*100 = 50 percent, then 50/100*1080 = 540. The percentage is kept in the static x.
	 */
	public static float getX(float s) {
		x=s/540f*100f;
		return x/100f*CAMERA_WIDTH;
	}
	/**
	 * Same scaling against the 960 design height. s = 480 on a 1920-pixel-high display gives 50
	 * percent, then 960.
	 */
	public static float getY(float s) {
		y=s/960f*100f;
		return y/100f*CAMERA_HEIGHT;
	}

	private void MakeToast(String mg)
	{
		// msg keeps the latest text only for reference. The handler reads the text from the
		// Message object.
		msg=mg;
		myHandler.sendMessage(myHandler.obtainMessage(showToastId, mg));
	}

	public void loadres() {
		FontFactory.setAssetBasePath("font/");
		scr = new ScreenCapture();
		// There are two capture entities because the eating flow starts its second capture from
		// inside the first capture's callback.
		scr2 = new ScreenCapture();
		// The temp folder path and the file name are only set when external storage is mounted.
		// Otherwise FilePathTemp stays null and the user gets a toast instead.
		isSdCardAvailable = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (isSdCardAvailable) {
			FilePathTemp = "/mnt/sdcard/TempCakePop/";
			File folderTemp = new File(FilePathTemp);
			folderTemp.mkdirs();
			// The file name is cakepop followed by the number Prefs returns. For example, 7 gives
			// cakepop7.png.
			Integer x = Prefs.getFileName();
			fileName = "cakepop" + x.toString() + ".png";
		} else {
			MakeToast("SD Card not found.");
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		// Both fonts use the same font asset: 25-point black for the three score lines and
		// 38-point white for the total, each in its own 128 by 128 texture.
		scorefont = FontFactory.createFromAsset(this.getFontManager(),
				this.getTextureManager(), 128, 128,
				this.getAssets(), "JOINTBYPIZZADUDE.ttf", 25, true,
				Color.BLACK);
		scorefont.load();
		totalfont = FontFactory.createFromAsset(this.getFontManager(),
				this.getTextureManager(), 128, 128,
				this.getAssets(), "JOINTBYPIZZADUDE.ttf", 38, true,
				Color.WHITE);
		totalfont.load();
		// A sound that fails to load is printed and leaves its field null.
		try {

			this.click = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "btnclick.ogg");
			this.not = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "not.ogg");
			this.rating = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "done.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void loadscene()   {

		// The sharing buttons are created here but attached only when ok is pressed on the rating
		// overlay.
		initSharingButtons();

		bgLayer = new Entity();
		stickLayer = new Entity();
		cakepopLayer = new Entity();
		MovingLayer = new Entity();
		btnLayer = new Entity();
		barLayer = new Entity();
		// Layer offsets are in design units. Toppings and faces are positioned relative to
		// cakepopLayer's offset so they land on the cake pop.
		barLayer.setPosition(20,140);
		cakepopLayer.setPosition(70,290);
		stickLayer.setPosition(198,570);


		this.PinchAnim = new AnimatedSprite(0, 0, get_animatedSprite_region(704,227,"pinch.png",4, 1), getVertexBufferObjectManager());
		// Each Text is created with room for 5 characters, which limits how long a score string
		// can be.
		scoretext1 = new Text(290, 445, scorefont,"0", 5,getVertexBufferObjectManager());
		scoretext2 = new Text(290, 485, scorefont,"0", 5,getVertexBufferObjectManager());
		scoretext3 = new Text(290, 520, scorefont,"0", 5,getVertexBufferObjectManager());
		totaltext = new Text(285, 560, totalfont,"0", 5,getVertexBufferObjectManager());

		bg = new Sprite(0f, 0f, get_Sprite_region(540,960,"Decoration Scene/bg.png"), getVertexBufferObjectManager());
		wait = new Sprite(0f, 0f, get_Sprite_region(540,960,"Decoration Scene/wait.png"), getVertexBufferObjectManager());
		bar = new Sprite(0f, 0f, get_Sprite_region(512,120,"Decoration Scene/btns/bar.png"), getVertexBufferObjectManager());

		nextbtn = new AnimatedSprite(460,23,get_animatedSprite_region(96,76,"Decoration Scene/btns/next.png", 2, 1), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Next works only while fewer than lastPage forward taps have been made. This matches
				// the nexttap == lastPage check in onManagedUpdate, which greys the button out.
				if(Settings.nexttap<lastPage){
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// Moving forward one page frees one back tap, which keeps nexttap + backtap
					// equal to lastPage.
					Settings.nexttap++;
					Settings.backtap--;
					regbtaps();
					FlurryAgent.logEvent("next item in the list");
					// The current three thumbnails are removed before the next page is attached to
					// the bar.
					if(bar.getChildCount()>0)
						bar.detachChildren();
					// Each bound is the list size minus 2: themes 21, sticks 27, styles 27,
					// toppings 18, faces 48. For themes, itemstart 18 shows items 18 to 20, and a
					// page starting at 21 would run past the list, so next is disabled instead.
					if(Settings.currentselectedbtn==1)
					{
						if(itemstart<19){
							getthumbnails(itemstart);
						}
						else if(itemstart>=19){
							unregntaps();
						}
					}
					if(Settings.currentselectedbtn==2)
					{
						if(itemstart<25){
							getthumbnails(itemstart);
						}
						else if(itemstart>=25){
							unregntaps();
						}
					}
					if(Settings.currentselectedbtn==3)
					{
						if(itemstart<25)
							getthumbnails(itemstart);
						else if(itemstart>=25){
							unregntaps();
						}
					}
					if(Settings.currentselectedbtn==4)
					{
						if(itemstart<16){
							getthumbnails(itemstart);
						}
						else if(itemstart>=16){
							unregntaps();
						}
					}
					if(Settings.currentselectedbtn==5)
					{
						if(itemstart<46){
							getthumbnails(itemstart);
						}
						else if(itemstart>=46){
							unregntaps();
						}
					}
				}
				}
				return true;
			}
			protected void onManagedUpdate (	final float pSecondsElapsed)
			{
				if(Settings.nexttap==lastPage){
					// Tile 1 is the greyed look, shown once all forward steps for the category
					// have been used.
					this.setCurrentTileIndex(1);
				}
				else if(Settings.nexttap<lastPage)
					this.setCurrentTileIndex(0);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		backbtn = new AnimatedSprite(5, 23,get_animatedSprite_region(96,76,"Decoration Scene/btns/prev.png", 2, 1), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				
				// Back mirrors next. It works while backtap is below lastPage, that is, after at least
				// one forward step.
				if(Settings.backtap<lastPage){
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// Going back one page gives back one forward step, keeping nexttap + backtap
					// equal to lastPage.
					Settings.backtap++;
					Settings.nexttap--;
					bar.detachChildren();
					FlurryAgent.logEvent("previous item in the list");
					// For example, with thumbnails 3 to 5 shown, itemstart is 6.
					// getthumbnailsBack(3) then attaches items 0 to 2 and leaves itemstart at 3.
					if(itemstart>0)
						getthumbnailsBack(itemstart-3);
				}
				}
				return true;
			}

			protected void onManagedUpdate (	final float pSecondsElapsed)
			{
				if(Settings.backtap <lastPage)
					this.setCurrentTileIndex(0);
				else if(Settings.backtap ==lastPage){
					this.setCurrentTileIndex(1);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		nextcat = new AnimatedSprite(470, 25,get_animatedSprite_region(150,70,"Decoration Scene/btns/right.png", 2, 1), getVertexBufferObjectManager())
		{
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// nextcat false means the first group (themes, sticks, styles) is showing. This
				// button switches to the second group, toppings and faces.
				if(Settings.nextcat==false)
				{
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{

					}
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						if(Settings.SoundsEnable)
						{
							try {
								click.play();
							} catch (SoundReleasedException e) {
								e.printStackTrace();
							}
						}
						Settings.nextcat=true;
						// The bar and paging buttons are hidden, and the new group's tiles are
						// reset to unselected, so no list stays open across the switch.
						bar.setVisible(false);
						nextbtn.setVisible(false);
						backbtn.setVisible(false);
						funfacesb.setCurrentTileIndex(0);
						toppingsb.setCurrentTileIndex(0);
						themesb.setVisible(false);
						scene.unregisterTouchArea(themesb);
						sticksb.setVisible(false);
						scene.unregisterTouchArea(sticksb);
						stylesb.setVisible(false);
						scene.unregisterTouchArea(stylesb);
						toppingsb.setVisible(true);
						scene.registerTouchArea(toppingsb);
						funfacesb.setVisible(true);
						scene.registerTouchArea(funfacesb);
					}
				}
				return true;
			}
			protected void onManagedUpdate (	final float pSecondsElapsed)
			{
				// This runs every frame. In the first group the button stays active unless a
				// dialog has set hasdialogue. In the second group it shows tile 1 and takes no
				// taps.
				if(Settings.nextcat==false){
					this.setCurrentTileIndex(0);
					if(!Settings.hasdialogue)
						scene.registerTouchArea(this);

				}
				if(Settings.nextcat==true){
					this.setCurrentTileIndex(1);
					scene.unregisterTouchArea(this);
				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		prevcat = new AnimatedSprite(10, 25,get_animatedSprite_region(150,70,"Decoration Scene/btns/left.png",2, 1), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Reverse of nextcat: it returns to themes, sticks and styles and only reacts
				// while the second group is showing.
				if(Settings.nextcat==true)
				{
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{

					}
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						if(Settings.SoundsEnable)
						{
							try {
								click.play();
							} catch (SoundReleasedException e) {
								e.printStackTrace();
							}
						}
						Settings.nextcat=false;
						this.setCurrentTileIndex(0);	
						bar.setVisible(false);
						nextbtn.setVisible(false);
						backbtn.setVisible(false);
						sticksb.setCurrentTileIndex(0);
						themesb.setCurrentTileIndex(0);
						stylesb.setCurrentTileIndex(0);
						funfacesb.setVisible(false);
						scene.unregisterTouchArea(funfacesb);
						toppingsb.setVisible(false);
						scene.unregisterTouchArea(toppingsb);
						themesb.setVisible(true);
						scene.registerTouchArea(themesb);
						sticksb.setVisible(true);
						scene.registerTouchArea(sticksb);
						stylesb.setVisible(true);
						scene.registerTouchArea(stylesb);
					}
				}
				return true;
			}
			protected void onManagedUpdate (	final float pSecondsElapsed)
			{
				// Every frame, prevcat is active only in the second group and shows the greyed
				// tile 1 in the first.
				if(Settings.nextcat==true){
					this.setCurrentTileIndex(0);
					if(!Settings.hasdialogue)
						scene.registerTouchArea(this);
				}
				if(Settings.nextcat==false)
				{
					this.setCurrentTileIndex(1);
					scene.registerTouchArea(this);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		done = new AnimatedSprite(375, 740, get_animatedSprite_region(110,344, "Decoration Scene/btns/done.png", 1, 3),getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Down shows the pressed tile 2 and hides the pinch hint if it is showing.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{					
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					if(PinchAnim.isVisible()){
						PinchAnim.setVisible(false);
					}
					this.setCurrentTileIndex(2);
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					// Only when all five categories have been used does done offer the continue
					// dialog. Otherwise the utilize dialog appears with the not sound. The
					// positive button of either dialog leads to getRating.
					if(Settings.has_funface&&Settings.has_style&&Settings.has_topping&&Settings.has_stick&&Settings.has_theme)
					{
						myHandler.sendEmptyMessage(showcontinueDialogId);
					}
					else
					{
						myHandler.sendEmptyMessage(showutilizeDialogId);
						if(Settings.SoundsEnable)
						try {
							not.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					this.setCurrentTileIndex(1);
				}
				return true;
			}

		};
		undo = new AnimatedSprite(0, 740, get_animatedSprite_region(110,344,"Decoration Scene/btns/undo.png",1, 3), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Undo works only while MovingLayer has items. It removes the most recently
				// attached child, which is the last topping, face or style added.
				if(MovingLayer.getChildCount()>0)
				{
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						this.setCurrentTileIndex(2);
						Log.d("mine","true");
						if(Settings.SoundsEnable)
						{
							try {
								click.play();
							} catch (SoundReleasedException e) {
								e.printStackTrace();
							}
						}
					}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
					{
						this.setCurrentTileIndex(1);
						FlurryAgent.logEvent("undo");
						MovingLayer.detachChild(MovingLayer.getLastChild());	
					}
				}

				return true;
			}
			protected void onManagedUpdate (	final float pSecondsElapsed)
			{
				// Every frame, undo is enabled only while items exist and the rating overlay has
				// not set its tag to 100. After rating, undo stays greyed and takes no taps.
				if(MovingLayer.getChildCount()>0&&Rating.getTag()!=100)
				{
					this.setCurrentTileIndex(1);
					scene.registerTouchArea(undo);

				}
				else
				{
					this.setCurrentTileIndex(0);
					scene.unregisterTouchArea(undo);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// The cake pop image path is built from the shape and flavour numbers chosen earlier and
		// stored in Settings.
		cakepop =  new Sprite(0, 0, get_Sprite_region(424,350,"Decoration Scene/cakepop/"+Settings.CakepopShapeNo+"/"+Settings.CakePopflavorNo+".png"), getVertexBufferObjectManager());
		Rating = new Sprite(0f, 0f, get_Sprite_region(540,960,"Decoration Scene/rate.png"), getVertexBufferObjectManager());
		// This default stick stays on stickLayer until the first addSticks call removes it.
		stick = new Sprite(0f, 0f ,  get_thumbSprite_region(166,400,"Decoration Scene/sticks/default.png"), getVertexBufferObjectManager() );
		themesb = new AnimatedSprite(70, 20, get_animatedSprite_region(316,94,"Decoration Scene/btns/themesb.png", 2, 1), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_DOWN)
				{
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					sticksb.setCurrentTileIndex(0);
					stylesb.setCurrentTileIndex(0);
					toppingsb.setCurrentTileIndex(0);
					funfacesb.setCurrentTileIndex(0);
					// Category ids are 1 themes, 2 sticks, 3 styles, 4 toppings and 5 faces. The
					// next button, checkselectedbuttons, getthumbnails and getthumbnailsBack all
					// branch on them.
					Settings.currentselectedbtn=1;
					currentSelectedBtnChildCount=15;
					itemstart=0;
				}
				else if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_UP)
				{
					// checkselectedbuttons must run before getthumbnails so the tap counters and
					// lastPage match the new category. The first page is always items 0 to 2.
					checkselectedbuttons();
					regntaps();
					this.setCurrentTileIndex(1);

					bar.setVisible(true);
					nextbtn.setVisible(true);
					backbtn.setVisible(true);
					getthumbnails(0);
					FlurryAgent.logEvent("themes");
				}
				return true;
			}
		};
		toppingsb = new AnimatedSprite(120, 20, get_animatedSprite_region(316,94,"Decoration Scene/btns/toppingsb.png", 2, 1), getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_DOWN)
				{
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					sticksb.setCurrentTileIndex(0);
					stylesb.setCurrentTileIndex(0);
					themesb.setCurrentTileIndex(0);
					funfacesb.setCurrentTileIndex(0);
					// Same flow as the themes button, with id 4. Clearing the bar on down removes
					// any thumbnails left from the previous category.
					Settings.currentselectedbtn=4;
					currentSelectedBtnChildCount=15;
					itemstart=0;
					bar.detachChildren();
				}
				 else if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_UP)
				{
					checkselectedbuttons();
					regntaps();
					bar.setVisible(true);
					nextbtn.setVisible(true);
					backbtn.setVisible(true);
					this.setCurrentTileIndex(1);
					getthumbnails(0);
					FlurryAgent.logEvent("toppings");
				}


				return true;
			}
		};
		stylesb = new AnimatedSprite(330, 20, get_animatedSprite_region(316,94, "Decoration Scene/btns/stylesb.png",2, 1), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_DOWN)
				{
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					sticksb.setCurrentTileIndex(0);
					themesb.setCurrentTileIndex(0);
					toppingsb.setCurrentTileIndex(0);
					funfacesb.setCurrentTileIndex(0);
					// Id 3 selects styles. On up the paging counters are reset and the first three
					// style thumbnails are shown.
					Settings.currentselectedbtn=3;
					currentSelectedBtnChildCount=12;
					itemstart=0;
					bar.detachChildren();

				}
				else if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_UP)
				{
					checkselectedbuttons();
					regntaps();
					nextbtn.setVisible(true);
					backbtn.setVisible(true);
					this.setCurrentTileIndex(1);
					bar.setVisible(true);
					getthumbnails(0);
					FlurryAgent.logEvent("Styles");
				}

				return true;
			}
		};
		ok= new AnimatedSprite(210, 595, get_animatedSprite_region(220,114,"Decoration Scene/ok.png",2, 1), getVertexBufferObjectManager())
		{
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					// Music resumes here because the rating flow may have left it paused.
					try {
						if(Settings.MusicEnable)
							bgMusic.resume();
					} catch (Exception e) {
						e.printStackTrace();
					}
					this.setCurrentTileIndex(0);
					scene.unregisterTouchArea(ok);
					// Coins are added from totalScore, the rating total.
					Prefs.addCoins(totalScore);
					// Clearing every touch area and detaching all decoration controls leaves only
					// the background, stick, cake pop and items on screen for the captures that
					// follow.
					scene.clearTouchAreas();
					Rating.detachSelf(); nextbtn.detachSelf(); backbtn.detachSelf();undo.detachSelf(); done.detachSelf();
					nextcat.detachSelf();prevcat.detachSelf(); themesb.detachSelf(); sticksb.detachSelf(); stylesb.detachSelf();
					toppingsb.detachSelf(); funfacesb.detachSelf();
					FlurryAgent.logEvent("CakePop for Eating");

					// The bar is reused at the top as holder for Eat, Share and Wallpaper. Each of
					// these registers its own touch area in onAttached.
					bar.detachChildren();
					bar.detachSelf();
					scene.attachChild(bar);
					bar.setVisible(true); bar.setPosition(10,50);
					bar.attachChild(Eat);
					bar.attachChild(Share);
					bar.attachChild(Wallpaper);

				}
				return true;

			}
		};
		sticksb = new AnimatedSprite(200, 20,get_animatedSprite_region(316,94,"Decoration Scene/btns/sticksb.png", 2, 1), getVertexBufferObjectManager())
		{	@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_DOWN)
				{
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					bar.detachChildren();
					themesb.setCurrentTileIndex(0);
					stylesb.setCurrentTileIndex(0);
					toppingsb.setCurrentTileIndex(0);
					funfacesb.setCurrentTileIndex(0);
					// Id 2 selects sticks, and the bar is emptied right away on down.
					Settings.currentselectedbtn=2;
					currentSelectedBtnChildCount=27;
					itemstart=0;

				}
				else if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_UP)
				{
					checkselectedbuttons();
					regntaps();
					nextbtn.setVisible(true);
					backbtn.setVisible(true);
					this.setCurrentTileIndex(1);
					bar.setVisible(true);
					getthumbnails(0);
					FlurryAgent.logEvent("sticks");
				}


				return true;
			}

		};
		funfacesb = new AnimatedSprite(280, 20,get_animatedSprite_region(316,94,"Decoration Scene/btns/funfacesb.png", 2, 1), getVertexBufferObjectManager())
		{	@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_DOWN)
				{
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					sticksb.setCurrentTileIndex(0);
					stylesb.setCurrentTileIndex(0);
					themesb.setCurrentTileIndex(0);
					toppingsb.setCurrentTileIndex(0);
					// Id 5 selects faces, the longest list, paged over 15 forward steps.
					Settings.currentselectedbtn=5;
					currentSelectedBtnChildCount=36;
					itemstart=0;
					bar.detachChildren();

				}
				else if(pSceneTouchEvent.getAction() ==TouchEvent.ACTION_UP)
				{
					checkselectedbuttons();
					regntaps();
					bar.setVisible(true);
					nextbtn.setVisible(true);
					backbtn.setVisible(true);
					this.setCurrentTileIndex(1);
					getthumbnails(0);
					FlurryAgent.logEvent("funfaces");
				}
				return true;
			}
		};
		
		

		AttachChilds();
	}
	public void AttachChilds(){

		// Each layer is attached to the scene before its sprites are added, so the drawing order
		// is fixed by this sequence.
		scene.attachChild(bgLayer);
		scene.attachChild(stickLayer);
		scene.attachChild(cakepopLayer);
		scene.attachChild(MovingLayer);
		scene.attachChild(btnLayer);
		scene.attachChild(barLayer);
		bgLayer.attachChild(bg);
		stickLayer.attachChild(stick);
		cakepopLayer.attachChild(cakepop);
		barLayer.attachChild(bar);
		bar.setVisible(false);
		barLayer.attachChild(nextbtn);
		nextbtn.setVisible(false);
		barLayer.attachChild(backbtn);
		backbtn.setVisible(false);
		// At start only the first group shows. Toppings and faces are attached but hidden and not
		// registered, and prevcat starts on its greyed tile 1.
		btnLayer.attachChild(toppingsb);
		toppingsb.setVisible(false);
		btnLayer.attachChild(stylesb);
		btnLayer.attachChild(sticksb);
		btnLayer.attachChild(funfacesb);
		funfacesb.setVisible(false);
		btnLayer.attachChild(nextcat);
		btnLayer.attachChild(prevcat);
		prevcat.setCurrentTileIndex(1);
		funfacesb.setVisible(false);
		btnLayer.attachChild(themesb);
		btnLayer.attachChild(done);
		done.setCurrentTileIndex(1);
		btnLayer.attachChild(undo);
		undo.setCurrentTileIndex(0);
		// The rating overlay and both capture entities are attached last, on top of every layer.
		scene.attachChild(Rating);
		Rating.setVisible(false);
		scene.attachChild(scr);
		scene.attachChild(scr2);
		Settings.nextcat = false;
		registertouch();
		// The thumbnail lists are built after the scene is wired up. Each one loads its own small
		// atlases.
		addsticksthumbs();addstylesthumbs();addThemesthumbs();
		addfunfacesthumbs();addToppingsthumbs();
		TenlogixAds.getInterestitial(AdPlace,DecorationActivity.this);
	}

	/**
	 * This is the initial touch set. toppingsb and funfacesb are registered later by the category
	 * switch, and prevcat by its own update code.
	 */
	public void registertouch()
	{
		scene.registerTouchArea(themesb);scene.registerTouchArea(sticksb);
		scene.registerTouchArea(stylesb);scene.registerTouchArea(undo);
		scene.registerTouchArea(done);scene.registerTouchArea(nextcat);
	}

	public void initSharingButtons()
	{
		// On down Eat shows its pressed tile. On up it shows the wait image, stores the Prefs file
		// number in Settings.EatingBg and starts the two-step capture. After that Eat takes no
		// taps unless a capture fails.
		Eat= new AnimatedSprite(45,20,get_animatedSprite_region(134,72,"Decoration Scene/sharing/eat.png",2, 1),getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
					if(Settings.SoundsEnable)
						click.play();
				}
				else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					scene.attachChild(wait);
					Integer x=Prefs.getFileName();
					Settings.EatingBg=x.toString()+".png";
					fileName = "cakepop"+x.toString()+".png";
					TakeScreenShotForEating(FilePathTemp+fileName, "...");

					scene.unregisterTouchArea(this);
				}
				return true;
			}

			// The sharing buttons register on attach and unregister on detach, so they respond
			// only while they sit on the bar.
			@Override
			public void onAttached()
			{
				scene.registerTouchArea(this);
			}

			@Override
			public void onDetached()
			{
				scene.unregisterTouchArea(this);
			}
		};
		Wallpaper= new AnimatedSprite(400,20,get_animatedSprite_region(134,72,"Decoration Scene/sharing/wallpaper.png",2, 1),getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
					if(Settings.SoundsEnable)
						click.play();
				}
				else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					// Wallpaper writes to the same path Share uses, built from FilePathTemp and
					// the current fileName.
					TakeScreenShot(FilePathTemp+fileName, "Please wait for a while.",true);

				}
				return true;
			}

			@Override
			public void onAttached()
			{
				scene.registerTouchArea(this);
			}

			@Override
			public void onDetached()
			{
				scene.unregisterTouchArea(this);
			}
		};
		Share= new AnimatedSprite(210,20,get_animatedSprite_region(134,72,"Decoration Scene/sharing/share.png",2,1),getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
					if(Settings.SoundsEnable)
						click.play();
				}
				else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					// Sharing starts in the capture callback, once the file is written.
					TakeScreenShot(FilePathTemp+fileName, "Please wait.",false);
				}
				return true;
			}

			@Override
			public void onAttached() 
			{
				scene.registerTouchArea(this);
			}

			@Override
			public void onDetached()
			{
				scene.unregisterTouchArea(this);
			}
		};
	}
	public void TakeScreenShotForEating(final String FileName, String msg){
		// This first capture writes the decorated screen. On success the cake pop and every moving
		// item are hidden. Two seconds later TakeScreenShotForEating2 captures what is left to the
		// file name Prefs gives at that moment, and Settings.MainBg records that number.
		scr.capture(CAMERA_WIDTH,CAMERA_HEIGHT,FileName, new ScreenCapture.IScreenCaptureCallback() {
			@Override
			public void onScreenCaptured(String pFilePath) {
				Integer x = Prefs.getFileName();
				Settings.MainBg = x.toString()+".png";
				fileName = "cakepop"+x.toString()+".png";
				cakepopLayer.setVisible(false);
				// Hiding by index keeps the items attached, so the failure path of the second
				// capture can show them again.
				for(int i=0;i<MovingLayer.getChildCount();i++)
				{
					MovingLayer.getChildByIndex(i).setVisible(false);
				}
				TimerHandler tmx=new TimerHandler(2, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						TakeScreenShotForEating2(FilePathTemp+fileName, "Please Wait...");
					}
				});
				scene.registerUpdateHandler(tmx);
			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {
				MakeToast("Unable to process this time. Please try again later.");
				Log.d("Error"," "+pException);
				// On failure the bar and cake pop are shown again, the wait image is taken off and
				// Eat takes taps again, so the user can retry.
				bar.setVisible(true);
				cakepopLayer.setVisible(true);
				wait.detachSelf();
				scene.registerTouchArea(Eat);
			}
		});

	}
	/**
	 * Second step of the eating flow. The bar is hidden so it stays out of the image, and a toast
	 * shows msg while the capture runs.
	 */
	public void TakeScreenShotForEating2(final String FileName, String msg){
		bar.setVisible(false);
		MakeToast(msg);
		scr2.capture(CAMERA_WIDTH,CAMERA_HEIGHT,FileName, new ScreenCapture.IScreenCaptureCallback() {
			@Override
			public void onScreenCaptured(String pFilePath) {
				Integer x = Prefs.getFileName();
				fileName = "cakepop"+x.toString()+".png";
				// On success this activity finishes and the eating screen opens. fileName is first
				// updated from Prefs.
				DecorationActivity.this.finish();
				Intent go2=new Intent(DecorationActivity.this, Eating.class);
				DecorationActivity.this.startActivity(go2);
			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {
				MakeToast("Unable to process this time. Please try again later.");
				Log.d("Error"," 2 "+pException);
				bar.setVisible(true);
				cakepopLayer.setVisible(true);
				for(int i=0;i<MovingLayer.getChildCount();i++)
				{
					MovingLayer.getChildByIndex(i).setVisible(true);
				}
				wait.detachSelf();
				scene.registerTouchArea(Eat);
			}
		});
	}
	/**
	 * The bar is hidden during the capture and always shown again in both callbacks. For
	 * wallpapers, the saved file is decoded and applied; otherwise it is shared.
	 */
	public void TakeScreenShot(final String FileName, final String msg,final boolean isWallpaper){
		bar.setVisible(false);
		// The capture covers the full device pixel size held in CAMERA_WIDTH and CAMERA_HEIGHT.
		scr.capture(CAMERA_WIDTH,CAMERA_HEIGHT,FileName, new ScreenCapture.IScreenCaptureCallback() {

			@Override
			public void onScreenCaptured(String pFilePath) {
				Integer x=Prefs.getFileName();
				fileName = "cakepop"+x.toString()+".png";
				MakeToast(msg);
				if(isWallpaper)
				{
					try {
						// The bitmap is decoded from the file the capture has just written at
						// FileName. An IOException from setting the wallpaper is printed and the
						// success toast is skipped.
						getApplicationContext().setWallpaper(
								BitmapFactory.decodeFile(FileName));
						MakeToast("Wallpaper has been set.");
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
				else
					OpenSharing(FileName);
				bar.setVisible(true);
			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {
				MakeToast("Unable to process this time. Please try again later.");
				bar.setVisible(true);
			}
		});
	}
	void PosttoWall(String s)
	{
		PathName=s;
		myHandler.sendEmptyMessage(1);
	}

	void OpenSharing(String FilePath) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + FilePath));
		startActivity(Intent.createChooser(share, "Share Image"));
	}

	public void addsticksthumbs()
	{
		SticksthumbList =new ArrayList<Thumbnails>();
		// Builds 27 stick thumbnails, each with its own 80 by 90 atlas. They are placed by index
		// mod 3 into three bar slots at x 100, 212 and 338. For example, index 10 gives 10 mod 3 =
		// 1 and goes to x 212.
		for(int s=0;s<27;s++){
			SticksthumbList.add(new Thumbnails(0,0,get_thumbSprite_region(80, 90, "Decoration Scene/thumbnails/sticks/"+s+".png"),s,true,"Sticks",this));
		}
		for(int i=0;i<SticksthumbList.size();i++)
		{
			if(i==0||i==3||i==6||i==9||i==12||i==15||i==18||i==21||i==24)
			{
				SticksthumbList.get(i).setPosition(100, 20);
			}
			else if (i==1 || i==4 ||i==7 ||i==10 ||i==13 ||i==16 ||i==19 ||i==22 ||i==25){
				SticksthumbList.get(i).setPosition(212, 20);
			}
			else if (i==2 || i==5 ||i==8 ||i==11 ||i==14 ||i==17 ||i==20 ||i==23 ||i==26){
				SticksthumbList.get(i).setPosition(338, 20);
			}
		}
	}
	public void addfunfacesthumbs()
	{
		FunfacesthumbList =new ArrayList<Thumbnails>();
		// Builds 48 face thumbnails with the same three slots. Index 47 gives 47 mod 3 = 2, so x
		// 338.
		for(int f=0;f<48;f++){
			FunfacesthumbList.add(new Thumbnails(0,0,get_thumbSprite_region(80, 90 , "Decoration Scene/thumbnails/faces/"+f+".png"),f,true,"funfaces",this));
		}
		for(int i=0;i<FunfacesthumbList.size();i++)
		{
			if(i==0||i==3||i==6||i==9||i==12||i==15||i==18||i==21||i==24||i==27||i==30||i==33||i==36||i==39||i==42||i==45)
			{
				FunfacesthumbList.get(i).setPosition(100, 20);
			}
			else if (i==1 || i==4 ||i==7 ||i==10 ||i==13 ||i==16 ||i==19 ||i==22 ||i==25 ||i==28||i==31||i==34||i==37||i==40||i==43||i==46){
				FunfacesthumbList.get(i).setPosition(212, 20);
			}
			else if (i==2 || i==5 ||i==8 ||i==11 ||i==14 ||i==17 ||i==20 ||i==23 ||i==26||i==29||i==32||i==35||i==38||i==41||i==44||i==47){
				FunfacesthumbList.get(i).setPosition(338, 20);
			}
		}
	}
	public void addstylesthumbs()
	{
		StylesthumbList =new ArrayList<Thumbnails>();
		// Builds 27 style thumbnails at 80 by 80 with the same slot layout as sticks.
		for(int p=0;p<27;p++){
			StylesthumbList.add(new Thumbnails(0,0,get_thumbSprite_region(80, 80, "Decoration Scene/thumbnails/styles/"+p+".png"),p,true,"Styles",this));
		}
		for(int i=0;i<StylesthumbList.size();i++)
		{
			if(i==0||i==3||i==6||i==9||i==12||i==15||i==18||i==21||i==24)
			{
				StylesthumbList.get(i).setPosition(100, 20);
			}
			else if (i==1 || i==4 ||i==7 ||i==10 ||i==13 ||i==16 ||i==19 ||i==22 ||i==25){
				StylesthumbList.get(i).setPosition(212, 20);
			}
			else if (i==2 || i==5 ||i==8 ||i==11 ||i==14 ||i==17 ||i==20 ||i==23 ||i==26){
				StylesthumbList.get(i).setPosition(338, 20);
			}
		}
	}
	public void addThemesthumbs()
	{
		Themesthumblist=new ArrayList<Thumbnails>();
		// Builds 21 theme thumbnails. The third slot here is at x 328 rather than 338.
		for(int t=0;t<21;t++){
			Themesthumblist.add(new Thumbnails(0,0,get_thumbSprite_region(80, 80, "Decoration Scene/thumbnails/bgs/"+t+".png"),t,true,"Themes",this));
		}
		for(int i=0;i<Themesthumblist.size();i++)
		{
			if(i==0 || i==3 ||i==6 ||i==9 ||i==12 ||i==15 ||i==18)
			{
				Themesthumblist.get(i).setPosition(100, 20);
			}
			else if (i==1 || i==4 ||i==7 ||i==10 ||i==13 ||i==16 ||i==19)
			{
				Themesthumblist.get(i).setPosition(212, 20);
			}
			else if (i==2 || i==5 ||i==8 ||i==11 ||i==14 ||i==17 ||i==20)
			{
				Themesthumblist.get(i).setPosition(328, 20);
			}
		}
	}
	public void addToppingsthumbs()
	{
		ToppingsthumbList=new ArrayList<Thumbnails>();
		// Builds 18 topping thumbnails. The third slot is at x 328, as for themes.
		for(int q=0;q<18;q++){
			ToppingsthumbList.add(new Thumbnails(0,0,get_thumbSprite_region(80,80, "Decoration Scene/thumbnails/toppings/"+q+".png"),q,true,"Toppings",this));
		}
		for(int i=0;i<ToppingsthumbList.size();i++)
		{
			if(i==0||i==3||i==6||i==9||i==12||i==15)
			{
				ToppingsthumbList.get(i).setPosition(100, 20);
			}
			else if (i==1 || i==4 ||i==7 ||i==10 ||i==13 ||i==16 )
			{
				ToppingsthumbList.get(i).setPosition(212, 20);
			}
			else if (i==2 || i==5 ||i==8 ||i==11 ||i==14 ||i==17){
				ToppingsthumbList.get(i).setPosition(328, 20);
			}
		}
	}
	/**
	 * Enables next and resets both paging tiles. Back is not registered here; regbtaps registers
	 * it on the first next tap.
	 */
	public void regntaps()
	{
		nextbtn.setCurrentTileIndex(0);
		scene.registerTouchArea(nextbtn);
		backbtn.setCurrentTileIndex(0);
	}
	/**
	 * Greys out next and stops it taking taps once the list end is reached.
	 */
	public void unregntaps()
	{
		nextbtn.setCurrentTileIndex(1);
		scene.unregisterTouchArea(nextbtn);
	}
	/**
	 * Called after each forward step so back becomes tappable and both buttons show their active
	 * tile.
	 */
	public void regbtaps()
	{
		scene.registerTouchArea(backbtn);
		backbtn.setCurrentTileIndex(0);
		nextbtn.setCurrentTileIndex(0);
	}
	/**
	 * Reverse of regbtaps: back shows its grey tile and takes no taps.
	 */
	public void unregbtaps()
	{
		scene.unregisterTouchArea(backbtn);
		backbtn.setCurrentTileIndex(1);
	}

	
	/**
	 * Sets up paging for the chosen category. lastPage is the number of further pages that can be
	 * shown. nexttap counts pages moved forward and backtap counts how far back is still blocked, so
	 * nexttap + backtap stays equal to lastPage. Example for themes: lastPage = 6, nexttap 0,
	 * backtap 6, so back is disabled and next allows six taps.
	 */
	public void checkselectedbuttons()
	{
		if(Settings.currentselectedbtn==1)
		{
			lastPage=6;
			Settings.nexttap=0;
			Settings.backtap=lastPage;
		}
		else if(Settings.currentselectedbtn==2)
		{
			lastPage=8;
			Settings.nexttap=0;
			Settings.backtap=lastPage;
		}
		else if(Settings.currentselectedbtn==3)
		{
			lastPage=8;
			Settings.nexttap=0;
			Settings.backtap=lastPage;
		}
		else if(Settings.currentselectedbtn==4)
		{
			lastPage=5;
			Settings.nexttap=0;
			Settings.backtap=lastPage;
		}
		else if(Settings.currentselectedbtn==5)
		{
			lastPage=15;
			Settings.nexttap=0;
			Settings.backtap=lastPage;
		}
	}
	/**
	 * Attaches items j to j+2 of the current category's list and leaves itemstart at j+3. For
	 * example, getthumbnails(3) shows items 3, 4 and 5 and sets itemstart to 6. An index past the
	 * list end would throw, which the next button's bounds keep from happening.
	 */
	public void getthumbnails(int j)
	{
		bar.detachChildren();
		Log.i("Testing","item start next "+j);
		for(itemstart=j; itemstart<j+3;itemstart++)
		{
			if(Settings.currentselectedbtn==1)
				bar.attachChild(Themesthumblist.get(itemstart));
			else if(Settings.currentselectedbtn==2)
				bar.attachChild(SticksthumbList.get(itemstart));
			else if(Settings.currentselectedbtn==3)
				bar.attachChild(StylesthumbList.get(itemstart));
			else if(Settings.currentselectedbtn==4)
				bar.attachChild(ToppingsthumbList.get(itemstart));
			else if(Settings.currentselectedbtn==5)
				bar.attachChild(FunfacesthumbList.get(itemstart));

		}
	}
	/**
	 * Attaches items j-3 to j-1 and leaves itemstart at j. The back button passes itemstart-3,
	 * which steps back exactly one page.
	 */
	public void getthumbnailsBack(int j)
	{
		bar.detachChildren();
		Log.i("Testing","item start "+j);
		for(itemstart=j-3; itemstart<j;itemstart++)
		{
			if(Settings.currentselectedbtn==1)
				bar.attachChild(Themesthumblist.get(itemstart));
			else if(Settings.currentselectedbtn==3)
				bar.attachChild(StylesthumbList.get(itemstart));
			else if(Settings.currentselectedbtn==2)
				bar.attachChild(SticksthumbList.get(itemstart));
			else if(Settings.currentselectedbtn==4)
				bar.attachChild(ToppingsthumbList.get(itemstart));
			else if(Settings.currentselectedbtn==5)
				bar.attachChild(FunfacesthumbList.get(itemstart));
		}
	}
	public void addThemes(int Number )
	{
		// Only one theme is kept. The whole background layer is cleared before the new one is
		// added, and the replaced theme's atlas is unloaded.
		bgLayer.detachChildren();
		if(theme!=null)
			theme.getTextureRegion().getTexture().unload();
		// Each theme gets its own atlas from get_Sprite_region, so unloading the previous theme
		// leaves every other texture untouched.
		path="Decoration Scene/bgs/"+Number+".png";
		theme= new Sprite(0, 0, get_Sprite_region(540,960,path), getVertexBufferObjectManager())  ;
		Settings.has_theme=true;
		bgLayer.attachChild(theme);
		Log.d("bg","added bg");
		Settings.has_theme=true;
	}
	public void addSticks(int Number )
	{
		// The default stick goes away on the first pick. After that, the previous chosen stick is
		// replaced and its atlas unloaded.
		stickLayer.detachChild(stick);
		if(Settings.has_stick)
		{
			stickLayer.detachChild(stic2);
			stic2.getTextureRegion().getTexture().unload();
		}
		path="Decoration Scene/sticks/"+Number+".png";
		stic2= new Sprite(0, 0,get_Sprite_region(166,400,path), getVertexBufferObjectManager()) ;
		Settings.has_stick=true;  
		// Sticks 23 to 26 are shifted 20 design units to the left within stickLayer.
		if(Number>=23&&Number<27){
			stic2.setX(-20);
		}
		stickLayer.attachChild(stic2);
	}
	public void addToppings(int Number )
	{
		path="Decoration Scene/toppings/"+Number+".png";
		// A topping is an AddedItems placed 30 right and 20 down from cakepopLayer's offset, which
		// is 100, 310 in design units. It is registered so it can be touched.
		AddedItems toppings = new AddedItems(0, 0,get_thumbSprite_region(366,360,path), getVertexBufferObjectManager(), true,this);
		toppings.setPosition(cakepopLayer.getX()+30, cakepopLayer.getY()+20);
		MovingLayer.attachChild(toppings);
		scene.registerTouchArea(toppings);
		Settings.has_topping=true; 
		bar.detachChildren();
		// Redraws the page on screen. itemstart is one past that page, so itemstart-3 is its first
		// index.
		getthumbnails(itemstart-3);
		// Re-registering these buttons after the new item puts them ahead of it under
		// front-to-back traversal, so an item lying over a button does not take that button's
		// taps.
		scene.unregisterTouchArea(nextbtn);
		scene.registerTouchArea(nextbtn);
		scene.unregisterTouchArea(backbtn);
		scene.registerTouchArea(backbtn);
		scene.unregisterTouchArea(done);
		scene.unregisterTouchArea(undo);
		scene.registerTouchArea(done);
		scene.registerTouchArea(undo);
	}
	public void addFunfaces(int Number )
	{
		path="Decoration Scene/funface/"+Number+".png";
		// Faces use the same placement and re-registration as toppings, with a larger 480 by 430
		// image.
		AddedItems Funfaces = new AddedItems(0, 0, get_thumbSprite_region(480,430, path), getVertexBufferObjectManager(),true,this);
		Funfaces.setPosition(cakepopLayer.getX()+30, cakepopLayer.getY()+20);
		MovingLayer.attachChild(Funfaces);
		scene.registerTouchArea(Funfaces);
		path = "";
		Settings.has_funface=true;      
		bar.detachChildren();
		getthumbnails(itemstart-3);
		scene.unregisterTouchArea(nextbtn);
		scene.registerTouchArea(nextbtn);
		scene.unregisterTouchArea(backbtn);
		scene.registerTouchArea(backbtn);
		scene.unregisterTouchArea(done);
		scene.unregisterTouchArea(undo);
		scene.registerTouchArea(done);
		scene.registerTouchArea(undo);
	}
	public void addStyles(int Number)
	{
		// Only one style is kept. The previous one is detached and its atlas unloaded before the
		// new one is added, and has_style tells whether one exists.
		if(Settings.has_style)
		{
			MovingLayer.detachChild(style);
			style.getTextureRegion().getTexture().unload();
		}
		path="Decoration Scene/styles/"+Settings.CakepopShapeNo+"/"+Number+".png";
		style= new Sprite(0, 0, get_Sprite_region(424,350,path), getVertexBufferObjectManager())  ;
		// The style is placed at 70, 290, the same offset as cakepopLayer, so it lines up with the
		// cake pop image. Because it sits on MovingLayer, undo can remove it when it is the last
		// item.
		style.setPosition(70, 290);   
		Settings.has_style=true;    
		MovingLayer.attachChild(style);
	}

	/**
	 * Centers the pinch hint on an item: its top left corner plus half its scaled width and
	 * height. It is drawn at double size, cycling its 4 frames at 500 ms each.
	 */
	public void ShowPinch(AddedItems obj)
	{
		scene.attachChild(PinchAnim);
		PinchAnim.setScale(2f);
		PinchAnim.setPosition(obj.getX() + obj.getWidthScaled()/2, obj.getY()+ obj.getHeightScaled()/2);
		PinchAnim.animate(500);
	}
	public void LoadingScene(){
		// A separate scene that holds only the loading image. onCreateScene hands it to the engine
		// first.
		LoadingScene = new Scene();

		bgl = new Sprite(0f, 0f, get_Sprite_region(540,960,"Load.png"), getVertexBufferObjectManager());
		LoadingScene.attachChild(bgl);
	}

	int resume_counter;
	@Override
	protected void onResume()
	{
		// resume_counter counts pauses, so the onResume at startup skips this block and only later
		// resumes run it.
		if(resume_counter>0)
		{
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			try {
				if(Settings.MusicEnable)
				{
					bgMusic.resume();
					bgMusic.setLooping(true);
				}
				// Each list's thumbnails get onResume only when Prefs reports the matching
				// unlock-all flag. An exception, such as from lists not yet built when the pause
				// came during loading, is printed and skipped.
				for(int i=0;i<Themesthumblist.size();i++)
				{
					if(Prefs.getunlockAllThemes())
						Themesthumblist.get(i).onResume();
				}
				for(int i=0;i<ToppingsthumbList.size();i++)
				{
					if(Prefs.getUnlockAllToppings())
						ToppingsthumbList.get(i).onResume();
				}
				for(int i=0;i<SticksthumbList.size();i++)
				{
					if(Prefs.getunlockAllSticks())
						SticksthumbList.get(i).onResume();
				}
				for(int i=0;i<FunfacesthumbList.size();i++)
				{
					if(Prefs.getUnlockAllFunfaces())
						FunfacesthumbList.get(i).onResume();
				}
				for(int i=0;i<StylesthumbList.size();i++)
				{
					if(Prefs.getUnlockAllStyles())
						StylesthumbList.get(i).onResume();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onResume();
		TenlogixAds.onResume(DecorationActivity.this);	
	}
	@Override
	protected void onPause()
	{
		// Counting here lets the next onResume know the activity is returning rather than
		// starting.
		resume_counter++;
		try {
			if(Settings.MusicEnable)
				bgMusic.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
		TenlogixAds.onPause(DecorationActivity.this);
	}

	public void onStart() {
		// Starts an analytics session for this screen. onStop ends it.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		super.onStart();
		// The ad library fills adsLayout and wires the close button for this screen's placement.
		TenlogixAds.onCreate(DecorationActivity.this, adsLayout, AdPlace,adcrossingbtn);
	}

	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		// All ad views are dismissed before the activity is torn down.
		TenlogixAds.dismissAll();
		super.onDestroy();

	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pauses music and asks the handler to show the exit dialog unless it is already
		// attached. Before MakeDialogs has run, exitDialog is null, so the exception is swallowed
		// and false lets the system handle back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if(Settings.MusicEnable)
					bgMusic.pause();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if(!exitDialog.hasParent())
				{
					myHandler.sendEmptyMessage(showExitDialogId);
				}
				return true;
			} catch (Exception e) {
			}
		}
		return false;
	}
	/**
	 * Shows the rating overlay. The first line is a fixed 10, the second is the category bonus
	 * from calculatescore, and the third is Score after that call.
	 */
	public void getRating()
	{
		if(Settings.SoundsEnable)
		{
			try {
				rating.play();
			} catch (SoundReleasedException e) {
				e.printStackTrace();
			}
		}
		// Clearing all touch areas leaves only ok, which is registered at the end. hasdialogue
		// stops nextcat from registering itself again, and tag 100 keeps undo disabled.
		scene.clearTouchAreas();
		myHandler.sendEmptyMessage(100);
		Rating.setVisible(true);Settings.hasdialogue=true;
		scoretext1.setText("10");
		Rating.attachChild(scoretext1);
		scoretext2.setText(""+calculatescore());
		Rating.attachChild(scoretext2);
		scoretext3.setText(""+Score);
		Rating.attachChild(scoretext3);
		// The total is the bonus times two plus 10. Example with all five categories used: Score =
		// 20, so totalScore = 50.
		totalScore=(Score*2)+10;
		scene.clearTouchAreas();
		scene.unregisterTouchArea(themesb);scene.unregisterTouchArea(sticksb);scene.unregisterTouchArea(stylesb);
		scene.unregisterTouchArea(toppingsb);scene.unregisterTouchArea(funfacesb);scene.unregisterTouchArea(nextcat);
		scene.unregisterTouchArea(prevcat);scene.unregisterTouchArea(done);scene.unregisterTouchArea(undo);
		scene.clearTouchAreas();
		totaltext.setText(""+totalScore);
		Rating.attachChild(totaltext);
		Rating.attachChild(ok);
		scene.registerTouchArea(ok);
		Rating.setTag(100);
	}

	public void MakeDialogs()
	{
		// Exit dialog: yes opens the main menu and finishes this activity, and not now resumes
		// music and closes the dialog.
		exitDialog = new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(541,395,"dialogs/mainmenubg.png",541,395);

		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				Intent i = new Intent(DecorationActivity.this,MainMenuActivity.class);
				startActivity(i);
				DecorationActivity.this.finish();
			}
		};
		exitDialog.setMyPositveButton(2,1,"dialogs/yes.png",onPositiveButtonClick);
		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				try {
					if(Settings.MusicEnable)
						bgMusic.resume();
				} catch (Exception e) {
					e.printStackTrace();
				}
				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(2,1,"dialogs/notnow.png",onNegativeButtonClick);

		// Continue dialog, shown when every category has been used: yes goes to getRating, not now
		// returns to decorating.
		continueDialog=new MyDialogs(this, mEngine, true);
		continueDialog.setMyBackground(541,395,"dialogs/continuebg.png",541,395);
		MyDialogs.OnMyDialogClickListener oncontiuePositiveButtonClick= new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				continueDialog.dismissDialog();
				getRating();
			}
		};
		continueDialog.setMyPositveButton(2,1,"dialogs/yes.png",oncontiuePositiveButtonClick);
		MyDialogs.OnMyDialogClickListener oncontinueNegativeButtonClick= new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				continueDialog.dismissDialog();
			}
		};
		continueDialog.setMyNegativeButton(2,1,"dialogs/notnow.png",oncontinueNegativeButtonClick);

		// Utilize dialog, shown when some category is unused: continue still goes to getRating,
		// and the other button closes it so the user can decorate more.
		utilizeDialog=new MyDialogs(this, mEngine, true);
		utilizeDialog.setMyBackground(541,395,"dialogs/utilizebg.png",541,395);
		MyDialogs.OnMyDialogClickListener onutilizePositiveButtonClick= new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				utilizeDialog.dismissDialog();
				getRating();
			}
		};
		utilizeDialog.setMyPositveButton(2,1,"dialogs/cont.png",onutilizePositiveButtonClick);
		MyDialogs.OnMyDialogClickListener onutilizeNegativeButtonClick= new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				utilizeDialog.dismissDialog();
			}
		};
		utilizeDialog.setMyNegativeButton(2,1,"dialogs/dec_more.png",onutilizeNegativeButtonClick);

		// The get-pro dialog opens a store page through ACTION_VIEW, then closes itself.
		getProDialog = new MyDialogs(this, mEngine, true);
		getProDialog.setMyBackground(541,395,"dialogs/getpro.png",512,512);
		MyDialogs.OnMyDialogClickListener onProDialogPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				String url = "market://details?id=com.example.proapp";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				getProDialog.dismissDialog();
			}
		};
		getProDialog.setMyPositveButton(2,1,"dialogs/yes.png",onProDialogPositiveButtonClick);
		MyDialogs.OnMyDialogClickListener onProDialogNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				getProDialog.dismissDialog();
			}
		};
		getProDialog.setMyNegativeButton(2,1,"dialogs/notnow.png",onProDialogNegativeButtonClick);
	}

	/**
	 * Each call creates an atlas of exactly the requested size, loads it and puts the asset at its
	 * origin, so the asset must fit within width by height. Every sprite owns its texture, which
	 * lets the add methods unload one without touching the others. Thumbnails use default
	 * filtering.
	 */
	public TextureRegion get_thumbSprite_region( int width, int height, String name)
	{
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(
				getTextureManager(), width, height, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				getAssets(), name, 0, 0);
	}

	/**
	 * Same as get_thumbSprite_region, but with bilinear filtering and premultiplied alpha for the
	 * full-size scene images.
	 */
	public TextureRegion get_Sprite_region( int width, int height, String name)
	{
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(
				getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				getAssets(), name, 0, 0);
	}

	/**
	 * Splits the asset into col by row tiles, each width/col by height/row. For example, next.png
	 * at 96 by 76 with 2 columns gives two 48 by 76 tiles.
	 */
	public TiledTextureRegion get_animatedSprite_region(int width, int height, String name, int col, int row)
	{
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(
				getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex,
				getAssets(), name, 0,0, col, row);
	}

	@Override
	protected int getLayoutID() {
		// This layout holds the ad area, its close button and the render surface that
		// getRenderSurfaceViewID points to.
		return R.layout.bottomads;
	}
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}
	/**
	 * Adds 4 to Score for each category flag that is set. With all five set and Score starting at
	 * 0, it returns 20. Score is a field, so the result adds to whatever it held before the call.
	 */
	public int calculatescore()
	{
		// make score
		if(Settings.has_funface){Score+=4;}if(Settings.has_stick){Score+=4;}
		if(Settings.has_theme){Score+=4;}if(Settings.has_topping){Score+=4;}
		if(Settings.has_style){Score+=4;}
		return Score;
	}
}
