// Stand-in for the AndEngine 2D engine: a scene's plain colour background. Nothing is rendered, so the colour is not kept.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
