/*
 * Builds and runs a game-over panel: a dimmed full-screen background, a table holding a
 * video-continue group (icon, shadow and highlight circles, button) above a blinking restart
 * prompt, and a score group drawn on top. reset() creates every actor, so it must run before
 * show(). show() fills the score and best texts, then either offers the continue, starting a
 * countdown that act() advances, or shows the scores at once. When the countdown reaches duration,
 * the ring is cleared and the score group replaces the video group; hide() stops it.
 */
package com.vallelin.firecrush3d.gunselect;

import com.framework.core.game.LoadingGame;
import com.framework.core.ui.button.TextLabelButton;
import com.gamekit.core.ui.drawable.TintedRegionDrawable;
import com.game.core.ui.widgets.ShaderLabel;
import com.game.core.ui.panels.FadePanel;
import com.game.core.utils.Layout;
import com.game.core.utils.Score;
import com.game.core.utils.Settings;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.vallelin.firecrush3d.hud.GameScreen;

public class GameOverOverlay extends FadePanel {

	private ShaderLabel scoreLabel, bestLabel;
	private TintedRegionDrawable circleHighlight, circleShadow;
	/**
	 * Countdown length in the units act() receives as delta; timer adds up delta until it reaches
	 * this value.
	 */
	private float timer, duration = 25f;
	private boolean animating;
	private Image videoIcon;
	private Group videoGroup, textGroup;

	/**
	 * Package-private so RestartListener can set it on a button tap and MenuListener can clear it
	 * when the same tap bubbles up to the panel.
	 */
	boolean continued;


	@Override
	public void reset() {
		buildLayout();
	}

	private void buildLayout() {
		table.setSize(Layout.screenWidth, Layout.screenHeight);

		textGroup = new Group();

		scoreLabel = new ShaderLabel("SCORE: 1000", skin, "default");
		scoreLabel.setColor(Color.WHITE);
		scoreLabel.setFontScale(0.45f * Layout.baseScale);
		scoreLabel.setAlignment(Align.center);
		scoreLabel.setSize(200 * Layout.baseScale, 200 * Layout.baseScale);
		textGroup.addActor(scoreLabel);

		bestLabel = new ShaderLabel("BEST: 1000", skin, "default");
		bestLabel.setColor(Color.YELLOW);
		bestLabel.setFontScale(0.3f * Layout.baseScale);
		bestLabel.setAlignment(Align.center);
		bestLabel.setSize(200 * Layout.baseScale, 200 * Layout.baseScale);
		bestLabel.setPosition(0, -100 * Layout.baseScale);
		textGroup.addActor(bestLabel);

		textGroup.setSize(200 * Layout.baseScale, 200 * Layout.baseScale);
		// Centres the group horizontally: at baseScale 1 its width is 200, so x is halfWidth minus
		// 100. It sits 50 times widthScale above the middle.
		textGroup.setPosition(
				Layout.halfWidth - textGroup.getWidth() / 2f,
				Layout.halfHeight + 50 * Layout.widthScale);


		videoGroup = new Group();
		videoGroup.setSize(200 * Layout.baseScale, 200 * Layout.baseScale);

		videoIcon = new Image(skin.getRegion("icon_video"));
		videoIcon.setSize(81 * Layout.baseScale, 90 * Layout.baseScale);
		// Centres the icon on the point (100, -100) times baseScale in group coordinates; at
		// baseScale 1 the 81 by 90 icon lands at (59.5, -145).
		videoIcon.setPosition(100 * Layout.baseScale - videoIcon.getWidth() / 2f,
				-100 * Layout.baseScale - videoIcon.getHeight() / 2f);
		videoGroup.addActor(videoIcon);

		circleShadow = new TintedRegionDrawable(skin.getRegion("circle"));
		// Both circles start with zero alpha, so they stay invisible until show() gives them full
		// alpha for a countdown.
		circleShadow.setTint(new Color(0.5f, 0.5f, 0.5f, 0f));
		circleShadow.setScale(1f, -1f);
		Image sImage = new Image(circleShadow);
		sImage.setSize(200 * Layout.baseScale, 200 * Layout.baseScale);
		videoGroup.addActor(sImage);

		circleHighlight = new TintedRegionDrawable(skin.getRegion("circle"));
		circleHighlight.setTint(new Color(1, 1, 1, 0f));
		circleHighlight.setScale(1, -1);
		Image cImage = new Image(circleHighlight);
		cImage.setSize(200 * Layout.baseScale, 200 * Layout.baseScale);
		videoGroup.addActor(cImage);

		TextLabelButton button = new TextLabelButton("WATCH VIDEO\n& CONTINUE",
				0.18f * Layout.baseScale, Align.center, skin, "ok");
		button.enablePressScale(0.9f);
		// Treats the up drawable of the ok style as a NinePatchDrawable and scales the patch so
		// its total height becomes 72 times baseScale. For example, a 36-unit patch at baseScale 1
		// gets factor 2.
		NinePatch patch = ((NinePatchDrawable) button.getStyle().up).getPatch();
		float factor = 72 * Layout.baseScale / patch.getTotalHeight();
		patch.scale(factor, factor);

		button.setSize(200 * Layout.baseScale, 92 * Layout.baseScale);
		button.setPosition(0, -320 * Layout.baseScale);
		button.addListener(new RestartListener(this));
		button.getLabel().setHeight(15 * Layout.baseScale);

		videoGroup.addActor(button);

		table.add(videoGroup).expand().top().size(
				200 * Layout.baseScale, 200 * Layout.baseScale);
		table.row();

		ShaderLabel label = new ShaderLabel("TAP TO RESTART", skin, "default");
		label.setFontScale(0.2f * Layout.baseScale);
		// Loops a one-second fade out and a one-second fade in, so the prompt blinks every two
		// seconds.
		label.addAction(Actions.forever(Actions.sequence(
				Actions.fadeOut(1f, Interpolation.linear), Actions.fadeIn(1f, Interpolation.linear))));
		table.add(label).expand().bottom().padBottom(0.2f * Layout.screenHeight);

		Image bgImage = new Image(skin.getDrawable("white"));
		bgImage.setSize(Layout.screenWidth, Layout.screenHeight);
		bgImage.setColor(0f, 0f, 0f, 0.6f);
		addActor(bgImage);

		addActor(table);
		addActor(textGroup);
		addListener(new MenuListener(this));
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Countdown ring around the video offer; when it runs out, the score is shown instead
		if (animating) {
			timer += delta;

			// Fraction of the countdown as degrees: 12.5 of 25 gives 180.
			float angle = 360 * timer / duration;
			circleHighlight.setProgressAngle(angle);

			// When time is up, the ring and icon are made transparent and animating is cleared, so
			// the countdown runs once per show().
			if (timer >= duration) {
				circleHighlight.setProgressAngle(0);
				circleHighlight.setTint(new Color(1, 1, 1, 0f));
				videoIcon.setColor(new Color(1, 1, 1, 0f));
				animating = false;
				timer = 0;

				videoGroup.setVisible(false);
				textGroup.setVisible(true);
			}
		}
	}

	@Override
	public void setParams(Object... values) {}

	@Override
	public void show() {
		super.show();
		scoreLabel.setText("SCORE: " + Integer.toString(Score.instance.getScore()));
		bestLabel.setText("BEST: " + Integer.toString(Settings.bestScore));

		// Offer a video continue while fewer than two have been used
		if ((LoadingGame.settings != null && LoadingGame.settings.isVideoReady()
			&& GameScreen.roundCount < 2) || (LoadingGame.settings == null
				&& GameScreen.roundCount < 2)) {

			// When settings is null, video readiness is not checked and only the round count
			// limits the offer. The ring restarts at zero with full-alpha tints.
			circleHighlight.setProgressAngle(0);
			timer = 0;
			circleHighlight.setTint(new Color(1, 1, 1, 1));
			circleShadow.setTint(new Color(0.5f, 0.5f, 0.5f, 1f));
			animating = true;
			textGroup.setVisible(false);
			videoGroup.setVisible(true);

		} else {

			videoGroup.setVisible(false);
			textGroup.setVisible(true);
		}
	}

	@Override
	public void hide() {
		super.hide();
		animating = false;
		circleHighlight.setTint(new Color(1, 1, 1, 0f));
		circleShadow.setTint(new Color(0.5f, 0.5f, 0.5f, 0f));
	}

}
