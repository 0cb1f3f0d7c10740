/*
 * Closes the buy popup without buying; hideBuyPopup also makes the gun grid and main table
 * touchable again.
 */
package com.vallelin.firecrush3d.gunselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BuyCancelListener extends ClickListener {

	final GunSelectScreen screen;
	
	BuyCancelListener(GunSelectScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.hideBuyPopup();
	}
}
