/*
 * Shows a strawberry model, or a bucket when the model name is boss, and applies the same basket
 * texture whenever the model is built.
 */
package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.vallelin.firecrush3d.shared.ModelFactory;

public class Basket extends ModelEntity {
	
	public Texture texture2 = new Texture(Gdx.files.internal("models/props/backet_strawberry.png"), false);	

	public Basket() {
		super();
		instance = ModelFactory.createStrawberry();
		setTexture(texture2, new Color[0]);
	}
	
	@Override
	public void setModel(String model) {
		if (model.equals("boss")) {
			instance = ModelFactory.createBucket();
		} else {
			instance = ModelFactory.createStrawberry();
		}
		// Each new instance comes with its own material, so the texture must be set again after
		// every swap.
		setTexture(texture2, new Color[0]);
	}
}
