/*
 * Holds the two platform hooks as static fields that each launcher assigns before the application
 * starts, so shared code reaches the platform only through these interfaces.
 */
package com.vallelin.firecrush3d;

/**
 * The platform's services, set by the start of each platform before the game runs; either may be
 * null, and the game then goes on without it.
 */
public class GameConfig {

    /**
     * The launcher's splash and its loading ticks.
     */
    public interface Platform {
        void setReady(boolean ready);

        void onTick();
    }

    /**
     * The banner, rating and sharing that the phone app offers.
     */
    public interface Handler {
        void setVisible(boolean visible);

        void onRate();

        void onShare();
    }

    public static Platform platform;
    public static Handler handler;
}
