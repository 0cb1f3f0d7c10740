/*
 * The contract for something that can be enabled, started, paused and stopped, that reports
 * whether it is running and has a video ready, and that notifies Callback listeners.
 */
package com.game.core.utils;

public interface Controllable {
    void setEnabled(boolean enable);

    void setListener(Callback callback);

    void start();
    void pause();
    void stop();

    boolean isRunning();

    boolean isVideoReady();

    void showVideo(Callback callback);
}
