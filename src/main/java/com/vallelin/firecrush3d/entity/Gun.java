/*
 * Wraps a named gun model textured from a guns image, lets the model be swapped by name and placed
 * with aim, and collects balls handed to addBall.
 */
package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.vallelin.firecrush3d.shared.ModelFactory;

public class Gun extends ModelEntity {

	private Array<Ball> balls;
	
	public Gun(String name) {
		super();
		balls = new Array<Ball>();
		texture = new Texture(Gdx.files.internal("models/guns/guns.png"), false);
		instance = ModelFactory.createGun(name);
		setTexture(texture, new Color[0]);
	}
	
	@Override
	public void setModel(String model) {
		// dispose takes the old instance out of the scene list and nulls it before the replacement
		// is built.
		if (instance != null) dispose();
		instance = ModelFactory.createGun(model);
		setTexture(texture, new Color[0]);
	}
	
	public void addBall(Ball ball) {
		balls.add(ball);
	}

	public void aim(Vector3 position, Vector3 scale, float angle) {
		// Overwrites the whole matrix with position and scale, then turns it about Y; the angle
		// field stays unchanged.
		instance.transform.setToTranslationAndScaling(position, scale);
		instance.transform.rotate(Vector3.Y, angle);
	}
}
