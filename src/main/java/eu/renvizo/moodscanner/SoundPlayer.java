package eu.renvizo.moodscanner;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool;
	public int beep;
	public int scan;

	/**
	 * Plays a loaded sound at the music stream's current volume, repeating it loop more times,
	 * and returns the stream to pass to stopSound.
	 */
	public int playSound(int sound, int loop) {
		// The cast comes before the division; integer division would give 0 below full volume. 5
		// of 15 gives 0.333.
		float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		return soundPool.play(sound, volume, volume, 1, loop, 1f);
	}

	public void stopSound(int stream) {
		soundPool.stop(stream);
	}
}
