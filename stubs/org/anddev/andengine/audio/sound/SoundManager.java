// Stand-in for the AndEngine 2D engine: the engine's sound manager. This stand-in plays no sounds, so it holds none to release.
package org.anddev.andengine.audio.sound;

public class SoundManager {
	public void releaseAll() {
	}
}
