/*
 * Flips the sound setting on click and swaps the button between the skin's sound_on and sound_off
 * styles to match.
 */
package com.vallelin.firecrush3d.hud;

import com.framework.core.ui.button.ScalingImageButton;
import com.game.core.utils.Settings;
import com.framework.core.util.Sounds;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundClickListener extends ClickListener {
    final GameScreen screen;
    final ScalingImageButton button;
    SoundClickListener(GameScreen screen, ScalingImageButton button){
        this.screen = screen;
        this.button = button;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        Sounds.playClick();
        // When Settings.instance is null only the click sound plays. Otherwise the new setting and
        // the new style are set together, so the button matches the setting.
        if (Settings.instance != null) {
            if (Settings.isSoundOn()) {
                Settings.setSoundOn(false);
                button.setStyle(screen.skin.get("sound_off", ImageButton.ImageButtonStyle.class));
            } else {
                Settings.setSoundOn(true);
                button.setStyle(screen.skin.get("sound_on", ImageButton.ImageButtonStyle.class));
            }
        }
    }
}
