/*
 * Keeps game-wide mutable state in statics: a frame counter, a pause flag, and lists and maps
 * built from dedicated subclasses when the class loads. themeOf maps a level number to its theme
 * through levels and themes.
 */
package com.vallelin.firecrush3d.shared;

import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.model.LevelProgress;
import com.vallelin.firecrush3d.model.StageData;
import com.vallelin.firecrush3d.model.Theme;

import java.util.ArrayList;
import java.util.HashMap;

public class GameState {
    public static int frameCount = 0;
    public static boolean paused = false;
    public static final ArrayList<Vector3> groundPoints = new GroundPoints();
    public static final ArrayList<StageData> levels = new LevelList();
    public static final ArrayList<Theme> themes = new TowerList();

    public static final HashMap<String, LevelProgress> guns = new GunTable();
    public static final HashMap<String, Float> lineLengths = new LineLengths();
    public static final HashMap<String, Float> towerDelays = new TowerDelays();

    /**
     * Levels from 60 up wrap into 0..59, for example 61 gives 1 and 125 gives 5; lower values pass
     * through unchanged.
     */
    public static int wrapTo60(int level) {
        return level > 59 ? level % 60 : level;
    }

    /**
     * The theme that a level's 1-based themeIndex picks, past level 59 as well.
     */
    public static Theme themeOf(int level) {
        // Subtracting 1 makes themeIndex 0-based, so a themeIndex of 0 would make get(-1) throw.
        return themes.get(levels.get(wrapTo60(level)).themeIndex - 1);
    }

}
