/*
 * Tweens a truck while each update spins it about Y by spinSpeed, grows and fades its fire spots
 * and turns the floor the other way, before running the base tween. moveToStage resets the truck
 * at a new position. On finish the game is unpaused unless gun selection is showing, and the stage
 * advances when the truck ends below y zero.
 */
package com.vallelin.firecrush3d.tween;

import com.game.core.ui.panels.SceneManager;
import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.entity.Pickup;
import com.vallelin.firecrush3d.entity.Truck;
import com.vallelin.firecrush3d.gameplay.GameScreen;
import com.vallelin.firecrush3d.gunselect.GunSelectScreen;

public class ShakeAction extends TweenAction<Vector3> {

	private float spinSpeed;
	private GameScreen gameScreen;

	private Truck truck;
	private Pickup floor;

	public ShakeAction(Truck truck, Pickup floor, GameScreen game) {
		super(truck);

		gameScreen = game;
		this.truck = truck;
		this.floor = floor;
	}

	public void moveToStage(Vector3 position, boolean boss) {
		truck.clearFireSpots();
		truck.setBoss(boss);
		truck.reset();
		truck.setTransform(position);
	}

	public void setSpinSpeed(float speed) {
		spinSpeed = speed;
	}

	@Override
	public void update(float delta) {
		controller.spin(Vector3.Y, spinSpeed);
		truck.growFireSpots(1.03f, 1.001f);
		truck.fadeFireSpots(-0.05f);
		// The floor turns by one fiftieth of the spin speed, so a speed of 5 gives -0.1 per
		// frame.
		floor.move(Vector3.Y, -spinSpeed / 50f);
		super.update(delta);
	}

	public void fire(int pieceType, float angle) {
		truck.fire(pieceType, angle);
	}

	@Override
	public void onFinish() {
		super.onQueued();
		// Stay paused while the gun selection is shown
		if (!SceneManager.getInstance().isShown(GunSelectScreen.class))
			GameScreen.paused = false;

		// A truck finishing at y of -2 advances the stage; one finishing at 0 does not.
		if (getCurrent().y < 0) {
			gameScreen.advanceStage();

		}

	}

}
