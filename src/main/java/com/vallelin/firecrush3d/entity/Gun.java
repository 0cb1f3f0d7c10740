package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.a_2;
import com.vallelin.firecrush3d.shared.ModelFactory;

public class Gun extends ModelEntity {

	private a_2<Ball> balls;
	
	public Gun(String name) {
		super();
		balls = new a_2<Ball>();
		texture = new Texture(Gdx.e.b("models/guns/guns.png"), false);
		instance = ModelFactory.loadModel(name);
		setTexture(texture, new Color[0]);
	}
	
	@Override
	public void setModel(String model) {
		// dispose nulls instance before the new model loads; the texture loaded in the constructor
		// is reused for every model.
		if (instance != null) dispose();
		instance = ModelFactory.loadModel(model);
		setTexture(texture, new Color[0]);
	}
	
	public void addBall(Ball ball) {
		balls.a(ball);
	}

	/**
	 * The angle goes to the transform only, so getAngle is unchanged.
	 */
	public void aim(Vector3 position, Vector3 scale, float angle) {
		instance.transform.a(position, scale);
		instance.transform.b(Vector3.e, angle);
	}
};
