/*
 * Image button that keeps its origin centered, so scaling grows and shrinks it around its middle.
 * After enablePressScale, each draw queues a 0.1 second scale toward pressScale while pressed and
 * back to 1 otherwise.
 */
package com.framework.core.ui.button;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ScalingImageButton extends ImageButton {

	private float pressScale = 1.0f;
	public boolean animated = false;

	public ScalingImageButton(Skin skin, String styleName) {
		super(skin, styleName);
		setOrigin(getWidth() / 2, getHeight() / 2);
	}


	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (animated) {
			if (isPressed()) {
				setOrigin(getWidth() / 2, getHeight() / 2);
				addAction(Actions.scaleTo(pressScale, pressScale, 0.1f));
			} else {
				setOrigin(getWidth() / 2, getHeight() / 2);
				addAction(Actions.scaleTo(1, 1, 0.1f));
			}
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		setOrigin(width / 2, height / 2);
	}

	public void enablePressScale(float pressScale) {
		// Scene2D only applies a group's scale when transform is on, so it must be enabled for the
		// press scale to show.
		setTransform(true);
		this.pressScale = pressScale;
		this.animated = true;
	}

	@Override
	public void setScale(float scale) {
		setOrigin(getWidth() / 2, getHeight() / 2);
		super.setScale(scale);
	}
}
