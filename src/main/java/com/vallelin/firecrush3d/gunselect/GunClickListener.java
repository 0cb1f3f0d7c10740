/*
 * Reacts to a tap on one gun cell of the grid. A gun whose unlocked flag is true goes down the
 * purchase path: if the stored strawberry count covers its level, it is remembered as selectedGun
 * and the buy popup is added over the screen with both tables made untouchable; otherwise an error
 * toast is shown. Any other gun is handed straight to the hud GameScreen as the selected gun.
 */
package com.vallelin.firecrush3d.gunselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.framework.core.screen.Director;
import com.framework.core.ui.button.ScalingImageButton;
import com.game.core.ui.panels.SceneManager;
import com.framework.core.util.Sounds;
import com.vallelin.firecrush3d.hud.GameScreen;

class GunClickListener extends ClickListener {

	final GunSelectScreen screen;
	final String gunName;
	final ScalingImageButton gunButton;
	
	GunClickListener(GunSelectScreen screen, String gunName, ScalingImageButton gunButton) {
		this.screen = screen;
		this.gunName = gunName;
		this.gunButton = gunButton;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Sounds.playClick();
		if (screen.guns.get(gunName).unlocked) {
			gunButton.setChecked(false);
			if (screen.strawberries >= screen.guns.get(gunName).level) {
				screen.selectedGun = gunName;
				screen.addActor(screen.buyPopup);
				screen.gunTable.setTouchable(Touchable.disabled);
				screen.table.setTouchable(Touchable.disabled);
			} else {
				SceneManager.getInstance().show(MessagePopup.class,
						"NOT ENOUGH STRAWBERRIES!");
				Sounds.playError();
			}
		} else {
			((GameScreen) Director.getInstance().getScreen()).selectGun(gunName);
		}
	}
}
