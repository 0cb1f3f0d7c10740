/*
 * An immutable record of one stage, holding how many shots it gives and up to three ring line
 * strings, exactly as passed in.
 */
package com.vallelin.firecrush3d.model;

/**
 * One stage of a level: its magazine size, and the lines on its three rings
 * (null where a ring has none).
 */
public class ItemInfo {
    public final int magazine;
    public final String line1;
    public final String line2;
    public final String line3;

    public ItemInfo(int magazine, String line1, String line2, String line3) {
        this.magazine = magazine;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
    }
}
