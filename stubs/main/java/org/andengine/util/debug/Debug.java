// Stand-in for AndEngine's Debug: writes errors to the Android log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", "error", pThrowable);
	}
}
