/*
 * Runs the 3D play screen: it sets up a perspective camera and lighting, lays out the 2D HUD over
 * it, and registers itself with the world as listener and HUD. loadLevel rebuilds the camera, gun,
 * tower, platform and track for the world's current theme, hands the new actors to the world and
 * then calls world.retry. loadLevel relies on floorModel, which onWorldLoaded creates before its
 * first loadLevel. Each update may first rebuild the level when a reload is pending and assets are
 * done, then runs the base update, the score pulse and the camera shake, whose end opens the
 * game-over overlay.
 */
package com.vallelin.firecrush3d.hud;

import com.framework.core.screen.impl.WorldScreen;
import com.framework.core.ui.button.ScalingImageButton;
import com.game.core.ui.widgets.ShaderLabel;
import com.game.core.ui.panels.SceneManager;
import com.game.core.utils.Assets;
import com.game.core.utils.Callback;
import com.game.core.utils.Layout;
import com.game.core.utils.Score;
import com.game.core.utils.Settings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.vallelin.firecrush3d.tween.CameraFollow;
import com.vallelin.firecrush3d.tween.ShakeAction;
import com.vallelin.firecrush3d.tween.ValueAction;
import com.vallelin.firecrush3d.entity.Gun;
import com.vallelin.firecrush3d.entity.Pickup;
import com.vallelin.firecrush3d.entity.StaticModel;
import com.vallelin.firecrush3d.entity.Track;
import com.vallelin.firecrush3d.entity.Truck;
import com.vallelin.firecrush3d.gunselect.GameOverOverlay;
import com.vallelin.firecrush3d.model.Theme;
import com.vallelin.firecrush3d.shared.GameState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Play screen holding the HUD and the 3D scene. It receives the world's score, stage and first-touch
 * events, and its run() is the callback that hides the game-over overlay and finishes the shot.
 */
public class GameScreen extends WorldScreen<com.vallelin.firecrush3d.gameplay.GameScreen> implements Callback, com.vallelin.firecrush3d.gameplay.GameScreen.GameListener {
    /**
     * Created once in onWorldLoaded and only retextured on each loadLevel, unlike the tower and
     * platform models, which are rebuilt every level.
     */
    private Pickup floorModel;
    private Track linesModel;
    private Gun gunModel;
    private ShakeAction towerActor;
    private ValueAction linesActor;
    private CameraFollow cameraActor;
    private StaticModel platformModel;
    private Table buttonTable;
    /**
     * Public and static so code outside this class can start a shake; updateCameraShake clears it
     * when the shake ends.
     */
    public static boolean cameraShaking = false;
    /**
     * Seconds elapsed in the current shake, reset to 0 when the shake ends.
     */
    private float cameraTime;
    private Table hudTable;
    private Random random;
    private ShaderLabel strawberryLabel;
    private ShaderLabel scoreLabel;
    private ShaderLabel bestLabel;
    private ShaderLabel levelLabel;
    private Table stageStars;

    /**
     * Zeroed by every loadLevel.
     */
    public static int roundCount;

    private int coinCount;
    private int bonusCount;
    /**
     * Checked every update. The reload waits until Assets.instance.manager.update() is true, and the
     * flag is then cleared so the level is rebuilt only once.
     */
    public static boolean reloadPending;
    private List<ShaderLabel> disposables = new ArrayList<ShaderLabel>();
    /**
     * With these defaults a shake lasts 0.5 s and starts with offsets of up to ±0.5 units per axis
     * (intensity 1 times a random value in [-0.5, 0.5)).
     */
    private float shakeDuration = 0.5f;
    private float shakeIntensity = 1f;
    private Truck towerModel;
    /**
     * Set by showScore and cleared by updateFlash once the 0.25 s pulse has run; flashTimer counts
     * the seconds of the current pulse.
     */
    private boolean flashing;
    private float flashTimer;

    @Override
    protected void initCamera() {
        // 56° field of view. The camera sits 25 units up and 38 back and is pitched 32.5° down
        // about the X axis; loadLevel calls this again, so every level gets a fresh camera.
        camera = new PerspectiveCamera(56, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(0f, 25f, 38f);
        camera.rotate(Vector3.X, -32.5f);
        camera.near = 1f;
        // Depth range is 1 to 200 units, and geometry beyond 200 is clipped.
        camera.far = 200f;
    }

    @Override
    protected void initEnvironment() {
        super.initEnvironment();
        // Grey ambient light at 0.55 plus a 0.45 grey directional light pointing down and toward
        // -x and -z; the per-theme fog colour is added later in loadLevel.
        environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.55f, 0.55f, 0.55f, 1f));
        environment.add(new DirectionalLight().set(0.45f, 0.45f, 0.45f, -0.15f, -0.3f, -0.2f));
    }

    @Override
    protected void registerInput() {
        super.registerInput();
        // Asks SceneManager to preload the skin, game-over and toast scenes.
        SceneManager.getInstance().preload(SceneManager.Preload.SKIN);
        SceneManager.getInstance().preload(SceneManager.Preload.GAMEOVER);
        SceneManager.getInstance().preload(SceneManager.Preload.TOAST);
    }

    @Override
    public void build() {
        super.build();
        buildHud();
        // This must come after buildHud, because the world's callbacks write to strawberryLabel and
        // stageStars.
        world.listener = this;
        coinCount = 0;
        bonusCount = 0;
        world.setHud(this);
        // Random source for the camera shake offsets.
        random = new Random();
    }

    private void buildHud() {
        buildButtons();

        // Full-screen table: the strawberry counter is its only laid-out cell, while the labels
        // and the button grid are added as free actors at absolute positions.
        hudTable = new Table();
        hudTable.pad(0);
        hudTable.setFillParent(true);

        Image strawImg = new Image(skin, "icon_strawberry");
        strawImg.setColor(new Color(0.9f, 0.9f, 0.9f, 1f));
        strawberryLabel = new ShaderLabel("0", skin, "default");
        strawberryLabel.setSize(50 * Layout.baseScale, Layout.screenHeight * 0.035f);
        strawberryLabel.setFontScale(0.27f * Layout.baseScale);
        Table strawTable = new Table();
        strawTable.add(strawImg).size(43 * Layout.baseScale, 60 * Layout.baseScale).expand();
        strawTable.add(strawberryLabel).padLeft(5*Layout.baseScale).center().padTop(8*Layout.baseScale);
        strawTable.pad(8 * Layout.baseScale).padRight(12 * Layout.baseScale);

        stageStars = new Table();
        stageStars.setSize(94 * Layout.baseScale, 50 * Layout.baseScale);
        // Centred horizontally at 93% of screen height; onStageChanged rebuilds it with the same
        // size and position.
        stageStars.setPosition(Layout.screenWidth / 2 - stageStars.getWidth() / 2, Layout.screenHeight * 0.93f);

        levelLabel = new ShaderLabel("Level 1", skin, "default");
        levelLabel.setSize(Layout.screenWidth / 2, Layout.screenHeight * 0.1f);
        levelLabel.setFontScale(0.23f * Layout.baseScale);
        levelLabel.setPosition(Layout.screenWidth / 2 - levelLabel.getWidth() / 2, Layout.screenHeight * 0.87f);
        levelLabel.setAlignment(Align.center);

        scoreLabel = new ShaderLabel("0", skin, "default");
        scoreLabel.setSize(Layout.screenWidth / 2, Layout.screenHeight * 0.1f);
        scoreLabel.setFontScale(0.42f * Layout.baseScale);
        scoreLabel.setPosition(Layout.screenWidth / 2 - scoreLabel.getWidth() / 2, Layout.screenHeight * 0.80f);
        scoreLabel.setAlignment(Align.center);

        bestLabel = new ShaderLabel("", skin, "default");
        bestLabel.setColor(skin.getColor("TEXT_YELLOW_COLOR"));
        bestLabel.setFontScale(0.22f * Layout.baseScale);
        updateBestScore();
        bestLabel.setSize(Layout.screenWidth / 2, Layout.screenHeight * 0.1f);
        // Both labels are screenWidth / 2 wide, so scoreLabel's width centres this label too.
        // It sits 65 * baseScale below the score.
        bestLabel.setPosition(Layout.screenWidth / 2 - scoreLabel.getWidth() / 2, scoreLabel.getY() - 65 * Layout.baseScale);
        bestLabel.setAlignment(Align.center);

        // expand plus top().right() pushes the strawberry counter into the top-right corner.
        hudTable.add(strawTable).top().right().expand();
        hudTable.addActor(levelLabel);
        hudTable.addActor(scoreLabel);
        hudTable.addActor(bestLabel);

        hudTable.addActor(buttonTable);
        showButtons();

        addActor(hudTable);
        // stageStars goes on the screen itself rather than in hudTable, so hideButtons never
        // removes it.
        addActor(stageStars);
    }

    @Override
    public void onScoreChanged(int score) {
        // The world's strawberry total goes to strawberryLabel, not scoreLabel, which shows the
        // per-level Score.
        strawberryLabel.setText(Integer.toString(score));
    }

    /**
     * Puts back the actors that hideButtons removes and refreshes the best score. Called from
     * buildHud and on every loadLevel. Adding an actor that already belongs to the group moves it
     * rather than duplicating it.
     */
    public void showButtons() {
        hudTable.addActor(bestLabel);
        hudTable.addActor(buttonTable);
        updateBestScore();
    }

    @Override
    public void hideButtons() {
        // The actors are kept, not disposed, so showButtons can add them back.
        hudTable.removeActor(bestLabel);
        hudTable.removeActor(buttonTable);
    }

    @Override
    public synchronized void onStageChanged(int stage, int target) {
        // Clears and re-fills the row on each call, so repeated calls don't stack stars. Star i is
        // lit when i <= stage: for stage 1 with target 4, stars 0 and 1 are white at 14 units and
        // stars 2 and 3 dark grey at 10 units.
        stageStars.clear();
        stageStars.setSize(94 * Layout.baseScale, 50 * Layout.baseScale);
        stageStars.setPosition(Layout.screenWidth / 2 - stageStars.getWidth() / 2, Layout.screenHeight * 0.93f);
        for(int i = 0; i < target; i ++) {
            Image star = new Image(skin, "level_stage");

            if (i <= stage) {
                star.setColor(Color.WHITE);
                stageStars.add(star).size(14 * Layout.baseScale, 14 * Layout.baseScale).expand();
            } else {
                star.setColor(Color.DARK_GRAY);
                stageStars.add(star).size(10 * Layout.baseScale, 10 * Layout.baseScale).expand();
            }
        }
    }

    private void updateBestScore() {
        // Reads the best score from Score.instance each time, so it is current whenever the
        // buttons are shown again.
        bestLabel.setText("BEST: " + Integer.toString(Score.instance.getBestScore()));
    }

    private void buildButtons() {
        // 2×2 grid with share and sound on the top row and rate and skins below, each a 74-unit
        // square with press scale 0.9.
        buttonTable = new Table(skin);

        ScalingImageButton btn;
        btn = new ScalingImageButton(skin, "share");
        btn.getImageCell().expand().fill();
        btn.enablePressScale(0.9f);
        btn.addListener(new ShareClickListener(this));
        buttonTable.add(btn).size(Layout.baseScale * 74, Layout.baseScale * 74).expand().left();

        btn = new ScalingImageButton(skin, "sound_on");
        btn.getImageCell().expand().fill();
        btn.enablePressScale(0.9f);
        btn.addListener(new SoundClickListener(this, btn));
        // The sound button starts checked when sound is off.
        if (!Settings.isSoundOn()) {
            btn.setChecked(true);
        }
        buttonTable.add(btn).size(Layout.baseScale * 74, Layout.baseScale * 74).expand().right();
        buttonTable.row();
        btn = new ScalingImageButton(skin, "rate");
        btn.getImageCell().expand().fill();
        btn.enablePressScale(0.9f);
        btn.addListener(new RateClickListener(this));
        buttonTable.add(btn).size(Layout.baseScale * 74, Layout.baseScale * 74).expand().left();

        btn = new ScalingImageButton(skin, "skins");
        btn.getImageCell().expand().fill();
        btn.enablePressScale(0.9f);
        btn.addListener(new SkinsClickListener(this));
        buttonTable.add(btn).size(Layout.baseScale * 74, Layout.baseScale * 74).expand().right();

        // The grid spans 90% of the width from a 5% margin, sits at 12% of screen height and is
        // 186 units tall for two 74-unit rows.
        buttonTable.setPosition(Layout.screenWidth * 0.05f, Layout.screenHeight * 0.12f);
        buttonTable.setSize(Layout.screenWidth * 0.90f, 186 * Layout.baseScale);
    }

    private void resetScore() {
        // Zeroes both the shared Score and its label.
        Score.instance.setScore(0);
        scoreLabel.setText("0");
    }

    public void showScore() {
        scoreLabel.setText(Integer.toString(Score.instance.getScore()));
        // Starts the 0.25 s pulse that updateFlash plays.
        flashing = true;
    }

    public void updateLevelLabel() {
        // save.level is shown one higher, so level 0 reads "LEVEL 1".
        int level = world.save.level + 1;
        levelLabel.setText("LEVEL " + Integer.toString(level));
    }

    /**
     * For 0.25 s, the score label's scale and grey level follow MathUtils.sinDeg(720 * flashTimer).
     * After that both are restored and the timer is zeroed, so the next showScore starts a fresh
     * pulse.
     */
    private void updateFlash(float delta) {
        if (flashing) {
            flashTimer += delta;

            if (flashTimer <= 0.25f) {

                // 720 * flashTimer sweeps 0–180° over 0.25 s, so the sine goes 0→1→0: at 0.125 s
                // the scale is 0.43 and the grey 0.8, and at both ends 0.33 and 1.
                float scale = 0.33f + MathUtils.sinDeg(720 * flashTimer) * 0.1f;
                scoreLabel.setFontScale(scale * Layout.baseScale);
                float col = 1f - 0.2f * MathUtils.sinDeg(720 * flashTimer);
                scoreLabel.setColor(new Color(col, col, col, 1));
            } else {
                flashing = false;
                flashTimer = 0;
                scoreLabel.setFontScale(Layout.baseScale * 0.33f);
                scoreLabel.setColor(skin.getColor("WHITE"));
            }
        }
    }

    // Jitters the camera around its saved position with a strength that fades out over shakeDuration.
    public void updateCameraShake(float delta) {
        if (cameraShaking) {
            // savedPosition is the rest point, and each frame's offset is applied to it fresh, so
            // offsets never accumulate on the camera.
            Vector3 camPos = cameraActor.savedPosition;
            if (cameraTime < shakeDuration) {
                // Power fades linearly; with the defaults it is 0.5 at 0.25 s, so each axis then
                // moves at most ±0.25.
                float shakePower = shakeIntensity * ((shakeDuration - cameraTime)/shakeDuration);
                float xShook = (random.nextFloat() - 0.5F) * shakePower;
                float yShook = (random.nextFloat() - 0.5F) * shakePower;
                float zShook = (random.nextFloat() - 0.5F) * shakePower;
                camera.position.set(camPos.x - xShook, camPos.y - yShook, camPos.z - zShook);
                cameraTime += delta;
            } else {
                cameraShaking = false;
                cameraTime = 0;
                // The camera returns to its rest point before game over shows, so the overlay
                // appears only after the shake completes.
                camera.position.set(camPos);
                showGameOver();
            }
        }
    }

    public void showGameOver() {
        SceneManager.getInstance().show(GameOverOverlay.class);
        tickLoading();
    }

    @Override
    public void onEnter() {
        super.onEnter();
    }

    @Override
    protected void onWorldLoaded() {
        cameraController.setScreen(world);
        floorModel = new Pickup();
        loadLevel();
        // Runs after loadLevel so the counter shows the saved strawberry total.
        strawberryLabel.setText(Integer.toString(world.save.score));
    }

    @Override
    public void update(float delta) {
        // The reload runs before super.update, so the same frame's update already sees the rebuilt
        // level.
        if (reloadPending && Assets.instance.manager.update()) {
            // Loads the theme's tower before loadLevel builds the models from it.
            Assets.instance.loadTower(world.getTheme().towerName);
            loadLevel();
            reloadPending = false;
        }

        super.update(delta);
        updateFlash(delta);
        updateCameraShake(delta);
    }

    public void restartLevel() {
        // The world reloads first, so loadLevel builds from the reloaded state.
        world.reloadLevel();
        loadLevel();
    }

    /**
     * Rebuilds the camera, models and actors for the current theme. The previous cameraActor,
     * platformModel and towerModel are disposed first.
     */
    public void loadLevel() {
        resetScore();
        roundCount = 0;
        if (cameraActor != null) {
            // The old CameraFollow is finished before initCamera replaces the camera it drives.
            cameraActor.finish();
        }
        initCamera();
        // The new camera goes to cameraController, marked as not yet started.
        cameraController.cameraStarted = false;
        cameraController.setCamera(camera);

        if (platformModel != null) {
            platformModel.dispose();
        }
        Theme theme = world.getTheme();
        floorModel.setTexture(null, theme.secondary);
        gunModel = new Gun(world.save.gunName);
        // CameraFollow gets the point (0, 1, 19), the same point selectGun sets as the gun's
        // transform.
        cameraActor = new CameraFollow(gunModel, camera, new Vector3(0, 1, 19), world);

        // Tower texture comes from models/towers/<theme name>.jpg, without mipmaps.
        Texture towerTexture = new Texture(Gdx.files.internal("models/towers/" + theme.name + ".jpg"), false);
        if (towerModel != null) {
            towerModel.dispose();
        }
        towerModel = new Truck(theme.id);
        towerModel.setTexture(towerTexture);
        towerActor = new ShakeAction(towerModel, floorModel, world);

        // The platform model name follows the stage count, so 3 stages load platforms_3.
        platformModel = new StaticModel("platforms_" + world.getStageCount());
        platformModel.setTexture(null, theme.primary);

        linesModel = new Track(theme.highlight, theme.shadow);

        linesActor = new ValueAction(linesModel, world.save);

        // The world is wired only after every actor exists, and then world.retry runs.
        world.setTowerActor(towerActor);
        world.setCameraActor(cameraActor);
        world.setLinesActor(linesActor);
        world.retry();
        // Fog and clear colour both use theme.accent, so distant geometry fades toward the
        // background colour.
        environment.set(new ColorAttribute(ColorAttribute.Fog, theme.accent));
        setClearColor(theme.accent);
        showButtons();
        updateLevelLabel();
    }

    public void buyGun(String id) {
        // id must be a key in both save.unlocks and GameState.guns. The gun's level value is
        // deducted from the saved strawberry count, the counter refreshes and the gun is equipped.
        world.save.unlocks.get(id).unlocked = false;
        world.save.score -= GameState.guns.get(id).level;
        onScoreChanged(world.save.score);
        selectGun(id);
    }

    public void selectGun(String id) {
        // Saves the choice, swaps the gun model and moves it back to (0, 1, 19).
        world.save.gunName = id;
        gunModel.setModel(id);
        gunModel.setTransform(new Vector3(0, 1, 19));
    }

    public String getSelectedGun() {
        return world.save.gunName;
    }

    @Override
    public void run() {
        // Hides the overlay before the world finishes the shot.
        SceneManager.getInstance().hide(GameOverOverlay.class);
        world.finishShot();
    }

    @Override
    public void dispose() {
        super.dispose();
        disposables.clear();
    }
}
