// Stand-in for the Flurry analytics SDK: logs the session, page and event calls; nothing is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(final Context context, final String apiKey) {
		Log.i(TAG, "session started: " + context.getClass().getSimpleName());
	}

	public static void onEndSession(final Context context) {
		Log.i(TAG, "session ended: " + context.getClass().getSimpleName());
	}

	public static void setUseHttps(final boolean useHttps) {
	}

	public static void onPageView() {
		Log.i(TAG, "page view");
	}

	public static void logEvent(final String event) {
		Log.i(TAG, "event: " + event);
	}

	public static void logEvent(final String event, final boolean timed) {
		Log.i(TAG, "event: " + event);
	}
}
