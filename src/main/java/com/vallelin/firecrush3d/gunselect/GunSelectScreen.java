/*
 * Full-screen panel for picking or buying gun skins. reset builds the fixed parts: the UI scale
 * chosen from the screen's aspect ratio, a touch-swallowing background, a top bar with back button
 * and strawberry counter, and the buy popup, which is built but not yet added. setParams supplies
 * the gun progress map and strawberry count, and each show rebuilds the four-by-four gun grid from
 * that map. GunClickListener records selectedGun and adds the popup; BuyConfirmListener and
 * BuyCancelListener remove it through hideBuyPopup, the former then calling unlockSelectedGun,
 * which buys through the hud GameScreen and rebuilds the grid.
 */
package com.vallelin.firecrush3d.gunselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.framework.core.screen.Director;
import com.framework.core.ui.button.ButtonGroupBase;
import com.framework.core.ui.button.ScalingImageButton;
import com.framework.core.ui.button.TextLabelButton;
import com.game.core.ui.widgets.ShaderLabel;
import com.game.core.ui.panels.FadePanel;
import com.game.core.utils.Layout;
import com.vallelin.firecrush3d.hud.GameScreen;
import com.vallelin.firecrush3d.model.LevelProgress;

import java.util.HashMap;

public class GunSelectScreen extends FadePanel {
	
	private ButtonGroupBase<TextLabelButton> gunButtons;
	/**
	 * Must hold keys gun_1 to gun_16, because buildGunGrid reads each of them and a missing key
	 * throws a NullPointerException; level is both the price shown and the price checked.
	 */
	HashMap<String, LevelProgress> guns = new HashMap<String, LevelProgress>();
	Table gunTable;
	Group buyPopup;
	private ShaderLabel strawberryLabel;
	int strawberries;
	String selectedGun;
	/**
	 * uiScale times widthScale, set in buildTopBar and used to size the price row of each grid
	 * cell.
	 */
	private float gridScale;
	
	@Override
	public void reset() {
		gunButtons = new ButtonGroupBase<TextLabelButton>();
		buildTopBar();
	}

	private void buildTopBar() {
		table.pad(0F);
		// Taller screens get a larger UI: a ratio of 1.67 falls into the 1.6 band, so uiScale
		// becomes 0.9. A ratio below 1.3 leaves Layout.uiScale at whatever value it already had.
		float ratio = Layout.screenHeight / Layout.screenWidth;
		if (ratio >= 1.7F) {
			Layout.uiScale = 1.0F;
		} else if (ratio >= 1.6F) {
			Layout.uiScale = 0.9F;
		} else if (ratio >= 1.5F) {
			Layout.uiScale = 0.8F;
		} else if (ratio >= 1.4F) {
			Layout.uiScale = 0.7F;
		} else if (ratio >= 1.3F) {
			Layout.uiScale = 0.6F;
		}
		// Width relative to a 480-pixel base: a width of 720 gives 1.5, and with uiScale 0.9
		// gridScale becomes 1.35.
		Layout.widthScale = Gdx.graphics.getWidth() / 480F;
		gridScale = Layout.uiScale * Layout.widthScale;
		System.out.println("GRID_SCALE = " + gridScale);
		
		Table topBar = new Table();
		ScalingImageButton backButton = new ScalingImageButton(skin, "back");
		backButton.enablePressScale(0.9F);
		backButton.addListener(new BackListener(this));
		topBar.add(backButton).size(74 * Layout.baseScale).left().expand();

		Image background = new Image(skin, "white");
		background.setSize(Layout.screenWidth, Layout.screenHeight);
		background.setColor(skin.getColor("SKINS_BACKGROUND_COLOR"));
		background.addListener(new ConsumeTouchListener(this));
		
		table.setSize(Layout.screenWidth, Layout.screenHeight);
		// The background is added before the table, so it is drawn behind it.
		addActor(background);
		addActor(table);
		
		Image strawberryIcon = new Image(skin, "icon_strawberry");
		strawberryIcon.setColor(new Color(0.9F, 0.9F, 0.9F, 1F));

		strawberryLabel = new ShaderLabel("0", skin, "default");
		strawberryLabel.setSize(50 * Layout.baseScale, Layout.screenHeight * 0.035F);
		strawberryLabel.setFontScale(0.27F * Layout.baseScale);
				
		Table strawberryInfo = new Table();
		strawberryInfo.add(strawberryIcon).size(43 * Layout.baseScale, 60 * Layout.baseScale).expand();
		strawberryInfo.add(strawberryLabel).padLeft(5 * Layout.baseScale).center().padTop(8 * Layout.baseScale);
		
		topBar.pad(8 * Layout.baseScale).padRight(12 * Layout.baseScale);
		topBar.add(strawberryInfo).right().top();
		
		table.add(topBar).top().expandX().fillX();

		buildBuyPopup();
	}

	private void buildGunGrid() {
		
		// clean up the table (so we dont have duplicated gunTables)
		if(gunTable != null) {
			// This works only because the grid is always the last cell added to table, at the end
			// of this method.
			Array<Cell> cells = table.getCells();
			cells.removeIndex(cells.size-1).clearActor();
		}
		
		table.pad(0F);
		gunTable = new Table();
		gunTable.pad(0F);
		
		String selected = ((GameScreen)Director.getInstance().getScreen()).getSelectedGun();
		int gunNumber = 1;
        // Four rows of four cells, numbered gun_1 to gun_16 row by row.
        for(int i = 0; i < 4; i++) {		
        	for(int j = 0; j < 4; j++) {
        		String gunId = "gun_" + Integer.toString(gunNumber++);

        		String gunIcon;
        		// Cells whose unlocked flag is false use the skin drawable with the _unlocked
        		// suffix; the others use the plain id.
        		if(!guns.get(gunId).unlocked) {
        			gunIcon = gunId + "_unlocked";
        		} else {
        			gunIcon = gunId;
        		}
        		
        		Table cellTable = new Table();
        		cellTable.pad(0F);
        		
        		ScalingImageButton gunButton = new ScalingImageButton(skin, gunIcon);
        		gunButton.enablePressScale(0.9F);
        		gunButton.addListener(new GunClickListener(this, gunId, gunButton));
        		// With uiScale 0.9 and a width of 720 this is 8 / 0.9 * 720 / 480 = 13.3, the gap
        		// around each cell.
        		float guiScale = 8F / Layout.uiScale * Gdx.graphics.getWidth() / 480F;
        		// A quarter of the screen width minus the gaps: with a screen width of 720 and
        		// guiScale 13.3, 180 - 53.3 = 126.7.
        		float actorSize = Layout.screenWidth / 4F - 16 * guiScale / 4F;
        		
        		// Cells whose flag is false join gunButtons and have their checked patch scaled;
        		// the others get a cell 1.5 times as tall, which leaves room for the price row.
        		if(!guns.get(gunId).unlocked) {
			        gunButtons.add(gunButton);
			        gunButton.pad(-6 * Layout.widthScale);
			        gunButton.getImageCell().expand().fill();
			        gunButton.setTransform(true);
			        cellTable.add(gunButton).size(actorSize).pad(4 * Layout.widthScale);
			        
			        NinePatch patch1 = ((NinePatchDrawable)gunButton.getStyle().imageChecked).getPatch();
			        // Rescales the patch in place so its total height becomes 41 * widthScale; an
			        // 82-pixel patch at widthScale 1.5 is scaled by 0.75.
			        float scale = 41 * Layout.widthScale / patch1.getTotalHeight();
			        patch1.scale(scale, scale);
        		} else {
        			cellTable.add(gunButton).size(8 * Layout.widthScale + actorSize, 1.5F * actorSize);
        			NinePatch patch1 = ((NinePatchDrawable)gunButton.getStyle().up).getPatch();
        			float scale = 38 * Layout.widthScale / patch1.getTotalHeight();
        			patch1.scale(scale, scale);
        		}
        		
        		// Outer columns get five times the gap on their outer side, which keeps the grid
        		// away from the screen edges.
        		if(j == 0) {
        			gunTable.add(cellTable).expand().top().pad(guiScale).padLeft(5 * guiScale);
        		} else if(j == 3) {
        			gunTable.add(cellTable).expand().top().pad(guiScale).padRight(5 * guiScale);
        		} else {
        			gunTable.add(cellTable).expand().top().pad(guiScale);
        		}

        		// Every cell is unchecked first; only the gun matching the selected gun ends up
        		// checked.
        		gunButton.setChecked(false);
        		if(gunId.equals(selected)) {
        			gunButton.setChecked(true);
        		}

        		// Adds the price row: the image cell spans two columns, so the strawberry icon and
        		// the level label can sit side by side on a new row beneath it.
        		if(guns.get(gunId).unlocked) {
        			Image icon = new Image(skin, "icon_strawberry");
    				TextureRegion region = ((TextureRegionDrawable)icon.getDrawable()).getRegion();
    				icon.setColor(new Color(0.9F, 0.9F, 0.9F, 1F));
		    		ShaderLabel countLabel = new ShaderLabel(Integer.toString(guns.get(gunId).level), skin, "default");
		    		countLabel.setFontScale(0.18F * gridScale);
		    		countLabel.setAlignment(Align.center);
        			
		    		Cell imageCell = gunButton.getCell(gunButton.getImage());
		    		imageCell.getTable().pad(0F);
		    		Cell newCell = imageCell.colspan(2).expand().fill().top().size(actorSize).pad(4 * Layout.widthScale).padBottom(0F);
		    		newCell.getTable().row();
		            newCell.getTable().add(icon).left().size(region.getRegionWidth() * 0.65F * Layout.uiScale, region.getRegionHeight() * 0.65F * Layout.uiScale).padBottom(4 * gridScale).padLeft(5 * gridScale).padRight(1 * gridScale);
		            newCell.getTable().add(countLabel).expand().fill().left().padRight(3 * gridScale);
        		}
        	}
        	gunTable.row();
        }
        
        // A new row puts the grid below the top bar, with 80 * widthScale of space left under it.
        table.row();
        table.add(gunTable).expand().center().padBottom(80F * Layout.widthScale);
	}
	
	private void buildBuyPopup() {
		buyPopup = new Group();
		buyPopup.setSize(294 * Layout.baseScale, 250 * Layout.baseScale);
		// Centres the popup on the screen; it keeps this position each time it is added.
		buyPopup.setPosition(Layout.screenWidth / 2F - buyPopup.getWidth() / 2F, Layout.screenHeight / 2F - buyPopup.getHeight() / 2F);

		Image menuBackground = new Image(skin, "menu");
        NinePatch patch = ((NinePatchDrawable)menuBackground.getDrawable()).getPatch();
        float scale = 88 * Layout.baseScale / patch.getTotalHeight();
        patch.scale(scale, scale);
		menuBackground.setSize(buyPopup.getWidth(), buyPopup.getHeight());
		buyPopup.addActor(menuBackground);
		
		ShaderLabel titleLabel = new ShaderLabel("BUY SKIN?", skin, "default");
		titleLabel.setFontScale(0.33F * Layout.baseScale);
		titleLabel.setSize(buyPopup.getWidth(), buyPopup.getHeight());
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(0F, 48 * Layout.baseScale);
		buyPopup.addActor(titleLabel);
		
		TextLabelButton okButton = new TextLabelButton("OK", 0.28F * Layout.baseScale, Align.center, skin, "ok");
		okButton.enablePressScale(0.9F);
		okButton.align(Align.center);
		okButton.setSize(160F * Layout.baseScale, 74F * Layout.baseScale);
		okButton.setPosition(buyPopup.getWidth() / 2F - okButton.getWidth() / 2F, 30F * Layout.baseScale);
		okButton.addListener(new BuyConfirmListener(this));
		buyPopup.addActor(okButton);
		
		ScalingImageButton closeButton = new ScalingImageButton(skin, "close");
		closeButton.getImageCell().expand().fill();
		closeButton.enablePressScale(0.9F);
		closeButton.addListener(new BuyCancelListener(this));
		closeButton.setSize(54F * Layout.baseScale, 54F * Layout.baseScale);
		closeButton.setPosition(buyPopup.getWidth() - 45F * Layout.baseScale, buyPopup.getHeight() - 45F * Layout.baseScale);
		buyPopup.addActor(closeButton);
	}
	
	@Override
	public void setParams(Object... params) {
		// Expects a HashMap of gun id to LevelProgress, then an Integer. reset must run first
		// because it creates strawberryLabel. The map reference is stored as is, so the change
		// made in unlockSelectedGun also reaches the caller's map.
		guns = (HashMap<String, LevelProgress>) params[0];
		strawberries = (Integer) params[1];
		strawberryLabel.setText(Integer.toString(strawberries));
	}

	@Override
	public void show() {
		super.show();
		buildGunGrid();
	}

	final void unlockSelectedGun() {
		((GameScreen) Director.getInstance().getScreen()).buyGun(selectedGun);
		guns.get(selectedGun).unlocked = false;
		buildGunGrid();
		// The counter is refreshed from the world's saved score after buyGun; the strawberries
		// field used for price checks keeps the value setParams gave it.
		strawberryLabel.setText(Integer.toString(((GameScreen) Director.getInstance().getScreen()).getWorld().save.score));
	}

	final void hideBuyPopup() {
		// Undoes what GunClickListener did when it opened the popup.
		removeActor(buyPopup);
		gunTable.setTouchable(Touchable.enabled);
		table.setTouchable(Touchable.enabled);
	}
}
