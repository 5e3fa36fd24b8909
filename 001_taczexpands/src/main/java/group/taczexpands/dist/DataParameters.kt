package group.taczexpands.dist

import com.tacz.guns.entity.EntityKineticBullet

// The per-tick missile hooks (set by DataManager). The bullet mixin does not call them: it calls MissileGuidance directly.
object DataParameters {
    private var primaryHandler: ((EntityKineticBullet) -> Boolean)? = null
    private var secondaryHandler: ((EntityKineticBullet) -> Pair<Boolean, Boolean>)? = null

    @JvmStatic fun setPrimaryHandler(handler: (EntityKineticBullet) -> Boolean) { primaryHandler = handler }
    @JvmStatic fun setSecondaryHandler(handler: (EntityKineticBullet) -> Pair<Boolean, Boolean>) { secondaryHandler = handler }
    @JvmStatic fun getPrimaryHandler(): ((EntityKineticBullet) -> Boolean)? = primaryHandler
    @JvmStatic fun getSecondaryHandler(): ((EntityKineticBullet) -> Pair<Boolean, Boolean>)? = secondaryHandler

    // Missile set-up of this tick: true when the bullet is a guided missile of a player.
    @JvmStatic fun tickMissile(bullet: EntityKineticBullet): Boolean = primaryHandler?.invoke(bullet) ?: false

    // Guidance of this tick.
    @JvmStatic fun tickGuidance(bullet: EntityKineticBullet): Pair<Boolean, Boolean> = secondaryHandler?.invoke(bullet) ?: Pair(false, false)
}
