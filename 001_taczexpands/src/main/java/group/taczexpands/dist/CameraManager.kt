package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.entity.IGunOperator
import com.tacz.guns.init.ModItems
import group.taczexpands.common.accessor.IAccessorBulletData
import group.taczexpands.common.accessor.IAccessorGunData
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.jvm.optionals.getOrNull
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.boss.EnderDragonPart
import net.minecraft.world.phys.HitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

// Per-player lock-on, aim and camera state; its player tick drives the missile lock, the fire gate and the client's lock display.
object CameraManager {
    private val states = WeakHashMap<ServerPlayer, PlayerState>()

    class ClientCamera(var yaw: Float, var pitch: Float)

    // The state holds its player weakly, so that the weak map lets a departed player go.
    class PlayerState(player: ServerPlayer) {
        private val playerRef = WeakReference(player)
        val player: ServerPlayer get() = playerRef.get()!!
        private var lockEntity: Entity? = null
        private var lockTime = 0
        private var lockRemaining = 0
        private var aimEntity: Entity? = null
        private var aimPosition: Vec3? = null
        private var aimHitEntity: Entity? = null
        private var targetId = 0
        private var targetMode = 1
        private var sentLockTime = -1
        private var shootKeyDown = false
        private var lastPosition: Vec3? = null
        var camera: ClientCamera? = null
        // The player moved since the last tick (the `Moving` variable).
        var isMoving = false

        fun getLockEntity() = lockEntity
        fun getLockTime() = lockTime
        fun getLockRemaining() = lockRemaining
        fun setLockRemaining(ticks: Int) { lockRemaining = ticks }

        // Keeping the same target counts one more tick of locking; another target starts over.
        fun setLockEntity(entity: Entity?) {
            if (entity != null && entity == lockEntity) lockTime++ else { lockEntity = entity; lockTime = 0 }
        }

        fun setTarget(entity: Entity?) { lockEntity = entity; lockTime = 0; lockRemaining = 0 }
        fun setLockTime(ticks: Int) { lockTime = ticks }
        fun getAimEntity() = aimEntity
        fun getAimPosition() = aimPosition
        fun getAimHitEntity() = aimHitEntity
        fun setAimHitEntity(entity: Entity?) { aimHitEntity = entity }
        fun isShootKeyDown() = shootKeyDown
        fun setShootKeyDown(down: Boolean) { shootKeyDown = down }
        fun getTargetId() = targetId
        fun getTargetMode() = targetMode

        fun setTargetId(id: Int) {
            if (id == targetId) return
            targetId = id
            PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.BindTarget, id), player)
        }

        fun setTargetMode(mode: Int) {
            if (mode == targetMode) return
            targetMode = mode
            PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.BindLockingTime, mode), player)
        }

        fun syncLockTime() {
            if (sentLockTime == lockTime) return
            sentLockTime = lockTime
            PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.BindCurrentLockingTime, lockTime), player)
        }

        fun sync() {
            PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.BindTarget, targetId), player)
            PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.BindLockingTime, targetMode), player)
            sentLockTime = -1
            syncLockTime()
        }

        internal fun updateAim(data: MissileData?) {
            val pos = player.m_20182_()
            isMoving = lastPosition != null && lastPosition!!.m_82557_(pos) > 1.0E-4
            lastPosition = pos
            if (data == null || !IGunOperator.fromLivingEntity(player).synIsAiming) {
                aimEntity = null
                aimPosition = null
                return
            }
            var entity = TargetHelper.raycastEntity(player, data.maxLockingDistance) { TargetHelper.getTargetPredicate(data).apply(player, it) }
            if (entity is EnderDragonPart && entity.f_31010_ != null) entity = entity.f_31010_
            aimEntity = entity
            val hit = TargetHelper.rayTraceFromEye(player, data.maxLockingDistance, 1.0f, false)
            aimPosition = entity?.let { TargetHelper.getCenterPosition(it) } ?: if (hit.m_6662_() != HitResult.Type.MISS) hit.m_82450_() else null
        }
    }

    @JvmStatic
    fun getPlayerState(player: ServerPlayer): PlayerState = states.getOrPut(player) { PlayerState(player) }

    fun heldMissileData(player: ServerPlayer): MissileData? {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val stack = player.m_21205_()
        if (stack.m_41720_() != gun) return null
        val index = TimelessAPI.getCommonGunIndex(gun.getGunId(stack)).getOrNull() ?: return null
        val data = IAccessorBulletData.getBulletExtraHolder(IAccessorGunData.getCurrentBulletData(index.gunData, stack)).missileData
        return if (data.isMissile) data else null
    }

    @SubscribeEvent
    fun onPlayerTick(event: TickEvent.PlayerTickEvent) {
        if (event.phase != TickEvent.Phase.END) return
        val player = event.player as? ServerPlayer ?: return
        if (player.m_9236_().f_46443_) return
        val state = getPlayerState(player)
        state.updateAim(heldMissileData(player))
        MissileGuidance.updateLocking(player, state)
        state.setAimHitEntity(MissileGuidance.getLockedTarget(player))
        MissileGuidance.updateMissileFire(player, state)
        MissileGuidance.syncMissileState(player, state)
        state.syncLockTime()
    }
}
