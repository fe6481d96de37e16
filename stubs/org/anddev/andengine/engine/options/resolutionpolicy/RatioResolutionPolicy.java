// Stand-in for the AndEngine 2D engine: the policy that sizes the render surface. Here the surface fills its layout.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
