package com.vallelin.firecrush3d.model;

/**
 * One stage of a level: id is the magazine size, and the three names are the lines on its rings
 * (null where a ring has none).
 */
public class ItemInfo {
    public final int id;
    public final String name;
    public final String path;
    public final String imagePath;

    public ItemInfo(int id, String name, String path, String imagePath) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.imagePath = imagePath;
    }
}
