/*
 * Unit tests pin down gameplay rules. They cover how Ammo spends magazine and reserve, and when
 * ValueAction counts a track line as blocking a lane. They also check how GameState wraps level
 * numbers, that every stage's line names resolve, and how TweenAction moves, turns and chains
 * queued steps on a Movable. Objects are built directly, with no running game; the tween tests use
 * Marker, which only records what it is handed, or ModelEntity over an empty Model.
 */
package com.vallelin.firecrush3d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.vallelin.firecrush3d.entity.ModelEntity;
import com.vallelin.firecrush3d.entity.Movable;
import com.vallelin.firecrush3d.entity.Track;
import com.vallelin.firecrush3d.gameplay.Ammo;
import com.vallelin.firecrush3d.gameplay.SaveData;
import com.vallelin.firecrush3d.model.ItemInfo;
import com.vallelin.firecrush3d.model.StageData;
import com.vallelin.firecrush3d.shared.GameState;
import com.vallelin.firecrush3d.tween.TweenAction;
import com.vallelin.firecrush3d.tween.ValueAction;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest {

    @Test
    public void ammoDrawsTheMagazineFirstAndIsEmptyOnlyWithoutReserve() {
        // Two rounds in the magazine and five in reserve, so seven consume calls in all empty it.
        Ammo ammo = new Ammo(2, 5);
        ammo.consume();
        ammo.consume();
        assertEquals(0, ammo.magazine);
        assertEquals(5, ammo.reserve);
        assertFalse(ammo.isEmpty());
        // With the magazine at zero, this third shot comes out of the reserve, so total drops from
        // 5 to 4; four more leave nothing.
        ammo.consume();
        assertEquals(4, ammo.total());
        for (int i = 0; i < 4; i++) {
            ammo.consume();
        }
        assertTrue(ammo.isEmpty());
    }

    @Test
    public void aLineBlocksWhileItsStageShiftedAngleIsWithinItsLength() {
        Track track = new Track(Color.WHITE, Color.WHITE);
        SaveData save = new SaveData();
        ValueAction lines = new ValueAction(track, save);
        // line_1_2 is 72 degrees long, so it blocks from -36 to 36, both ends included.
        track.models.put("line_1_2", null);
        track.angles.put("line_1_2", 36f);
        assertTrue(lines.isOnLane("line_1"));
        assertFalse(lines.isOnLane("line_2"));
        // At 37 degrees the line is past its half-length of 36, so line_1 is free at stage 0; the
        // asserts expect stage 1 to shift that angle back inside, and stage 2 to do the same for
        // -72.
        track.angles.put("line_1_2", 37f);
        assertFalse(lines.isOnLane("line_1"));
        save.stage = 1;
        assertTrue(lines.isOnLane("line_1"));
        save.stage = 2;
        track.angles.put("line_1_2", -72f);
        assertTrue(lines.isOnLane("line_1"));
    }

    @Test
    public void levelsPastSixtyWrapAndEveryStageNamesALineThatLoads() {
        // Level numbers wrap modulo 60: 60 gives 0 and 125 gives 125 - 120 = 5.
        assertEquals(59, GameState.wrapTo60(59));
        assertEquals(0, GameState.wrapTo60(60));
        assertEquals(5, GameState.wrapTo60(125));
        assertEquals(60, GameState.levels.size());
        for (StageData level : GameState.levels) {
            for (ItemInfo stage : level.stages) {
                for (String line : new String[]{stage.line1, stage.line2, stage.line3}) {
                    // A stage may leave a line slot null; only named lines need a length entry,
                    // and the name doubles as the failure message.
                    if (line != null) {
                        assertTrue(line, GameState.lineLengths.containsKey(line));
                    }
                }
            }
        }
    }

    @Test
    public void aTweenReachesItsTargetThenRunsTheQueuedTurnAndMoveBeforeFinishing() {
        Marker marker = new Marker();
        // An array lets the anonymous subclass count callbacks, since it may only capture
        // effectively final locals; slot 0 counts onQueued, slot 1 onFinish.
        int[] events = new int[2];
        TweenAction<Vector3> tween = new TweenAction<Vector3>(marker) {
            @Override
            public void onQueued() {
                events[0]++;
            }

            @Override
            public void onFinish() {
                events[1]++;
            }
        };
        marker.setTransform(new Vector3());
        tween.start(new Vector3(10, 0, 0), 1f);
        // After two half-second steps of the one-second tween the test expects x at 5, and one
        // more 0.1 s step lands exactly on the target and fires onFinish once.
        tween.update(0.5f);
        tween.update(0.5f);
        assertEquals(5f, marker.position.x, 0.001f);
        tween.update(0.1f);
        assertEquals(new Vector3(10, 0, 0), marker.position);
        assertEquals(1, events[1]);

        // onFinish must wait until the queued move is done, so the loop steps until the finish
        // count changes, capped at 40 steps so a tween that never ends fails instead of hanging.
        tween.setRange(90f, 1f);
        tween.queue(new Vector3(0, 0, 20), 0.5f);
        tween.start(new Vector3(10, 0, 10), 0.5f);
        for (int i = 0; i < 40 && events[1] == 1; i++) {
            tween.update(0.1f);
        }
        assertEquals(1, events[0]);
        assertEquals(90f, marker.angle, 0.001f);
        assertEquals(new Vector3(0, 0, 20), marker.position);
        assertEquals(2, events[1]);

        // Each later chain turns on from where the last one ended: 90, then -90, then 0.
        float[] turns = {-180f, 90f};
        float[] ends = {-90f, 0f};
        for (int k = 0; k < 2; k++) {
            // Marker.move keeps only the latest angle, so the expected ends, 90 - 180 = -90 and
            // -90 + 90 = 0, show each turn is handed over already added to where the previous
            // chain left it.
            tween.setRange(turns[k], 1f);
            tween.queue(new Vector3(k + 1, 0, 0), 0.5f);
            tween.start(new Vector3(0, 0, k + 1), 0.5f);
            for (int i = 0; i < 40 && events[1] == 2 + k; i++) {
                tween.update(0.1f);
            }
            assertEquals(ends[k], marker.angle, 0.001f);
        }
    }

    @Test
    public void tweensStartedTogetherEachMoveTheirOwnModelFromWhereItStands() {
        ModelEntity first = modelAt(new Vector3(1, 0, 0));
        ModelEntity second = modelAt(new Vector3(5, 0, 0));
        TweenAction<Vector3> firstMove = new TweenAction<Vector3>(first);
        TweenAction<Vector3> secondMove = new TweenAction<Vector3>(second);
        firstMove.start(new Vector3(1, 0, 10), 1f);
        secondMove.start(new Vector3(5, 0, 10), 1f);
        firstMove.update(0.5f);
        // Only firstMove is stepped; after one second from (1,0,0) toward (1,0,10) it stands at
        // (1,0,5), as in the single-tween case.
        firstMove.update(0.5f);
        assertEquals(new Vector3(1, 0, 5), first.readTransform());
        // Checks that neither tween wrote into libGDX's shared, mutable Vector3.Zero constant.
        assertTrue(Vector3.Zero.isZero());
    }

    private static ModelEntity modelAt(Vector3 position) {
        ModelEntity entity = new ModelEntity() {
            {
                // The instance initializer sets the inherited instance before setTransform is
                // called on the new entity.
                instance = new ModelInstance(new Model());
            }
        };
        entity.setTransform(position);
        return entity;
    }

    /**
     * Keeps the last position and turn that a tween hands it.
     */
    private static class Marker implements Movable<Vector3> {
        /**
         * Holds the very vector the tween passes, not a copy, so the asserts read its values after
         * the last call.
         */
        Vector3 position;
        float angle;

        @Override
        public void setTransform(Vector3 delta) {
            position = delta;
        }

        @Override
        public void move(Vector3 delta, float angleDelta) {
            // Overwrites rather than adds, so angle is always the last value passed to move.
            angle = angleDelta;
        }

        @Override
        public float getAngle() {
            return angle;
        }

        @Override
        public void spin(Vector3 delta, float angle) {
        }

        @Override
        public void dispose() {
        }

        @Override
        public Vector3 getTransform() {
            return position;
        }
    }
}
