/*
 * Plays rounds in the running game through GameHarness and checks what the player sees. The cases
 * are hits that score and sink the tower, a blocked shot that ends the round and a continue, the
 * game-over countdown and score view, and clearing a stage and a level. The ring lines are turned
 * by reflection to face the lane or turn away from it, which forces blocked or free shots.
 * playUntil keeps firing across stage moves. Each test starts the level afresh, and letGo lifts
 * the touch afterwards so a failure does not leave the gun firing into the next test.
 */
package com.vallelin.firecrush3d;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.framework.core.screen.impl.WorldScreen;
import com.framework.core.ui.button.TextLabelButton;
import com.game.core.ui.panels.SceneManager;
import com.game.core.utils.Assets;
import com.game.core.utils.Score;
import com.game.core.utils.Settings;
import com.vallelin.firecrush3d.entity.Track;
import com.vallelin.firecrush3d.gunselect.GameOverOverlay;
import com.vallelin.firecrush3d.hud.GameScreen;
import com.vallelin.firecrush3d.shared.GameState;
import com.vallelin.firecrush3d.tween.ValueAction;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

import static com.vallelin.firecrush3d.GameHarness.calls;
import static com.vallelin.firecrush3d.GameHarness.field;
import static com.vallelin.firecrush3d.GameHarness.find;
import static com.vallelin.firecrush3d.GameHarness.hold;
import static com.vallelin.firecrush3d.GameHarness.onRender;
import static com.vallelin.firecrush3d.GameHarness.tap;
import static com.vallelin.firecrush3d.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The round as the player plays it, in the running game.
 */
public class RoundTest {

    private GameScreen screen;
    private com.vallelin.firecrush3d.gameplay.GameScreen world;

    @Before
    public void startLevelAfresh() throws Exception {
        screen = GameHarness.startLevelAfresh();
        world = screen.world;
    }

    @After
    public void letGo() throws Exception {
        hold(false);
    }

    @Test
    public void holdingATouchFiresBallsThatKnockPiecesOffTheTower() throws Exception {
        // The test expects level + 1 points per hit.
        int points = world.save.level + 1;
        // Read on the render thread; towerHeight may throw Exception, which onRender's Callable
        // allows.
        float towerHeight = onRender(this::towerHeight);
        // Lines turned away from the lane let every ball through.
        onRender(() -> turnLines(180f));
        hold(true);
        // Allows up to 20 seconds of firing for three hits' worth of score.
        waitFor("three hits", 20, () -> Score.instance.getScore() >= 3 * points);
        hold(false);
        // Each piece knocked off is expected to lower the tower by 1.5, and 0.01 absorbs float
        // error. Example: a tower starting at 10 must drop to about 5.51 or lower.
        waitFor("the tower to sink", 5, () -> towerHeight - towerHeight() >= 3 * 1.5f - 0.01f);
        assertTrue(Collections.frequency(calls, "sound hit") >= 3);
        Label scoreLabel = field(screen, "scoreLabel");
        // The HUD label shows the same score as Score.
        assertEquals(Integer.toString(Score.instance.getScore()), scoreLabel.getText().toString());
    }

    @Test
    public void aBlockedShotEndsTheRoundAndAContinueGoesOnFromThere() throws Exception {
        // At angle 0 every line sits in the lane, so shots are blocked.
        onRender(() -> turnLines(0f));
        hold(true);
        waitFor("the game-over panel", 20, () -> SceneManager.getInstance().isShown(GameOverOverlay.class));
        hold(false);
        assertTrue(calls.contains("sound blocked"));
        assertTrue(com.vallelin.firecrush3d.gameplay.GameScreen.shotBlocked);
        GameOverOverlay overlay = onRender(this::overlay);
        // videoGroup is the continue offer, visible at the first game over.
        Group offer = field(overlay, "videoGroup");
        assertTrue(offer.isVisible());
        int score = Score.instance.getScore();
        int stage = world.save.stage;

        // Taking the continue closes the panel and clears shotBlocked. roundCount becomes 1, while
        // the score and the stage are kept.
        tap(find(offer, TextLabelButton.class));
        assertFalse(SceneManager.getInstance().isShown(GameOverOverlay.class));
        assertFalse(com.vallelin.firecrush3d.gameplay.GameScreen.shotBlocked);
        assertEquals(1, GameScreen.roundCount);
        assertEquals(score, Score.instance.getScore());
        assertEquals(stage, world.save.stage);
    }

    @Test
    public void withoutAContinueLeftOrTimeTheScoreShowsAndATapRestartsTheLevel() throws Exception {
        // Found first, so its private fields can be read after it is shown.
        GameOverOverlay overlay = onRender(this::overlay);
        onRender(() -> {
            SceneManager.getInstance().show(GameOverOverlay.class);
            // A frame of one second runs the countdown on by one second.
            screen.render(1f);
            return null;
        });
        // The timer counts up in seconds, so after the one-second frame it is near 1.
        float timer = field(overlay, "timer");
        assertEquals(1f, timer, 0.1f);
        onRender(() -> {
            // act(24) takes the timer to about 25 seconds; the asserts below expect the offer
            // hidden and the score shown by then.
            overlay.act(24f);
            return null;
        });
        Group offer = field(overlay, "videoGroup");
        Group score = field(overlay, "textGroup");
        assertFalse(offer.isVisible());
        assertTrue(score.isVisible());
        onRender(() -> {
            SceneManager.getInstance().hide(GameOverOverlay.class);
            // With roundCount at 2, showing the overlay again must skip the offer from the start.
            GameScreen.roundCount = 2;
            Score.instance.setScore(7);
            SceneManager.getInstance().show(GameOverOverlay.class);
            return null;
        });
        assertFalse(offer.isVisible());
        // The label reads "SCORE: " followed by Score's current score.
        assertEquals("SCORE: 7", find(score, Label.class).getText().toString());

        // A tap on the overlay's table restarts the level: the panel closes and score and
        // roundCount go back to 0.
        tap(overlay.table);
        assertFalse(SceneManager.getInstance().isShown(GameOverOverlay.class));
        assertEquals(0, Score.instance.getScore());
        assertEquals(0, GameScreen.roundCount);
    }

    @Test
    public void clearingAStageMovesTheCameraOnMarksItsStarAndAddsAStrawberry() throws Exception {
        // The save's score counts strawberries.
        int strawberries = world.save.score;
        // Clearing the first stage moves save.stage from 0 to 1.
        playUntil("the second stage", () -> world.save.stage == 1);
        hold(false);
        assertEquals(strawberries + 1, world.save.score);
        Label counter = field(screen, "strawberryLabel");
        assertEquals(Integer.toString(strawberries + 1), counter.getText().toString());
        Table stars = field(screen, "stageStars");
        // Lit stars are Images tinted white; two are expected once the first stage is cleared.
        assertEquals(2, onRender(() -> litStars(stars)).intValue());
        // The camera follows the gun to its place 19 units out from the second stage's tower.
        waitFor("the gun at the second stage", 10,
                () -> Math.abs(position("gunModel").dst(GameState.groundPoints.get(1)) - 19f) < 1.6f);
        // The camera only has to be within 50 units of the second stage's ground point.
        Camera camera = field(screen, "camera");
        assertTrue(camera.position.dst(GameState.groundPoints.get(1)) < 50f);
    }

    @Test
    public void clearingTheThirdStageCompletesTheLevelAndBringsTheNextTower() throws Exception {
        // Level 61 is level 1 again, played past the sixtieth.
        onRender(() -> {
            // The level field counts from 0, since level 61 is shown below as LEVEL 62.
            world.save.level = 60;
            screen.restartLevel();
            return null;
        });
        // Waits for the restart to finish before firing.
        waitFor("the tower to settle", 10, () -> !com.vallelin.firecrush3d.gameplay.GameScreen.paused);
        int strawberries = world.save.score;
        playUntil("the next level", () -> world.save.level == 61);
        hold(false);
        // reloadPending clears once the next tower has been brought in.
        waitFor("the next tower", 10, () -> !GameScreen.reloadPending);
        // The save is expected to gain 12 strawberries over the level, counted as 2 plus 10.
        assertEquals(strawberries + 2 + 10, world.save.score);
        assertTrue(calls.contains("sound congratulations"));
        // Settings keeps its own copy of the level, and it must now be 61.
        assertEquals(61, Settings.instance.getLevel());
        Label level = field(screen, "levelLabel");
        assertEquals("LEVEL 62", level.getText().toString());
        // The new level's tower differs from the first theme's, so finding its model among the
        // world instances shows the tower changed.
        String tower = GameState.themeOf(1).towerName;
        assertNotEquals(GameState.themes.get(0).towerName, tower);
        assertTrue(onRender(() -> {
            // Instances are matched by model identity with what Assets holds for that tower name.
            for (ModelInstance instance : WorldScreen.instances) {
                if (instance.model == Assets.instance.getTowerModel(tower)) {
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * Holds the touch, touching again after each stage's camera move, with the lines lowered.
     */
    private void playUntil(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Each check, about every 50 ms, sets outOfAmmo and presses again if the trigger is up and
        // play is not paused. The condition already runs on the render thread, so press is called
        // directly.
        waitFor(what, 120, () -> {
            if (done.call()) {
                return true;
            }
            com.vallelin.firecrush3d.gameplay.GameScreen.outOfAmmo = true;
            if (!world.triggerHeld && !com.vallelin.firecrush3d.gameplay.GameScreen.paused) {
                GameHarness.press(true);
            }
            return false;
        });
    }

    /**
     * Stops the lines and turns each to the given angle from the lane.
     */
    private Void turnLines(float angle) throws Exception {
        // linesActor animates the ring lines, and linesModel holds each line's current angle by
        // key.
        ValueAction lines = field(screen, "linesActor");
        Track track = field(screen, "linesModel");
        // Both arrays are filled in the order of track.models' keys, one value per line.
        Float[] stop = new Float[track.models.size()];
        Float[] turn = new Float[track.models.size()];
        int i = 0;
        for (String key : track.models.keySet()) {
            stop[i] = 0f;
            // The turn is relative: a line at 30 degrees, asked to face 180, is turned by 150.
            turn[i++] = angle - track.angles.get(key);
        }
        // Speeds are set to zero before the turn, so the lines stop spinning on their own.
        lines.setSpeeds(stop);
        lines.spinEach(Vector3.Y, turn);
        return null;
    }

    private float towerHeight() throws Exception {
        // The height is the y of the tower model's translation.
        return position("towerModel").y;
    }

    /**
     * Where the screen's model entity of this name stands.
     */
    private Vector3 position(String entity) throws Exception {
        ModelInstance instance = field(field(screen, entity), "instance");
        // getTranslation writes into the new vector passed in, so callers may keep the result.
        return instance.transform.getTranslation(new Vector3());
    }

    private GameOverOverlay overlay() {
        return find(screen.getRoot(), GameOverOverlay.class);
    }

    private static int litStars(Table stars) {
        int lit = 0;
        for (Actor star : stars.getChildren()) {
            // Only Images tinted exactly white count as lit; any other colour, including white
            // with lower alpha, does not.
            if (star instanceof Image && star.getColor().equals(Color.WHITE)) {
                lit++;
            }
        }
        return lit;
    }
}
