/*
 * Shows a LOADING label over a progress bar while Assets loads, then switches the Director to the
 * game screen. afterRender drives the asset manager and eases the displayed progress toward the
 * real value, and update stretches the bar to match.
 */
package com.vallelin.firecrush3d.hud;

import com.framework.core.screen.BaseScreen;
import com.framework.core.screen.Director;
import com.game.core.ui.widgets.ShaderLabel;
import com.game.core.utils.Assets;
import com.game.core.utils.Layout;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.vallelin.firecrush3d.GameConfig;

public class LoadingScreen extends BaseScreen {

    private ShaderLabel loadingLabel;
    private Image progressBar;
    private float progress;
    @Override
    protected void onEnter() {
        // Displayed progress starts at 0 on every entry.
        progress = 0;
        setClearColor(skin.getColor("SKIN_BUY_AREA_COLOR"));
    }

    @Override
    protected void afterRender(float delta) {
        // Eases by 10% of the gap per frame: with real progress 1, the values run 0.1, 0.19, 0.271
        // and so on, so the bar lags the real value.
        progress = MathUtils.lerp(progress, Assets.instance.manager.getProgress(), 0.1f);
        // Switches only when manager.update reports all assets done, the eased value is within
        // 0.001 of the real one and Assets.instance.loaded is set.
        if (Assets.instance.manager.update() && progress >= Assets.instance.manager.getProgress() - 0.001f && Assets.instance.loaded) {
            Director.getInstance().setScreen(Director.ScreenType.GAME);
        }
        if (GameConfig.handler != null) {
            // The platform handler is hidden on every frame while loading.
            GameConfig.handler.setVisible(false);
        }
    }

    @Override
    public void build() {
        Table table = new Table();
        table.pad(0);
        table.setFillParent(true);
        table.setSize(Layout.screenWidth, Layout.screenHeight);

        loadingLabel = new ShaderLabel("LOADING", skin, "default");
        loadingLabel.setFontScale(0.46f * Layout.baseScale);
        loadingLabel.setAlignment(Align.center);
        loadingLabel.setSize(Layout.screenWidth, loadingLabel.getHeight());
        table.add(loadingLabel).expand().bottom().padBottom(Layout.screenHeight * 0.5f);
        loadingLabel.setColor(Color.WHITE);

        addActor(table);
        Image pickBack = new Image(skin.getDrawable("skin_buy_area"));
        pickBack.setSize(280 * Layout.baseScale, 38 * Layout.baseScale);
        // Background is 280 × 38 units, centred, with its bottom at 42% of screen height.
        pickBack.setPosition(Layout.halfWidth - (280 * Layout.baseScale / 2), Layout.screenHeight * 0.42f);
        NinePatch patch = ((NinePatchDrawable) pickBack.getDrawable()).getPatch();
        // Scales the nine-patch so its total height equals 38 units.
        float scale = (38 * Layout.baseScale) / patch.getTotalHeight();
        patch.scale(scale, scale);
        addActor(pickBack);


        progressBar = new Image(skin.getDrawable("skin_buy_area"));
        // The bar is 272 × 30, inset 4 units on each side inside the 280 × 38 background, and
        // starts at 10% width.
        progressBar.setSize(272 * Layout.baseScale * 0.1f, 30 * Layout.baseScale);
        progressBar.setPosition(Layout.halfWidth - (272 * Layout.baseScale / 2), Layout.screenHeight * 0.42f + 4 * Layout.baseScale);
        progressBar.setColor(Color.PURPLE);
        NinePatch patch2 = ((NinePatchDrawable) progressBar.getDrawable()).getPatch();
        scale = (30 * Layout.baseScale) / patch2.getTotalHeight();
        patch2.scale(scale, scale);
        addActor(progressBar);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Width follows progress only from 0.1 up, so the bar never shrinks below its starting
        // 10%.
        if(progress >= 0.1f) {
            progressBar.setSize(272 * Layout.baseScale * progress, 30 * Layout.baseScale);
        }
    }
}
