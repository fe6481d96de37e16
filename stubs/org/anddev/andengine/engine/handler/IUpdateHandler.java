// Stand-in for the AndEngine 2D engine: a handler that the engine's clock calls each frame.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
