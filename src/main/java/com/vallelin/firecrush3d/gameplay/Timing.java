/*
 * Seconds between projectile spawns while the trigger is held.
 */
package com.vallelin.firecrush3d.gameplay;

public class Timing {
    public float delay;

    public Timing() {
        this.delay = 0.2f;
    }
}
