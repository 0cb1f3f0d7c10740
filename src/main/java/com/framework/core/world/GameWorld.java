/*
 * Base for game worlds: init stores a name and storage that subclasses read in load and update.
 */
package com.framework.core.world;

import com.framework.core.storage.DataStore;

public abstract class GameWorld {

	protected String worldName;
	protected DataStore storage;

	public void init(String worldName, DataStore storage) {
		this.worldName = worldName;
		this.storage = storage;
	}

    public abstract void load();
    public abstract void update(float delta);

}
