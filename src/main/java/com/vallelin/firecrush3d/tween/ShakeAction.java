package com.vallelin.firecrush3d.tween;

import com.game.core.ui.panels.SceneManager;
import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.entity.Pickup;
import com.vallelin.firecrush3d.entity.Truck;
import com.vallelin.firecrush3d.gameplay.GameScreen;
import com.vallelin.firecrush3d.gunselect.GunSelectScreen;

public class ShakeAction extends TweenAction<Vector3> {

	private float shakeStrength;
	private GameScreen gameScreen;

	private Truck effects;
	private Pickup cameraMotion;

	/**
	 * The truck is both the tween controller and the target of the effects.
	 */
	public ShakeAction(Truck truck, Pickup camera, GameScreen game) {
		super(truck);

		gameScreen = game;
		effects = truck;
		cameraMotion = camera;
	}

	public void beginShake(Vector3 t, boolean b) {
		effects.clearFireSpots();
		effects.setBoss(b);
		effects.reset();
		effects.setTransform(t);
	}

	public void setStrength(float s) {
		shakeStrength = s;
	}

	@Override
	public void update(float delta) {
		// These run every frame before the tween step, even while no move is running.
		controller.spin(Vector3.Y, shakeStrength);
		effects.steer(1.03f, 1.001f);
		effects.fade2(-0.05f);
		// The camera moves by one fiftieth of the strength, so a strength of 5 gives -0.1 per
		// frame.
		cameraMotion.move(Vector3.Y, -shakeStrength / 50f);
		super.update(delta);
	}

	public void applyEffect(int f, float d) {
		effects.fire(f, d);
	}

	@Override
	public void onFinish() {
		super.onQueued();
		// Stay paused while the gun selection is shown
		if (!SceneManager.getInstance().isShown(GunSelectScreen.class))
			GameScreen.paused = false;

		if (getCurrent().y < 0) {
			gameScreen.advanceStage();

		}

	}

}
