/*
 * Robolectric tests that drive MoodScannerActivity as a user would and read its state back from
 * the scene tree, the sound pool shadow and the view hierarchy. setUp builds a resumed activity
 * and caches the render surface, the scene's first child and the sound player. The helpers press
 * the surface in camera coordinates and advance the main looper's clock, which runs the engine's
 * frames and any delayed messages. Scene children are found by fixed index, so the tests depend on
 * the order in which the activity attaches them.
 */
package eu.renvizo.moodscanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MoodScannerActivityTest {
	/**
	 * These are the result texts the gloomy and cheerful moods can show; the tests check only
	 * which list a shown text belongs to.
	 */
	private static final List<String> GLOOMY = Arrays.asList("Looks like you \nare in a bad mood",
			"Bad day? \nGet some coffee.", "Looks like you are a bit \nnervous. Chill out!",
			"I think that guy next \nto you is pissing you off.", "Depressed?");
	private static final List<String> CHEERFUL = Arrays.asList("A bit happy it seems.",
			"Are you smiling? \nYou should be.", "Indeed, that's a \ngood day.", "I think you are happy.",
			"You are in great mood.\nCool.");

	private ActivityController<MoodScannerActivity> controller;
	private FrameLayout frame;
	private View surface;
	private Entity background;
	private SoundPlayer player;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start, resume and becoming visible. The frame
		// it yields holds the render surface at index 0 and the ad banner at index 1.
		controller = Robolectric.buildActivity(MoodScannerActivity.class).setup();
		frame = (FrameLayout) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		surface = frame.getChildAt(0);
		background = controller.get().getEngine().getScene().getChild(0);
		// The player is read from the activity's private field by name, so renaming that field
		// breaks every test.
		player = ReflectionHelpers.getField(controller.get(), "soundPlayer");
	}

	/** Touches the render surface at a point given in the 480x850 camera's coordinates. */
	private void touch(int action, float x, float y) {
		// Scales camera coordinates to surface pixels, which Engine.onTouch scales back, so x 240
		// is the surface's horizontal middle whatever its size.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				x * surface.getWidth() / 480, y * surface.getHeight() / 850, 0));
	}

	private void idle(double seconds) {
		// Advances Robolectric's clock and runs every message that falls due meanwhile, including
		// the engine frames posted every 16 ms; 0.5 s becomes 500 ms.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private ChangeableText task() {
		return (ChangeableText) background.getChild(5);
	}

	private ChangeableText result() {
		return (ChangeableText) background.getChild(6);
	}

	private int progressTile() {
		return ((AnimatedSprite) background.getChild(3)).getCurrentTileIndex();
	}

	private ShadowSoundPool sounds() {
		return shadowOf(player.soundPool);
	}

	@Test
	public void startShowsTheSceneUnderNoActionBarWithTheAdBannerBottomLeft() {
		assertEquals("Press the finger.", task().getText());
		assertTrue(task().isVisible());
		assertFalse(result().isVisible());
		assertEquals(0, progressTile());
		assertNull(controller.get().getActionBar());
		AdView ad = (AdView) frame.getChildAt(1);
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
		assertNotNull(ad.getAdRequest());
		assertNotEquals(0, player.beep);
		assertNotEquals(0, player.scan);
	}

	@Test
	public void heldFingerScansThenAdjustsThenStepsToAMoodResult() {
		touch(MotionEvent.ACTION_DOWN, 240, 550);
		idle(1);
		assertEquals("Scanning...", task().getText());
		assertTrue(sounds().wasResourcePlayed(R.raw.scan));
		Entity line = background.getChild(7).getChild(0);
		float lineY = line.getY();
		idle(0.5);
		assertTrue(line.isVisible());
		assertNotEquals(lineY, line.getY(), 0);
		// Times add up from the press: scanning by 1 s, adjusting by 9.5 s, biorythm analysis by
		// 15.5 s, touch pressure by 16.5 s and the result by 23 s.
		idle(8);
		assertEquals("Adjusting the biorythm...", task().getText());
		assertTrue(background.getChild(0).getChild(0).isVisible());
		assertFalse(line.isVisible());
		idle(6);
		assertEquals("Analysing the biorythm...", task().getText());
		assertEquals(1, progressTile());
		idle(1);
		assertEquals("Analysing touch pressure...", task().getText());
		assertEquals(2, progressTile());
		// There is one beep by 16.5 s and seven by 23 s, so six more sound in between.
		assertEquals(1, sounds().getResourcePlaybacks(R.raw.beep).size());
		idle(6.5);
		assertTrue(result().isVisible());
		assertTrue(GLOOMY.contains(result().getText()) || CHEERFUL.contains(result().getText()));
		assertFalse(task().isVisible());
		assertEquals(7, sounds().getResourcePlaybacks(R.raw.beep).size());
	}

	@Test
	public void liftingTheFingerMidScanRewindsToPressTheFinger() {
		touch(MotionEvent.ACTION_DOWN, 240, 550);
		// At 16.5 s the scan is in the touch-pressure step with the progress sprite on tile 2, so
		// the rewind must reset it to 0.
		idle(16.5);
		touch(MotionEvent.ACTION_UP, 240, 550);
		idle(0.1);
		assertEquals("Press the finger", task().getText());
		assertEquals(0, progressTile());
		assertFalse(background.getChild(0).getChild(0).isVisible());
		idle(10);
		assertFalse(result().isVisible());
	}

	@Test
	public void releasingLeftOrRightOfThePadBiasesTheResultAndPressesBesideItStartNothing() {
		touch(MotionEvent.ACTION_DOWN, 240, 550);
		// A release at x 50, left of the pad, does not rewind the scan the way a release on the
		// pad does. The result 23 s later comes from the gloomy list.
		touch(MotionEvent.ACTION_UP, 50, 550);
		idle(23);
		assertTrue(GLOOMY.contains(result().getText()));
		touch(MotionEvent.ACTION_DOWN, 240, 550);
		touch(MotionEvent.ACTION_UP, 430, 550);
		idle(23);
		assertTrue(CHEERFUL.contains(result().getText()));
		// Presses at x 50 and 430 start nothing, so the scan sound count stays at the two scans
		// above.
		touch(MotionEvent.ACTION_DOWN, 50, 550);
		touch(MotionEvent.ACTION_DOWN, 430, 550);
		idle(2);
		assertEquals("Press the finger", task().getText());
		assertEquals(2, sounds().getResourcePlaybacks(R.raw.scan).size());
	}

	@Test
	public void helpIconOpensHowToUseAndCloseDismissesIt() {
		touch(MotionEvent.ACTION_DOWN, 427, 52);
		touch(MotionEvent.ACTION_UP, 427, 52);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("How to use", shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void destroyingTheActivityReleasesTheSoundPool() {
		controller.pause().stop().destroy();
		// SoundPool has no public state getter, so its player-state field is read by reflection.
		assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
				(int) ReflectionHelpers.getField(player.soundPool, "mState"));
	}

	@Test
	public void clippingEntityScissorsTheSineWindowInSurfacePixelsFromTheBottom() {
		final List<String> calls = new ArrayList<String>();
		// The proxy records each GL call as its name plus its arguments and returns null.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					calls.add(method.getName() + Arrays.toString(args));
					return null;
				});
		controller.get().getEngine().onDrawFrame(gl);
		int w = surface.getWidth();
		int h = surface.getHeight();
		// Exactly these three calls must occur. Working back through ClippingEntity's formula with
		// the 480x850 camera gives the window: w/16 means a left edge at scene x 30, 5w/6 a width
		// of 400, and 5h/17 a height of 250. A bottom edge at 600/850 of the surface height then
		// puts the top at scene y 0.
		assertEquals(Arrays.asList("glEnable[" + GL10.GL_SCISSOR_TEST + "]",
				"glScissor[" + Math.round(w / 16f) + ", " + Math.round(h * 600 / 850f) + ", "
						+ Math.round(w * 5 / 6f) + ", " + Math.round(h * 5 / 17f) + "]",
				"glDisable[" + GL10.GL_SCISSOR_TEST + "]"), calls);
	}

	@Test
	public void soundPlayerPlaysAtTheMusicStreamsVolumeWithTheGivenLoop() {
		AudioManager audio = player.audioManager;
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// max / 3 is integer division, so for a maximum of 15 the volume is 5 and the expected
		// ratio is 5/15, about 0.333.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 3, 0);
		player.playSound(player.scan, 10);
		ShadowSoundPool.Playback playback = sounds().getResourcePlaybacks(R.raw.scan).get(0);
		assertEquals((max / 3) / (float) max, playback.leftVolume, 1e-6);
		assertEquals(10, playback.loop);
	}
}
