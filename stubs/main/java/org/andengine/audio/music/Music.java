// Stand-in for AndEngine's Music: keeps whether a track is playing; nothing is heard.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public void play() { mPlaying = true; }

	public void resume() { mPlaying = true; }

	public void pause() { mPlaying = false; }

	public boolean isPlaying() { return mPlaying; }

	/**
	 * Ignored in this stub; AndEngine's Music passes it to its media player.
	 */
	public void setLooping(final boolean pLooping) { }
}
