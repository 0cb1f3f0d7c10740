package com.vallelin.firecrush3d.gunselect;

import com.game.core.ui.panels.SceneManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.vallelin.firecrush3d.hud.GameScreen;

class MenuListener extends ClickListener {

	final GameOverOverlay overlay;

	MenuListener(GameOverOverlay o) {
		overlay = o;
	}

	/**
	 * Runs for every tap on the overlay, including taps that bubble up from the video button. The
	 * current scene must be the hud GameScreen.
	 */
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A tap that follows the video button only clears its flag
		if (! overlay.continued) {
			((GameScreen) SceneManager.getInstance().getCurrent()).restartLevel();
			SceneManager.getInstance().hide(GameOverOverlay.class);
		} else overlay.continued = false;
	}

}
