// Stand-in for AndEngine's Music: keeps the state of a track (playing, paused, looping); nothing is heard.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;

	public void play() { mPlaying = true; }

	public void resume() { mPlaying = true; }

	public void pause() { mPlaying = false; }

	public boolean isPlaying() { return mPlaying; }

	public void setLooping(final boolean pLooping) { mLooping = pLooping; }
}
