/*
 * Boots the game: create starts asset loading, resets the shared progress counter and hands
 * control to the Director's loading screen. Storage and settings sit in static fields so screens
 * can reach them, and only the two-argument constructor sets them.
 */
package com.framework.core.game;

import com.framework.core.storage.DataStore;
import com.framework.core.screen.Director;
import com.game.core.utils.Assets;
import com.game.core.utils.Controllable;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class LoadingGame extends Game {

    public static DataStore storage;
    public static Controllable settings;
    public static int loadProgress;

    public LoadingGame(){
        
    }

    public LoadingGame(DataStore storage, Controllable settings){
        LoadingGame.storage = storage;
        LoadingGame.settings = settings;
    }

	@Override
    public void create() {
	    Assets.instance.load(new AssetManager());
        loadProgress = 0;
        Director.getInstance().setGame(this);
        Director.getInstance().setScreen(Director.ScreenType.LOADING);
        // Stops the back key from closing the app, so it reaches BaseScreen.keyUp instead.
        Gdx.input.setCatchBackKey(true);
    }

	@Override
    public void dispose() {
		super.dispose();
		Assets.instance.dispose();
	}
}
