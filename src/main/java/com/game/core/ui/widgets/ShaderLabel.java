/*
 * A Label that draws its text through a font shader from shaders/font.vert and shaders/font.frag,
 * and multiplies any font scale set through setFontScale by Layout.fontScale.
 */
package com.game.core.ui.widgets;

import com.game.core.utils.Layout;
import com.game.core.utils.ShaderLoader;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ShaderLabel extends Label {

    private final ShaderProgram fontShader;

    public ShaderLabel(CharSequence text, Skin skin, String fontName) {
        super(text, skin, fontName);
        fontShader = ShaderLoader.load("shaders/font.vert", "shaders/font.frag", true);
    }

    public ShaderLabel(CharSequence text, LabelStyle style) {
        super(text, style);
        fontShader = ShaderLoader.load("shaders/font.vert", "shaders/font.frag", true);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (fontShader != null) {
            // The shader is swapped in only around this label's draw; setting null afterwards
            // restores the batch's default shader for the actors drawn next.
            batch.setShader(fontShader);
        }
        super.draw(batch, parentAlpha);
        if (fontShader != null) {
            batch.setShader(null);
        }
    }

    @Override
    public void setFontScale(float fontScale) {
        // With the default Layout.fontScale of 1.2, setFontScale(0.5f) stores 0.6; only this
        // one-argument form applies the multiplier.
        super.setFontScale(fontScale * Layout.fontScale);
    }
}
