// Stand-in for the AndEngine 2D engine: a node of the scene tree, placed relative to its parent.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

public class Entity {
	protected float mX;
	protected float mY;
	private boolean mVisible = true;
	private float mRotation;
	private float mRotationCenterX;
	private float mRotationCenterY;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/**
	 * Adds only the position offsets of this entity and its parents and ignores rotation, unlike
	 * AndEngine, which applies each entity's full transformation.
	 */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		if(this.mParent == null) {
			return new float[] {pX + this.mX, pY + this.mY};
		}
		return this.mParent.convertLocalToSceneCoordinates(pX + this.mX, pY + this.mY);
	}

	/** The draw hook: nothing is rendered here, so an entity only hands the frame on to its children. */
	public void onDraw(final GL10 pGL, final Camera pCamera) {
		if(this.mVisible) {
			for(final Entity child : this.mChildren) {
				child.onDraw(pGL, pCamera);
			}
		}
	}
}
