/*
 * Places a floor model at height 0.01 when created.
 */
package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.shared.ModelFactory;

public class Pickup extends ModelEntity {
	
	public Pickup() {
		super();
		instance = ModelFactory.createFloor();
		setTransform(new Vector3(0, 0.01f, 0));
	}

}
