/*
 * Shows a short message as a toast. reset builds a fixed-size menu panel with a centred label,
 * setParams puts the text in that label, and show fades the panel in once and starts a two-second
 * timer that act advances. The panel is made untouchable, so it does not take touches.
 */
package com.vallelin.firecrush3d.gunselect;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.core.ui.widgets.ShaderLabel;
import com.game.core.ui.panels.FadePanel;
import com.game.core.ui.panels.SceneManager;
import com.game.core.utils.Layout;

public class MessagePopup extends FadePanel {

	private ShaderLabel messageLabel;
	
    @Override
    public void setParams(Object... params) {
    	messageLabel.setText((String) params[0]);
    }
	
    @Override
	public void reset() {
    	Group group = new Group();
		Image image = new Image(skin, "menu");
        NinePatch patch = ((NinePatchDrawable)image.getDrawable()).getPatch();
        float scale = 88 * Layout.baseScale / patch.getTotalHeight();
        patch.scale(scale, scale);
		image.setSize(360F * Layout.baseScale, 90F * Layout.baseScale);
		group.addActor(image);
		
		messageLabel = new ShaderLabel("Empty", skin, "default");
		messageLabel.setFontScale(0.17F * Layout.baseScale);
		messageLabel.setAlignment(Align.center);
		messageLabel.setSize(360F * Layout.baseScale, 90F * Layout.baseScale);
		group.addActor(messageLabel);
		
		table.add(group).size(360F * Layout.baseScale, 90F * Layout.baseScale).expand().center();
		
		table.setSize(380F * Layout.baseScale, 520F * Layout.baseScale);
		// Centres the 380 by 520 table on the screen's half width and half height.
		table.setPosition(Layout.halfWidth - table.getWidth() / 2F, Layout.halfHeight - table.getHeight() / 2F);
		
		addActor(table);
    }

    private boolean timerRunning;
    private float elapsed;
    
    @Override
	public void act(float delta) {
		super.act(delta);
		
		if(timerRunning) {
			elapsed += delta;
			// After more than two seconds of act deltas, SceneManager is asked to show this class
			// again; the timer is cleared only after that call returns.
			if(elapsed > 2F) {
				// toast timer expired
				SceneManager.getInstance().show(MessagePopup.class);
				elapsed = 0F;
				timerRunning = false;
			}
		}
	}
    
	@Override
	public void show() {
		// While a toast is counting down, another show neither restarts the fade nor resets
		// elapsed.
		if(!timerRunning) {
			super.show();
			setTouchable(Touchable.disabled);
			timerRunning = true;
		}
	}
}
