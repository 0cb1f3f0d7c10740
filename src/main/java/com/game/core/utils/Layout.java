/*
 * Screen sizes and scale factors shared by the UI, read from Gdx.graphics the first time the class
 * is touched, so that must happen after the graphics backend exists. Assets.load later overwrites
 * uiScale, widthScale and heightScale.
 */
package com.game.core.utils;

import com.badlogic.gdx.Gdx;

public class Layout {
    public static final float screenWidth = Gdx.graphics.getWidth();
    public static final float screenHeight = Gdx.graphics.getHeight();
    public static float widthScale = Gdx.graphics.getWidth() / 480f;
    /**
     * For example, a 1600-pixel-tall screen gives a baseScale of 2.0.
     */
    public static final float baseScale = Gdx.graphics.getHeight() / 800f;
    public static float heightScale = Gdx.graphics.getHeight() / 800f;
    public static float uiScale = 1.0f;

    public static float halfWidth = screenWidth / 2f;
    public static float halfHeight = screenHeight / 2f;

    public static float fontScale = 1.2f;
}
