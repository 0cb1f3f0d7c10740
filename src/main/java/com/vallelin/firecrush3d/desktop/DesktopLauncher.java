/*
 * Starts the game on desktop with the LWJGL3 backend. It fills GameConfig's two hooks with desktop
 * implementations, points the save store at a folder in the user's home and opens a fixed 480 by
 * 800 window that cannot be resized.
 */
package com.vallelin.firecrush3d.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.framework.core.game.LoadingGame;
import com.framework.core.storage.FileDataStore;
import com.vallelin.firecrush3d.GameConfig;

import java.io.File;

/**
 * Desktop start: a portrait window, the platform stand-ins, and the save kept in the user's home.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        GameConfig.platform = new DesktopPlatform();
        GameConfig.handler = new DesktopHandler();
        // FileDataStore creates this folder on the first put, so a fresh machine needs no setup.
        FileDataStore store = new FileDataStore(new File(System.getProperty("user.home"), ".firecrush3d"));
        // No settings: the game's own "no video" path continues at once.
        new Lwjgl3Application(new LoadingGame(store, null), configuration());
    }

    /**
     * GameHarness reuses these settings and adds its own preferences folder to them.
     */
    public static Lwjgl3ApplicationConfiguration configuration() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("firecrush3d");
        config.setWindowedMode(480, 800);
        config.setResizable(false);
        return config;
    }
}
