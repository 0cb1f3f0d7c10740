/*
 * Tweens a Track: adds, clears and spins its models, and after each base update spins every model
 * about Y by the stored speeds. isOnLane tests stage-shifted model angles against half line
 * lengths from GameState.
 */
package com.vallelin.firecrush3d.tween;

import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.entity.Track;
import com.vallelin.firecrush3d.gameplay.SaveData;
import com.vallelin.firecrush3d.shared.GameState;

public class ValueAction extends TweenAction<Vector3> {

	private Track track;
	private Float[] speeds;

	private SaveData save;

	public ValueAction(Track track, SaveData save) {
		super(track);
		this.track = track;
		this.save = save;
	}

	public void addLine(String id) {
		track.addModel(id);
	}

	public void clearLines() {
       track.dispose();
    }

	public void spinEach(Vector3 axis, Float... angles) {
		track.spinEach(axis, angles);
	}

	public void setSpeeds(Float... speeds) {
		this.speeds = speeds;
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// speeds stays null until setSpeeds is called.
		track.spinEach(Vector3.Y, speeds);
	}

	// True if any model whose key contains the id has its stage-adjusted angle within its range
	public boolean isOnLane(String id) {
		for (String key : track.models.keySet()) {
			if (key.contains(id)) {

				float angle = track.angles.get(key);
				if (save.stage == 1) angle -= 36.25f;
				else if (save.stage == 2) angle += 36.25f;

				// A line of length 20 spans -10 to 10, so at stage 1 an angle of 40 becomes 3.75
				// and counts. Stages other than 1 and 2 use the angle unshifted.
				float start = -GameState.lineLengths.get(key) / 2f;
				float end = GameState.lineLengths.get(key) / 2f;

				if (angle >= start && angle <= end) return true;
			}
		}
		return false;
	}

}
