/*
 * Claims every touch-down on the actor it is attached to, the gun screen's full-screen background,
 * by returning true from touchDown.
 */
package com.vallelin.firecrush3d.gunselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ConsumeTouchListener extends InputListener {

	final GunSelectScreen screen;
	
	ConsumeTouchListener(GunSelectScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
}
