/*
 * An immutable bundle of a level's identifiers and six scene colours. The Color objects are stored
 * as given, so changing one elsewhere also changes the theme. The tests look tower models up in
 * Assets by towerName.
 */
package com.vallelin.firecrush3d.model;

import com.badlogic.gdx.graphics.Color;

/**
 * A level's look: the tower model, its texture name and the scene colours.
 */
public class Theme {
    public final String id;
    public final String towerName;
    public final String name;
    public final Color primary;
    public final Color secondary;
    public final Color highlight;
    public final Color shadow;
    public final Color accent;
    public final Color detail;

    public Theme(String id, String towerName, String name, Color primary, Color secondary, Color highlight,
                 Color shadow, Color accent, Color detail) {
        this.id = id;
        this.towerName = towerName;
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
        this.highlight = highlight;
        this.shadow = shadow;
        this.accent = accent;
        this.detail = detail;
    }
}
