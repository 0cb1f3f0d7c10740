/*
 * Contract for objects that can be placed, rotated and removed in the scene.
 */
package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.math.Vector;

public interface Movable<T extends Vector> {
	public void setTransform(T delta);
	public void move(T delta, float angleDelta);
	public float getAngle();
	public void spin(T delta, float angle);
	public void dispose();
	public T getTransform();
}
