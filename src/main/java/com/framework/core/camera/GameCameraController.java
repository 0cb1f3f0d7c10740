/*
 * Bridges libGDX camera input to the game screen: touches drive the screen's trigger state instead
 * of moving the camera. Until setScreen is called, or while the game is paused, each touch is only
 * passed on to CameraInputController. Drags are swallowed by process, which never calls the
 * parent, and zoom is refused, so the camera stays where the screen places it.
 */
package com.framework.core.camera;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.utils.CameraInputController;
import com.vallelin.firecrush3d.gameplay.GameScreen;

public class GameCameraController extends CameraInputController {
	private GameScreen screen;
    public boolean cameraStarted;

	public GameCameraController(Camera camera) {
		super(camera);
	}

	public void setScreen(GameScreen screen) {
		this.screen = screen;
	}
    public void setCamera(Camera camera){
        this.camera = camera;
    }

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (screen == null || GameScreen.paused) {
            return super.touchDown(screenX, screenY, pointer, button);
		}
        // The first unpaused touch hides the screen's buttons; cameraStarted is never reset here,
        // so this happens once per controller.
        if(!cameraStarted){
            screen.listener.hideButtons();
            cameraStarted = true;
        }
		screen.triggerHeld = true;
		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(screen == null || GameScreen.paused){
            return super.touchUp(screenX, screenY, pointer, button);
		}
		// While a touch is down, triggerHeld stays true. On release the elapsed counter restarts
		// from 0.
		screen.triggerHeld = false;
		screen.elapsed = 0;
		return super.touchUp(screenX, screenY, pointer, button);
	}

	@Override
	protected boolean process(float deltaX, float deltaY, int button) {
		if (button == rotateButton && screen == null)
			return false;

		return true;
	}

	@Override
	public boolean zoom(float amount) {
		return false;
	}
}
