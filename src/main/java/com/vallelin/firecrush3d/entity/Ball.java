/*
 * Holds the factory's ball model scaled fivefold; the empty setTexture override makes every
 * texture or colour request do nothing.
 */
package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.vallelin.firecrush3d.shared.ModelFactory;

public class Ball extends ModelEntity {

	public Ball() {
		super();
		instance = ModelFactory.createGun("ball");
		instance.transform.scl(5.0f);
	}
	
	@Override
	public void setTexture(Texture texture, Color... replaces) {
	}
}
