/*
 * Builds libGDX ModelInstances from models looked up by id through Assets.instance, then adjusts
 * the first material's colours before returning the instance. Some instances are also shifted on
 * the y axis: platforms rise 0.01, lines and roads drop 0.01, and towers drop 1.5. createPart
 * dispatches on its type argument, either to a part model or to the strawberry and bucket helpers.
 */
package com.vallelin.firecrush3d.shared;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.math.Vector3;
import com.game.core.utils.Assets;
import com.vallelin.firecrush3d.hud.GameScreen;

/**
 * Every create method adds its instance to GameScreen.instances, so each call grows that list.
 * createLine takes its first copy back out.
 */
public class ModelFactory {
    /**
     * Every id except "ball" has its diffuse forced to white, so "ball" keeps its model's own
     * diffuse colour. All guns then get a 0.75 grey specular and shininess 7.
     */
    public static ModelInstance createGun(String id) {
        ModelInstance modelInstance = new ModelInstance(Assets.instance.getGunModel(id));
        if (!id.equals("ball")) {
            modelInstance.materials.get(0).set(ColorAttribute.createDiffuse(Color.WHITE));
        }
        modelInstance.materials.get(0).set(ColorAttribute.createSpecular(new Color(0.75f, 0.75f, 0.75f, 1.0f)));
        modelInstance.materials.get(0).set(new FloatAttribute(FloatAttribute.Shininess, 7.0f));
        GameScreen.instances.add(modelInstance);
        return modelInstance;
    }

    /**
     * Gets white diffuse and specular, and sits 0.01 above its model origin, the opposite offset
     * to lines and roads.
     */
    public static ModelInstance createPlatform(String id) {
        ModelInstance modelInstance = new ModelInstance(Assets.instance.getPlatformModel(id));
        modelInstance.materials.get(0).set(ColorAttribute.createDiffuse(Color.WHITE));
        modelInstance.materials.get(0).set(ColorAttribute.createSpecular(Color.WHITE));
        modelInstance.transform.translate(new Vector3(0.0f, 0.01f, 0.0f));
        GameScreen.instances.add(modelInstance);
        return modelInstance;
    }

    /**
     * Leaves the floor model's materials and position as loaded.
     */
    public static ModelInstance createFloor() {
        ModelInstance modelInstance = new ModelInstance(Assets.instance.getFloorModel());
        GameScreen.instances.add(modelInstance);
        return modelInstance;
    }

    /**
     * Moved 1.5 units down on y. The translate and the material changes touch different state, so
     * their order does not change the result.
     */
    public static ModelInstance createTower(String id) {
        ModelInstance modelInstance = new ModelInstance(Assets.instance.getTowerModel(id));
        modelInstance.transform.translate(new Vector3(0.0f, -1.5f, 0.0f));
        modelInstance.materials.get(0).set(ColorAttribute.createDiffuse(Color.WHITE));
        modelInstance.materials.get(0).set(ColorAttribute.createSpecular(Color.WHITE));
        GameScreen.instances.add(modelInstance);
        return modelInstance;
    }

    // Registers a copy of the line and takes it back out, then registers and returns a second copy.
    public static ModelInstance createLine(String id, Color color) {
        ModelInstance modelInstance = new ModelInstance(Assets.instance.getLineModel(id));
        modelInstance.transform.translate(new Vector3(0.0f, -0.01f, 0.0f));
        // Colour is set on the first material of the Model shared by every line of this id, not on
        // the instance's own materials list that the other methods use.
        modelInstance.model.materials.get(0).set(ColorAttribute.createDiffuse(color));
        GameScreen.instances.add(modelInstance);
        // Removed by identity, so only the returned copy stays registered.
        GameScreen.instances.removeValue(modelInstance, true);
        // The returned copy repeats the same offset and colour steps on a fresh instance of the
        // same model.
        ModelInstance flameLineInstance = new ModelInstance(Assets.instance.getLineModel(id));
        flameLineInstance.transform.translate(new Vector3(0.0f, -0.01f, 0.0f));
        flameLineInstance.model.materials.get(0).set(ColorAttribute.createDiffuse(color));
        GameScreen.instances.add(flameLineInstance);
        return flameLineInstance;
    }

    public static ModelInstance createRoad(String id) {
        ModelInstance modelInstance = new ModelInstance(Assets.instance.getRoadModel(id));
        modelInstance.transform.translate(new Vector3(0.0f, -0.01f, 0.0f));
        GameScreen.instances.add(modelInstance);
        return modelInstance;
    }

    // Types 0 and 1 load a part model by id, 2 and 3 build fixed props.
    public static ModelInstance createPart(String id, int type) {
        ModelInstance modelInstance;
        // Any type below 2, including negatives, goes straight to getPartModel and is registered
        // here. The strawberry and bucket branches register inside their own helpers.
        if (type < 2) {
            modelInstance = new ModelInstance(Assets.instance.getPartModel(id, type));
            GameScreen.instances.add(modelInstance);
        } else {
            if (type == 2) {
                modelInstance = createStrawberry();
            } else {
                if (type == 3) {
                    modelInstance = createBucket();
                } else {
                    modelInstance = null;
                }
            }
        }
        // Types 2 and 3 already set a white diffuse in their helpers, so this line only changes
        // the loaded part models.
        modelInstance.materials.get(0).set(ColorAttribute.createDiffuse(Color.WHITE));
        return modelInstance;
    }

    public static ModelInstance createStrawberry() {
        // Fetched by the fixed key "strawberry", whatever id the caller passed to createPart.
        ModelInstance modelInstance = new ModelInstance(Assets.instance.getPropModel("strawberry"));
        modelInstance.materials.get(0).set(ColorAttribute.createDiffuse(Color.WHITE));
        modelInstance.materials.get(0).set(ColorAttribute.createSpecular(Color.WHITE));
        GameScreen.instances.add(modelInstance);
        return modelInstance;
    }

    public static ModelInstance createBucket() {
        // Uses the fixed prop key "backet"; changing its spelling changes which model getPropModel
        // is asked for.
        ModelInstance modelInstance = new ModelInstance(Assets.instance.getPropModel("backet"));
        modelInstance.materials.get(0).set(ColorAttribute.createDiffuse(Color.WHITE));
        modelInstance.materials.get(0).set(ColorAttribute.createSpecular(Color.WHITE));
        GameScreen.instances.add(modelInstance);
        return modelInstance;
    }
}
