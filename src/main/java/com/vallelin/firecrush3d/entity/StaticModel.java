/*
 * Holds a named platform model with no texture or placement.
 */
package com.vallelin.firecrush3d.entity;

import com.vallelin.firecrush3d.shared.ModelFactory;

public class StaticModel extends ModelEntity {

	public StaticModel(String name) {
		super();
		instance = ModelFactory.createPlatform(name);
	}

}
