/*
 * Loads the game's sounds, UI skin and 3D models through a libGDX AssetManager and serves them
 * from one shared instance. load keeps the manager, loads six sounds synchronously, derives the
 * Layout scales from the screen size, builds the skin, and then only queues the models. After the
 * manager finishes that queue, loadModels copies each model into the name-keyed maps read by the
 * getters. The tower is chosen from the current level in both queueModels and loadModels.
 * readEncrypted separately turns bundled AES files into text.
 */
package com.game.core.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.vallelin.firecrush3d.shared.GameState;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Assets {

    /**
     * Created when the class is first used; its fields stay empty until load runs.
     */
    public static Assets instance = new Assets();
    public AssetManager manager;
    public Skin skin;
    private TextureAtlas textureAtlas;
    public boolean loaded;
    private Model floorModel;
    private Map<String, Model> platformModels = new HashMap<>();
    private Map<String, Model> gunModels = new HashMap<>();
    public Map<String, Model> extraModels = new HashMap<>();
    public Map<String, Model> towerModels = new HashMap<>();
    public Map<String, Model> propModels = new HashMap<>();
    public Map<String, Model> roadModels = new HashMap<>();
    public Map<String, Model> lineModels = new HashMap<>();
    /**
     * Keyed by tower name; each array holds that tower's piece _01 model at index 0 and its _02
     * model at index 1.
     */
    public Map<String, Model[]> partModels = new HashMap<>();

    /**
     * Static, so they can be played without going through instance, but they stay null until load
     * has run.
     */
    public static Sound buttonSound;
    public static Sound toastSound;
    public static Sound hitPartSound;
    public static Sound hitEnemySound;
    public static Sound congratulationsSound;
    public static Sound machineMovementSound;

    public void load(AssetManager manager){
        this.manager = manager;

        manager.load("sound/button.mp3", Sound.class);
        manager.load("sound/toast.mp3", Sound.class);
        manager.load("sound/hit_part.mp3", Sound.class);
        manager.load("sound/hit_enemy.mp3", Sound.class);
        manager.load("sound/congratulations.mp3", Sound.class);
        manager.load("sound/machine_movement.mp3", Sound.class);
        // Blocks until everything queued so far is loaded, so the get calls below find the sounds;
        // manager.get throws for an asset that is not loaded.
        manager.finishLoading();
        buttonSound = manager.get("sound/button.mp3");
        toastSound = manager.get("sound/toast.mp3");
        hitPartSound = manager.get("sound/hit_part.mp3");
        hitEnemySound = manager.get("sound/hit_enemy.mp3");
        congratulationsSound = manager.get("sound/congratulations.mp3");
        machineMovementSound = manager.get("sound/machine_movement.mp3");

        // Aspect ratio, height over width. For example, 2340x1080 gives about 2.17 and keeps
        // uiScale at 1.0, while 1024x768 gives about 1.33 and sets 0.6. Below 1.3, uiScale keeps
        // whatever value it already had, which is 1.0 from Layout unless changed.
        float k = Layout.screenHeight / Layout.screenWidth;

        if (k >= 1.7f)      Layout.uiScale = 1.0f;
        else if (k >= 1.6f) Layout.uiScale = 0.9f;
        else if (k >= 1.5f) Layout.uiScale = 0.8f;
        else if (k >= 1.4f) Layout.uiScale = 0.7f;
        else if (k >= 1.3f) Layout.uiScale = 0.6f;

        skin = new Skin();
        textureAtlas = null;
        // The font is added before the atlas regions and JSON are loaded, so styles in
        // ui_skin.json can find it by the name CartWheel120. Its scale is 0.4 times baseScale, so
        // 0.4 on an 800-pixel-tall screen and 0.8 on a 1600-pixel one.
        addFont(skin, "CartWheel120", 0.4f * Layout.baseScale);

        // The three width buckets cover every width. For example, width 600 with uiScale 0.9 uses
        // the 480 atlas and gets widthScale 0.9 * 600 / 480 = 1.125. heightScale is measured
        // against the reference height of the chosen bucket: 800, 1280 or 1920.
        if (Layout.screenWidth < 720) {
            Layout.widthScale = Layout.uiScale * Layout.screenWidth / 480f;
            textureAtlas = new TextureAtlas(Gdx.files.internal("skin/ui_480.txt"));
            Layout.heightScale = Gdx.graphics.getHeight() / 800f;
        } else if (Layout.screenWidth >= 720 && Layout.screenWidth < 1080) {
            Layout.widthScale = Layout.uiScale * Layout.screenWidth / 720f;
            textureAtlas = new TextureAtlas(Gdx.files.internal("skin/ui_720.txt"));
            Layout.heightScale = Gdx.graphics.getHeight() / 1280f;
        } else if (Layout.screenWidth >= 1080) {
            Layout.widthScale = Layout.uiScale * Layout.screenWidth / 1080f;
            textureAtlas = new TextureAtlas(Gdx.files.internal("skin/ui_1080.txt"));
            Layout.heightScale = Gdx.graphics.getHeight() / 1920f;
        }

        // The atlas regions must be in the skin before skin.load, so the drawables named in the
        // JSON resolve.
        skin.addRegions(textureAtlas);
        skin.load(Gdx.files.internal("skin/ui_skin.json"));

        // This only queues the models. They cannot be used until the manager has finished loading
        // and loadModels has run.
        queueModels();

        loaded = true;
    }

    /**
     * Decrypts an internal file with the fixed key string and returns the result as UTF-8 text.
     * Any failure, such as a missing file, a bad key length or bad padding, is printed, and the
     * caller gets an empty string instead of an exception.
     */
    public static String readEncrypted(String fileName) {
        String result = "";

        try {
            String keyStr = "AES_KEY_16_BYTES";
            SecretKey key = makeKey(keyStr);
            result = decrypt(Gdx.files.internal(fileName).readBytes(), key);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }


    // Key Generator
    public static SecretKey makeKey(String encryptionKey) {
        // The string's bytes in the platform default charset become the raw key; Cipher.init
        // rejects any length other than 16, 24 or 32 bytes with InvalidKeyException.
        return new SecretKeySpec(encryptionKey.getBytes(), "AES");
    }


    // Decrypt
    public static String decrypt(byte[] encryptedBytes, SecretKey key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // With ECB and PKCS5 padding, the input must be a multiple of 16 bytes and end in valid
        // padding; otherwise doFinal throws IllegalBlockSizeException or BadPaddingException.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(encryptedBytes), "UTF-8");
    }


    /**
     * Builds a BitmapFont from skin/<name>.fnt and its PNG page, scales it, widens the advance of
     * low glyph ids, and registers it in the skin under name.
     */
    private void addFont(Skin skin, String name, float scale){
        // The true argument generates mipmaps, which the MipMapLinearLinear minifying filter needs
        // in order to sample smoothly when the font is drawn small.
        Texture textureSmall = new Texture(Gdx.files.internal("skin/" + name + ".png"), true);
        textureSmall.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
        BitmapFont fontSmall = new BitmapFont(Gdx.files.internal("skin/" + name + ".fnt"), new TextureRegion(textureSmall), false);
        fontSmall.getData().setScale(scale);

        // Update font glyph advances
        for (int i = fontSmall.getData().getFirstGlyph().id; i < 100; i++){
            BitmapFont.Glyph glyph = null;
            try {
                glyph = fontSmall.getData().glyphs[0][i];
            }
            catch (Exception e){}
            if (glyph !=null) {
                // Advances are stored in font units and multiplied by the font scale when text is
                // laid out, so at scale 0.4 the extra 8 adds 3.2 pixels between characters.
                glyph.xadvance += 8;
                fontSmall.getData().setGlyph(glyph.id, glyph);
            }
        }

        skin.add(name, fontSmall);
    }

    /**
     * Queues the floor, platform, gun, ball, line, road and prop models, plus the tower for the
     * current level and its two parts. This must happen before loadModels, which fetches exactly
     * these paths.
     */
    private void queueModels(){

        manager.load("models/floor" + ".g3db", Model.class);
        manager.load("models/" + "platforms_2" + ".g3db", Model.class);
        manager.load("models/" + "platforms_3" + ".g3db", Model.class);

        manager.load("models/guns/" + "gun_1" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_2" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_3" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_4" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_5" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_6" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_7" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_8" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_9" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_10" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_11" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_12" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_13" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_14" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_15" + ".g3db", Model.class);
        manager.load("models/guns/" + "gun_16" + ".g3db", Model.class);
        manager.load("models/" + "ball" + ".g3db", Model.class);

        // The tower name comes from the level stored in Settings; loadModels looks it up again, so
        // the level must not change between the two calls or the tower fetch fails.
        queueTower(GameState.themeOf(Settings.instance.getLevel()).towerName);

        manager.load("models/lines/" + "line_1_1" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_1_2" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_1_3" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_1_4" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_2_1" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_2_2" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_2_3" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_2_4" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_3_1" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_3_2" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_3_3" + ".g3db", Model.class);
        manager.load("models/lines/" + "line_3_4" + ".g3db", Model.class);

        manager.load("models/roads/" + "road_1" + ".g3db", Model.class);
        manager.load("models/roads/" + "road_2" + ".g3db", Model.class);
        manager.load("models/roads/" + "road_3" + ".g3db", Model.class);

        manager.load("models/props/" + "backet" + ".g3db", Model.class);
        manager.load("models/props/" + "strawberry" + ".g3db", Model.class);

        loaded = true;
    }

    /**
     * Copies each queued model into its map under its bare name; the ball model goes into
     * gunModels. Call this only after the manager has finished loading, because manager.get throws
     * for any model still pending.
     */
    public void loadModels(){
        floorModel = manager.get("models/floor" + ".g3db", Model.class);
        platformModels.put("platforms_2", manager.get("models/" + "platforms_2" + ".g3db", Model.class));
        platformModels.put("platforms_3", manager.get("models/" + "platforms_3" + ".g3db", Model.class));

        gunModels.put("gun_1", manager.get("models/guns/" + "gun_1" + ".g3db", Model.class));
        gunModels.put("gun_2", manager.get("models/guns/" + "gun_2" + ".g3db", Model.class));
        gunModels.put("gun_3", manager.get("models/guns/" + "gun_3" + ".g3db", Model.class));
        gunModels.put("gun_4", manager.get("models/guns/" + "gun_4" + ".g3db", Model.class));
        gunModels.put("gun_5", manager.get("models/guns/" + "gun_5" + ".g3db", Model.class));
        gunModels.put("gun_6", manager.get("models/guns/" + "gun_6" + ".g3db", Model.class));
        gunModels.put("gun_7", manager.get("models/guns/" + "gun_7" + ".g3db", Model.class));
        gunModels.put("gun_8", manager.get("models/guns/" + "gun_8" + ".g3db", Model.class));
        gunModels.put("gun_9", manager.get("models/guns/" + "gun_9" + ".g3db", Model.class));
        gunModels.put("gun_10", manager.get("models/guns/" + "gun_10" + ".g3db", Model.class));
        gunModels.put("gun_11", manager.get("models/guns/" + "gun_11" + ".g3db", Model.class));
        gunModels.put("gun_12", manager.get("models/guns/" + "gun_12" + ".g3db", Model.class));
        gunModels.put("gun_13", manager.get("models/guns/" + "gun_13" + ".g3db", Model.class));
        gunModels.put("gun_14", manager.get("models/guns/" + "gun_14" + ".g3db", Model.class));
        gunModels.put("gun_15", manager.get("models/guns/" + "gun_15" + ".g3db", Model.class));
        gunModels.put("gun_16", manager.get("models/guns/" + "gun_16" + ".g3db", Model.class));
        gunModels.put("ball", manager.get("models/" + "ball" + ".g3db", Model.class));

        loadTower(GameState.themeOf(Settings.instance.getLevel()).towerName);

        lineModels.put("line_1_1", manager.get("models/lines/" + "line_1_1" + ".g3db", Model.class));
        lineModels.put("line_1_2", manager.get("models/lines/" + "line_1_2" + ".g3db", Model.class));
        lineModels.put("line_1_3", manager.get("models/lines/" + "line_1_3" + ".g3db", Model.class));
        lineModels.put("line_1_4", manager.get("models/lines/" + "line_1_4" + ".g3db", Model.class));
        lineModels.put("line_2_1", manager.get("models/lines/" + "line_2_1" + ".g3db", Model.class));
        lineModels.put("line_2_2", manager.get("models/lines/" + "line_2_2" + ".g3db", Model.class));
        lineModels.put("line_2_3", manager.get("models/lines/" + "line_2_3" + ".g3db", Model.class));
        lineModels.put("line_2_4", manager.get("models/lines/" + "line_2_4" + ".g3db", Model.class));
        lineModels.put("line_3_1", manager.get("models/lines/" + "line_3_1" + ".g3db", Model.class));
        lineModels.put("line_3_2", manager.get("models/lines/" + "line_3_2" + ".g3db", Model.class));
        lineModels.put("line_3_3", manager.get("models/lines/" + "line_3_3" + ".g3db", Model.class));
        lineModels.put("line_3_4", manager.get("models/lines/" + "line_3_4" + ".g3db", Model.class));

        roadModels.put("road_1", manager.get("models/roads/" + "road_1" + ".g3db", Model.class));
        roadModels.put("road_2", manager.get("models/roads/" + "road_2" + ".g3db", Model.class));
        roadModels.put("road_3", manager.get("models/roads/" + "road_3" + ".g3db", Model.class));

        propModels.put("strawberry", manager.get("models/props/" + "strawberry" + ".g3db", Model.class));
        propModels.put("backet", manager.get("models/props/" + "backet" + ".g3db", Model.class));

        loaded = false;
    }

    /**
     * This getter and the others below return null for a name that loadModels or loadTower never
     * stored.
     */
    public Model getTowerModel(String name) {
        return towerModels.get(name);
    }

    /**
     * Queues a tower and its two parts. The number is the text after the first underscore, so
     * "tower_3" queues piece_3_01.g3db and piece_3_02.g3db. A name without an underscore throws
     * ArrayIndexOutOfBoundsException.
     */
    public void queueTower(String tower) {
        manager.load("models/towers/" + tower + ".g3db", Model.class);

        String towerNumber = tower.split("_")[1];

        manager.load("models/parts/" + "piece_" + towerNumber + "_01.g3db", Model.class);
        manager.load("models/parts/" + "piece_" + towerNumber + "_02.g3db", Model.class);
    }

    /**
     * Fetches the tower queued by queueTower and builds its part array from the same piece paths;
     * the tower must already be loaded by the manager.
     */
    public void loadTower(String tower) {
        towerModels.put(tower, manager.get("models/towers/" + tower + ".g3db", Model.class));

        String towerNumber = tower.split("_")[1];

        partModels.put(tower, new Model[]{
                manager.get("models/parts/" + "piece_" + towerNumber + "_01.g3db", Model.class),
                manager.get("models/parts/" + "piece_" + towerNumber + "_02.g3db", Model.class)
        });
    }

    public Model getFloorModel(){
        return floorModel;
    }

    public Model getPlatformModel(String name) {
        return platformModels.get(name);
    }

    public Model getGunModel(String name) {
        return gunModels.get(name);
    }

    public Model getPartModel(String tower, int index) {
        // Throws NullPointerException for a tower loadTower never stored, and
        // ArrayIndexOutOfBoundsException for any index other than 0 or 1.
        return partModels.get(tower)[index];
    }

    public Model getPropModel(String name) {
        return propModels.get(name);
    }

    public Model getLineModel(String name) {
        return lineModels.get(name);
    }

    public Model getRoadModel(String name) {
        return roadModels.get(name);
    }

    /**
     * Only the skin and its atlas are released here; models and sounds stay with the AssetManager
     * passed to load.
     */
    public void dispose(){
        // skin and textureAtlas are first set in load, so calling this before load throws
        // NullPointerException.
        skin.dispose();
        textureAtlas.dispose();
    }
}
