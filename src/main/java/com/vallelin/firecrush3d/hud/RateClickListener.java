/*
 * Plays the click sound and, when GameConfig.handler is set, passes the click to its onRate;
 * without a handler only the sound plays.
 */
package com.vallelin.firecrush3d.hud;

import com.framework.core.util.Sounds;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.vallelin.firecrush3d.GameConfig;

class RateClickListener extends ClickListener {
    final GameScreen screen;

    RateClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Sounds.playClick();
        if (GameConfig.handler != null) {
            GameConfig.handler.onRate();
        }
    }
}
