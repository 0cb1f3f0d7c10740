/*
 * Pooled projectile that moves 30 units per second against a given direction, starting from its
 * spawn point, the anchor. At 9.5, 11 and 12.5 units from the anchor it checks line_1, line_2 and
 * line_3 once each through the line actor; if that line is on its lane the projectile is hooked
 * and drawn in front of it, otherwise it passes. At 19 units it turns inactive so GameScreen can
 * return it to the pool.
 */
package com.vallelin.firecrush3d.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Pool;
import com.vallelin.firecrush3d.tween.ValueAction;
import com.vallelin.firecrush3d.entity.ModelEntity;
import com.vallelin.firecrush3d.shared.GameState;

public class Projectile implements Pool.Poolable {
    public Vector3 position;
    public boolean passedLine1;
    public boolean passedLine2;
    public boolean passedLine3;
    /**
     * Spawn point that every distance is measured from.
     */
    public Vector3 anchor;
    public boolean active;
    public boolean hooked;
    public ModelEntity renderer;
    private ValueAction lines;

    public Projectile() {
        position = new Vector3();
        active = false;
    }

    public void setup(final ValueAction lines, final ModelEntity renderer, final float x, final float y, final float z) {
        this.lines = lines;
        this.renderer = renderer;
        setPosition(x, y, z);
    }

    /**
     * Also copies position into anchor and marks the projectile active, so each reuse restarts its
     * range.
     */
    public void setPosition(final float x, final float y, final float z) {
        this.position.set(x, y, z);
        this.renderer.setTransform(this.position);
        this.anchor = this.position.cpy();
        this.active = true;
    }

    @Override
    public void reset() {
        this.position.set(0.0f, -100.0f, 0.0f);
        this.renderer.setTransform(this.position);
        this.active = false;
        this.passedLine1 = false;
        this.passedLine2 = false;
        this.passedLine3 = false;
        this.hooked = false;
    }

    public void update(final Vector3 direction, final float deltaSeconds) {
        this.position.add(direction.cpy().scl(-30.0f * deltaSeconds));
        final float distance = this.anchor.cpy().sub(this.position).len();
        // Each line is checked once; a blocked line holds the projectile in front of it.
        lineChecks:
        {
            // Lines are checked only while the magazine has rounds and GameState.paused is clear.
            if (!GameScreen.outOfAmmo && !GameState.paused) {
                // The else-if chain checks at most one line per call, always the first unpassed
                // one whose distance has been reached.
                if (distance >= 9.5f && !this.passedLine1) {
                    if (this.lines.isOnLane("line_1")) {
                        this.hooked = true;
                        this.renderer.setTransform(this.anchor.cpy().add(direction.cpy().scl(-9.0f)).add(new Vector3(0.0f, 0.25f, 0.0f)));
                        return;
                    }
                    this.passedLine1 = true;
                } else if (distance >= 11.0f && !this.passedLine2) {
                    if (this.lines.isOnLane("line_2")) {
                        this.hooked = true;
                        this.renderer.setTransform(this.anchor.cpy().add(direction.cpy().scl(-10.5f)).add(new Vector3(0.0f, 0.25f, 0.0f)));
                        return;
                    }
                    this.passedLine2 = true;
                } else {
                    if (distance < 12.5f || this.passedLine3) {
                        break lineChecks;
                    }
                    if (this.lines.isOnLane("line_3")) {
                        this.hooked = true;
                        this.renderer.setTransform(this.anchor.cpy().add(direction.cpy().scl(-12.0f)).add(new Vector3(0.0f, 0.25f, 0.0f)));
                        return;
                    }
                    this.passedLine3 = true;
                }
            }
        }
        this.renderer.setTransform(this.position);
        if (this.isPastLimit()) {
            this.active = false;
        }
    }

    public void disposeRenderer() {
        this.renderer.dispose();
    }

    /**
     * 19 matches GameScreen's spawn offset, so a shot goes inactive on reaching the stage's ground
     * point.
     */
    private boolean isPastLimit() {
        return this.anchor.cpy().sub(this.position).len() >= 19.0f;
    }
}
