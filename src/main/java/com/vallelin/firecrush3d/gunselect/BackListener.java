/*
 * Handles the back button of the gun screen: plays the click sound, asks SceneManager to show
 * GunSelectScreen, has the hud GameScreen show its buttons again, then clears the pause flag.
 */
package com.vallelin.firecrush3d.gunselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.framework.core.screen.Director;
import com.game.core.ui.panels.SceneManager;
import com.framework.core.util.Sounds;
import com.vallelin.firecrush3d.hud.GameScreen;

class BackListener extends ClickListener {

	final GunSelectScreen screen;
	
	BackListener(GunSelectScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Sounds.playClick();
		SceneManager.getInstance().show(GunSelectScreen.class);
		((GameScreen) Director.getInstance().getScreen()).showButtons();
		// Fully qualified because this is the gameplay GameScreen, a different class from the
		// imported hud GameScreen.
		com.vallelin.firecrush3d.gameplay.GameScreen.paused = false;
	}
}
