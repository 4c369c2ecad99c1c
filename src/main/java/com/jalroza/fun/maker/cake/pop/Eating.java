/*
 * Full-screen activity for the eating screen: its only content is a Panel surface, and it keeps
 * the screen on and shows over the lock screen. A Flurry analytics session runs from onStart to
 * onStop.
 */
package com.jalroza.fun.maker.cake.pop;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;

public class Eating extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is called at the end of
		// this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);	
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new Panel(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// swallow the back key only
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	@Override
	public void onStart() {
		// Opens a session that onEndSession in onStop closes, and records one page view for each
		// start.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
        FlurryAgent.onPageView();
		super.onStart();
	}
	
	@Override
	public void onStop() {
		 FlurryAgent.onEndSession(this);
		super.onStop();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

}
