/*
 * Arrays.asList gives a fixed-size list over the varargs array: stages can be replaced by index,
 * but not added or removed.
 */
package com.vallelin.firecrush3d.model;

import java.util.Arrays;
import java.util.List;

/**
 * One level: its stages in play order, and the 1-based theme index.
 */
public class StageData {
    public final int themeIndex;
    public final List<ItemInfo> stages;

    public StageData(int themeIndex, ItemInfo... items) {
        this.themeIndex = themeIndex;
        this.stages = Arrays.asList(items);
    }
}
