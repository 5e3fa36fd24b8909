package group.taczexpands.dist

import net.minecraft.core.particles.ParticleOptions
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.ForgeRegistries

/**
 * A particle emitter placed by the `ParticleEmitter` action: after [startDelay] ticks it sends up to [num] particles
 * a tick spread in a ball of [radius] around [pos] for [duration] ticks; one that [seeing] blocks sight through it.
 */
class Emitter(
    val type: String,
    val extraData: String,
    val level: ServerLevel,
    val pos: Vec3,
    val mode: Mode,
    val radius: Float,
    val num: Int,
    val duration: Int,
    val startDelay: Int,
    val seeing: Boolean,
    val gSpeed: Float,
) {
    enum class Mode { BALL }

    private var age = 0
    private val particle: ParticleOptions? =
        ForgeRegistries.PARTICLE_TYPES.getValue(ResourceLocation(type)) as? ParticleOptions

    fun isActive(): Boolean = age >= startDelay && age < startDelay + duration
    fun isExpired(): Boolean = age >= startDelay + duration
    fun currentLevel(): Level = level

    /** True when the segment [from]-[to] passes through the emitter's ball and the emitter blocks sight. */
    fun intersects(from: Vec3, to: Vec3): Boolean {
        if (!seeing) return false
        val d = to.m_82546_(from)
        val len2 = d.m_82556_()
        val t = if (len2 == 0.0) 0.0 else (pos.m_82546_(from).m_82526_(d) / len2).coerceIn(0.0, 1.0)
        return from.m_82549_(d.m_82490_(t)).m_82557_(pos) <= radius.toDouble() * radius
    }

    fun tick() {
        if (isActive() && particle != null) {
            val random = GlobalState.random
            repeat(num) {
                val dir = Vec3(random.nextDouble() * 2 - 1, random.nextDouble() * 2 - 1, random.nextDouble() * 2 - 1)
                val p = pos.m_82549_(dir.m_82490_(radius.toDouble() * random.nextDouble() / Math.max(1.0, dir.m_82553_())))
                level.m_8767_(particle, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.0, 0.0, 0.0, gSpeed.toDouble())
            }
        }
        age++
    }
}
