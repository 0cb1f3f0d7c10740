/*
 * Timer task that, when it fires, starts the owning screen's next level.
 */
package com.vallelin.firecrush3d.gameplay;

import com.badlogic.gdx.utils.Timer;

class AdvanceStageTask extends Timer.Task {
    final GameScreen owner;

    AdvanceStageTask(final GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.startNextLevel();
    }
}
