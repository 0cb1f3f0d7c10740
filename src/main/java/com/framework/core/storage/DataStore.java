/*
 * Key-value storage holding Serializable values under String keys.
 */
package com.framework.core.storage;

import java.io.Serializable;

public interface DataStore {
	public Serializable get(String key);
	public void put(String key, Serializable value);
}
