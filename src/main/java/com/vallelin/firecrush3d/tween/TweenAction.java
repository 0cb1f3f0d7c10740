/*
 * Moves a Movable in a straight line from its current transform to a target over a set duration,
 * snapping to the target at the end. If a different target was queued, a chaining phase follows:
 * it passes applyValue a value running from queuedStart by queuedDelta over queuedDuration, then
 * starts the queued move. With nothing new queued, it calls onFinish instead.
 */
package com.vallelin.firecrush3d.tween;

import com.badlogic.gdx.math.Vector;
import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.entity.Movable;

public class TweenAction<T extends Vector<T>> {

	protected T from, to, direction, next;
	private float duration, elapsed;
	private float queuedElapsed, queuedDelta, queuedStart, queuedDuration;
	private float nextDuration;
	private boolean running, chaining;
	protected Movable<T> controller;

	private float distance;

	public TweenAction(Movable<T> controller) {
		this.controller = controller;
	}

	public void setTarget(T t) {
		controller.setTransform(t);
	}

	public void tweenTo(T t, float e) {
		controller.spin(t, e);
	}

	public void applyValue(T p, float a) {
		controller.move(p, a);
	}

	public T getCurrent() {
		return controller.getTransform();
	}

	public float getAngle() {
		return controller.getAngle();
	}

	public void start(T t, float d) {
		to = t;
		from = getCurrent();
		direction = to.cpy().sub(from);
		distance = direction.len();
		direction.nor();
		duration = d;
		running = true;
		elapsed = 0;
	}

	public void setRange(float delta, float duration) {
		this.queuedDelta = delta;
		this.queuedDuration = duration;
	}

	public void update(float delta) {
		if (running) {
			if (elapsed < duration) {
				// Position uses elapsed before it grows, so the first frame sits at from. With
				// distance 10 over 2 seconds, elapsed 0.5 gives 2.5 units along.
				T interpolation = direction.cpy().scl(distance * elapsed / duration);
				setTarget(from.cpy().add(interpolation));
				elapsed += delta;
			}
			else {
				elapsed = 0;
				setTarget(to);
				running = false;

				if (next != null && !to.equals(next)) {
					chaining = true;
					onQueued();
				} else onFinish();
			}
		}

		// Interpolate the queued value, then start the move to the queued target
		if (chaining) {
			if (queuedElapsed < queuedDuration) {
				float value = queuedStart + queuedDelta * queuedElapsed / queuedDuration;
	     		applyValue((T) Vector3.Y, value);
				queuedElapsed += delta;
			}
			else {
				queuedElapsed = 0;
				applyValue((T) Vector3.Y, queuedStart + queuedDelta);
				chaining = false;
				// queuedStart accumulates, so two chains with delta 90 leave it at 180. Delta is
				// zeroed so that a chain without a new setRange adds nothing.
				queuedStart += queuedDelta;
				queuedDelta = 0;

				start(next, nextDuration);
			}
		}
	}

	public void queue(T t, float d) {
		next = t;
		nextDuration = d;
	}

	public void onQueued() {}

	public void onFinish() {}

	public void finish() {
        controller.dispose();
    }

}
