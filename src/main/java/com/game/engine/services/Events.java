/*
 * Maps gameplay events to their sound assets and plays them through Sounds.play, so the same
 * on/off setting silences them.
 */
package com.game.engine.services;

import com.framework.core.util.Sounds;
import com.game.core.utils.Assets;

/**
 * Sounds for what happens in play, on the same sound setting as the UI.
 */
public class Events {

    public static void onBlockHit() {
        Sounds.play(Assets.hitPartSound);
    }

    public static void onShotBlocked() {
        Sounds.play(Assets.hitEnemySound);
    }

    public static void onLevelComplete() {
        Sounds.play(Assets.congratulationsSound);
    }
}
