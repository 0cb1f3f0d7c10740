/*
 * Runs one level: init restores or creates the save, loadStage builds one Ammo and one list of
 * line names per stage, and onFinished or retry place the tower and spin up the lines for the
 * current stage. Each update, while no shot is blocked, advances the tower, camera and line
 * actors, spawns a pooled projectile every pacing delay while the trigger is held, and steps the
 * projectiles in flight. A projectile that leaves range consumes a round and fires the tower,
 * while one caught on a line sets shotBlocked and freezes updates until finishShot or retry.
 * advanceStage moves on once the current Ammo reports empty, and after the last stage schedules an
 * AdvanceStageTask that raises the level and reloads it. The flags are static, so they are shared
 * by every instance, and Projectile reads outOfAmmo.
 */
package com.vallelin.firecrush3d.gameplay;

import com.game.core.utils.Assets;
import com.game.engine.services.Events;
import com.game.core.utils.Score;
import com.game.core.utils.Settings;
import com.framework.core.storage.DataStore;
import com.framework.core.world.GameWorld;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Timer;
import com.vallelin.firecrush3d.tween.CameraFollow;
import com.vallelin.firecrush3d.tween.ShakeAction;
import com.vallelin.firecrush3d.tween.ValueAction;
import com.vallelin.firecrush3d.entity.Ball;
import com.vallelin.firecrush3d.model.ItemInfo;
import com.vallelin.firecrush3d.model.Theme;
import com.vallelin.firecrush3d.shared.GameState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScreen extends GameWorld implements CameraFollow.FollowListener {
    /**
     * While set, update keeps clearing triggerHeld and projectiles that leave range consume no
     * ammo; reloadLevel sets it.
     */
    public static boolean paused;
    /**
     * Set when a projectile hooks a line; while true, update only calls idle, so nothing moves
     * until finishShot or retry clears it.
     */
    public static boolean shotBlocked;
    /**
     * Set once the stage's magazine hits zero, which stops Projectile from checking lines;
     * setupCannon and retry clear it.
     */
    public static boolean outOfAmmo;

    public SaveData save;
    public GameListener listener;
    /**
     * Set from outside while fire is held; spawning happens only while it is true.
     */
    public boolean triggerHeld;

    private Timing pacing;
    private ShakeAction towerActor;
    private CameraFollow cameraActor;
    private ValueAction linesActor;
    private Theme theme;
    private com.vallelin.firecrush3d.hud.GameScreen hud;

    /**
     * Yaw used by setupCannon, positive on stage 1 and negative on later stages.
     */
    private float angle;
    /**
     * Projectiles still allowed this stage, starting at magazine plus reserve and dropping by one
     * per spawn; spawnProjectile compares it with 0 exactly, so it must stay a whole count.
     */
    private float shotsLeft;

    /**
     * One Ammo per stage of the current level, indexed by save.stage.
     */
    private List<Ammo> ammo = new ArrayList<>();
    /**
     * Line names present in each stage, in line1 to line3 order, indexed like ammo.
     */
    private List<List<String>> lineTargets = new ArrayList<>();

    private final Array<Projectile> activeProjectiles = new Array<>();
    private final Pool<Projectile> projectilePool = new ProjectilePool(this);

    /**
     * Seconds since the last spawn, compared with pacing.delay.
     */
    public float elapsed;
    private Random random;

    public void setHud(final com.vallelin.firecrush3d.hud.GameScreen hud) {
        this.hud = hud;
    }

    /**
     * FollowListener callback that places the tower and rebuilds the lines for whatever stage
     * save.stage points at.
     */
    @Override
    public void onFinished() {
        this.placeTower();
        this.buildScene();
    }

    @Override
    public float getAngle() {
        return this.cameraActor.getAngle();
    }

    /**
     * Projectiles still in flight are refunded to shotsLeft before they are disposed, so a blocked
     * shot costs only the ones that already left range; with 3 left and 2 in flight the count
     * becomes 5.
     */
    public void finishShot() {
        this.shotsLeft = this.activeProjectiles.size + this.shotsLeft;
        this.clearProjectiles();
        GameScreen.shotBlocked = false;
    }

    public void setTowerActor(final ShakeAction towerActor) {
        this.towerActor = towerActor;
        towerActor.setSpinSpeed(0.2f);
    }

    public void setCameraActor(final CameraFollow cameraActor) {
        this.cameraActor = cameraActor;
    }

    public void setLinesActor(final ValueAction linesActor) {
        this.linesActor = linesActor;
    }

    /**
     * Rebuilds the tower and lines for the current stage, clears both blocking flags and tells the
     * listener stage 0 out of ammo.size() stages.
     */
    public void retry() {
        this.placeTower();
        this.buildScene();
        GameScreen.shotBlocked = false;
        GameScreen.outOfAmmo = false;
        this.listener.onStageChanged(0, this.ammo.size());
    }

    private void placeTower() {
        // The tower sits 1.5 units higher per magazine round and moves over 5% of the magazine in
        // seconds. A magazine of 4 gives y 5.99 over 0.2 s.
        this.towerActor.start(new Vector3(GameState.groundPoints.get(this.save.stage).x, -0.01f + this.ammo.get(this.save.stage).magazine * 1.5f, GameState.groundPoints.get(this.save.stage).z), this.ammo.get(this.save.stage).magazine * 5.0f / 100.0f);
    }

    /**
     * Gives each line name of the current stage a spread-out start angle and a signed speed, then
     * sets the lines to rise into place.
     */
    private void buildScene() {
        this.linesActor.clearLines();

        int offset = 0;
        final ArrayList<Float> offsets = new ArrayList<>();
        final ArrayList<Float> speeds = new ArrayList<>();
        
        for (final String line : this.lineTargets.get(this.save.stage)) {
            this.linesActor.addLine(line);
            
            // Lines are spaced 60 apart with up to ±15 jitter, so the third line falls at 120
            // ± 15.
            offsets.add((float)offset * 60.0f + (this.nextRandom() - 0.5f) * 30.0f);
            
            // Random direction, speed grows with the level.
            if (this.nextRandom() - 0.5f < 0.0f) {
                // Magnitude is 1 plus 1% per wrapped level plus jitter within ±0.25; at wrapped
                // level 20 that is 1.2 ± 0.25, negated here.
                speeds.add(-1.0f - GameState.wrapTo60(this.save.level) * 0.01f + (this.nextRandom() - 0.5f) * 0.5f);
            }
            else {
                speeds.add(1.0f + GameState.wrapTo60(this.save.level) * 0.01f + (this.nextRandom() - 0.5f) * 0.5f);
            }
            
            ++offset;
        }
        
        // offsets and speeds are built in the same order as addLine, so index i of each array
        // belongs to the i-th line added.
        this.linesActor.spinEach(Vector3.Y, offsets.toArray(new Float[offsets.size()]));
        this.linesActor.setSpeeds(speeds.toArray(new Float[speeds.size()]));
        // Lines rise from y -2 to -0.01 over 0.5 s.
        this.linesActor.setTarget(new Vector3(GameState.groundPoints.get(this.save.stage).x, -2.0f, GameState.groundPoints.get(this.save.stage).z));
        this.linesActor.start(new Vector3(GameState.groundPoints.get(this.save.stage).x, -0.01f, GameState.groundPoints.get(this.save.stage).z), 0.5f);
    }

    /**
     * Same count loadStage used to fill ammo for this level.
     */
    public int getStageCount() {
        return GameState.levels.get(GameState.wrapTo60(this.save.level)).stages.size();
    }

    public Theme getTheme() {
        return this.theme;
    }

    public GameScreen() {
        this.random = new Random();
    }

    /**
     * Other methods index ammo by stage, so this must run first; it restores the save stored under
     * key plus ".md5" or builds a fresh one at level 0 with gun_1, then loads that level's stages.
     */
    @Override
    public void init(final String key, final DataStore store) {
        super.init(key, store);
        this.save = (SaveData) store.get(key + ".md5");
        
        if (this.save == null) {
            this.save = new SaveData();
            this.save.level = 0;
            this.save.score = 0;
            this.save.stage = 0;
            this.save.gunName = "gun_1";
            // Plain reference assignment, so the save and GameState.guns share one map.
            this.save.unlocks = GameState.guns;
            Settings.instance.setLevel(this.save.level);
        }
        
        // A restored save keeps its level and score but always restarts at stage 0.
        this.save.stage = 0;
        this.pacing = new Timing();
        this.loadStage(this.save.level);
    }

    /**
     * Appends rather than replaces, so ammo and lineTargets must be empty first, as they are at
     * init and after reloadLevel clears them; a three-stage level gets reserves 5, 5 and 15.
     */
    private void loadStage(final int level) {
        final List<ItemInfo> stages = GameState.levels.get(GameState.wrapTo60(level)).stages;
        
        // The last stage gets a larger reserve.
        int reserve = 5;
        for (int i = 0; i < stages.size(); ++i) {
            if (i == stages.size() - 1) {
                reserve = 15;
            }
            
            this.ammo.add(new Ammo(stages.get(i).magazine, reserve));
            
            final List<String> targets = new ArrayList<>();
            
            // Null lines are skipped, so a stage holds 0 to 3 names and buildScene spaces only
            // those present.
            if (stages.get(i).line1 != null) {
                targets.add(stages.get(i).line1);
            }
            
            if (stages.get(i).line2 != null) {
                targets.add(stages.get(i).line2);
            }
            
            if (stages.get(i).line3 != null) {
                targets.add(stages.get(i).line3);
            }
            
            this.lineTargets.add(targets);
        }
        
        // Only stage 0's allowance is set here; advanceStage sets it for later stages.
        this.shotsLeft = this.ammo.get(0).total();
        this.theme = GameState.themeOf(level);
    }

    @Override
    public void load() {
        // Writes the save under the same key init reads from.
        this.storage.put(this.worldName + ".md5", this.save);
    }

    @Override
    public void update(final float deltaSeconds) {
        if (GameScreen.shotBlocked) {
            this.idle();
        }
        else {
            this.towerActor.update(deltaSeconds);
            this.cameraActor.update(deltaSeconds);
            this.linesActor.update(deltaSeconds);
            
            if (GameScreen.paused) {
                // Pausing releases the trigger, so no spawns happen until the next touch.
                this.triggerHeld = false;
            }
            
            this.elapsed += deltaSeconds;
            
            // With the default 0.2 s delay a held trigger spawns at most five a second; elapsed is
            // reset rather than reduced, so leftover time is dropped.
            if (this.triggerHeld && this.elapsed >= this.pacing.delay) {
                this.spawnProjectile();
                this.elapsed = 0.0f;
            }
            
            this.updateProjectiles(deltaSeconds);
        }
    }

    public void updateProjectiles(final float deltaSeconds) {
        // Walks backwards so removeIndex does not skip the next projectile; each one moves along Z
        // rotated by the camera angle.
        for (int i = this.activeProjectiles.size - 1; i >= 0; --i) {
            final Projectile bullet = this.activeProjectiles.get(i);
            bullet.update(Vector3.Z.cpy().rotate(Vector3.Y, this.cameraActor.angle), deltaSeconds);
            
            if (!bullet.active) {
                this.activeProjectiles.removeIndex(i);
                this.projectilePool.free(bullet);
                
                if (!GameScreen.paused) {
                    // With rounds left the piece alternates, 1 for an even magazine and 0 for an
                    // odd one, so 4 gives 1 then 3 gives 0; an empty magazine gives 2 if another
                    // stage follows, else 3.
                    int pieceType;
                    
                    if (this.ammo.get(this.save.stage).magazine != 0) {
                        if (this.ammo.get(this.save.stage).magazine % 2 == 0) {
                            pieceType = 1;
                        }
                        else {
                            pieceType = 0;
                        }
                    }
                    else if (this.hasNextStage()) {
                        pieceType = 2;
                    }
                    else {
                        pieceType = 3;
                    }
                    
                    this.ammo.get(this.save.stage).consume();
                    
                    // Taken after consume, so with 4 rounds left charge is 96, scaled by the
                    // theme's towerDelays entry.
                    final float charge = 100.0f - this.ammo.get(this.save.stage).magazine;
                    final float power = GameState.towerDelays.get(this.theme.id) * charge;
                    
                    this.towerActor.fire(pieceType, power);
                    // The tower sinks 1.5 units per round used over 0.165 s, keeping the height
                    // rule placeTower set.
                    this.towerActor.start(new Vector3(GameState.groundPoints.get(this.save.stage).x, -0.01f + this.ammo.get(this.save.stage).magazine * 1.5f,
                            GameState.groundPoints.get(this.save.stage).z), 0.165f);
                    
                    // An empty magazine disables line hooking and lowers the lines.
                    if (this.ammo.get(this.save.stage).magazine == 0) {
                        GameScreen.outOfAmmo = true;
                        this.linesActor.start(new Vector3(GameState.groundPoints.get(this.save.stage).x, -2.0f, GameState.groundPoints.get(this.save.stage).z), 0.5f);
                    }
                    
                    // Each round scores level plus one, so level 0 earns 1 per round.
                    Score.instance.addScore(this.save.level + 1);
                    this.hud.showScore();
                    Events.onBlockHit();
                }
            }
            
            // A projectile caught on a line ends the round.
            if (bullet.hooked) {
                GameScreen.shotBlocked = true;
                this.cameraActor.savePosition();
                com.vallelin.firecrush3d.hud.GameScreen.cameraShaking = true;
                Events.onShotBlocked();
                // Returning ends the loop, so projectiles at lower indices are not updated this
                // frame.
                return;
            }
        }
    }

    private void spawnProjectile() {
        // At zero, a held trigger spawns nothing.
        if (this.shotsLeft == 0.0f) {
            return;
        }
        
        --this.shotsLeft;
        final Projectile projectile = this.projectilePool.obtain();
        // Spawn is 19 units out from the stage's ground point along the same rotated Z that
        // updateProjectiles moves against, so shots head for the ground point and reach
        // Projectile's 19-unit limit there.
        final Vector3 location = GameState.groundPoints.get(this.save.stage).cpy().add(new Vector3(0.0f, 0.0f, 19.0f).rotate(Vector3.Y, this.cameraActor.angle));
        
        // No renderer means the projectile was newly built, so it gets a Ball registered with the
        // camera actor; reused ones keep theirs and are only moved.
        if (projectile.renderer == null) {
            final Ball bullet = new Ball();
            projectile.setup(this.linesActor, bullet, location.x, 0.0f, location.z);
            this.cameraActor.addBall(bullet);
        }
        else {
            projectile.setPosition(location.x, 0.0f, location.z);
        }
        
        this.activeProjectiles.add(projectile);
        this.cameraActor.startFlash();
    }

    /**
     * Needs save.stage already at 1 or more: the camera starts at the previous stage's ground
     * point and is queued 19 units out from the new one, with stage 1 at +36.25 degrees and range
     * 36.25, later stages at -36.25 and range -72.5.
     */
    private void setupCannon() {
        if (this.save.stage == 1) {
            this.angle = 36.25f;
        }
        else {
            this.angle = -36.25f;
        }
        
        this.cameraActor.start(GameState.groundPoints.get(this.save.stage - 1).cpy(), 1.0f);
        
        if (this.save.stage == 1) {
            this.cameraActor.setRange(this.angle, 0.5f);
        }
        else {
            this.cameraActor.setRange(2.0f * this.angle, 0.5f);
        }
        
        this.cameraActor.queue(GameState.groundPoints.get(this.save.stage).cpy().add(new Vector3(0.0f, 0.0f, 19.0f).rotate(Vector3.Y, this.angle)), 1.0f);
        GameScreen.outOfAmmo = false;
    }

    /**
     * Does nothing until the current Ammo reports empty, then either moves to the next stage for 1
     * point, telling the tower whether it is the last, or on the last stage earns 10 and schedules
     * startNextLevel once, 1 second later; the listener hears the new score either way.
     */
    public void advanceStage() {
        if (!this.ammo.get(this.save.stage).isEmpty()) {
            return;
        }
        
        if (this.hasNextStage()) {
            ++this.save.stage;
            this.setupCannon();
            this.towerActor.moveToStage(GameState.groundPoints.get(this.save.stage), !this.hasNextStage());
            this.shotsLeft = this.ammo.get(this.save.stage).total();
            ++this.save.score;
            this.listener.onStageChanged(this.save.stage, this.ammo.size());
        }
        else {
            this.save.score += 10;
            this.towerActor.finish();
            Events.onLevelComplete();
            
            Timer.schedule(new AdvanceStageTask(this), 1.0f, 0.0f, 0);
        }
        
        this.listener.onScoreChanged(this.save.score);
    }

    private boolean hasNextStage() {
        // True while save.stage is below the last index of the level's stage list.
        return this.save.stage < GameState.levels.get(GameState.wrapTo60(this.save.level)).stages.size() - 1;
    }

    /**
     * Run by AdvanceStageTask: raises the level, queues the new theme's tower asset and flags the
     * HUD for a reload before reloadLevel resets state.
     */
    final void startNextLevel() {
        ++this.save.level;
        Settings.instance.setLevel(this.save.level);
        Assets.instance.queueTower(GameState.themeOf(this.save.level).id);
        
        com.vallelin.firecrush3d.hud.GameScreen.reloadPending = true;
        this.reloadLevel();
    }

    /**
     * Clears the per-stage lists before loadStage so they are not appended twice, then clears
     * tower, lines and projectiles and leaves paused set, so no spawns or ammo use happen until it
     * is cleared.
     */
    public void reloadLevel() {
        this.save.stage = 0;
        this.ammo.clear();
        this.lineTargets.clear();
        this.loadStage(this.save.level);
        this.towerActor.finish();
        this.linesActor.clearLines();
        this.clearProjectiles();
        GameScreen.paused = true;
    }

    /**
     * Also empties the pool, so later obtains build new projectiles that receive fresh Balls.
     */
    private void clearProjectiles() {
        for (int j = this.activeProjectiles.size - 1; j >= 0; --j) {
            this.activeProjectiles.get(j).disposeRenderer();
        }
        
        this.activeProjectiles.clear();
        this.projectilePool.clear();
    }

    public void idle() {}

    /**
     * Synchronized around the shared Random; values fall in [0, 1).
     */
    public synchronized float nextRandom() {
        return this.random.nextFloat();
    }

    /**
     * Receives score and stage updates from advanceStage and retry.
     */
    public interface GameListener {
        void onScoreChanged(final int score);
        void onStageChanged(final int stage, final int stageCount);
        void hideButtons();
    }
}
