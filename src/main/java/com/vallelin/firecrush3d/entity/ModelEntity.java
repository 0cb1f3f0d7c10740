/*
 * Base for scene objects that each own one ModelInstance: subclasses build it, then setTexture,
 * setTransform, move, spin and applyTransform change its material and matrix. setTransform
 * remembers the last position so spin can rebuild the matrix around it, while move keeps a running
 * angle. dispose removes the instance from the game screen's list and nulls it, after which move
 * and spin return quietly.
 */
package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector;
import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.hud.GameScreen;

public abstract class ModelEntity implements Movable {
	protected ModelInstance instance;
	protected Texture texture;
	protected BlendingAttribute blending;
	protected float angle;
	/**
	 * Kept by reference, so changing the caller's vector later changes what spin restores.
	 */
	private Vector3 lastTransform;

	@Override
	public void setTransform(Vector entity) {
		setTransform((Vector3)entity);
	}
	
	// The generic entry points deliberately cross over: move delegates to spin and spin to move.
	@Override
	public void move(Vector delta, float deltaAngle) {
		// The casts make Java pick the Vector3 overloads instead of calling these methods again.
		spin((Vector3)delta, deltaAngle);
	}

	@Override
	public void spin(Vector delta, float deltaAngle) {
		move((Vector3)delta, deltaAngle);
	}

	@Override
	public Vector getTransform() {
		return readTransform();
	}
	
	public void setModel(String model) {}
	
	public void setTexture(Texture texture, Color... replaces) {
		this.texture = texture;
		// Material.set replaces an attribute of the same type, so with several colours only the
		// last diffuse colour stays.
		if (replaces.length > 0) { 
			for (Color c: replaces)
				instance.materials.get(0).set(ColorAttribute.createDiffuse(c));
		}
		// A null texture leaves any existing texture attribute in place.
		if (texture != null) {
			TextureAttribute ta = new TextureAttribute(TextureAttribute.Diffuse, texture); 
			instance.materials.get(0).set(ta);
		}
	}	

	public void fade(float delta) {
		// Only entities that created a blending attribute can fade; delta is added as is, so a
		// negative value fades out.
		if (blending != null) blending.opacity += delta;
	}

	public void setTransform(Vector3 entity) {
		instance.transform.setTranslation(entity);
		lastTransform = entity;
	}

	public void move(Vector3 delta, float deltaAngle) {
		if (instance != null) {
			angle += deltaAngle;
			// An angle of 170 moved by 20 reaches 190 and wraps to -170.
			angle = normalizeAngle(angle);	
			instance.transform.rotate(delta, deltaAngle);
		}
	}

	public void spin(Vector3 delta, float deltaAngle) {
		if (instance != null) {
			// setToRotation discards earlier rotation and scale, so this sets an absolute
			// orientation and leaves angle untouched.
			instance.transform.setToRotation(delta, deltaAngle);
			instance.transform.setTranslation(lastTransform);
		}
	}

	public Vector3 readTransform() {
		// Returns a new vector, so callers may change it without moving the model.
		Vector3 t = new Vector3();
		instance.transform.getTranslation(t);
		return t;
	}

	@Override
	public float getAngle() {
		return angle;
	}

	public void applyTransform(Vector3 delta) {
		Vector3 t = readTransform();
		// Keeps position but resets rotation, so delta is an absolute scale: (2,2,2) gives twice
		// the model's size.
		instance.transform.setToTranslationAndScaling(t, delta);
	}

	@Override
	public void dispose() {
		GameScreen.instances.removeValue(instance, true);
		instance = null;
	}
	
	// Wraps the angle back into the range [-180, 180].
	protected float normalizeAngle(float angle) {
		if (angle > 180.0f) {
			angle = -360.0f + angle;
		} else if (angle < -180.0f) {
			angle = 360.0f + angle;
		}
		return angle;
	}
}
