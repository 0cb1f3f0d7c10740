/*
 * Mutable, so a purchase can change an entry in place. Serializable, so entries travel inside the
 * save written by FileDataStore.
 */
package com.vallelin.firecrush3d.model;

import java.io.Serializable;

/**
 * A gun's entry in the save: level is its price in strawberries, unlocked is true while it is
 * still to be bought.
 */
public class LevelProgress implements Serializable {
    public int level;
    public boolean unlocked;

    public LevelProgress(int level, boolean unlocked) {
        this.level = level;
        this.unlocked = unlocked;
    }
}
