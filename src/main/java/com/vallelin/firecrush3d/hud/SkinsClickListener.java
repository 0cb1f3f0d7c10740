package com.vallelin.firecrush3d.hud;

import com.game.core.ui.panels.SceneManager;
import com.framework.core.util.Sounds;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.vallelin.firecrush3d.gunselect.GunSelectScreen;

/**
 * Opens gun selection with the player's guns and strawberries, hides the HUD buttons through
 * hideButtons, and sets the world's static paused flag.
 */
class SkinsClickListener extends ClickListener{
    final GameScreen screen;

    SkinsClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Sounds.playClick();
        SceneManager.getInstance().show(GunSelectScreen.class, screen.world.save.unlocks, screen.world.save.score);
        screen.hideButtons();
        com.vallelin.firecrush3d.gameplay.GameScreen.paused = true;
    }
}
