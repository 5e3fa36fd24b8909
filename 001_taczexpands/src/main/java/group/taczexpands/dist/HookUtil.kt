package group.taczexpands.dist

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.Vec3

object HookUtil {
    // The rope holds while the moved entity is alive and in sight of the other one (the first ticks are spared).
    @JvmStatic
    fun canPull(moved: LivingEntity, anchor: LivingEntity, tick: Int): Boolean =
        moved.m_6084_() && (tick <= 2 || moved.m_142582_(anchor))

    @JvmStatic
    fun pullTowards(entity: Entity, target: Vec3, force: Double) {
        val delta = target.m_82546_(entity.m_20182_())
        if (delta.m_82556_() < 1.0E-6) return
        val velocity = delta.m_82541_().m_82490_(force)
        entity.m_20256_(velocity)
        entity.f_19864_ = true
        entity.f_19789_ = 0f
        if (entity is ServerPlayer) PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.SetVelocity, velocity = velocity), entity)
    }
}
