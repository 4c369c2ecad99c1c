// Stand-in for an Android 16 class that Robolectric's wallpaper shadow names; SDK 35 lacks it, so setting a wallpaper needs this empty one.
package android.app.wallpaper;

public class WallpaperDescription {
}
