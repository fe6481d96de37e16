// Stand-in for the AndEngine 2D engine: an image cut into equal tiles; its size is one tile's.
package org.anddev.andengine.opengl.texture.region;

/**
 * No tile count, unlike AndEngine.
 */
public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(final int pTileWidth, final int pTileHeight) {
		super(pTileWidth, pTileHeight);
	}
}
