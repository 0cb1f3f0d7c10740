/*
 * On a tap of the video button, flags the overlay as continued so the panel listener skips the
 * restart. It then runs the current Director screen as a Callback, through settings.showVideo or
 * directly when settings is null, and counts one more continue.
 */
package com.vallelin.firecrush3d.gunselect;

import com.framework.core.game.LoadingGame;
import com.framework.core.screen.Director;
import com.game.core.utils.Callback;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.vallelin.firecrush3d.hud.GameScreen;

class RestartListener extends ClickListener {

	final GameOverOverlay overlay;

	RestartListener(GameOverOverlay o) {
		overlay = o;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		overlay.continued = true;

		if (LoadingGame.settings != null) {

			LoadingGame.settings.showVideo((Callback) Director.getInstance().getScreen());

		} else
			((Callback) Director.getInstance().getScreen()).run();

		GameScreen.roundCount++;
	}

}
