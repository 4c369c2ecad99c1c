/*
 * Holds static, mutable, process-wide state that the other classes read and write directly. It
 * covers the screen size, sound and music switches, the current cake-pop choices and the ad-type
 * values. The choices include the shape and flavor numbers, which are kept as strings. One helper
 * method checks whether a given package is installed on the device.
 */
package com.jalroza.fun.maker.cake.pop;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class Settings {
	public static int CameraWidth = 540;
	public static int CameraHeight = 960;
	public static String ItemName = "Cake Pop";
	public static String AppName = "Cake Pop Maker";
	public static boolean SoundsEnable = true;
	public static boolean MusicEnable = true;

	public static String styles;
	public static String faces;
	public static String toppings;
	public static String MainBg;
	static String EatingBg;
	static boolean FirstTime = false;
	static boolean CommingFromPlay = false;
	static boolean CommingfromDec2 = false;
	static boolean hasdialogue = false;
	static int stickplaced = 0;
	static String haslight = null;
	/**
	 * Defaults to "4" and is overwritten by Shapes.onAreaTouched with the touched shape's number,
	 * so every later reader sees the player's most recent pick.
	 */
	static String CakepopShapeNo = "4";
	static String CakePopflavorNo = "8";

	public static int adtype = 0;
	public static int adtype2 = 0;

	static int RatingValue = 50;
	static int logomove = 3;
	static boolean nextcat = false;
	static int nexttap = 0;
	static int backtap = 3;
	static int jumpnno = 0;
	static int jumpbno = 2;
	static boolean has_style = false;
	static boolean has_stick = false;
	static boolean has_topping = false;
	static boolean has_funface = false;
	static boolean has_theme = false;

	static String bg = null;
	static String plate = null;
	static String biscuits = null;
	static String candies = null;
	static String candles = null;
	static int currentselectedbtn = 0;

	public static String FaceBookID = "YOUR_FACEBOOK_APP_ID";
	public static String MobiClixID = "YOUR_MOBICLIX_APP_ID";
	public static String FlurryID = "YOUR_FLURRY_API_KEY";
    public static boolean pFirstTime = true;
    public static boolean ShowPinch = true;
	protected static boolean testingEnable = false;

	/**
	 * Walks every entry from getInstalledApplications(0) and stops at the first case-sensitive
	 * packageName match. An empty list, no match or a null target returns false.
	 */
	public static boolean isPackageExists(String target, Context cxt) {
		boolean found = false;
		final PackageManager packageManager = cxt.getPackageManager();
		List<ApplicationInfo> packages = packageManager
				.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(target)) {
				found = true;
				break;
			}
		}
		return found;
	}
}
