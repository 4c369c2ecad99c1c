/*
 * Stores the game's settings, unlock flags and counters in one private SharedPreferences file,
 * through static methods that share a single preferences object and editor. InitializePrefs must
 * run before anything else. Each setter commits at once. Counters such as the file number, the ad
 * turn and the close-button clicks read the stored value, store it incremented, and answer from
 * either the old or the new value.
 */
package com.jalroza.fun.maker.cake.pop;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Random;

public class Prefs {
	static Random rand;
	static Context myCxt;
	public static SharedPreferences myPref;
	public static SharedPreferences.Editor myprefEdit;

	/**
	 * Opens the preferences file and caches its editor and the context. The other methods
	 * dereference these statics, so apart from isNull and the exception-catching isInternetOn they
	 * throw NullPointerException if called before this.
	 */
	public static void InitializePrefs(Context cxt) {
		myPref = cxt.getSharedPreferences("R.values.prefs", Context.MODE_PRIVATE);
		myprefEdit = myPref.edit();
		myCxt = cxt;
		rand = new Random();
	}

	public static boolean isNull() {
		if (myPref == null || myprefEdit == null)
			return true;
		return false;
	}

	/**
	 * Updates the in-memory flag in Settings as well as the stored value, so the running game and
	 * the next launch agree.
	 */
	public static void setSounds(boolean x) {
		Settings.SoundsEnable = x;
		myprefEdit.putBoolean("Sounds", x).commit();
	}

	public static boolean getSounds() {
		return myPref.getBoolean("Sounds", true);
	}

	public static boolean getFirstTime() {
		return myPref.getBoolean("isFirstTime", true);
	}

	public static void setFirstTime() {
		myprefEdit.putBoolean("isFirstTime", false).commit();
	}

	public static void setMusic(boolean x) {
		Settings.MusicEnable = x;
		myprefEdit.putBoolean("Music", x).commit();
	}

	public static boolean getMusic() {
		return myPref.getBoolean("Music", true);
	}

	/**
	 * Returns the stored value and stores the next one, so successive calls yield 0, 1, 2 and so
	 * on.
	 */
	public static int getFileName() {
		int x = myPref.getInt("FileName", 0);
		myprefEdit.putInt("FileName", x + 1).commit();
		return x;
	}

	/**
	 * The flag is written only when isInternetOn reports a connection; offline, the call does
	 * nothing.
	 */
	public static void setRating() {
		if (isInternetOn()) {
			myprefEdit.putBoolean("Rating", true).commit();
		}
	}

	public static boolean getRating() {
		return myPref.getBoolean("Rating", false);
	}

	/**
	 * Checks network types 0 and 1 (mobile and Wi-Fi in ConnectivityManager's constants) for
	 * connected or connecting. Any exception, such as a null NetworkInfo for a type the device
	 * lacks, is swallowed and reported as no connection.
	 */
	private static boolean isInternetOn() {
		boolean has = false;
		try {
			ConnectivityManager connec = (ConnectivityManager) myCxt.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING
					|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
				has = true;
			} else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED || connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
				has = false;
			}
		} catch (Exception e) {
		}
		return has;
	}

	public static int getCoins() {
		return myPref.getInt("Coinss", 0);
	}

	/**
	 * Adds x to the stored total; a negative x subtracts.
	 */
	public static void addCoins(int x) {
		// No lower bound is applied, so the stored total can become negative.
		myprefEdit.putInt("Coinss", getCoins() + x).commit();
	}

	public static void setFB() {
		myprefEdit.putBoolean("FB", true).commit();
	}

	public static boolean getFB() {
		return myPref.getBoolean("FB", false);
	}

	public static boolean ShowChartboost() {
		// The counter is read before it is incremented. From the default 1, the first call sees 1
		// and returns false, the second sees 2 and returns true, and later calls keep alternating.
		int x = getChartboost();
		setChartboost();
		if (x % 2 == 0)
			return true;
		return false;
	}

	private static int getChartboost() {
		return myPref.getInt("Charboost", 1);
	}

	private static void setChartboost() {
		myprefEdit.putInt("Charboost", getChartboost() + 1).commit();
	}

	public static String getDate() {
		return myPref.getString("Date", "");
	}

	public static void setDate(String x) {
		myprefEdit.putString("Date", x);
		myprefEdit.commit();
	}

	public static void setShortcut() {
		myprefEdit.putBoolean("isshortcutCreated", true).commit();

	}

	static void setThemes(int number) {
		// Each theme gets its own key; number 3 writes Themes3.
		myprefEdit.putBoolean("Themes" + number, true).commit();
	}

	/**
	 * Each category getter returns true straight away when getunlockAll is true.
	 */
	public static boolean getunlockAllThemes() {
		if (getunlockAll())
			return true;
		return myPref.getBoolean("unlockAllThemes", false);
	}

	public static void setunlockAllThemes() {
		myprefEdit.putBoolean("unlockAllThemes", true).commit();
	}

	public static boolean getunlockAllFlavors() {
		if (getunlockAll())
			return true;
		return myPref.getBoolean("unlockAllFlavors", false);
	}

	public static void setunlockAllFlavors() {
		myprefEdit.putBoolean("unlockAllFlavors", true).commit();
	}

	public static boolean getUnlockAllShapes() {
		if (getunlockAll())
			return true;
		return myPref.getBoolean("unlockAllShapes", false);
	}

	public static void setUnlockAllShapes() {
		myprefEdit.putBoolean("unlockAllShapes", true).commit();
	}

	public static boolean getunlockAllSticks() {
		if (getunlockAll())
			return true;
		return myPref.getBoolean("unlockAllSticks", false);
	}

	public static void setunlockAllSticks() {
		myprefEdit.putBoolean("unlockAllSticks", true).commit();
	}

	public static boolean getUnlockAllStyles() {
		if (getunlockAll())
			return true;
		return myPref.getBoolean("unlockAllStyles", false);
	}

	public static void setUnlockAllStyles() {
		myprefEdit.putBoolean("unlockAllStyles", true).commit();
	}

	public static boolean getUnlockAllFunfaces() {
		if (getunlockAll())
			return true;
		return myPref.getBoolean("unlockAllFunfaces", false);
	}

	public static void setUnlockAllFunfaces() {
		myprefEdit.putBoolean("unlockAllFunfaces", true).commit();
	}

	public static boolean getUnlockAllToppings() {
		if (getunlockAll())
			return true;
		return myPref.getBoolean("unlockAllToppings", false);
	}

	public static void setUnlockAllToppings() {
		myprefEdit.putBoolean("unlockAllToppings", true).commit();
	}

	public static boolean getunlockAll() {
		// The default is true when the key is absent, so the category getters return true unless
		// this key has been stored as false.
		return myPref.getBoolean("setunlockAll", true);
	}

	public static void setunlockAll() {
		myprefEdit.putBoolean("setunlockAll", true).commit();
	}

	public static int getMainMenuCount() {
		return myPref.getInt("mainMenuCount", 1);
	}

	public static void setMainMenuCount() {
		// Increments from the same default of 1 the getter uses, so the first call stores 2.
		myprefEdit.putInt("mainMenuCount", myPref.getInt("mainMenuCount", 1) + 1).commit();
	}

	public static boolean isProVersionInstalled() {
		return myPref.getBoolean("isProVersionInstalled", false);
	}

	public static void setProVersionInstalled() {
		myprefEdit.putBoolean("isProVersionInstalled", true).commit();
	}

	public static int getCrossButtonClickCount() {
		return myPref.getInt("crossButtonClickCount", 1);
	}

	public static void setCrossButtonClickCount() {
		myprefEdit.putInt("crossButtonClickCount", myPref.getInt("crossButtonClickCount", 1) + 1).commit();
	}

	// Pro dialog shows on the first two clicks, then every second click up to ten, then every third
	public static boolean checkForProDialog() {
		// The parity tests use the count after incrementing. Stored 1 and 2 return true. Stored 3
		// becomes 4 and returns true, 4 becomes 5 and returns false, and so on up to 9 becoming
		// 10. From 10 on, only counts reaching a multiple of 3, such as 12 and 15, return true.
		// With the pro flag set, nothing is counted.
		if (!isProVersionInstalled()) {
			if (getCrossButtonClickCount() <= 2) {
				setCrossButtonClickCount();
				return true;
			} else if (getCrossButtonClickCount() <= 9) {
				setCrossButtonClickCount();
				if (getCrossButtonClickCount() % 2 == 0) {
					return true;
				}
			} else {
				setCrossButtonClickCount();
				if (getCrossButtonClickCount() % 3 == 0) {
					return true;
				}
			}
		}

		return false;
	}
}
