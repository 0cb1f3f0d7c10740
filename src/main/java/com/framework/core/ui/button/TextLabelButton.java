/*
 * Button that draws its text with a ShaderLabel while taking fonts and colors from a
 * TextButtonStyle. setStyle keeps the label's font and color in step with the style, and draw
 * picks the font color for the current state each frame. Its origin stays centered, so
 * enablePressScale shrinks or grows the button about its middle while pressed.
 */
package com.framework.core.ui.button;

import com.game.core.ui.widgets.ShaderLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class TextLabelButton extends Button {

    private final ShaderLabel label;
    private float pressScale = 1.0f;
    private boolean animated = false;
    private TextButton.TextButtonStyle style;
    private String text;

    public TextLabelButton(String text, Skin skin, String styleName) {
        this(text, skin.get(styleName, TextButton.TextButtonStyle.class));
        setSkin(skin);
    }

    protected TextLabelButton(String text, TextButton.TextButtonStyle buttonStyle) {
        // setStyle runs before label is assigned, which is why it checks label for null.
        setStyle(buttonStyle);
        this.style = buttonStyle;
        this.text = text;
        // The label gets its own LabelStyle, so reassigning its font or color fields leaves the
        // button style unchanged.
        label = new ShaderLabel(text, new Label.LabelStyle(buttonStyle.font,
                buttonStyle.fontColor));
        label.setAlignment(Align.center);
        add(label).expand().fill();
        // Starts at preferred size with a centered origin, so press scaling is symmetric.
        setSize(getPrefWidth(), getPrefHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public TextLabelButton(String text, float scale, int align, Skin skin, String style) {
        this(text, skin, style);
        // Overrides the centered alignment set by the delegated constructor.
        label.setAlignment(align);
        label.setFontScale(scale);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        setOrigin(width / 2, height / 2);
    }

    @Override
    public void setStyle(ButtonStyle style) {
        if (style == null)
            throw new NullPointerException("style cannot be null");
        // Only TextButtonStyle carries the font fields used below; other ButtonStyle types are
        // rejected.
        if (!(style instanceof TextButton.TextButtonStyle))
            throw new IllegalArgumentException("style must be a TextButtonStyle.");
        super.setStyle(style);
        this.style = (TextButton.TextButtonStyle) style;
        if (label != null) {
            TextButton.TextButtonStyle textButtonStyle = (TextButton.TextButtonStyle) style;
            Label.LabelStyle labelStyle = label.getStyle();
            labelStyle.font = textButtonStyle.font;
            labelStyle.fontColor = textButtonStyle.fontColor;
            label.setStyle(labelStyle);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Set label color.
        Color fontColor;
        // Priority is disabled, then pressed, then checked (checked-over when hovered), then
        // hovered, else the base color; a state whose color is null falls through. Example:
        // pressed while checked with downFontColor set gives downFontColor.
        if (isDisabled() && style.disabledFontColor != null)
            fontColor = style.disabledFontColor;
        else if (isPressed() && style.downFontColor != null)
            fontColor = style.downFontColor;
        else if (isChecked() && style.checkedFontColor != null)
            fontColor = (isOver() && style.checkedOverFontColor != null) ? style.checkedOverFontColor : style.checkedFontColor;
        else if (isOver() && style.overFontColor != null)
            fontColor = style.overFontColor;
        else
            fontColor = style.fontColor;
        // A null result leaves the label's previous color in place.
        if (fontColor != null) label.getStyle().fontColor = fontColor;

        if (animated) {
            if (isPressed()) {
                // A new 0.1 second scale action is queued on every draw while animated.
                addAction(Actions.scaleTo(pressScale, pressScale, 0.1f));
            } else {
                addAction(Actions.scaleTo(1, 1, 0.1f));
            }
        }

        super.draw(batch, parentAlpha);
    }

    public Label getLabel() {
        return label;
    }

    public void enablePressScale(float pressScale) {
        setTransform(true);
        this.pressScale = pressScale;
        this.animated = true;
    }
}
