/*
 * Runs the activity under Robolectric as a console demo rather than a check: it asserts nothing
 * and only prints. It holds one finger in the middle of the pad and advances the main looper in
 * 0.1 s steps so the engine's frames run. After each step it prints any new visible task text with
 * the elapsed time, and at the end it prints the result text on one line.
 */
package eu.renvizo.moodscanner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app in its host, holds a finger on the pad and prints each text that the
 * scene shows until the mood result. Run with -Dtest=StartMoodScanner.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMoodScanner {
	@Test
	public void start() {
		MoodScannerActivity activity = Robolectric.buildActivity(MoodScannerActivity.class).setup().get();
		View surface = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		Entity background = activity.getEngine().getScene().getChild(0);
		ChangeableText task = (ChangeableText) background.getChild(5);
		ChangeableText result = (ChangeableText) background.getChild(6);
		String shown = task.getText();
		System.out.println("Scene: " + shown);
		System.out.println("(a finger is held on the pad)");
		// x is half the surface width and y maps camera 550 of 850 to pixels, the same pad point
		// the tests press.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				surface.getWidth() / 2f, surface.getHeight() * 550f / 850, 0));
		// The loop is capped at 300 steps, so it stops after 30 s even if no result appears.
		for(int tenths = 0; tenths < 300 && !result.isVisible(); tenths++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			if(task.isVisible() && !task.getText().equals(shown)) {
				shown = task.getText();
				System.out.println(String.format("%5.1f s: %s", (tenths + 1) / 10f, shown));
			}
		}
		System.out.println("Mood result: " + result.getText().replace('\n', ' '));
	}
}
