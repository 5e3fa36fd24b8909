package group.taczexpands.dist

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.phys.Vec3

// An active dash: moves its player along a direction at a speed each tick until its ticks run out (started by nothing in the tree).
class Dash(val player: ServerPlayer, val direction: Vec3, val speed: Double, var ticksLeft: Int) {
    fun tick(): Boolean {
        if (ticksLeft <= 0 || !player.m_6084_()) return false
        ticksLeft--
        player.m_20256_(direction.m_82490_(speed))
        player.f_19864_ = true
        return true
    }
}
