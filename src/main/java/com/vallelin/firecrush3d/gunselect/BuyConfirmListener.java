/*
 * Confirms a purchase: hides the popup first, restoring touch on both tables, then unlocks the gun
 * stored in selectedGun and rebuilds the grid.
 */
package com.vallelin.firecrush3d.gunselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BuyConfirmListener extends ClickListener {

	final GunSelectScreen screen;
	
	BuyConfirmListener(GunSelectScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.hideBuyPopup();
		screen.unlockSelectedGun();
	}
}
