/*
 * Shared helper for the UI tests. start boots the full game once per JVM on a daemon thread, puts
 * recording proxies in place of the platform handler and five sound assets, and waits until the
 * game screen has its save. Every interaction then goes through onRender, which posts work to the
 * libGDX render thread and blocks for its result, so test code never touches the scene from its
 * own thread. tap, hold and press feed touches to the game's input processor, button and find
 * search the stage tree, and field reads private fields by reflection.
 */
package com.vallelin.firecrush3d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.framework.core.game.LoadingGame;
import com.framework.core.screen.Director;
import com.framework.core.storage.FileDataStore;
import com.game.core.ui.panels.SceneManager;
import com.game.core.utils.Assets;
import com.game.core.utils.Settings;
import com.vallelin.firecrush3d.gunselect.GameOverOverlay;
import com.vallelin.firecrush3d.gunselect.GunSelectScreen;
import com.vallelin.firecrush3d.gunselect.MessagePopup;
import com.vallelin.firecrush3d.desktop.DesktopLauncher;
import com.vallelin.firecrush3d.hud.GameScreen;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Starts the real game once per test run, in the desktop window under the test's own home, and
 * drives it on its render thread.
 */
public final class GameHarness {

    /**
     * Null until the first start. A non-null value also means the game is already running, so
     * later calls skip the boot. The tests read the save and the preferences under this folder.
     */
    public static File home;
    /**
     * What the game asked of the platform and which sounds it played, in order.
     */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private GameHarness() {
    }

    /**
     * synchronized, so two callers cannot both see home as null and boot the game twice.
     */
    public static synchronized GameScreen start() throws Exception {
        if (home == null) {
            home = Files.createTempDirectory("firecrush3d").toFile();
            // Records every Handler call except setVisible by method name, so banner toggling
            // never appears among the calls tests compare. All Handler methods are void, so null
            // is returned.
            GameConfig.handler = (GameConfig.Handler) Proxy.newProxyInstance(GameHarness.class.getClassLoader(),
                    new Class<?>[]{GameConfig.Handler.class}, (proxy, method, args) -> {
                        if (!method.getName().equals("setVisible")) {
                            calls.add(method.getName());
                        }
                        return null;
                    });
            Lwjgl3ApplicationConfiguration config = DesktopLauncher.configuration();
            // Preferences are written under the test's temporary home with an absolute path, so
            // HudTest can read them back from home/prefs.
            config.setPreferencesConfig(home.getAbsolutePath(), com.badlogic.gdx.Files.FileType.Absolute);
            // Lwjgl3Application's constructor runs the game loop and returns only when the window
            // closes, so it gets its own thread. The thread is a daemon so it does not keep the
            // JVM alive after the tests.
            Thread thread = new Thread(() -> new Lwjgl3Application(
                    new LoadingGame(new FileDataStore(new File(home, "save")), null), config));
            thread.setDaemon(true);
            thread.start();
            // Waits up to 60 seconds for the loading screen to hand over and for the world's save
            // to be loaded.
            waitFor("the game screen", 60, () -> Director.getInstance().getScreen() instanceof GameScreen
                    && screen().world.save != null);
            // Swapped between frames on the render thread. From here on, each play adds "sound
            // <name>" to calls.
            onRender(() -> {
                Assets.buttonSound = recorder("click");
                Assets.toastSound = recorder("error");
                Assets.hitPartSound = recorder("hit");
                Assets.hitEnemySound = recorder("blocked");
                Assets.congratulationsSound = recorder("congratulations");
                return null;
            });
        }
        return screen();
    }

    public static GameScreen screen() {
        return (GameScreen) Director.getInstance().getScreen();
    }

    /**
     * Returns 0L for methods that return a long sound id, such as play, and null for the void
     * ones.
     */
    private static Sound recorder(String name) {
        return (Sound) Proxy.newProxyInstance(GameHarness.class.getClassLoader(), new Class<?>[]{Sound.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("play")) {
                        calls.add("sound " + name);
                    }
                    return method.getReturnType() == long.class ? 0L : null;
                });
    }

    public static <T> T onRender(Callable<T> work) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        // Gdx.app is set only once the application thread has started, so this waits until then.
        while (Gdx.app == null) {
            Thread.sleep(20);
        }
        // The work runs between frames on the render thread. Any throwable, including a failed
        // assertion, is passed back and rethrown by get wrapped in an ExecutionException.
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(work.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        // The 30-second limit turns a stuck render thread into a TimeoutException instead of a
        // hung test.
        return result.get(30, TimeUnit.SECONDS);
    }

    /**
     * Each check is a separate onRender call, and the deadline is tested only after a false
     * result. Example: 0.5 seconds gives a deadline 500 ms away, checked about every 50 ms plus
     * one frame.
     */
    public static void waitFor(String what, float seconds, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!onRender(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Touches the screen and lets go where the actor's centre is, through the game's input.
     */
    public static void tap(Actor actor) throws Exception {
        onRender(() -> {
            // The actor's centre is taken first in stage coordinates and then in screen
            // coordinates with y pointing down, which is what the input processor expects.
            Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            actor.getStage().stageToScreenCoordinates(point);
            // Pointer 0 and button 0, the left button. A down and an up in the same frame make a
            // click.
            Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
            Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
            return null;
        });
    }

    /**
     * Holds or lifts a touch in the middle of the play field.
     */
    public static void hold(boolean down) throws Exception {
        onRender(() -> press(down));
    }

    /**
     * The same touch, on the render thread that calls it.
     */
    public static boolean press(boolean down) {
        // Must run on the render thread. Point (240, 300) in the 480 by 800 window is horizontally
        // centred in the upper half of the screen.
        return down ? Gdx.input.getInputProcessor().touchDown(240, 300, 0, 0)
                : Gdx.input.getInputProcessor().touchUp(240, 300, 0, 0);
    }

    /**
     * Starts the level over with no panel shown, sound on and nothing recorded yet.
     */
    public static GameScreen startLevelAfresh() throws Exception {
        GameScreen screen = start();
        // Lifts any touch that a previous test left held.
        hold(false);
        onRender(() -> {
            SceneManager.getInstance().hide(GameOverOverlay.class);
            SceneManager.getInstance().hide(GunSelectScreen.class);
            SceneManager.getInstance().hide(MessagePopup.class);
            // Sound is turned on so that tests which count sounds hear them.
            Settings.setSoundOn(true);
            screen.restartLevel();
            return null;
        });
        // Waits for the world's static paused flag to clear before any test sends input.
        waitFor("the tower to settle", 10, () -> !com.vallelin.firecrush3d.gameplay.GameScreen.paused);
        // Cleared last, so sounds from the restart are not counted.
        calls.clear();
        return screen;
    }

    /**
     * The image button on screen that wears the skin's style of this name, or null.
     */
    public static ImageButton button(String style) throws Exception {
        // The style is fetched outside onRender and then compared by identity, so only buttons
        // built with that exact skin style object match.
        ImageButton.ImageButtonStyle wanted = screen().skin.get(style, ImageButton.ImageButtonStyle.class);
        // Returns the first match in depth-first order that is visible itself and still on a
        // stage. A visible button inside a hidden parent can still match.
        return onRender(() -> (ImageButton) find(screen().getRoot(), actor -> actor instanceof ImageButton
                && ((ImageButton) actor).getStyle() == wanted && actor.isVisible() && actor.getStage() != null));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Actor> T find(Group group, Class<T> type) {
        // type::isInstance also matches subclasses.
        return (T) find(group, type::isInstance);
    }

    /**
     * Depth-first with children in order: each child is tested before its own children. Returns
     * null when nothing matches.
     */
    private static Actor find(Group group, Predicate<Actor> wanted) {
        for (Actor child : group.getChildren()) {
            if (wanted.test(child)) {
                return child;
            }
            if (child instanceof Group) {
                Actor found = find((Group) child, wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // Walks up the superclasses, so inherited private fields are found, and a subclass field
        // hides one of the same name higher up. When no class declares the name, the walk reaches
        // null and throws a NullPointerException.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    // setAccessible lets tests read private fields. The cast to T is unchecked, so
                    // a wrong type fails only at the caller's assignment.
                    field.setAccessible(true);
                    return (T) field.get(owner);
                }
            }
        }
    }
}
