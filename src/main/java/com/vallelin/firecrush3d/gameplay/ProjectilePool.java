/*
 * Pool that builds bare Projectiles; GameScreen attaches the renderer and line actor through
 * setup.
 */
package com.vallelin.firecrush3d.gameplay;

import com.badlogic.gdx.utils.Pool;

class ProjectilePool extends Pool<Projectile> {
    final GameScreen owner;

    ProjectilePool(final GameScreen owner) {
        this.owner = owner;
    }

    @Override
    protected Projectile newObject() {
        return this.createProjectile();
    }

    protected Projectile createProjectile() {
        return new Projectile();
    }
}
