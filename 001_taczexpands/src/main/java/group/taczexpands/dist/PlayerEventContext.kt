/*
 * Wraps the player and an optional Forge event for condition checks, and records the current
 * server tick when it is built. Each accessor checks the runtime subclass and returns that
 * subclass's data, or null when this context does not carry it. This lets any condition query any
 * context the same way.
 */
package group.taczexpands.dist

import com.tacz.guns.api.event.common.EntityHurtByGunEvent
import com.tacz.guns.entity.EntityKineticBullet
import group.taczexpands.server.accessor.IAccessorBullet
import kotlin.jvm.JvmOverloads
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.util.Mth
import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.server.ServerLifecycleHooks

/**
 * 条件求值时使用的事件上下文。
 *
 * 它用 Forge 的 [Event]（可能为空）存一份事件，子类再以更具体的类型暴露。
 *
 * @property player 触发事件的玩家。
 * @property from 来源事件，可能为空。
 */
open class PlayerEventContext @JvmOverloads constructor(
    val player: ServerPlayer,
    val from: Event? = null
) {
    /**
     * 创建该上下文时的服务器 tick。
     */
    val serverTick: Int = ServerLifecycleHooks.getCurrentServer().m_129921_()

    /** The constructor the Java subclasses call (the last two arguments are unused). */
    constructor(self: ServerPlayer, from: Event?, unusedMask: Int, unusedMarker: Any?) : this(self, from)

    /**
     * Only an EntityContext supplies the Pre hurt event. Every other context gives null.
     */
    fun asHurtPre(): EntityHurtByGunEvent.Pre? = if (this is EntityContext) hurtEvent else null

    val label: String? get() = if (this is LabelContext) labelText else null

    /**
     * Impact contexts take the position from their hit result. Other contexts first use the
     * bullet's override position, when the bullet implements IAccessorBullet and returns one.
     * Otherwise they use the bullet's own position, or null when there is no bullet.
     */
    val hitPosition: Vec3? get() = when (this) {
        is BlockImpactContext -> hitResult.m_82450_()
        is ImpactContext -> hitResult.m_82450_()
        else -> bullet.let { it as? IAccessorBullet }?.`taczexpands$getOverridePosition`()
            ?: bullet?.m_20182_()
    }

    val hitBlockPos: BlockPos? get() = when (this) {
        is BlockImpactContext -> hitResult.m_82425_()
        is ImpactContext -> hitResult.m_82425_()
        else -> bullet.let { it as? IAccessorBullet }?.`taczexpands$getOverridePosition`()?.let {
            // Converts each coordinate of the override position through Mth to build the block
            // position.
            BlockPos(Mth.m_14107_(it.f_82479_), Mth.m_14107_(it.f_82480_), Mth.m_14107_(it.f_82481_))
        } ?: bullet?.m_20183_()
    }

    val entity: Entity? get() = when (this) {
        is EntityContext -> hitEntity
        is EntityBulletContext -> target
        else -> null
    }

    val blockHitResult: BlockHitResult? get() = when (this) {
        is BlockImpactContext -> hitResult
        is ImpactContext -> hitResult
        else -> null
    }

    /**
     * BulletContext, EntityContext, EntityBulletContext and ImpactContext carry a bullet. Any
     * other context yields null here, which also makes the fallbacks in hitPosition and
     * hitBlockPos null.
     */
    val bullet: EntityKineticBullet? get() = when (this) {
        is BulletContext -> bulletEntity
        is EntityContext -> bulletEntity
        is EntityBulletContext -> bulletEntity
        is ImpactContext -> bulletEntity
        else -> null
    }

    /**
     * Only a TickContext has a sequence, and it is taken from its zoom value.
     */
    val sequence: Int? get() = if (this is TickContext) zoom else null
}
