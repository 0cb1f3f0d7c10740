/*
 * A one-method callback with no arguments and no result, so a lambda can implement it.
 */
package com.game.core.utils;

public interface Callback {
    void run();
}
