// Stand-in for AndEngine's SoundManager: nothing is heard, so there is nothing to manage.
package org.andengine.audio.sound;

public class SoundManager {
}
