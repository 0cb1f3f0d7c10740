/*
 * Drives the running game through GameHarness to check the HUD: buying and choosing guns in the
 * gun panel, the sound, rate and share buttons, the back key, SceneManager's show toggle, and that
 * pausing writes the save and the preferences. Before each test the level starts afresh with no
 * panel shown, sound on and an empty calls list. The game itself is shared by all tests, so each
 * test sets the state it relies on.
 */
package com.vallelin.firecrush3d;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.framework.core.storage.FileDataStore;
import com.framework.core.ui.button.TextLabelButton;
import com.game.core.ui.panels.SceneManager;
import com.game.core.utils.Assets;
import com.game.core.utils.Score;
import com.game.core.utils.Settings;
import com.vallelin.firecrush3d.gameplay.SaveData;
import com.vallelin.firecrush3d.gunselect.GameOverOverlay;
import com.vallelin.firecrush3d.gunselect.GunSelectScreen;
import com.vallelin.firecrush3d.gunselect.MessagePopup;
import com.vallelin.firecrush3d.hud.GameScreen;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static com.vallelin.firecrush3d.GameHarness.button;
import static com.vallelin.firecrush3d.GameHarness.calls;
import static com.vallelin.firecrush3d.GameHarness.field;
import static com.vallelin.firecrush3d.GameHarness.find;
import static com.vallelin.firecrush3d.GameHarness.onRender;
import static com.vallelin.firecrush3d.GameHarness.tap;
import static com.vallelin.firecrush3d.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The HUD's buttons, the gun panel, the back key and what the game keeps, in the running game.
 */
public class HudTest {

    private GameScreen screen;
    private com.vallelin.firecrush3d.gameplay.GameScreen world;

    @Before
    public void startLevelAfresh() throws Exception {
        screen = GameHarness.startLevelAfresh();
        // The gameplay object behind the HUD screen, whose save the tests read and change.
        world = screen.world;
    }

    @Test
    public void theGunPanelSellsSelectsAndGoesBack() throws Exception {
        // Gives a known balance of 100 and marks gun_2 as still to buy, so the purchase below has
        // a known outcome.
        onRender(() -> {
            world.save.score = 100;
            world.save.unlocks.get("gun_2").unlocked = true;
            return null;
        });
        // Opening the gun panel also pauses play.
        tap(button("skins"));
        assertTrue(SceneManager.getInstance().isShown(GunSelectScreen.class));
        assertTrue(com.vallelin.firecrush3d.gameplay.GameScreen.paused);
        GunSelectScreen panel = onRender(() -> find(screen.getRoot(), GunSelectScreen.class));
        // Read by reflection because the label is private. It is the same Label object the panel
        // updates, so later asserts see its new text.
        Label count = field(panel, "strawberryLabel");
        assertEquals("100", count.getText().toString());
        Group popup = field(panel, "buyPopup");

        // Tapping a gun that is still to buy adds the buy popup to the panel. Closing it removes
        // the popup and buys nothing.
        tap(button("gun_2"));
        assertNotNull(popup.getParent());
        tap(button("close"));
        assertNull(popup.getParent());
        assertTrue(world.save.unlocks.get("gun_2").unlocked);

        tap(button("gun_2"));
        // The popup's text button buys the gun: 100 - 25 leaves 75 strawberries, gun_2 is marked
        // bought and selected, and its model goes on the HUD's gun.
        tap(find(popup, TextLabelButton.class));
        assertFalse(world.save.unlocks.get("gun_2").unlocked);
        assertEquals(75, world.save.score);
        assertEquals("75", count.getText().toString());
        assertEquals("gun_2", world.save.gunName);
        // Identity check: the HUD's gun instance uses the very model Assets holds for gun_2.
        assertSame(Assets.instance.getGunModel("gun_2"), gunModel());

        // Tapping gun_4 here shows the toast with the error sound and leaves the 75 strawberries
        // untouched.
        tap(button("gun_4"));
        assertTrue(SceneManager.getInstance().isShown(MessagePopup.class));
        assertTrue(calls.contains("sound error"));
        assertEquals(75, world.save.score);
        // Waited out, so the next tap starts with no toast shown.
        waitFor("the toast to close", 5, () -> !SceneManager.getInstance().isShown(MessagePopup.class));

        // A bought gun's button has the _unlocked style, and choosing it changes the gun at no
        // cost.
        tap(button("gun_1_unlocked"));
        assertEquals("gun_1", world.save.gunName);
        assertEquals(75, world.save.score);

        // Back closes the panel, resumes play and brings the skins button back onto the stage.
        tap(button("back"));
        assertFalse(SceneManager.getInstance().isShown(GunSelectScreen.class));
        assertFalse(com.vallelin.firecrush3d.gameplay.GameScreen.paused);
        assertNotNull(button("skins"));
    }

    @Test
    public void theSoundButtonSilencesTheGameAndTheChoiceIsKept() throws Exception {
        // Tapping sound_on turns sound off, writes false to the "sound" preference at once and
        // swaps the button to sound_off.
        tap(button("sound_on"));
        assertFalse(Settings.isSoundOn());
        assertEquals("false", preferences().getProperty("sound"));
        assertNotNull(button("sound_off"));
        calls.clear();
        // Sound is off now, so onRate is recorded with no click before it.
        tap(button("rate"));
        assertEquals(List.of("onRate"), new ArrayList<>(calls));

        calls.clear();
        // With sound back on, the share tap records the click first and then the handler call.
        tap(button("sound_off"));
        assertTrue(Settings.isSoundOn());
        assertNotNull(button("sound_on"));
        tap(button("share"));
        assertEquals(List.of("sound click", "onShare"), new ArrayList<>(calls));
    }

    @Test
    public void theBackKeyLeavesOnlyWhileNoPanelIsShown() throws Exception {
        // While the gun panel is shown, Escape makes no exit call; after back it makes exactly
        // one.
        tap(button("skins"));
        assertEquals(0, backKeyExits());
        tap(button("back"));
        assertEquals(1, backKeyExits());
    }

    @Test
    public void aPanelShowsOnceAndTheSameCallHidesIt() throws Exception {
        // Runs on the render thread, like the game's own calls to SceneManager.
        onRender(() -> {
            SceneManager manager = SceneManager.getInstance();
            assertFalse(manager.hasActiveScene());
            manager.show(GameOverOverlay.class);
            assertTrue(manager.isShown(GameOverOverlay.class));
            assertTrue(manager.hasActiveScene());
            // Calling show on a panel that is already shown hides it instead.
            manager.show(GameOverOverlay.class);
            assertFalse(manager.isShown(GameOverOverlay.class));
            // hide on a panel already hidden does nothing, and no other panel is shown.
            manager.hide(GameOverOverlay.class);
            assertFalse(manager.hasActiveScene());
            return null;
        });
    }

    @Test
    public void progressIsWrittenOnPauseAndReadInTheNextRun() throws Exception {
        onRender(() -> {
            world.save.score = 33;
            world.save.gunName = "gun_1";
            // The score is set above the best. The check below then compares the "best" preference
            // with whatever best Score reports.
            Score.instance.setScore(Score.instance.getBestScore() + 4);
            // pause is called directly here, and a single call must write both the save and the
            // preferences.
            screen.pause();
            return null;
        });
        // Read by a separate store on the same file, as the next run would read it.
        SaveData read = (SaveData) new FileDataStore(new File(GameHarness.home, "save")).get("default.md5");
        assertEquals(world.save.level, read.level);
        assertEquals(33, read.score);
        assertEquals("gun_1", read.gunName);
        assertEquals(world.save.unlocks.get("gun_2").unlocked, read.unlocks.get("gun_2").unlocked);
        Properties preferences = preferences();
        assertEquals(Integer.toString(Score.instance.getBestScore()), preferences.getProperty("best"));
        // The levelNew preference holds the save's level.
        assertEquals(Integer.toString(world.save.level), preferences.getProperty("levelNew"));
    }

    /**
     * Presses Escape through the game's input and counts the calls to leave that it makes.
     */
    private int backKeyExits() throws Exception {
        return onRender(() -> {
            Application app = Gdx.app;
            // An array, so the lambda can update the count; everything here runs on the render
            // thread.
            int[] exits = new int[1];
            // Gdx.app is replaced by a proxy that counts exit calls and forwards every other call,
            // so the test JVM keeps running.
            Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Application.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("exit")) {
                            exits[0]++;
                            return null;
                        }
                        return method.invoke(app, args);
                    });
            try {
                // Sent straight to the input processor, with no window events in between.
                Gdx.input.getInputProcessor().keyUp(Input.Keys.ESCAPE);
            } finally {
                // Restored in finally, so even a throwing handler leaves the real Application in
                // place.
                Gdx.app = app;
            }
            return exits[0];
        });
    }

    private com.badlogic.gdx.graphics.g3d.Model gunModel() throws Exception {
        // Two reflective steps: first the screen's gunModel entity, then its ModelInstance.
        ModelInstance instance = field(field(screen, "gunModel"), "instance");
        return instance.model;
    }

    private static Properties preferences() throws Exception {
        Properties properties = new Properties();
        // Desktop preferences are kept as a Java XML properties file, here named prefs in the test
        // home, which loadFromXML reads.
        try (FileInputStream in = new FileInputStream(new File(GameHarness.home, "prefs"))) {
            properties.loadFromXML(in);
        }
        return properties;
    }
}
