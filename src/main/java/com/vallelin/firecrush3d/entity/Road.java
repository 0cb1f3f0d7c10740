/*
 * Builds a named road model coloured with a single diffuse colour and no texture.
 */
package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.graphics.Color;
import com.vallelin.firecrush3d.shared.ModelFactory;

public class Road extends ModelEntity {

	public Road(String name, Color color) {
		super();
		instance = ModelFactory.createRoad(name);
		setTexture(null, new Color[] { color });
	}

}
