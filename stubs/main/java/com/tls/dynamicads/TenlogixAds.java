// Stand-in for the Tenlogix ads SDK: shows no ads; the exit ad flow ends by finishing the activity, the other calls only log.
package com.tls.dynamicads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TenlogixAds {
	public static final int ScreenOrientation_Portrait = 1;
	private static final String TAG = "TenlogixAds";

	public static void enableAds(final boolean... kinds) {
		Log.i(TAG, "ads enabled");
	}

	public static void initTenlogixAds(final Context context, final String publisher, final boolean testing, final int orientation) {
		Log.i(TAG, "init for " + publisher);
	}

	public static void onCreate(final Activity activity, final FrameLayout adsLayout, final String place, final ImageView crossButton) {
		Log.i(TAG, "ad strip at " + place);
	}

	public static void onResume(final Activity activity) {
		Log.i(TAG, "resumed in " + activity.getClass().getSimpleName());
	}

	public static void onPause(final Activity activity) {
		Log.i(TAG, "paused in " + activity.getClass().getSimpleName());
	}

	public static void dismissAll() {
		Log.i(TAG, "all ads dismissed");
	}

	public static void getInterestitial(final String place, final Activity activity) {
		Log.i(TAG, "interstitial at " + place);
	}

	public static void ShowRateDialog(final Activity activity) {
		Log.i(TAG, "rate dialog");
	}

	/** With no exit ad to show, the exit flow ends at once. */
	public static void getExitAd(final String place, final Activity activity) {
		Log.i(TAG, "exit ad at " + place);
		activity.finish();
	}
}
