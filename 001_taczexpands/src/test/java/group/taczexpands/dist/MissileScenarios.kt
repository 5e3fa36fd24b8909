package group.taczexpands.dist

import group.taczexpands.dist.CombatScenarios.aim
import group.taczexpands.dist.CombatScenarios.connectClient
import group.taczexpands.dist.CombatScenarios.fire
import group.taczexpands.dist.CombatScenarios.holdGun
import group.taczexpands.dist.CombatScenarios.look
import group.taczexpands.dist.CombatScenarios.missile
import group.taczexpands.dist.CombatScenarios.player
import group.taczexpands.dist.CombatScenarios.spawnMob
import group.taczexpands.dist.CombatScenarios.tick
import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator
import com.tacz.guns.entity.EntityKineticBullet
import com.tacz.guns.init.ModItems
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue

object MissileScenarios {
    private fun blocked() = ShootKeyChecker.isActionBlocked(player, ActionTypes.Action.MissileFire)

    private fun departedPlayerWithState(): java.lang.ref.WeakReference<ServerPlayer> {
        val player = ServerPlayer(CombatScenarios.host.server, CombatScenarios.level, "Gone")
        CameraManager.getPlayerState(player)
        return java.lang.ref.WeakReference(player)
    }

    private fun distance(a: Entity, b: Entity) = TargetHelper.getCenterPosition(a).m_82554_(TargetHelper.getCenterPosition(b))

    // Flies the missile until it is removed or the ticks run out; returns its closest approach to the target.
    private fun closestApproach(bullet: EntityKineticBullet, target: Entity, ticks: Int): Double {
        var best = distance(bullet, target)
        for (i in 0 until ticks) {
            tick()
            if (bullet.m_213877_()) return if ((target as LivingEntity).m_21225_()?.m_7640_() === bullet) 0.0 else best
            best = minOf(best, distance(bullet, target))
        }
        return best
    }

    // Lock-on while aiming, the fire gate until locked, a lock that survives a short loss of sight.
    @JvmStatic
    fun lockOnAndFireGate() {
        holdGun(setup = missile(GuidanceType.SEMI_ACTIVE_LASER).andThen { it.missileData.mustLocking = true; it.missileData.lockingRemainingTime = 3 })
        val target = spawnMob(0.0, 0.0, 30.0)
        tick()
        assertTrue(blocked(), "fire is blocked before the lock")
        val state = CameraManager.getPlayerState(player)
        assertSame(target, state.getLockEntity())
        tick(5)
        assertSame(target, MissileGuidance.getLockedTarget(player))
        assertFalse(blocked(), "fire is free once locked")
        look(90f)
        tick(2)
        assertSame(target, state.getLockEntity(), "the lock survives a short loss of sight")
        tick(3)
        assertNull(state.getLockEntity())
        assertTrue(blocked())
        look(0f)
        aim(false)
        tick()
        assertNull(state.getLockEntity(), "no lock without aiming")

        holdGun(setup = missile(GuidanceType.SEMI_ACTIVE_LASER).andThen { it.missileData.targetableEntityTypes = listOf("minecraft:item", "minecraft:bat") })
        val bat = spawnMob(0.0, 1.0, 20.0, CombatScenarios.decoyType)
        tick()
        assertSame(bat, state.getLockEntity(), "an entity of any one of the targetable types")

        val gone = departedPlayerWithState()
        repeat(100) { if (gone.get() != null) { System.gc(); Thread.sleep(10) } }
        assertNull(gone.get(), "the lock state lets a departed player go")
    }

    // Run in the client's loader: TaCZ's client shot of a missile gun is refused until the lock, then fires.
    @JvmStatic
    fun clientShotWaitsForLock() {
        val mc = connectClient()
        val gun = holdGun(setup = missile(GuidanceType.SEMI_ACTIVE_LASER).andThen { it.missileData.mustLocking = true })
        ModItems.MODERN_KINETIC_GUN.get().setCurrentAmmoCount(gun, 2)
        spawnMob(0.0, 0.0, 30.0)
        val operator = IClientPlayerGunOperator.fromLocalPlayer(mc.f_91074_!!)
        tick()
        assertFalse(operator.shoot(), "refused before the lock")
        tick(5)
        assertTrue(operator.shoot(), "allowed once locked")
        assertEquals(1, CombatScenarios.level.getAllEntities().count { it is EntityKineticBullet })
        assertEquals(1, ModItems.MODERN_KINETIC_GUN.get().getCurrentAmmoCount(gun))
    }

    // Semi-active laser, pure pursuit: fired off to the side, the missile turns onto the locked target and reaches it.
    @JvmStatic
    fun semiActiveLaserPursuit() {
        holdGun(setup = missile(GuidanceType.SEMI_ACTIVE_LASER))
        val target = spawnMob(0.0, 0.0, 30.0)
        tick(7)
        assertSame(target, MissileGuidance.getLockedTarget(player))
        val bullet = fire(yaw = 40f)
        assertTrue(closestApproach(bullet, target, 80) < 1.5)
    }

    // No guidance: the missile keeps its heading and speeds up to its top speed.
    @JvmStatic
    fun noGuidanceFliesStraight() {
        holdGun(setup = missile(GuidanceType.NONE))
        spawnMob(3.0, 0.0, 20.0)
        val bullet = fire()
        tick(20)
        val v = bullet.m_20184_()
        assertEquals(0.0, v.f_82479_, 1e-6)
        assertEquals(1.5, v.m_82553_(), 0.02)
    }

    // Active radar: with no lock the missile scans its cone and takes the nearest valid target.
    @JvmStatic
    fun activeRadarTakesNearest() {
        holdGun(setup = missile(GuidanceType.ACTIVE_RADAR).andThen { it.missileData.maxOffAxisAngleOnLocking = 30.0 })
        aim(false)
        val near = spawnMob(2.0, 0.0, 12.0)
        val far = spawnMob(-2.0, 0.0, 25.0)
        val bullet = fire()
        tick()
        assertSame(near, BulletExtraData.of(bullet).targetEntity)
        assertTrue(closestApproach(bullet, near, 40) < 1.5)
        assertTrue(far.m_6084_())
    }

    // Run in the client's loader. TV: the shot binds the shooter's camera to the missile, the player's turning turns the
    // camera, whose packets steer it, fire waits for it; the missile gone, the client unbinds.
    @JvmStatic
    fun tvGuidanceBindsAndSteers() {
        val mc = connectClient()
        holdGun(setup = missile(GuidanceType.TV))
        val bullet = fire()
        val camera = MissileGuidance.getTvGuidancePlayers()[player]
        assertNotNull(camera, "the shot binds its shooter")
        tick()
        mc.runTick()
        assertSame(bullet, camera!!.bullet)
        assertEquals(0f, camera.yaw!!, 1e-3f)
        assertTrue(blocked(), "no second TV missile while one flies")
        mc.f_91074_.m_146922_(mc.f_91074_.m_146908_() + 90f)
        mc.runTick()
        assertEquals(90f, camera.yaw!!, 1e-3f, "the player's turn turns the camera")
        repeat(10) { tick(); mc.runTick() }
        val v = bullet.m_20184_().m_82541_()
        assertEquals(-1.0, v.f_82479_, 0.05, "yaw 90 steers towards -X")
        bullet.m_146870_()
        mc.runTick()
        assertNull(MissileGuidance.getTvGuidancePlayers()[player])
    }

    // Height-offset pursuit climbs to the offset above the target; top attack climbs and then dives onto it.
    @JvmStatic
    fun heightOffsetAndTopAttack() {
        holdGun(setup = missile(GuidanceType.SEMI_ACTIVE_LASER, BulletExtraType.HEIGHT_OFFSET_PURE_PURSUIT).andThen { it.missileData.heightOffset = 6.0 })
        var target = spawnMob(0.0, 0.0, 40.0)
        tick(7)
        var bullet = fire()
        tick(15)
        assertTrue(bullet.m_20186_() > 3.0, "climbs towards the offset point")

        holdGun(setup = missile(GuidanceType.SEMI_ACTIVE_LASER, BulletExtraType.TOP_ATTACK).andThen {
            it.missileData.climbDistance = 30.0; it.missileData.ascentAngle = 40.0; it.missileData.strikeAngle = 50.0
        })
        target = spawnMob(0.0, 0.0, 40.0)
        tick(7)
        bullet = fire()
        var top = 0.0
        var best = 100.0
        for (i in 0 until 80) {
            tick()
            if (bullet.m_213877_()) { if (target.m_21225_()?.m_7640_() === bullet) best = 0.0; break }
            top = maxOf(top, bullet.m_20186_())
            best = minOf(best, distance(bullet, target))
        }
        assertTrue(top > 8.0, "climbs before the strike: $top")
        assertTrue(BulletExtraData.of(bullet).strike)
        assertTrue(best < 1.5, "dives onto the target: $best")
    }

    // Proportional navigation leads a moving target.
    @JvmStatic
    fun proportionalNavigationLeads() {
        holdGun(setup = missile(GuidanceType.SEMI_ACTIVE_LASER, BulletExtraType.PROPORTIONAL_NAVIGATION))
        val target = spawnMob(0.0, 0.0, 30.0)
        tick(7)
        target.m_20334_(0.3, 0.0, 0.0)
        val bullet = fire()
        tick(3)
        assertTrue(bullet.m_20184_().f_82479_ > 0.0, "heads ahead of the target")
    }

    // A decoy of the configured jamming list (reloaded by /taczexpands reload) pulls the missile off its target.
    @JvmStatic
    fun decoyJamsMissile() {
        ConfigHolder.getJammingList().set(listOf("#minecraft:decoys, 1.0, 16"))
        CombatScenarios.host.run("taczexpands reload")
        assertEquals(1, MissileGuidance.getJammingEntities().size, "reload reads the jamming list")
        holdGun(setup = missile(GuidanceType.SEMI_ACTIVE_LASER).andThen { it.missileData.guidanceStability = 0f })
        val target = spawnMob(0.0, 0.0, 40.0)
        tick(7)
        val decoy = spawnMob(1.5, 0.0, 6.0, CombatScenarios.decoyType)
        val bullet = fire()
        tick()
        assertSame(decoy, BulletExtraData.of(bullet).jamTarget)
        assertTrue(closestApproach(bullet, decoy, 20) < 1.5)
        ConfigHolder.getJammingList().set(emptyList())
        MissileGuidance.reloadJammingEntities()
    }
}

private fun ((ResistanceHolder) -> Unit).andThen(next: (ResistanceHolder) -> Unit): (ResistanceHolder) -> Unit = { this(it); next(it) }
