// Stand-in for AndEngine's Sound: counts how often it was played; nothing is heard.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() { mPlayCount++; }

	public int getPlayCount() { return mPlayCount; }
}
