/*
 * An ArrayList that fills itself on construction with three fixed points, set just below y=0 along
 * decreasing z.
 */
package com.vallelin.firecrush3d.shared;

import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

final class GroundPoints extends ArrayList<Vector3> {
    GroundPoints() {
        this.add(new Vector3(0, -0.01f, 0f));
        this.add(new Vector3(-22, -0.01f, -30f));
        this.add(new Vector3(0, -0.01f, -60f));
    }
}
