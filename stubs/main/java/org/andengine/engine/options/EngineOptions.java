// Stand-in for AndEngine's EngineOptions: the camera and the audio wishes of a game screen.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	public static class AudioOptions {
		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) { return this; }

		public AudioOptions setNeedsSound(final boolean pNeedsSound) { return this; }
	}

	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * The fullscreen flag, orientation and resolution policy are dropped here, unlike AndEngine,
	 * which keeps them in the options.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }

	public AudioOptions getAudioOptions() { return mAudioOptions; }
}
