// Stand-in for AndEngine's Sound: counts how often it was played; nothing is heard.
package org.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private int mPlayCount;

	Sound(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public String getAssetPath() { return mAssetPath; }

	public void play() { mPlayCount++; }

	public int getPlayCount() { return mPlayCount; }
}
