package group.taczexpands.dist

import com.tacz.guns.entity.EntityKineticBullet

// DataParameters' primary handler: the missile set-up of a bullet's tick.
class MissileSetupHandler(private val guidance: MissileGuidance) : (EntityKineticBullet) -> Boolean {
    override fun invoke(bullet: EntityKineticBullet): Boolean = guidance.tickMissile(bullet)
}
