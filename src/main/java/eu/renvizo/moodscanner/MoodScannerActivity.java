/*
 * Runs a timed mood-scanner show on an AndEngine portrait scene. Holding a finger on the pad
 * starts a per-frame timeline: it sweeps two scanning lines for 8 seconds, then moves three wave
 * sprites, steps a nine-tile progress bar with beeps and finally shows a random mood message. The
 * scene's update handler owns this timeline and shares fingerDown, scanningStage, currentStatus
 * and answerHint with the touch handlers. mProcessTimeTask, once posted by startRecognition, steps
 * the same currentStatus and progress tile every 750 ms on an Android Handler. A banner ad sits
 * over the bottom of the render surface.
 */
package eu.renvizo.moodscanner;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public class MoodScannerActivity extends BaseExample {
	/**
	 * RatioResolutionPolicy keeps this 480 by 850 aspect on any screen, so every sprite position
	 * below is in these camera units.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 850;
	private Camera mCamera;

	private BitmapTextureAtlas mBackgroundTextureAtlas;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mProgressTextureAtlas;
	private BitmapTextureAtlas mHeartLineTextureAtlas;
	private BitmapTextureAtlas mWidgetsTextureAtlas;
	private TextureRegion backgroundTextureRegion;
	private TextureRegion pulseBackground;
	private TextureRegion fingerplace;
	private TextureRegion helpIcon;
	private AnimatedSprite mProgressSprite;
	private TiledTextureRegion mEqualizerTextureRegion;
	private TiledTextureRegion mheartLineTextureRegion;
	private TiledTextureRegion mProgressTextureRegion;
	/**
	 * Set by the pad's down event and cleared by its up event or when a result is shown; whichever
	 * clears it, the next frame resets the timeline.
	 */
	public boolean fingerDown;

	private Sprite fingerplaceSprite;
	/**
	 * 0 is idle, 1 is the scanning-line phase and 2 is the wave and status phase; it is set back
	 * to 0 on a new press or on reset.
	 */
	public int scanningStage=0;
	private Sprite sinus1Sprite;
	private Sprite sinus2Sprite;
	private Sprite sinus3Sprite;
	private Sprite helpIconSprite;
	private Sprite poziom;
	private Sprite pion;
	int previousMax = 0;
	private TextureRegion sinus1;
	private TextureRegion sinus2;
	private TextureRegion sinus3;
	private TextureRegion linia_poziom;
	private TextureRegion linia_pion;
	/**
	 * Status step from 0 to 8; tile currentStatus+1 is shown, so step 7 shows tile 8, the last of
	 * nine, and 8 marks the result as shown.
	 */
	int currentStatus=0;

	/**
	 * Each dest/move pair is a target and current position for one eased motion: 1 to 3 are the
	 * waves' x, poziom is the horizontal line's y and pion the vertical line's x.
	 */
	private int dest1;
	private int dest2;
	private int dest3;
	private int destpoziom;
	private int destpion;
	float move1;
	float move2;
	float move3;
	float movepoziom;
	float movepion;
	
	
	
	
	private Handler mProcessHandler = new Handler();
	/**
	 * The checks run from 7 down to 0 so that each run advances exactly one step: after a block
	 * increments currentStatus, no later check can match. In ascending order, one call would run
	 * through every remaining step. For example, at 3 it shows "Checking biometrics...", moves to
	 * 4 and stops.
	 */
	private Runnable mProcessTimeTask = new Runnable() {
		public void run() {
			mProgressSprite.setCurrentTileIndex(currentStatus+1);
			if(currentStatus == 7) {
					actualResult.setText(getResultText());
					actualResult.setVisible(true);
							actualTaskText.setText("");
							actualTaskText.setVisible(false);
							statusText.setVisible(false);
							currentStatus ++;
							fingerDown=false;
							inprogress=false;
				}
				if(currentStatus == 6) {
					actualTaskText.setText("Reading the voxels...");
					currentStatus ++;
				}
				if(currentStatus == 5) {
					actualTaskText.setText("Checking the fMRI...");
					currentStatus ++;
				}
				if(currentStatus == 4) {
					actualTaskText.setText("Enhancing the output...");
					currentStatus ++;
				}
				if(currentStatus == 3) {
					actualTaskText.setText("Checking biometrics...");
					currentStatus ++;
				}
				if(currentStatus == 2) {
					actualTaskText.setText("Analysing voice...");
					currentStatus ++;
				}
				if(currentStatus == 1) {
					actualTaskText.setText("Analysing moisture...");
					currentStatus ++;
				}
				if(currentStatus == 0) {
					actualTaskText.setText("Analysing emotions...");
					currentStatus ++;
				}

			// Reposts itself every 750 ms until step 8; removing pending copies first leaves
			// exactly one queued.
			if(currentStatus!=8) {
				mProcessHandler.removeCallbacks(mProcessTimeTask);
				mProcessHandler.postDelayed(mProcessTimeTask, 750);
			}
		};
	};
	private boolean inprogress;
	private boolean processingStarted = false;
	private Handler mHandler = new Handler();
	/**
	 * When it runs, it starts the Handler-driven status stepper and drops any queued copies of
	 * itself, so each post acts once.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		@Override
		public void run() {
			startRecognition();
			mHandler.removeCallbacks(mUpdateTimeTask);
		}
	};
	
	private Font mFont;
	private BitmapTextureAtlas mFontTexture;
	private Font mFontBig;
	private BitmapTextureAtlas mFontTextureBig;
	private ChangeableText statusText;
	private ChangeableText actualTaskText;
	private ChangeableText actualResult;
	private SoundPlayer soundPlayer;
	/**
	 * Holds -1, 0 or 1; it is set by releasing a touch beside the pad band and cleared to 0
	 * whenever a result is produced.
	 */
	protected int answerHint;
	private FrameLayout frameLayout;
	private AdView adView;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// With positions and targets both zero, the first adjustTheSinuses call finds each wave
		// already at its target and draws a fresh random one.
		move3 = 0;
		move2 = 0;
		move1 = 0;
		dest3 = 0;
		dest2 = 0;
		dest1 = 0;		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first EngineOptions argument requests full screen; portrait matches the camera being
		// taller than wide.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// Regions are placed at fixed pixel offsets inside these atlases, so images that share an
		// atlas must fit side by side without overlapping.
		mBackgroundTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.DEFAULT);
		mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.DEFAULT);
		mProgressTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.DEFAULT);
		mHeartLineTextureAtlas = new BitmapTextureAtlas(2048, 2048,
				TextureOptions.DEFAULT);
		mWidgetsTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.DEFAULT);

		// Asset names below resolve under the assets gfx folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBackgroundTextureAtlas, this,
						"background.png", 0, 0);
		
		// The widgets atlas holds three images at (0,0), (432,0) and (0,166), so a wider or taller
		// image needs new offsets.
		this.pulseBackground = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(this.mWidgetsTextureAtlas, this,
				"pulse_background.png", 0, 0);
		this.fingerplace = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(this.mWidgetsTextureAtlas, this,
				"fingerplace.png", 432, 0);
		this.helpIcon = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(this.mWidgetsTextureAtlas, this,
				"help.png", 0, 166);
		

		this.mEqualizerTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas, this,
						"equaliser.png", 0, 0, 5, 5);
		// The three waves and both scanning lines are stacked down one 2048-square atlas at y 0,
		// 72, 144, 216 and 231, so each image must be no taller than the gap to the next offset.
		this.sinus1 = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(this.mHeartLineTextureAtlas, this,
				"sinus1.png", 0, 0);
		this.sinus2 = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(this.mHeartLineTextureAtlas, this,
				"sinus2.png", 0, 72);
		this.sinus3 = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(this.mHeartLineTextureAtlas, this,
				"sinus3.png", 0, 144);
		this.linia_poziom = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(this.mHeartLineTextureAtlas, this,
				"scanner_poziom.png", 0, 216);
		this.linia_pion = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(this.mHeartLineTextureAtlas, this,
				"scanner_pion.png", 0, 231);
		
		// One column by nine rows gives tiles 0 to 8: tile 0 is idle and tiles 1 to 8 follow
		// currentStatus 0 to 7.
		this.mProgressTextureRegion = BitmapTextureAtlasTextureRegionFactory
		.createTiledFromAsset(this.mProgressTextureAtlas, this,
				"progress.png", 0, 0, 1, 9);
		

		// An atlas must be loaded here before sprites using its regions can draw.
		this.mEngine.getTextureManager().loadTexture(mBackgroundTextureAtlas);
		this.mEngine.getTextureManager().loadTexture(mWidgetsTextureAtlas);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
		this.mEngine.getTextureManager().loadTexture(mHeartLineTextureAtlas);
		this.mEngine.getTextureManager().loadTexture(mProgressTextureAtlas);
		
		FontFactory.setAssetBasePath("font/");
		// Each font has its own 256-square atlas; the same typeface is rasterised at sizes 16 and
		// 26, and both the atlas and the font must be loaded before the text can render.
		this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Cleanwork.ttf", 16, true,Color.WHITE);
		loadTexture(mFontTexture);
		loadFont(mFont);
		this.mFontTextureBig = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontBig = FontFactory.createFromAsset(this.mFontTextureBig, this, "Cleanwork.ttf", 26, true,Color.WHITE);
		loadTexture(mFontTextureBig);
		loadFont(mFontBig);
		setUpSounds();
	}
	
	/**
	 * Keeps the pool and the two sample ids returned by load in SoundPlayer; playSound later
	 * receives these ids.
	 */
	private void setUpSounds() {
		this.soundPlayer=new SoundPlayer();
		// Lets the hardware volume keys control the music stream, which is the stream the pool
		// plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundPlayer.audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		soundPlayer.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		soundPlayer.beep = soundPlayer.soundPool.load(getApplicationContext(), R.raw.beep, 1);
		soundPlayer.scan=soundPlayer.soundPool.load(getApplicationContext(), R.raw.scan, 1);
	}
	
	/**
	 * Frees the pool and its samples; after this the beep and scan ids can no longer play.
	 */
	private void tearDownSounds() {
		this.soundPlayer.soundPool.release();
	}

	public void loadTexture(BitmapTextureAtlas texture) {
		mEngine.getTextureManager().loadTexture(texture);
	}
	
	public void loadFont(Font f) {
		mEngine.getFontManager().loadFont(f);
	}
	
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		final Scene scene = new Scene();
		scene.setBackground(new ColorBackground(0.09804f, 0.6274f, 0.8784f));
		Sprite BackgroundSprite = new Sprite(0,0,this.backgroundTextureRegion) {
			// Releasing a touch left or right of the finger pad biases the next result.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A down event outside the band from x 107 to 373 is claimed by returning true. An
				// up event records the hint: releasing at x 50 sets -1, so the next result comes
				// from messages 0 to 4. Events in the band fall through with false.
				if(pSceneTouchEvent.isActionDown() && (pTouchAreaLocalX<107 || pTouchAreaLocalX>373) ) {
					return true;
				} else if(pSceneTouchEvent.isActionUp()) {
					if(pTouchAreaLocalX<107) {
						answerHint = -1;
					}
					if(pTouchAreaLocalX>373) {
						answerHint=1;
					}
				}
				
				return false;
			}
		};
		// The three wave sprites are children of this 400 by 250 entity placed at (30,0) on the
		// background.
		ClippingEntity lineaSinusoidy = new ClippingEntity(30, 0, 400, 250);
		BackgroundSprite.attachChild(lineaSinusoidy);
		scene.attachChild(BackgroundSprite);
		scene.registerTouchArea(BackgroundSprite);
		Sprite pulseBackgroundSprite = new Sprite(23,84,this.pulseBackground);
		BackgroundSprite.attachChild(pulseBackgroundSprite);
		
		setUpSinuses(lineaSinusoidy);

		// Opens the HOWTO dialog on release and reports every touch on the icon as handled.
		helpIconSprite = new Sprite(395,20,this.helpIcon) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					showDialog(HOWTO);
				}
				return true;
			}
		};
		BackgroundSprite.attachChild(helpIconSprite);
		scene.registerTouchArea(helpIconSprite);
		
		// Tile 0 is the idle picture; resetRecognition and the timeline reset both return it here.
		mProgressSprite = new AnimatedSprite(15,190, this.mProgressTextureRegion);
		mProgressSprite.setCurrentTileIndex(0);
		BackgroundSprite.attachChild(mProgressSprite);
		statusText = new ChangeableText(30,95, mFont, "Processing... ");
		BackgroundSprite.attachChild(statusText);
		statusText.setVisible(false);
		// A ChangeableText can show only as many characters as its constructor string has, so the
		// long placeholder reserves room before setText puts in the real text.
		actualTaskText = new ChangeableText(30,160,mFontBig, "Press the finger or do something else that's ovviously bad ");
		actualTaskText.setText("Press the finger.");
		BackgroundSprite.attachChild(actualTaskText);
		actualTaskText.setVisible(true);
		
		actualResult = new ChangeableText(70,120,mFontBig, "Rather lengthy text to book a space\n and maybe even some more");
		BackgroundSprite.attachChild(actualResult);
		actualResult.setVisible(false);
		actualResult.setText("");
		
		// The first down event clears the last run, hides the old result and starts the timeline.
		// The fingerDown guard stops repeated down events in one hold from restarting it.
		fingerplaceSprite = new Sprite(107,350, this.fingerplace) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown() && !fingerDown) {
					scanningStage =0;
					resetRecognition();
					actualResult.setVisible(false);
					fingerDown=true;
				}
				if(pSceneTouchEvent.isActionUp()) {
					fingerDown=false;
				}
				return true;
			}
		};
		// This must come after the pad sprite is created, because the scanning lines are attached
		// to it and positioned relative to it.
		setUpScanningLines();
		BackgroundSprite.attachChild(fingerplaceSprite);
		scene.registerTouchArea(fingerplaceSprite);
		
		

		// Runs the timeline in seconds held: below 8 the lines sweep, from 8 to 15 the waves move,
		// and from 15 on each further second advances one status step until the result appears.
		scene.registerUpdateHandler(new IUpdateHandler() {

			// Counts seconds only while fingerDown is true; the reset branch sets it back to 0.
			float timesoFar=0;
			@Override
			public void reset() {}

			Random r = new Random();
			int scanSoundId = 0;
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(fingerDown) {
					timesoFar+=pSecondsElapsed;
					if(timesoFar < 8) {
						// Runs on the first frame of a hold only: it starts the scan sound, keeps
						// its stream id for stopping and shows both lines.
						if(scanningStage==0) {
							scanSoundId = soundPlayer.playSound(soundPlayer.scan, 10);
							actualTaskText.setText("Scanning...");
							actualTaskText.setVisible(true);
							poziom.setVisible(true);
							pion.setVisible(true);
							scanningStage++;
						}
						adjustTheBars();
					}
					if(timesoFar > 8 && timesoFar < 15) {
						// Switches from lines to waves once: it stops the scan sound and zeroes
						// currentStatus ready for the status steps.
						if(scanningStage==1) {
							soundPlayer.stopSound(scanSoundId);
							scanSoundId = 0;
							sinus1Sprite.setVisible(true);
							sinus2Sprite.setVisible(true);
							sinus3Sprite.setVisible(true);
							poziom.setVisible(false);
							pion.setVisible(false);
							scanningStage++;
							currentStatus=0;
							actualTaskText.setText("Adjusting the biorythm...");
						}
						adjustTheSinuses();
						
					}
					// This is not bounded by 15, so it keeps running each frame until the result.
					// At 17.5 s with currentStatus 2, the first test (17 to 18) holds, so
					// updateStatus shows "Calculating the output" and tile 3. Past 18 s, the
					// second test raises the step to 3 and beeps.
					if(scanningStage==2) {			
						if(timesoFar>currentStatus+15 && timesoFar<currentStatus+16) {
							 
							updateStatus();
						}
						// The bound of 8 stops the counter once updateStatus has marked the result
						// shown.
						if(timesoFar>currentStatus+16 && currentStatus<8) {
							currentStatus++;
							soundPlayer.playSound(soundPlayer.beep, 0);
						}
						}
				}
				// Runs after a release or after a result. It hides the lines and waves, stops the
				// scan sound and returns the text, timer, stage, step and progress tile to idle.
				// actualResult is left as is, so a shown result stays visible until the next
				// press.
				if(!fingerDown && scanningStage!=0) {
					poziom.setVisible(false);
					pion.setVisible(false);
					soundPlayer.stopSound(scanSoundId);
					sinus1Sprite.setVisible(false);
					sinus2Sprite.setVisible(false);
					sinus3Sprite.setVisible(false);
					actualTaskText.setText("Press the finger");
					timesoFar=0;
					scanningStage = 0;
					currentStatus=0;
					mProgressSprite.setCurrentTileIndex(0);
				}
				
			}
			
			// Runs every frame inside the one-second window, so it only writes the label and tile
			// for the current step. Only step 7 changes state: it shows the result, clears
			// fingerDown and answerHint, and moves to 8, which ends the hold.
			void updateStatus() {
				mProgressSprite.setCurrentTileIndex(currentStatus+1);
				if(currentStatus == 7) {
					actualResult.setText(getResultText());
					actualResult.setVisible(true);
							actualTaskText.setText("");
							actualTaskText.setVisible(false);
							statusText.setVisible(false);
							currentStatus ++;
							fingerDown=false;
							inprogress=false;
							answerHint=0;
						}
						if(currentStatus == 6) {
							actualTaskText.setText("Validating the calculation..");
						}
						if(currentStatus == 5) {
							actualTaskText.setText("Analysing the happiness...");
						}
						if(currentStatus == 4) {
							actualTaskText.setText("Enhancing the output...");
						}
						if(currentStatus == 3) {
							actualTaskText.setText("Analysing the objectives...");
						}
						if(currentStatus == 2) {
							actualTaskText.setText("Calculating the output");
						}
						if(currentStatus == 1) {
							actualTaskText.setText("Analysing touch pressure...");
						}
						if(currentStatus == 0) {
							actualTaskText.setText("Analysing the biorythm...");
						}
					
			}

			public void adjustTheBars() {
				// Integer division truncates toward zero: 379.7 gives 37970/100 = 379, so the flip
				// waits until 380.x.
				if(destpoziom == (int)(movepoziom*100)/100) {
					if((int)(movepoziom*100)/100==380) destpoziom = 10;
					else
					destpoziom = 380;
				}
				float dist = destpoziom - movepoziom;
				dist *= 0.05f;
				if(Math.abs(dist)<0.1) dist = 0.1f * Math.signum(dist);
				movepoziom += dist;
				poziom.setPosition(poziom.getX(),movepoziom);
				
				if(destpion == (int)(movepion*100)/100) {
					if((int)(movepion*100)/100==240) destpion = 30;
					else
					destpion = 240;
				}
				dist = destpion - movepion;
				dist *= 0.05f;
				if(Math.abs(dist)<0.1) dist = 0.1f * Math.signum(dist);
				movepion += dist;
				pion.setPosition(movepion,pion.getY());
			}
			
			// Uses the same easing at 10% per frame for the three waves, each with its own target.
			// On arrival, nextInt(40) minus 50 draws a new target from -50 to -11. Truncation
			// toward zero means -30.99 and -30.05 both count as arriving at -30.
			public void adjustTheSinuses() {
				if(dest1 == (int)(move1*100)/100) {
					dest1 = r.nextInt(40) - 50;
				}
				float dist = dest1 - move1;
				dist *= 0.1f;
				if(Math.abs(dist)<0.1) dist = 0.1f * Math.signum(dist);
				move1 += dist;
				sinus1Sprite.setPosition(move1,sinus1Sprite.getY());
				
				if(dest2 == (int)(move2*100)/100) {
					dest2 = r.nextInt(40) - 50;
				}
				dist = dest2 - move2;
				dist *= 0.1f;
				if(Math.abs(dist)<0.1) dist = 0.1f * Math.signum(dist);
				move2 += dist;
				sinus2Sprite.setPosition(move2,sinus2Sprite.getY());
				
				if(dest3 == (int)(move3*100)/100) {
					dest3 = r.nextInt(40) - 50;
				}
				dist = dest3 - move3;
				dist *= 0.1f;
				if(Math.abs(dist)<0.1) dist = 0.1f * Math.signum(dist);
				move3 += dist;
				sinus3Sprite.setPosition(move3,sinus3Sprite.getY());
			}
			
		});

		return scene;
	}
	

	/**
	 * Both lines start hidden near the pad's top-left; stage 1 of the timeline shows them.
	 */
	public void setUpScanningLines() {
		poziom = new Sprite(10,10,this.linia_poziom);
		pion = new Sprite(30,10,this.linia_pion);
		// Turns the line image a quarter turn about its top-left corner, so it hangs down from its
		// position.
		pion.setRotationCenter(0, 0);
		pion.setRotation(90);
		fingerplaceSprite.attachChild(poziom);
		fingerplaceSprite.attachChild(pion);
		poziom.setVisible(false);
		pion.setVisible(false);
	}
	
	/**
	 * The waves start hidden and are shown at the 8-second switch.
	 */
	public void setUpSinuses(ClippingEntity lineaSinusoidy) {
		sinus1Sprite = new Sprite(-20,90,this.sinus1);
		lineaSinusoidy.attachChild(sinus1Sprite);
		sinus2Sprite = new Sprite(-20,90,this.sinus2);
		lineaSinusoidy.attachChild(sinus2Sprite);
		sinus3Sprite = new Sprite(-20,90,this.sinus3);
		lineaSinusoidy.attachChild(sinus3Sprite);
		sinus1Sprite.setVisible(false);
		sinus2Sprite.setVisible(false);
		sinus3Sprite.setVisible(false);
	}
	
	/**
	 * Picks one of ten messages at random. With no hint, any of 0 to 9 can come up; hint -1 limits
	 * the pick to 0 to 4, and hint 1 shifts 0 to 4 up to 5 to 9. For example, hint 1 with
	 * nextInt(5) returning 2 gives 7, "Indeed, that's a good day." Clearing the hint at the end
	 * limits it to one result.
	 */
	private String getResultText() {
		String res = "Don't know";
		Random rand = new Random();
		int maxVal = 10;
		if(answerHint==-1) {
			maxVal=5;			
		}
		if(answerHint==1) {
			maxVal=5;			
		}
		int ires = rand.nextInt(maxVal);
		if(answerHint==1) {
			ires = ires+5;			
		}
		switch(ires) {
			case 0: {
				res="Looks like you \nare in a bad mood";
				break;
			}
			case 1: {
				res="Bad day? \nGet some coffee.";
				break;
			}
			case 2: {
				res="Looks like you are a bit \nnervous. Chill out!";
				break;
			}
			case 3: {
				res="I think that guy next \nto you is pissing you off.";
				break;
			}
			case 4: {
				res="Depressed?";
				break;
			}
			case 5: {
				res="A bit happy it seems.";
				break;
			}
			case 6: {
				res="Are you smiling? \nYou should be.";
				break;
			}
			case 7: {
				res="Indeed, that's a \ngood day.";
				break;
			}
			case 8: {
				res="I think you are happy.";
				break;
			}
			case 9: {
				res="You are in great mood.\nCool.";
				break;
			}
		}
		answerHint=0;
		return res;
	}
	
	/**
	 * Called on each new press; it returns the texts, flags, step and progress tile to their idle
	 * values.
	 */
	protected void resetRecognition() {
		statusText.setVisible(false);
		actualTaskText.setVisible(true);
		actualTaskText.setText("Press the finger");
		processingStarted=false;
		previousMax=0;
		inprogress=false;
		currentStatus=0;
		mProgressSprite.setCurrentTileIndex(0);
	}
	
	/**
	 * Shows the status text and queues the first run of mProcessTimeTask 750 ms later; the task
	 * then reposts itself.
	 */
	protected void startRecognition() {
		statusText.setVisible(true);
		actualTaskText.setVisible(true);
		mProcessHandler.postDelayed(mProcessTimeTask, 750);
	}

	@Override
	public void onLoadComplete() {
	}
	
	@Override
	public void onUnloadResources() {
		// The engine's music and sound managers are released only if EngineOptions enabled them;
		// the separate SoundPool is always released.
		if (this.mEngine.getEngineOptions().needsMusic()) {
			this.getMusicManager().releaseAll();
		}
		if (this.mEngine.getEngineOptions().needsSound()) {
			this.getSoundManager().releaseAll();
		}
		tearDownSounds();
	}
	
	/**
	 * The help icon passes this id to showDialog; the activity builds the dialog once per id and
	 * reuses it.
	 */
	final static private int HOWTO =0;
	@Override
	protected Dialog onCreateDialog(int id) {
        Dialog dialog = new Dialog(this);
        if(id == HOWTO) {
            dialog.setContentView(R.layout.howtouse);
            dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				// Dismissing keeps the built dialog for the next help tap.
    				dismissDialog(HOWTO);
    			}
            });
            dialog.setTitle("How to use");
        }
        return dialog;
    }
	
	@Override
	protected void onSetContentView() {
		// Builds the content view by hand: a FrameLayout holds the render surface first and the
		// banner second, so the banner draws over the bottom-left of the game.
		adView = new AdView(this);
    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    adView.setAdSize(AdSize.SMART_BANNER);
    adView.setBackgroundColor(Color.TRANSPARENT);
    
    // Create a FrameLayout holding the render surface with the ad on top.
		frameLayout = new FrameLayout(this);
		
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		
		adView.refreshDrawableState();
		
		adView.setVisibility(View.VISIBLE);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);

		getAd();
		
		// The engine is this surface's renderer, so the scene draws into it.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		// Copies the base class's surface layout params into FrameLayout params, so the surface
		// keeps the size and placement the base computes.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
		
		
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	
	/**
	 * Requests an ad with the emulator registered as a test device, so emulator runs receive test
	 * ads.
	 */
	public void getAd() {
		final AdRequest request = new AdRequest.Builder()
				 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				 .build();
		adView.loadAd(request);
		adView.refreshDrawableState();
	}
		
}
