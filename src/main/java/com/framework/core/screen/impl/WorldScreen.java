/*
 * Runs a 3D world beneath the Scene2D stage. A subclass names its world type as the generic
 * argument, build creates that world by reflection, and onEnter sets up camera, model batch and
 * input. Each frame the stage renders, the world updates once ready, the static instances list is
 * drawn through a frustum check, and the stage is drawn again on top. The world is initialised
 * from storage when the asset manager reports loading finished.
 */
package com.framework.core.screen.impl;

import com.framework.core.camera.GameCameraController;
import com.framework.core.game.LoadingGame;
import com.framework.core.storage.DataStore;
import com.framework.core.world.GameWorld;
import com.framework.core.screen.BaseScreen;
import com.game.core.utils.Assets;
import com.game.core.utils.Settings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.particles.ParticleController;
import com.badlogic.gdx.graphics.g3d.utils.DefaultRenderableSorter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.vallelin.firecrush3d.GameConfig;

import java.lang.reflect.ParameterizedType;

public abstract class WorldScreen<TWorld extends GameWorld> extends BaseScreen {

    private DataStore storage;

    public TWorld world;

    protected PerspectiveCamera camera;
    protected Environment environment;
    protected GameCameraController cameraController;

    private ParticleController particles;
    private ShapeRenderer shapeRenderer;
    private ModelBatch modelBatch;
    public static Array<ModelInstance> instances = new Array<ModelInstance>();
    private InputMultiplexer inputMultiplexer;
    /**
     * worldReady gates world.update; splashHidden makes setReady run only on the first frame the
     * platform is set.
     */
    private boolean worldReady, splashHidden;

    private Class<TWorld> worldClass;
    private static class WorldFactory<TWorld> {
        TWorld create(Class<TWorld> clazz) throws IllegalAccessException, InstantiationException {
            return clazz.newInstance();
        }
    }

    public WorldScreen(){
        // Reads the type argument of the direct superclass, so a subclass must extend WorldScreen
        // with a concrete world type; a non-parameterized superclass makes this cast fail.
        worldClass = (Class<TWorld>) ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void build() {
        storage = LoadingGame.storage;
        setClearColor(Color.GRAY);
        createWorld(worldClass);
    }

    public void createWorld(Class<TWorld> clazz) {
        // The world class needs an accessible no-argument constructor; on failure the stack trace
        // is printed and world keeps its previous value.
        try {
            world = new WorldFactory<TWorld>().create(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initCamera() {
        // Aspect comes from the window size; the camera sits at height 1.75, 4.5 along z, aimed
        // down at (0, -1, 0).
        camera = new PerspectiveCamera(52.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(0, 1.75f, 4.5f);
        camera.lookAt(0, -1, 0);
        camera.near = 1f;
        camera.far = 300f;
    }

    @Override
    public void onEnter() {
        instances.clear();

        // Replaces the processor set by show; the stage comes first, so UI gets each event before
        // the camera controller added in initRenderers.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);

        // Order matters: the camera must exist before initRenderers builds the controller around
        // it, and the multiplexer before the controller is added to it.
        initCamera();
        particles = new ParticleController();
        initRenderers();
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.rotate(1, 0, 0, -30);
    }

    protected void initEnvironment(){
        environment = new Environment();
    }

    private void initRenderers() {
        modelBatch = new ModelBatch(new DefaultRenderableSorter());
        initEnvironment();
        cameraController = new GameCameraController(camera);
        inputMultiplexer.addProcessor(cameraController);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        if (worldReady) {
            world.update(delta);
        }
        renderScene();

        // Drawn again after the 3D pass, which cleared the buffer, so the stage shows over the
        // models.
        super.draw();

        if(GameConfig.platform != null && !splashHidden){
            GameConfig.platform.setReady(true);
            splashHidden = true;
        }
    }

    private void renderScene() {
        // When the asset manager's update reports loading finished, models are built, the world
        // gets the name default and the shared storage, and worldReady lets render start updating
        // it.
        if (Assets.instance.loaded) {
            if (Assets.instance.manager.update()) {
                Assets.instance.loadModels();
                world.init("default", storage);
                onWorldLoaded();
                worldReady = true;
            }
        }

        cameraController.update();
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        camera.update();

        modelBatch.begin(camera);
        for (ModelInstance instance : instances) {
            if (isVisible(camera, instance)) {
                modelBatch.render(instance, environment);
            }
        }
        modelBatch.end();
    }

    protected abstract void onWorldLoaded();

    public TWorld getWorld() {
        return world;
    }

    private Vector3 tempTransform = new Vector3();

    private boolean isVisible(Camera cam, ModelInstance instance) {
        instance.transform.getTranslation(tempTransform);
        // Treats each instance as a sphere of radius 100 at its translation, so models near but
        // outside the view can still be drawn.
        return cam.frustum.sphereInFrustum(tempTransform, 100);
    }

    public void tickLoading(){
        // loadProgress is static, so it counts across screens. The first tick is skipped and only
        // even counts reach onTick, e.g. counts 1..6 call onTick at 2, 4 and 6.
        LoadingGame.loadProgress++;
        if(LoadingGame.loadProgress == 1){
            return;
        }
        if(LoadingGame.loadProgress % 2 != 0){
            return;
        }
        if(GameConfig.platform != null){
            GameConfig.platform.onTick();
        }

    }

    @Override
    public void pause() {
        // On pause Settings saves its best value and the world's load hook runs.
        Settings.instance.saveBest();
        world.load();
    }

    @Override
    public void dispose() {
        super.dispose();
        modelBatch.dispose();
        instances.clear();
        particles.dispose();
        shapeRenderer.dispose();
    }
}
