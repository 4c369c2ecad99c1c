// Stand-in for AndEngine's SoundReleasedException: thrown when a released sound or music is used.
package org.andengine.audio.sound.exception;

public class SoundReleasedException extends RuntimeException {
	public SoundReleasedException() {
		super("the sound was released");
	}
}
