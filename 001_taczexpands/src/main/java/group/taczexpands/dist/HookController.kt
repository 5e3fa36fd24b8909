package group.taczexpands.dist

import net.minecraft.world.entity.LivingEntity

class HookController(val from: LivingEntity, val to: LivingEntity, val hookData: EventData) {
    var tick = 0
    var removed = false

    /** Advances the hook by one tick; returns false once the hook should be released. */
    fun updateHook(): Boolean {
        if (removed) return false
        tick++
        val hookType = hookData.type; val force = hookData.force
        if (from.m_6084_() && to.m_6084_() && from.m_9236_() == to.m_9236_()) {
            val delta = to.m_20182_().m_82546_(from.m_20182_()); val distance = delta.m_82553_()
            if (distance > hookData.maxLength) return false
            val invalid = when (hookType) {
                HookType.PULLING -> !HookUtil.canPull(to, from, tick)
                HookType.CHASING -> !HookUtil.canPull(from, to, tick)
                HookType.CONVERGING -> !HookUtil.canPull(from, to, tick) || !HookUtil.canPull(to, from, tick)
            }
            if (invalid) return false
            val inflatedBox = to.m_20191_().m_82400_(2.0)
            if (from.m_20191_().m_82381_(inflatedBox)) return false
            when (hookType) {
                HookType.PULLING -> {
                    HookUtil.pullTowards(to, from.m_20182_(), force)
                }
                HookType.CHASING -> {
                    HookUtil.pullTowards(from, to.m_20182_(), force)
                }
                HookType.CONVERGING -> {
                    val toPos = to.m_20182_(); val fromPos = from.m_20182_()
                    HookUtil.pullTowards(from, toPos, force / 2); HookUtil.pullTowards(to, fromPos, force / 2)
                }
            }
        } else return false
        return true
    }
}
