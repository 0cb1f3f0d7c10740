package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector;
import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.shared.ModelFactory;

import java.util.ArrayList;

public class Truck extends ModelEntity {

	public String name;
	private ArrayList<FireSpot> fireSpots = new ArrayList<FireSpot>();
	/**
	 * Follows the truck through setTransform and move, and textures fire spots of piece type 2 and
	 * above.
	 */
	private Basket basket;
	
	public Truck(String name) {
		super();
		this.name = name;
		instance = ModelFactory.createTower(name);
		basket = new Basket();
	}
	
	public void setBoss(boolean boss) {
		if (boss) basket.setModel("boss");
		else basket.setModel("simple");
	}
	
	@Override
	public void setTransform(Vector3 delta) {
		super.setTransform(delta);
		basket.setTransform(delta);
	}
	
	/**
	 * Sends the generic spin through move so the basket turns too; the generic move reaches
	 * ModelEntity.spin(Vector3) and leaves the basket alone.
	 */
	@Override
	public void spin(Vector delta, float deltaAngle) {
		move((Vector3)delta, deltaAngle);
	}
	
	@Override
	public void move(Vector3 delta, float deltaAngle) { 
		super.move(delta, deltaAngle);
		basket.move(delta, deltaAngle);
	}
	
	// Drops a fire spot just below the truck's current position.
	public void fire(int pieceType, float deltaAngle) {
		Vector3 t = readTransform();
		FireSpot fs = new FireSpot(new Vector3(t.x, -0.01f, t.z), fireSpots); 
		// FireSpot.setModel reads pieceType, and setTexture needs the loaded instance, so this order
		// matters.
		fs.pieceType = pieceType;
		fs.setModel(name);
		if (pieceType < 2) {
			fs.setTexture(texture, new Color[0]);
			// The spot keeps this angle and reapplies it on each growth step.
			fs.move(Vector3.Y, this.angle + deltaAngle);
		} else {
			fs.setTexture(basket.texture2, new Color[0]);
			fs.move(Vector3.Y, this.angle);
		}
		fireSpots.add(fs);
	}

	public void growFireSpots(float scaleX, float scaleY) {
		// A spot that doubles removes itself from the list, so walk it backwards.
		for (int i = fireSpots.size() - 1; i >= 0; i--) {
			fireSpots.get(i).applyTransform(new Vector3(scaleX, scaleY, scaleX));
		}
	}

	public void fadeFireSpots(float delta) {
		for (int i = 0; i < fireSpots.size(); i++) {
			fireSpots.get(i).fade(delta);
		}
	}
	
	public void clearFireSpots() {
		// Each spot removes itself from the list when disposed, so walk it backwards.
		for (int i = fireSpots.size() - 1; i >= 0; i--) {
			fireSpots.get(i).dispose();
		}
		basket.dispose();
	}
	
	public void reset() {
		// angle is zeroed as well, so later moves count from 0.
		instance.transform.setToRotation(Vector3.Y,0.0f);
		angle = 0.0f;
	}
	
	@Override
	public void dispose() {
		super.dispose();
		clearFireSpots();
		basket.dispose();
		basket.texture2.dispose();
	}

}
