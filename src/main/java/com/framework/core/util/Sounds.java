/*
 * Every sound goes through play, which reads the Settings switch on each call, so turning sound
 * off affects the next UI sound at once.
 */
package com.framework.core.util;

import com.badlogic.gdx.audio.Sound;
import com.game.core.utils.Assets;
import com.game.core.utils.Settings;

/**
 * Plays the loaded UI sounds; silent while sound is off in Settings.
 */
public class Sounds {

    public static void playClick() {
        play(Assets.buttonSound);
    }

    public static void playError() {
        play(Assets.toastSound);
    }

    /**
     * sound must be non-null when sound is on.
     */
    public static void play(Sound sound) {
        if (Settings.isSoundOn()) {
            sound.play();
        }
    }
}
