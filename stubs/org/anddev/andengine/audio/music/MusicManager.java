// Stand-in for the AndEngine 2D engine: the engine's music manager. This stand-in plays no music, so it holds none to release.
package org.anddev.andengine.audio.music;

public class MusicManager {
	public void releaseAll() {
	}
}
