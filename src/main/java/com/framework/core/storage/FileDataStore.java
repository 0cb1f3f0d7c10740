/*
 * Stores values with Java serialization, one file per key under a single folder. put creates the
 * folder and overwrites that key's file; get reads it back. Both methods report failures only by
 * printing a stack trace, so callers see null or nothing at all.
 */
package com.framework.core.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps each value serialized in a file named by its key, inside one folder.
 */
public class FileDataStore implements DataStore {

	private final File folder;

	public FileDataStore(File folder) {
		this.folder = folder;
	}

	/**
	 * A key never written, or a file that cannot be read, gives null.
	 */
	@Override
	public Serializable get(String key) {
		File file = new File(folder, key);
		// Checked first, so a key never written returns null without printing a trace.
		if (!file.isFile()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return (Serializable) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void put(String key, Serializable value) {
		// Creates the folder and any missing parents; it does nothing when they already exist.
		folder.mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, key)))) {
			out.writeObject(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
