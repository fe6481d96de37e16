package eu.renvizo.moodscanner;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;

/**
 * An entity whose children are drawn only inside its width x height window.
 */
public class ClippingEntity extends Entity {
	private final float width;
	private final float height;

	public ClippingEntity(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		this.width = pWidth;
		this.height = pHeight;
	}

	@Override
	public void onDraw(GL10 pGL, Camera pCamera) {
		// Scene coordinates to the surface's pixels; GL counts y from the bottom of the surface.
		float scaleX = pCamera.getSurfaceWidth() / pCamera.getWidth();
		float scaleY = pCamera.getSurfaceHeight() / pCamera.getHeight();
		float[] topLeft = convertLocalToSceneCoordinates(0, 0);
		pGL.glEnable(GL10.GL_SCISSOR_TEST);
		// Example: a 400x250 window at scene (30, 0), camera 480x850, surface 960x1700, scissors
		// at (60, 1700 - 250 * 2 = 1200), size 800x500.
		pGL.glScissor(Math.round(topLeft[0] * scaleX),
				Math.round(pCamera.getSurfaceHeight() - (topLeft[1] + height) * scaleY),
				Math.round(width * scaleX), Math.round(height * scaleY));
		super.onDraw(pGL, pCamera);
		// Turned off right after the children, so entities drawn later are not clipped too.
		pGL.glDisable(GL10.GL_SCISSOR_TEST);
	}
}
