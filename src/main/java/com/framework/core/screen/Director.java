/*
 * Builds the screen for the requested type, has it build itself, records it as current and hands
 * it to the libGDX Game held from setGame. One shared instance serves the whole program.
 */
package com.framework.core.screen;

import com.badlogic.gdx.Game;
import com.vallelin.firecrush3d.hud.GameScreen;
import com.vallelin.firecrush3d.hud.LoadingScreen;

/**
 * Creates the screens and hands them to the game; setGame must run before the first setScreen.
 */
public class Director {

	public enum ScreenType {
		LOADING, GAME
	}

	private static final Director instance = new Director();

	private Game game;
	private BaseScreen screen;

	public static Director getInstance() {
		return instance;
	}

	public void setGame(Game game) {
		this.game = game;
	}

	public void setScreen(ScreenType type) {
		// Any type other than LOADING gives a GameScreen.
		BaseScreen next = type == ScreenType.LOADING ? new LoadingScreen() : new GameScreen();
		next.build();
		// Recorded before game.setScreen, so getScreen already returns the new screen while the
		// game switches to it.
		screen = next;
		game.setScreen(next);
	}

	public BaseScreen getScreen() {
		return screen;
	}
}
