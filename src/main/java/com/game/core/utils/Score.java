/*
 * Tracks the current score and a best score that rises whenever the current one passes it. The
 * best starts from the stored value through Settings and is written back only by
 * Settings.saveBest.
 */
package com.game.core.utils;

public class Score {

    public static Score instance = new Score();

    public int score;
    public static int bestScore;

    public Score(){
        Settings.loadBest();
        score = 0;
        bestScore = Settings.bestScore;
    }

    public int getScore(){
        return score;
    }

    public void setScore(int value){
        score = value;
        if (score > bestScore){
            bestScore = score;
        }
    }

    public void addScore(int value){
        score += value;
        // For example, with best 50 and score 40, addScore(15) makes both 55; a negative value
        // lowers score but never best.
        if (score > bestScore){
            bestScore = score;
        }
    }

    public int getBestScore(){
        return bestScore;
    }
}
