/*
 * SurfaceView for the cake pop eating game. It shows a background image, the cake pop image copied
 * into an off-screen bitmap, and Rate and Menu buttons. A ViewThread is started when the surface
 * is created and told to stop when it is destroyed, and doDraw paints the layers. A tap on Rate
 * opens the app's store page, and a tap on Menu finishes the activity and starts MainMenuActivity.
 * Any other tap erases a mask-shaped bite from the off-screen bitmap and plays the eat sound.
 * Positions are given in a 540x960 layout and scaled to the screen by getX and getY.
 */
package com.jalroza.fun.maker.cake.pop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	private ViewThread mThread;
	/**
	 * Last touch point, starting at -100, -100, off screen.
	 */
	int X = -100, Y = -100;
	Bitmap result;
	MediaPlayer EatSound;
	private Bitmap mask;
	private Canvas canvas;
	private Paint p;
	Bitmap bgr,Rateus,Menu;
	int count = 0;
	private Context contextt;
	Paint paint;

	public Panel(Context context)
	{ 		
		super(context);
		getHolder().addCallback(this);
		mThread = new ViewThread(this);
		contextt=context;
		EatSound = MediaPlayer.create(context, R.raw.eat);

		BitmapFactory.Options options=new BitmapFactory.Options();  
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		
		    // Both cake images are read from TempCakePop on external storage, named by
		    // Settings.MainBg and Settings.EatingBg; ARGB_8888 keeps an alpha channel so bitten
		    // pixels can turn transparent.
		    bgr = BitmapFactory.decodeFile("/mnt/sdcard/TempCakePop/"+"cakepop"+Settings.MainBg,options);	   
		    Rateus = BitmapFactory.decodeResource(getResources(), R.drawable.rate);
		    // Buttons are 100x100 layout units, e.g. 200x200 px on a 1080x1920 screen.
		    Rateus = Bitmap.createScaledBitmap(Rateus, getX(100),getY(100), true);
		    Menu = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
		    Menu = Bitmap.createScaledBitmap(Menu, getX(100),getY(100), true);
		    bgr = Bitmap.createScaledBitmap(bgr, Settings.CameraWidth,Settings.CameraHeight, true);
		    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		    paint.setColor(Color.TRANSPARENT);
		    paint.setAlpha(0x0);
		    canvas=new Canvas();
		    Bitmap mainImage=BitmapFactory.decodeFile("/mnt/sdcard/TempCakePop/"+"cakepop"+Settings.EatingBg,options);
		    mask = BitmapFactory.decodeResource(getResources(), R.drawable.image2);
		    mask = Bitmap.createScaledBitmap(mask, getX(90),getY(90), true);
		    // The canvas draws into this camera-sized bitmap, so bites made in onTouchEvent
		    // persist from frame to frame.
		    result=Bitmap.createBitmap(Settings.CameraWidth, Settings.CameraHeight,Bitmap.Config.ARGB_8888);
		    canvas.setBitmap(result);
		    p=new Paint();
		    p.setFilterBitmap(false);
			canvas.drawBitmap(mainImage, 0, 0, p);
	
		Toast.makeText(contextt, "Tap to Eat...", Toast.LENGTH_SHORT).show();		
	}

	public void doDraw(Canvas canvas) 
	{    	
		// Layer order is background, then the bitten cake pop, then the Rate and Menu buttons at
		// layout (30, 70) and (400, 70).
		canvas.drawBitmap(bgr, 0, 0,null);
		canvas.drawBitmap(result, 0, 0,null);

		canvas.drawBitmap(Rateus, getX(30), getY(70),null);
		canvas.drawBitmap(Menu, getX(400), getY(70),null);
		Log.e("draw","Drawing");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN :
			
			X = (int) ev.getX();
			Y = (int) ev.getY();
			break;
				
		case MotionEvent.ACTION_MOVE :
			X = (int) ev.getX();
			Y = (int) ev.getY();
			invalidate();
			break;
			
		case MotionEvent.ACTION_UP :			
			// Each hit box is the drawn button: its left edge plus the bitmap width.
			if((ev.getX()>getX(30)&&ev.getX()<(getX(30)+Rateus.getWidth())&&ev.getY()>getY(70)&&ev.getY()<(getY(70)+Rateus.getHeight())))
			{	
				 String url = "market://details?id="+contextt.getPackageName();
				 Intent i = new Intent(Intent.ACTION_VIEW);
				 i.setData(Uri.parse(url));
				 try {
					 contextt.startActivity(i);
				 } catch (ActivityNotFoundException e) {
					 e.printStackTrace();
				 }
				 FlurryAgent.logEvent("Rate Clicked");
			}
			else if((ev.getX()>getX(400)&&ev.getX()<(getX(400)+Menu.getWidth())&&ev.getY()>getY(70)&&ev.getY()<(getY(70)+Menu.getHeight())))
			{
				((Activity)contextt).finish();
				contextt.startActivity(new Intent(contextt, MainMenuActivity.class));
				FlurryAgent.logEvent("Restarted Game");
			}
			else
			{
				// cut a bite out of the cake pop image at the touch point, holding the render
				// thread's lock so it never draws a half-bitten image
				synchronized (getHolder()) {
					// DST_IN multiplies the cake pixels under the mask by the mask's alpha, so
					// transparent parts of the mask clear the cake, and pixels outside the mask's
					// rectangle stay as they are.
					p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
					// Centers the mask on the touch, e.g. a 90 px mask at touch (300, 400) is
					// drawn from (255, 355).
					canvas.drawBitmap(mask,ev.getX()-mask.getWidth()/2,ev.getY()-mask.getHeight()/2,p);
					// Resets the mode so later draws with p paint normally.
					p.setXfermode(null);
				}
				Log.e("touch", "UP");
				FlurryAgent.logEvent("Eating Cake Pop");
				if(Settings.SoundsEnable)
				{
					try {
						EatSound.start();
					} catch (IllegalStateException e1) {
						e1.printStackTrace();
					}
				}
			}

			break;
		}
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {   	
		// A finished Java thread cannot be restarted, so a new ViewThread is made each time the
		// surface is created again.
		if(!mThread.isAlive())
		{
			mThread = new ViewThread(this);
			mThread.setRunning(true);
			mThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if(mThread.isAlive())
		{
			// Only asks the thread to stop; this returns without waiting for it to end.
			mThread.setRunning(false);
		}
	}
	
	// scales an x coordinate from the 540 px wide layout to the screen
	public int getX(float x)
	{
		// E.g. layout x 400 on a 720 px wide screen: 100 * 400 / 540 = 74.07, then 0.7407 * 720
		// gives 533 after truncation.
		float x_=100*x/540;
		return (int)(((x_/100)*(getScreenWidth())));
	}

	private float getScreenWidth() {
		// The display is looked up on every call, so each getX queries the WindowManager.
		Display display = ((WindowManager)contextt.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return display.getWidth();
	}	

	// scales a y coordinate from the 960 px high layout to the screen
	public int getY(float y)
	{
		// E.g. layout y 70 on a 1280 px high screen: 7.29 percent, so 93 after truncation.
		float y_=100*y/960;
		return (int)(((y_/100)*(getScreenHeight())));
	}

	private float getScreenHeight() {

		Display display = ((WindowManager)contextt.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return display.getHeight();
	}

}
