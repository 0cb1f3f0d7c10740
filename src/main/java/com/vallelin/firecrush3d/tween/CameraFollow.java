/*
 * Tweens a gun while keeping the camera at a fixed offset from the target, turned about Y by
 * angle. The offset is taken once in the constructor, and setTarget and applyValue both rebuild
 * the camera position from it. start pauses the game screen, a queued move asks the listener for
 * its angle, and finishing clears next and notifies the listener. startFlash begins a
 * quarter-second scale pulse that update applies before the base tween.
 */
package com.vallelin.firecrush3d.tween;

import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.entity.Ball;
import com.vallelin.firecrush3d.entity.Gun;
import com.vallelin.firecrush3d.gameplay.GameScreen;

public class CameraFollow extends TweenAction<Vector3> {

	public static interface FollowListener {

		public float getAngle();
		public void onFinished();

	}

	private PerspectiveCamera camera;
	private FollowListener listener;

	private Vector3 target, offset;
	public float angle;
	public Vector3 savedPosition;

	public CameraFollow(Gun gun, PerspectiveCamera cam, Vector3 target, FollowListener listener) {
		super(gun);

		this.camera = cam;
		this.listener = listener;
		// Taken before setTarget, which needs offset to place the camera.
		offset = cam.position.cpy().sub(target);
		setTarget(target);
		angle = 0;

	}

	@Override
	public void setTarget(Vector3 t) {
		super.setTarget(t);
		target = t;
		camera.position.set(t.cpy().add(offset.cpy().rotate(Vector3.Y, angle)));
	}

	@Override
	public void start(Vector3 t, float d) {
		super.start(t, d);
		GameScreen.paused = true;
	}

	@Override
	public void applyValue(Vector3 p, float a) {
		super.applyValue(p, a);
		// Rotates by the change only; going from 30 to 45 degrees turns the camera 15.
		camera.rotate(Vector3.Y, a - angle);
		camera.position.set(target.cpy().add(offset.cpy().rotate(Vector3.Y, a)));
		angle = a;
	}

	public void addBall(Ball ball) {
		((Gun) controller).addBall(ball);
	}

	private boolean flashing;
	private float flashTime;

	public void startFlash() {
		flashing = true;
	}

	@Override
	public void onQueued() {
		tweenTo(Vector3.Y, listener.getAngle());
	}

	@Override
	public void onFinish() {
		next = null;
		listener.onFinished();
	}

	public void savePosition() {
		savedPosition = camera.position.cpy();
	}

	@Override
	public void update(float delta) {
		updateFlash(delta);
		super.update(delta);
	}

	public void updateFlash(float delta) {
		if (flashing) {
			flashTime += delta;
			// sinDeg(720 t) runs from 0 to 180 degrees over 0.25 seconds, so the x and z scale
			// rise to 1.1 at 0.125 seconds and fall back to 1.
			if (flashTime <= 0.25f) {

				// Short pulse of the gun's x/z scale
				float angle = MathUtils.sinDeg(720 * flashTime);
				((Gun) controller).aim(target.cpy(), new Vector3(1 + 0.1f * angle, 1,
						1 + 0.1f * angle), this.angle);

			} else {
				flashing = false;
				flashTime = 0;
				((Gun) controller).aim(target.cpy(), new Vector3(1, 1,
						1), this.angle);
			}
		}
	}

}
