/*
 * Keeps the level, the sound toggle and the best score in the Preferences file named prefs, with
 * defaults 0, on and 0. Each setter flushes right away, and Gdx.app must exist when the class is
 * first used.
 */
package com.game.core.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {

    public static Settings instance = new Settings();
    static Preferences prefs;
    public static int bestScore;

    static {
        prefs = Gdx.app.getPreferences("prefs");
    }

    public void setLevel(int value){
        prefs.putInteger("levelNew", value);
        prefs.flush();
    }

    public int getLevel(){
        return prefs.getInteger("levelNew", 0);
    }

    public static boolean isSoundOn(){
        return Gdx.app.getPreferences("prefs").getBoolean("sound", true);
    }

    public static void loadBest() {
        bestScore = prefs.getInteger("best", 0);
    }

    public static void setSoundOn(boolean b){
        prefs.putBoolean("sound", b);
        prefs.flush();
    }

    public static void saveBest() {
        // This saves Score's in-memory best, not the bestScore field of this class.
        prefs.putInteger("best", Score.instance.getBestScore());
        prefs.flush();
    }
}
