/*
 * Holds a shared emitter list, ticks every emitter then drops expired ones, and reports whether
 * any active emitter in a level intersects a segment.
 */
package group.taczexpands.dist

import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

object EmitterRegistry {
    private val emitters: MutableList<Emitter> = mutableListOf()

    fun addEmitter(emitter: Emitter) {
        emitters.add(emitter)
    }

    fun tick() {
        emitters.forEach(Emitter::tick)
        // Pruned after ticking, so emitters that expire during this tick are removed in the same
        // call.
        removeExpired()
    }

    fun removeExpired() {
        emitters.removeIf(Emitter::isExpired)
    }

    fun isEmittingBetween(level: Level, from: Vec3, to: Vec3): Boolean {
        return emitters.any {
            it.isActive() && it.currentLevel() == level && it.intersects(from, to)
        }
    }
}
