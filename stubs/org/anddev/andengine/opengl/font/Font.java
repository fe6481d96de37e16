// Stand-in for the AndEngine 2D engine: a font made from a typeface. Nothing is rendered, so size, colour and atlas are not kept.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private final Typeface mTypeface;

	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTypeface = pTypeface;
	}
}
