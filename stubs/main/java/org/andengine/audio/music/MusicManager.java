// Stand-in for AndEngine's MusicManager: nothing is heard, so there is nothing to manage.
package org.andengine.audio.music;

public class MusicManager {
}
