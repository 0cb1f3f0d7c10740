/*
 * Groups line models in one colour, plus matching road entities in a second colour, and moves them
 * as a unit. addModel registers each line by name with its own angle, which move and spinEach keep
 * wrapped; setTransform positions every line and road at once. dispose removes the lines from the
 * scene list, disposes the roads and empties both collections.
 */
package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector;
import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.hud.GameScreen;
import com.vallelin.firecrush3d.shared.ModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Track implements Movable {
	
	public HashMap<String, ModelInstance> models = new HashMap<String, ModelInstance>();
	private List<Road> roads = new ArrayList<Road>();
	public HashMap<String, Float> angles = new HashMap<String, Float>();
	private Color colorA;
	private Color colorB;
	private Vector3 transform;

	@Override
	public void setTransform(Vector entity) {
		setTransform((Vector3)entity);
	}
	
	@Override
	public void move(Vector delta, float deltaAngle) {
		// The casts select the Vector3 overloads: generic move reaches the empty spin, while
		// generic spin reaches the per-model rotation.
		spin((Vector3)delta, deltaAngle);
	}

	@Override
	public void spin(Vector delta, float deltaAngle) {
		move((Vector3)delta, deltaAngle);
	}

	@Override
	public Vector getTransform() {
		return readTransform();
	}
	
	public Track(Color colorA, Color colorB) {
		super();
		this.colorA = colorA;
		this.colorB = colorB;
	}
	
	public void addModel(String name) {
		ModelInstance p = ModelFactory.createLine(name, colorA);
		// Adding an existing name replaces its model and resets its angle to 0, while its road is
		// added a second time.
		models.put(name, p);
		angles.put(name, 0f);
		// The checks are independent, so a name containing several of these markers adds one road
		// for each.
		if (name.contains("line_1")) roads.add(new Road("road_1", colorB));
		if (name.contains("line_2")) roads.add(new Road("road_2", colorB));
		if (name.contains("line_3")) roads.add(new Road("road_3", colorB));
	}
	
	public void setTransform(Vector3 entity) {
		for (String k: models.keySet()) {
			models.get(k).transform.setTranslation(entity);
		}
		for (Road r: roads) {
			r.setTransform(entity);
		}
		// Null until the first call; readTransform returns it.
		transform = entity;
	}
	
	public void move(Vector3 delta, float deltaAngle) {
		for (String k: models.keySet()) {
			models.get(k).transform.rotate(delta, deltaAngle);
			Float f = angles.get(k) + deltaAngle;
			// For example, 170 plus 20 gives 190, stored as -170.
			f = normalizeAngle(f);
			angles.put(k, f);
		}
	}

	// Applies one angle per model, in key iteration order.
	public void spinEach(Vector3 delta, Float... angles) {
		// angles needs at least one entry per model; HashMap iteration order is not insertion
		// order, so the pairing follows the map's internal order.
		int i = 0;
		for (String k: models.keySet()) {
			 models.get(k).transform.rotate(delta, angles[i]);
			 Float f = angles[i] + this.angles.get(k);
			 f = normalizeAngle(f);
			 this.angles.put(k, f);
			 i++;
		}
	}
	
	private float normalizeAngle(float angle) {
		if (angle > 180.0f) {
			angle = -360.0f + angle;
		} else if (angle < -180.0f) {
			angle = 360.0f + angle;
		}
		return angle;
	}

	public void spin(Vector3 delta, float deltaAngle) {
	}

	public Vector3 readTransform() {
		// Returns the caller's vector itself rather than a copy.
		return transform;
	}

	@Override
	public float getAngle() {
		// Rotation is tracked per model in angles, not as a single value.
		return 0.0f;
	}

	@Override
	public void dispose() {
		for (String k: models.keySet()) {
			disposeModel(k);
		}
		for (Road r: roads) {
			r.dispose();
		}
		models.clear();
		roads.clear();
	}

	public void disposeModel(String key) {
		// Only takes the instance out of the scene list; the map entry stays until dispose clears
		// the maps.
		GameScreen.instances.removeValue(models.get(key), true);
	}
}
