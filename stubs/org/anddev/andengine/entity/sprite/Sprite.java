// Stand-in for the AndEngine 2D engine: an entity showing a texture region, and a touch area of the region's size.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY);
		this.mTextureRegion = pTextureRegion;
	}

	/** Whether a point in this sprite's own coordinates lies on it. */
	public boolean contains(final float pLocalX, final float pLocalY) {
		return pLocalX >= 0 && pLocalY >= 0 && pLocalX < this.mTextureRegion.getWidth() && pLocalY < this.mTextureRegion.getHeight();
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
