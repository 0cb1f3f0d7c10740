package com.vallelin.firecrush3d.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.shared.ModelFactory;

import java.util.ArrayList;

/**
 * Starts without a model; set pieceType, then call setModel, before setTexture or applyTransform.
 */
public class FireSpot extends ModelEntity {
	private float scaleX = 1.0f;
	private float scaleY;
	private Vector3 origin;
	private ArrayList<FireSpot> owner; 
	public int pieceType;
	
	public FireSpot(Vector3 origin, ArrayList<FireSpot> owner) {
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
		this.origin = origin;
		this.owner = owner;
	}
	
	@Override
	public void setTexture(Texture texture, Color... replaces) {
		super.setTexture(texture, replaces);
		blending = new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, 1.0f);
		instance.materials.get(0).set(blending);
	}

	@Override
	public void setModel(String model) {
		instance = ModelFactory.createPart(model, pieceType);
	}

	// Grows the spot around its origin and removes it once it has doubled in size.
	@Override
	public void applyTransform(Vector3 delta) {
		// Scales compound: with delta.x at 1.1 each call the spot reaches 2.14 and is disposed on
		// the eighth call; at or below 1 it is never disposed.
		scaleX *= delta.x;
		scaleY *= delta.y;
		// The z scale reuses scaleX.
		instance.transform.setToTranslationAndScaling(origin, new Vector3(scaleX, scaleY, scaleX));	
		instance.transform.rotate(Vector3.Y, angle);
		if (scaleX >= 2) {
			dispose();
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		owner.remove(this);
	}
}
