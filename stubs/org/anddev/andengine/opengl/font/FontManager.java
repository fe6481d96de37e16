// Stand-in for the AndEngine 2D engine: the fonts loaded for rendering. Nothing is rendered, so loading only keeps them.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		this.mFonts.add(pFont);
	}
}
