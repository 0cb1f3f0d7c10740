/*
 * Gives each screen a Scene2D stage that is also a libGDX Screen. show installs the stage as input
 * processor, registers it with SceneManager, then calls onEnter. render clears, runs update, acts
 * and draws the stage, then calls afterRender. Back, Escape and Menu go to backScreen, or exit the
 * app when none is set, but only while SceneManager has no active scene.
 */
package com.framework.core.screen;

import com.game.core.ui.panels.SceneManager;
import com.game.core.utils.Assets;
import com.game.core.utils.Layout;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Base class for Screens implemented with LibGDX Scene2D API.
 */
public abstract class BaseScreen extends Stage implements Screen {

	protected Director.ScreenType backScreen;

	/**
	 * The default skin
	 */
	public final Skin skin = Assets.instance.skin;

	protected BaseScreen() {
		// The stage stretches the Layout size over the whole window, so the aspect ratio is not
		// kept.
		super(new com.badlogic.gdx.utils.viewport.StretchViewport(Layout.screenWidth, Layout.screenHeight));
	}

	/**
	 * build the content of this screen
	 */
	public abstract void build();

	/**
	 * Called when this screen is shown
	 */
	protected void onEnter() {

	}

	/**
	 * Hook run after the stage has drawn, for anything that must appear on top of it.
	 */
	protected void afterRender(float delta) {

	}

	/**
	 * Called at the start of every render, before the stage acts.
	 */
	protected void update(float delta) {

	}

	protected void registerInput() {
		SceneManager.getInstance().register(this);
	}

	private Color clearColor;

	public void setClearColor(Color clearColor) {
		this.clearColor = clearColor;
	}

	@Override
	public void render(float delta) {
		if (clearColor != null) {
			Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
		} else {
			// Without a clear color the screen is cleared to opaque white.
			Gdx.gl.glClearColor(1, 1, 1, 1);
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		update(delta);
		super.act(delta);
		super.draw();
		afterRender(delta);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
		registerInput();
		onEnter();
	}

	@Override
	public void resize(int width, int height) {
		getViewport().update(width, height, true);
	}

	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void hide() {
	}

	@Override
	public boolean keyUp(int keyCode) {
		if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE || keyCode == Input.Keys.MENU) {
			if (!SceneManager.getInstance().hasActiveScene()) {
				if (backScreen != null)
					Director.getInstance().setScreen(backScreen);
				else {
					Gdx.app.exit();
				}
			}
		}
		// Key releases are never reported as handled, so later processors still receive them.
		return false;
	}
}
